/*
 * Copies the title bar, the list and the progress layout of HelpActivity's layout into its fields
 * and clears them again. inject finds each id in source with findRequiredView, failing with the
 * quoted field name if a view is missing, and then casts the view. reset sets the three fields to
 * null.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class HelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  public static void reset(HelpActivity target) {
    target.ctitle = null;
    target.recyclerView = null;
    target.layout_progress = null;
  }
}
