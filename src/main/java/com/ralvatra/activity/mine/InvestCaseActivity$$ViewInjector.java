/*
 * Binds the investment-case list screen's title bar, pull-to-refresh container, swipe-menu list,
 * empty-state layout and its tip text to the activity's fields through the Finder, and clears them
 * in reset. The list field is looked up under investcase_swipe_listview, an id whose name differs
 * from the field's.
 */
package com.ralvatra.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

public class InvestCaseActivity$$ViewInjector {
  /**
   * Each view is required; a missing id makes findRequiredView fail with the quoted field
   * description.
   */
  public static void inject(Finder finder, final com.ralvatra.activity.mine.InvestCaseActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipe_refresh_layout = (AutoSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.mSwipeMenuListView = (SwipeMenuListView) finder.findRequiredView(source, R.id.investcase_swipe_listview, "field 'mSwipeMenuListView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.tv_empty_tips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
  }

  public static void reset(com.ralvatra.activity.mine.InvestCaseActivity target) {
    target.ctitle = null;
    target.swipe_refresh_layout = null;
    target.mSwipeMenuListView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
  }
}
