/*
 * Connects the fields of NiMingSheQuFragment.NiMingSheQuAdapter.ViewHolder to the views of one
 * list item, then disconnects them. inject looks up each view in source by resource ID and casts
 * it to the field's type, and reset sets each of those fields back to null. Both methods cover the
 * same forty-four fields, so a field added to one has to be added to the other.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class NiMingSheQuFragment$NiMingSheQuAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so an item layout that lacks any one of these IDs
   * makes inject fail rather than leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.NiMingSheQuFragment.NiMingSheQuAdapter.ViewHolder target, Object source) {
    // Header part: the outer item container, a text view, a nested RecyclerView and the main text
    // view.
    target.ll_item = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
    target.tv_fa_bu_ren = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_fa_bu_ren, "field 'tv_fa_bu_ren'"));
    target.rv_icon = ((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_icon, "field 'rv_icon'"));
    target.tv_zheng_wen = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_zheng_wen, "field 'tv_zheng_wen'"));
    // Image area: one standalone SimpleDraweeView with index 0, then three LinearLayout rows, each
    // holding three more drawees, which gives indices 1 through 9 in row order.
    target.sdv_tu_pian0 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian0, "field 'sdv_tu_pian0'"));
    // Each row container is bound as its own field, separate from the three drawees inside it.
    target.ll_tu_pian1 = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian1, "field 'll_tu_pian1'"));
    target.sdv_tu_pian1 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian1, "field 'sdv_tu_pian1'"));
    target.sdv_tu_pian2 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian2, "field 'sdv_tu_pian2'"));
    target.sdv_tu_pian3 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian3, "field 'sdv_tu_pian3'"));
    target.ll_tu_pian2 = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian2, "field 'll_tu_pian2'"));
    target.sdv_tu_pian4 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian4, "field 'sdv_tu_pian4'"));
    target.sdv_tu_pian5 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian5, "field 'sdv_tu_pian5'"));
    target.sdv_tu_pian6 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian6, "field 'sdv_tu_pian6'"));
    target.ll_tu_pian3 = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tu_pian3, "field 'll_tu_pian3'"));
    target.sdv_tu_pian7 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian7, "field 'sdv_tu_pian7'"));
    target.sdv_tu_pian8 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian8, "field 'sdv_tu_pian8'"));
    target.sdv_tu_pian9 = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tu_pian9, "field 'sdv_tu_pian9'"));
    // After the time text come four groups, zan, cai, zhuan and ping, each bound as a
    // LinearLayout, then an ImageView, then a TextView.
    target.tv_shi_jian = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_shi_jian, "field 'tv_shi_jian'"));
    target.ll_zan = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_zan, "field 'll_zan'"));
    target.iv_zan = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'"));
    target.tv_zan = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'"));
    target.ll_cai = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_cai, "field 'll_cai'"));
    target.iv_cai = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_cai, "field 'iv_cai'"));
    target.tv_cai = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_cai, "field 'tv_cai'"));
    target.ll_zhuan = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_zhuan, "field 'll_zhuan'"));
    target.iv_zhuan = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_zhuan, "field 'iv_zhuan'"));
    target.tv_zhuan = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_zhuan, "field 'tv_zhuan'"));
    target.ll_ping = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ping, "field 'll_ping'"));
    target.iv_ping = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_ping, "field 'iv_ping'"));
    target.tv_ping = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_ping, "field 'tv_ping'"));
    target.ll_ping_lun = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun, "field 'll_ping_lun'"));
    // Two numbered LinearLayout/TextView pairs follow ll_ping_lun, and the suffix number ties each
    // container to its text view.
    target.ll_ping_lun1 = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun1, "field 'll_ping_lun1'"));
    target.tv_ping_lun1 = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_ping_lun1, "field 'tv_ping_lun1'"));
    target.ll_ping_lun2 = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ping_lun2, "field 'll_ping_lun2'"));
    target.tv_ping_lun2 = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_ping_lun2, "field 'tv_ping_lun2'"));
    target.tv_cha_kan_ping_lun = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_cha_kan_ping_lun, "field 'tv_cha_kan_ping_lun'"));
    // Project block: a container, a name text, two text views that each have a companion plain
    // View, an address text and a logo drawee.
    target.ll_project_item = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_project_item, "field 'll_project_item'"));
    target.tv_pro_name = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'"));
    target.tv_turn = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'"));
    // v_turn is kept as a plain View, so no cast is applied and any view type with this ID
    // satisfies the binding.
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'"));
    // Like v_turn, bound as a bare View without a cast.
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"));
    // sdv_pro_logo is the only drawee outside the image area and the last field bound.
    target.sdv_pro_logo = ((com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'"));
  }

  /**
   * Nulls each of the forty-four fields that inject sets, in the same order, so the holder no
   * longer references the item's views.
   */
  public static void reset(com.ralvatra.fragment.NiMingSheQuFragment.NiMingSheQuAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_fa_bu_ren = null;
    target.rv_icon = null;
    target.tv_zheng_wen = null;
    target.sdv_tu_pian0 = null;
    target.ll_tu_pian1 = null;
    target.sdv_tu_pian1 = null;
    target.sdv_tu_pian2 = null;
    target.sdv_tu_pian3 = null;
    target.ll_tu_pian2 = null;
    target.sdv_tu_pian4 = null;
    target.sdv_tu_pian5 = null;
    target.sdv_tu_pian6 = null;
    target.ll_tu_pian3 = null;
    target.sdv_tu_pian7 = null;
    target.sdv_tu_pian8 = null;
    target.sdv_tu_pian9 = null;
    target.tv_shi_jian = null;
    target.ll_zan = null;
    target.iv_zan = null;
    target.tv_zan = null;
    target.ll_cai = null;
    target.iv_cai = null;
    target.tv_cai = null;
    target.ll_zhuan = null;
    target.iv_zhuan = null;
    target.tv_zhuan = null;
    target.ll_ping = null;
    target.iv_ping = null;
    target.tv_ping = null;
    target.ll_ping_lun = null;
    target.ll_ping_lun1 = null;
    target.tv_ping_lun1 = null;
    target.ll_ping_lun2 = null;
    target.tv_ping_lun2 = null;
    target.tv_cha_kan_ping_lun = null;
    target.ll_project_item = null;
    target.tv_pro_name = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.sdv_pro_logo = null;
  }
}
