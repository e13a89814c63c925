/*
 * Binds the activity's view fields to the views in its layout, and clears them again. inject looks
 * up each id through the given ButterKnife finder and casts the result to the field's declared
 * type. reset sets the same seventeen fields to null. inject must run after the layout is in place
 * and before any of these fields is read. After reset, every bound field reads as null.
 */
package com.ralvatra.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.combinelayout.ExUniversalLayout;

public class InvestorAuthOneActivity$$ViewInjector {
  /**
   * source is the object whose views are searched, finder decides how to search it, and target
   * receives the results. The fields are assigned directly, so each cast must fit the view in the
   * layout, or a ClassCastException stops binding at that step.
   */
  public static void inject(ButterKnife.Finder finder, final InvestorAuthOneActivity target, Object source) {
    View view;
    // The field name goes into the failure message, so a missing id makes findRequiredView fail
    // with that name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ll_authinfo, "field 'll_authinfo'");
    target.ll_authinfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layout_name'");
    target.layout_name = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layout_position'");
    target.layout_position = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_corpname, "field 'layout_corpname'");
    target.layout_corpname = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.ll_upload_card, "field 'll_upload_card'");
    target.ll_upload_card = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_upload_card, "field 'btn_upload_card'");
    target.btn_upload_card = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cardimg, "field 'iv_cardimg'");
    target.iv_cardimg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.iv_upload_card, "field 'iv_upload_card'");
    target.iv_upload_card = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_preview_card, "field 'iv_preview_card'");
    target.iv_preview_card = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gv_focusdomain, "field 'gv_focusdomain'");
    target.gv_focusdomain = (LimitGridView) view;
    view = finder.findRequiredView(source, R.id.gv_focusphase, "field 'gv_focusphase'");
    target.gv_focusphase = (LimitGridView) view;
    view = finder.findRequiredView(source, R.id.gv_focusturns, "field 'gv_focusturns'");
    target.gv_focusturns = (LimitGridView) view;
    view = finder.findRequiredView(source, R.id.ll_add_fund, "field 'll_add_fund'");
    target.ll_add_fund = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image'");
    target.iv_add_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_add_label, "field 'tv_add_label'");
    target.tv_add_label = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_update_fund, "field 'tv_update_fund'");
    target.tv_update_fund = (TextView) view;
  }

  /**
   * Releasing these references lets the views be freed once the screen is gone. Any field read
   * after this gives null.
   */
  public static void reset(InvestorAuthOneActivity target) {
    target.ctitle = null;
    target.ll_authinfo = null;
    target.layout_name = null;
    target.layout_position = null;
    target.layout_corpname = null;
    target.ll_upload_card = null;
    target.btn_upload_card = null;
    target.iv_cardimg = null;
    target.iv_upload_card = null;
    target.iv_preview_card = null;
    target.gv_focusdomain = null;
    target.gv_focusphase = null;
    target.gv_focusturns = null;
    target.ll_add_fund = null;
    target.iv_add_image = null;
    target.tv_add_label = null;
    target.tv_update_fund = null;
  }
}
