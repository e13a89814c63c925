/*
 * Looks up every view field of ProjectRefreshAdapter.ViewHolder by resource id inside a given
 * source and stores it on the holder, and clears those same fields again. inject takes a
 * ButterKnife Finder and a source object, so one method serves whatever the Finder can search.
 * reset takes only the holder because it touches nothing but the fields. Both methods cover the
 * same set of fields, so a field added to one must be added to the other or it will keep its view
 * after reset. The expected order is inject first, then reset once the holder's views are no
 * longer needed.
 */
package com.ralvatra.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.combinelayout.LikeUniversalLayout;

public class ProjectRefreshAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws instead of returning null when the id
   * is missing from the source, and its third argument names the field in that error. The cast
   * after each call throws ClassCastException if the layout declares a different widget class
   * under that id, so the layout file and the field types here must change together.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectRefreshAdapter.ViewHolder target, Object source) {
    // The order of the lines carries no dependency, since each is an independent lookup. A failure
    // on any one stops the later fields from being set and leaves the earlier ones assigned.
    target.rl_item = (RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.ll_search_all = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_all, "field 'll_search_all'");
    target.tv_tips_search_all = (TextView) finder.findRequiredView(source, R.id.tv_tips_search_all, "field 'tv_tips_search_all'");
    // Fields with no cast, such as this divider, v_turn, v_fund and the two cover views, are kept
    // as plain View, so any widget class in the layout satisfies them.
    target.divide_line_search_all_top = finder.findRequiredView(source, R.id.divide_line_search_all_top, "field 'divide_line_search_all_top'");
    target.ll_no_interest = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_interest, "field 'll_no_interest'");
    target.pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.pro_name = (TextView) finder.findRequiredView(source, R.id.pro_name, "field 'pro_name'");
    target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.claimflag = (ImageView) finder.findRequiredView(source, R.id.claimflag, "field 'claimflag'");
    // The RecyclerView is only located here; this method sets neither its adapter nor its layout
    // manager.
    target.icon_recycleview = (RecyclerView) finder.findRequiredView(source, R.id.icon_recycleview, "field 'icon_recycleview'");
    // iv_pending is bound from the id pending, not from an id matching the field name, so renaming
    // that id in the layout must be mirrored here.
    target.iv_pending = (ImageView) finder.findRequiredView(source, R.id.pending, "field 'iv_pending'");
    target.iv_week_flag = (ImageView) finder.findRequiredView(source, R.id.iv_week_flag, "field 'iv_week_flag'");
    target.ll_workbench = (LinearLayout) finder.findRequiredView(source, R.id.ll_workbench, "field 'll_workbench'");
    target.ll_workbench2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_workbench2, "field 'll_workbench2'");
    target.ll_workbench3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_workbench3, "field 'll_workbench3'");
    target.ll_project_point = (LinearLayout) finder.findRequiredView(source, R.id.ll_project_point, "field 'll_project_point'");
    target.ll_project_inbox = (LinearLayout) finder.findRequiredView(source, R.id.ll_project_inbox, "field 'll_project_inbox'");
    target.headview1 = (SimpleDraweeView) finder.findRequiredView(source, R.id.headview1, "field 'headview1'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_shen_fen = (TextView) finder.findRequiredView(source, R.id.tv_shen_fen, "field 'tv_shen_fen'");
    target.pro_descriptionmemo = (TextView) finder.findRequiredView(source, R.id.pro_descriptionmemo, "field 'pro_descriptionmemo'");
    // layout_view_num is typed as the app's own LikeUniversalLayout, so the layout must use that
    // custom view class or a subclass under this id.
    target.layout_view_num = (LikeUniversalLayout) finder.findRequiredView(source, R.id.layout_view_num, "field 'layout_view_num'");
    target.tv_look_time = (TextView) finder.findRequiredView(source, R.id.tv_look_time, "field 'tv_look_time'");
    target.tv_deliver_time = (TextView) finder.findRequiredView(source, R.id.tv_deliver_time, "field 'tv_deliver_time'");
    target.cover_view1 = finder.findRequiredView(source, R.id.cover_view1, "field 'cover_view1'");
    target.cover_view2 = finder.findRequiredView(source, R.id.cover_view2, "field 'cover_view2'");
    target.ll_more = (LinearLayout) finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_workbench_remark = (LinearLayout) finder.findRequiredView(source, R.id.ll_workbench_remark, "field 'll_workbench_remark'");
    target.tv_workbench_remark1 = (TextView) finder.findRequiredView(source, R.id.tv_workbench_remark1, "field 'tv_workbench_remark1'");
    target.tv_workbench_remark2 = (TextView) finder.findRequiredView(source, R.id.tv_workbench_remark2, "field 'tv_workbench_remark2'");
    target.tv_workbench_remark3 = (TextView) finder.findRequiredView(source, R.id.tv_workbench_remark3, "field 'tv_workbench_remark3'");
    target.tv_workbench_remark4 = (TextView) finder.findRequiredView(source, R.id.tv_workbench_remark4, "field 'tv_workbench_remark4'");
    target.tv_workbench_remark5 = (TextView) finder.findRequiredView(source, R.id.tv_workbench_remark5, "field 'tv_workbench_remark5'");
    target.tv_remark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_visitCount = (TextView) finder.findRequiredView(source, R.id.tv_visitCount, "field 'tv_visitCount'");
    target.tv_deliverCount = (TextView) finder.findRequiredView(source, R.id.tv_deliverCount, "field 'tv_deliverCount'");
    target.tv_deliverUnreadCount = (TextView) finder.findRequiredView(source, R.id.tv_deliverUnreadCount, "field 'tv_deliverUnreadCount'");
    target.ll_status_selector = (LinearLayout) finder.findRequiredView(source, R.id.ll_status_selector, "field 'll_status_selector'");
    target.iv_status_selector_false = (ImageView) finder.findRequiredView(source, R.id.iv_status_selector_false, "field 'iv_status_selector_false'");
    target.iv_status_selector_true = (ImageView) finder.findRequiredView(source, R.id.iv_status_selector_true, "field 'iv_status_selector_true'");
  }

  /**
   * Nulls every field set in inject, in the same order, so the holder stops referencing the item's
   * views. Nothing is detached or recycled, and calling it on a holder that was never injected
   * just assigns null again.
   */
  public static void reset(ProjectRefreshAdapter.ViewHolder target) {
    target.rl_item = null;
    target.ll_search_all = null;
    target.tv_tips_search_all = null;
    target.divide_line_search_all_top = null;
    target.ll_no_interest = null;
    target.pro_logo = null;
    target.pro_name = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.claimflag = null;
    target.icon_recycleview = null;
    target.iv_pending = null;
    target.iv_week_flag = null;
    target.ll_workbench = null;
    target.ll_workbench2 = null;
    target.ll_workbench3 = null;
    target.ll_project_point = null;
    target.ll_project_inbox = null;
    target.headview1 = null;
    target.tv_name = null;
    target.tv_shen_fen = null;
    target.pro_descriptionmemo = null;
    target.layout_view_num = null;
    target.tv_look_time = null;
    target.tv_deliver_time = null;
    target.cover_view1 = null;
    target.cover_view2 = null;
    target.ll_more = null;
    target.ll_workbench_remark = null;
    target.tv_workbench_remark1 = null;
    target.tv_workbench_remark2 = null;
    target.tv_workbench_remark3 = null;
    target.tv_workbench_remark4 = null;
    target.tv_workbench_remark5 = null;
    target.tv_remark = null;
    target.tv_visitCount = null;
    target.tv_deliverCount = null;
    target.tv_deliverUnreadCount = null;
    target.ll_status_selector = null;
    target.iv_status_selector_false = null;
    target.iv_status_selector_true = null;
  }
}
