/*
 * Binds the five view fields of the system message screen by resource id, casting each found view
 * to its field type, and reset clears the same five fields back to null.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;

// Generated code from Butter Knife. Do not modify!
public class SysMsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.SysMsgActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    // Each lookup goes through findRequiredView, so a layout missing any of these ids fails at
    // inject time with the field named in the quoted text.
    target.swipe_refresh_layout1 = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipe_refresh_layout1, "field 'swipe_refresh_layout1'");
    target.recycler_view = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.empty_layout1 = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.empty_layout1, "field 'empty_layout1'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  /**
   * Nulls exactly the fields inject set, so none keeps a view after unbinding.
   */
  public static void reset(com.ralvatra.activity.mine.SysMsgActivity target) {
    target.ctitle = null;
    target.swipe_refresh_layout1 = null;
    target.recycler_view = null;
    target.empty_layout1 = null;
    target.layout_progress = null;
  }
}
