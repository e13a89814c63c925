/*
 * Binds TimeLineLayout2's TimelineView and content text by the same ids as TimeLineLayout's
 * injector, and reset nulls both. layout_timeline_project_detail must therefore reuse
 * R.id.timeline and R.id.tv_content.
 */
package com.ralvatra.view.combinelayout;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.timelineview.TimelineView;

public class TimeLineLayout2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeLineLayout2 target, Object source) {
    target.timeline = (TimelineView) finder.findRequiredView(source, R.id.timeline, "field 'timeline'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
  }

  public static void reset(TimeLineLayout2 target) {
    target.timeline = null;
    target.tvContent = null;
  }
}
