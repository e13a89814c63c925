/*
 * Binds the five views of WoDeYueJianActivity to its fields: the title bar, the pull-to-refresh
 * layout, the paged list, the empty-state layout and the progress layout. reset nulls the same
 * five fields. Each lookup fails with the quoted field name when the id is missing from the
 * source.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WoDeYueJianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.WoDeYueJianActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ct_wo_de_yue_jian, "field 'ct_wo_de_yue_jian'");
    target.ct_wo_de_yue_jian = (CustomTitle) view;
    // The field name here differs from the id, so pro_swipe_refresh_layout is stored in
    // swipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.pro_financing_project, "field 'pro_financing_project'");
    target.pro_financing_project = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (EmptyUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  public static void reset(com.ralvatra.activity.mine.WoDeYueJianActivity target) {
    target.ct_wo_de_yue_jian = null;
    target.swipeRefreshLayout = null;
    target.pro_financing_project = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
