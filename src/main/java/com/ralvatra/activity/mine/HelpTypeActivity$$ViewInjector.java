/*
 * Copies the title bar, the list and the progress area of a HelpTypeActivity out of the given
 * source by id and casts each one to its field type. reset clears them afterward. inject needs the
 * content view to exist already, and after reset the activity holds no view references.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HelpTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.HelpTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  public static void reset(com.ralvatra.activity.mine.HelpTypeActivity target) {
    target.ctitle = null;
    target.recyclerView = null;
    target.layout_progress = null;
  }
}
