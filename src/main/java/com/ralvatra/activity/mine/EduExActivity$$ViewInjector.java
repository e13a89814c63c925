/*
 * Binds the four view fields of EduExActivity from a layout source and later clears them. inject
 * looks up the title, the refresh layout, the swipe-menu list and the empty-state layout by
 * resource id through ButterKnife's finder and casts each one. reset sets those four fields back
 * to null.
 */
package com.ralvatra.activity.mine;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

public class EduExActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is absent. Note that mSwipeMenuListView is bound to the
   * investcase_swipe_listview id.
   */
  public static void inject(ButterKnife.Finder finder, final EduExActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipe_refresh_layout = (AutoSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.mSwipeMenuListView = (SwipeMenuListView) finder.findRequiredView(source, R.id.investcase_swipe_listview, "field 'mSwipeMenuListView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
  }

  /**
   * Undoes inject for the same four fields.
   */
  public static void reset(EduExActivity target) {
    target.ctitle = null;
    target.swipe_refresh_layout = null;
    target.mSwipeMenuListView = null;
    target.layout_empty = null;
  }
}
