/*
 * Binds the seventeen view fields of a ViewHolder0 card to views found under a source root, and
 * clears them again in reset. inject must run before any field is read. reset returns every field
 * to null, so the holder no longer refers to the inflated views. The finder decides how source is
 * searched, so the same code serves whatever root the caller passes.
 */
package com.ralvatra.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.combinelayout.LikeUniversalLayout;

public class MutiLayoutRefreshAdapter$ViewHolder0$$ViewInjector {
  /**
   * Each lookup is required: if an id is absent under source, the finder throws, and the quoted
   * third argument names the field in the message. A view of a different class fails at the cast
   * instead, so the layout and the field types must agree.
   */
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder0 target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_no_interest = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_interest, "field 'll_no_interest'");
    target.pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.pro_name = (TextView) finder.findRequiredView(source, R.id.pro_name, "field 'pro_name'");
    target.icon_recycleview = (RecyclerView) finder.findRequiredView(source, R.id.icon_recycleview, "field 'icon_recycleview'");
    // The field is named iv_pending but is looked up under R.id.pending, so renaming either side
    // means keeping the other in step.
    target.iv_pending = (ImageView) finder.findRequiredView(source, R.id.pending, "field 'iv_pending'");
    target.iv_week_flag = (ImageView) finder.findRequiredView(source, R.id.iv_week_flag, "field 'iv_week_flag'");
    target.project_diviler_line = finder.findRequiredView(source, R.id.project_diviler_line, "field 'project_diviler_line'");
    target.pro_descriptionmemo = (TextView) finder.findRequiredView(source, R.id.pro_descriptionmemo, "field 'pro_descriptionmemo'");
    target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.layout_view_num = (LikeUniversalLayout) finder.findRequiredView(source, R.id.layout_view_num, "field 'layout_view_num'");
    target.cover_view1 = finder.findRequiredView(source, R.id.cover_view1, "field 'cover_view1'");
    target.cover_view2 = finder.findRequiredView(source, R.id.cover_view2, "field 'cover_view2'");
  }

  /**
   * Nulls the same fields that inject set; a holder reset this way must be injected again before
   * use.
   */
  public static void reset(MutiLayoutRefreshAdapter.ViewHolder0 target) {
    target.ll_item = null;
    target.ll_no_interest = null;
    target.pro_logo = null;
    target.pro_name = null;
    target.icon_recycleview = null;
    target.iv_pending = null;
    target.iv_week_flag = null;
    target.project_diviler_line = null;
    target.pro_descriptionmemo = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.layout_view_num = null;
    target.cover_view1 = null;
    target.cover_view2 = null;
  }
}
