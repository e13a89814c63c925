/*
 * Binds TimeLineLayout's TimelineView and content text by id, and reset nulls both. A missing id,
 * or a view of another type under R.id.timeline, makes injection fail during construction.
 */
package com.ralvatra.view.combinelayout;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.timelineview.TimelineView;

public class TimeLineLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeLineLayout target, Object source) {
    target.timeline = (TimelineView) finder.findRequiredView(source, R.id.timeline, "field 'timeline'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
  }

  public static void reset(TimeLineLayout target) {
    target.timeline = null;
    target.tvContent = null;
  }
}
