/*
 * Binds the view fields of ProjectRefreshAdapter.ViewHolderNew by resource id inside the source
 * given to inject, and reset sets every one of them back to null. The holder shares several field
 * names with ProjectRefreshAdapter.ViewHolder, such as tv_turn, v_turn, tv_fund, iv_week_flag and
 * the cover views, but this class binds them for its own holder type only. Each lookup throws when
 * its id is absent, so every id listed must exist in the layout inflated for this holder.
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

public class ProjectRefreshAdapter$ViewHolderNew$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectRefreshAdapter.ViewHolderNew target, Object source) {
    // Unlike ViewHolder's injector, this one has no root RelativeLayout field and binds ll_item
    // instead. Its divider uses the id v_divide_line_search_all_top rather than
    // divide_line_search_all_top, so the two layouts are not interchangeable.
    target.ll_search_all = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_all, "field 'll_search_all'");
    target.tv_tips_search_all = (TextView) finder.findRequiredView(source, R.id.tv_tips_search_all, "field 'tv_tips_search_all'");
    target.v_divide_line_search_all_top = finder.findRequiredView(source, R.id.v_divide_line_search_all_top, "field 'v_divide_line_search_all_top'");
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.iv_week_flag = (ImageView) finder.findRequiredView(source, R.id.iv_week_flag, "field 'iv_week_flag'");
    target.tv_pro_name = (TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
    target.tv_rate_title = (TextView) finder.findRequiredView(source, R.id.tv_rate_title, "field 'tv_rate_title'");
    target.tv_pro_rate = (TextView) finder.findRequiredView(source, R.id.tv_pro_rate, "field 'tv_pro_rate'");
    target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = (TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.iv_claim_flag = (ImageView) finder.findRequiredView(source, R.id.iv_claim_flag, "field 'iv_claim_flag'");
    target.rv_icon = (RecyclerView) finder.findRequiredView(source, R.id.rv_icon, "field 'rv_icon'");
    target.sdv_pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'");
    // Here iv_pending is bound from the id iv_pending, whereas ViewHolder's injector uses the id
    // pending for its field of the same name.
    target.iv_pending = (ImageView) finder.findRequiredView(source, R.id.iv_pending, "field 'iv_pending'");
    target.tv_pro_description_memo = (TextView) finder.findRequiredView(source, R.id.tv_pro_description_memo, "field 'tv_pro_description_memo'");
    target.lul_num = (LikeUniversalLayout) finder.findRequiredView(source, R.id.lul_num, "field 'lul_num'");
    target.cover_view1 = finder.findRequiredView(source, R.id.cover_view1, "field 'cover_view1'");
    target.cover_view2 = finder.findRequiredView(source, R.id.cover_view2, "field 'cover_view2'");
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  /**
   * Clears the same 22 fields that inject sets, in the same order. A field added to inject but not
   * here keeps its view after reset.
   */
  public static void reset(ProjectRefreshAdapter.ViewHolderNew target) {
    target.ll_search_all = null;
    target.tv_tips_search_all = null;
    target.v_divide_line_search_all_top = null;
    target.ll_item = null;
    target.iv_week_flag = null;
    target.tv_pro_name = null;
    target.tv_rate_title = null;
    target.tv_pro_rate = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.iv_claim_flag = null;
    target.rv_icon = null;
    target.sdv_pro_logo = null;
    target.iv_pending = null;
    target.tv_pro_description_memo = null;
    target.lul_num = null;
    target.cover_view1 = null;
    target.cover_view2 = null;
    target.v_line = null;
  }
}
