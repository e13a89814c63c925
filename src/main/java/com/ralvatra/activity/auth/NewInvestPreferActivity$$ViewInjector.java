/*
 * Binds the activity's view fields to the views in its layout and later clears them. inject looks
 * up each of the twelve views by resource id through the given finder and source, then casts it to
 * the field's type. reset sets those same twelve fields back to null, undoing inject.
 */
package com.ralvatra.activity.auth;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;

public class NewInvestPreferActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, which ButterKnife puts in the error it
   * raises when the id is absent from source; a cast fails at runtime if the id belongs to a view
   * of another type.
   */
  public static void inject(ButterKnife.Finder finder, final NewInvestPreferActivity target, Object source) {
    // ctitle is looked up by R.id.ctitle, like the other views.
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_fund_min = (EditText) finder.findRequiredView(source, R.id.et_fund_min, "field 'et_fund_min'");
    target.et_fund_max = (EditText) finder.findRequiredView(source, R.id.et_fund_max, "field 'et_fund_max'");
    target.tv_head_tips1 = (TextView) finder.findRequiredView(source, R.id.tv_head_tips1, "field 'tv_head_tips1'");
    target.ll_set_like = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_like, "field 'll_set_like'");
    target.ll_set_like2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_like2, "field 'll_set_like2'");
    target.ll_set_like_fa = (LinearLayout) finder.findRequiredView(source, R.id.ll_set_like_fa, "field 'll_set_like_fa'");
    target.iv_head_money = (ImageView) finder.findRequiredView(source, R.id.iv_head_money, "field 'iv_head_money'");
    target.ll_delivery = (LinearLayout) finder.findRequiredView(source, R.id.ll_delivery, "field 'll_delivery'");
    target.tv_delivery = (TextView) finder.findRequiredView(source, R.id.tv_delivery, "field 'tv_delivery'");
    target.filter_choose_gri_view1 = (LimitGridView) finder.findRequiredView(source, R.id.filter_choose_gri_view1, "field 'filter_choose_gri_view1'");
    target.filter_choose_gri_view3 = (LimitGridView) finder.findRequiredView(source, R.id.filter_choose_gri_view3, "field 'filter_choose_gri_view3'");
  }

  /**
   * Clears exactly the fields inject assigns, so the activity keeps no view references once the
   * layout is released.
   */
  public static void reset(NewInvestPreferActivity target) {
    target.ctitle = null;
    target.et_fund_min = null;
    target.et_fund_max = null;
    target.tv_head_tips1 = null;
    target.ll_set_like = null;
    target.ll_set_like2 = null;
    target.ll_set_like_fa = null;
    target.iv_head_money = null;
    target.ll_delivery = null;
    target.tv_delivery = null;
    target.filter_choose_gri_view1 = null;
    target.filter_choose_gri_view3 = null;
  }
}
