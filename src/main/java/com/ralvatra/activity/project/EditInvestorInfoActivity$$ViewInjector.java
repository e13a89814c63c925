/*
 * Binds the thirteen view fields of EditInvestorInfoActivity to views found in source by resource
 * id, and clears them again. inject assigns every field from one finder lookup each, and reset
 * sets the same fields to null. After reset, any handler that reads a field needs another inject
 * first.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class EditInvestorInfoActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent. The layout must
   * therefore contain all thirteen ids, and each view must be of the class in its cast, or the
   * cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditInvestorInfoActivity target, Object source) {
    // ctitle is looked up by R.id.ctitle, so the lookup follows resource id changes.
    target.ctitle = (com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ll_auth_tips = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_auth_tips, "field 'll_auth_tips'");
    target.iv_auth_status = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_auth_status, "field 'iv_auth_status'");
    target.tv_auth_status = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auth_status, "field 'tv_auth_status'");
    target.tv_auth_tips = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auth_tips, "field 'tv_auth_tips'");
    target.fl_card = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_card, "field 'fl_card'");
    // The card image must be a Fresco SimpleDraweeView, because the activity calls setAspectRatio
    // and setImageURI on it.
    target.iv_cardimg = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.iv_cardimg, "field 'iv_cardimg'");
    target.ll_upload_card = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_upload_card, "field 'll_upload_card'");
    target.rl_upload_card = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_upload_card, "field 'rl_upload_card'");
    target.tv_upload_card = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_upload_card, "field 'tv_upload_card'");
    target.et_corpname = (android.widget.EditText) finder.findRequiredView(source, R.id.et_corpname, "field 'et_corpname'");
    target.et_position = (android.widget.EditText) finder.findRequiredView(source, R.id.et_position, "field 'et_position'");
    target.tv_submit = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
  }

  /**
   * Drops every view reference held by the activity. This covers the same thirteen fields as
   * inject, so none is left pointing at an old view tree.
   */
  public static void reset(com.ralvatra.activity.project.EditInvestorInfoActivity target) {
    target.ctitle = null;
    target.ll_auth_tips = null;
    target.iv_auth_status = null;
    target.tv_auth_status = null;
    target.tv_auth_tips = null;
    target.fl_card = null;
    target.iv_cardimg = null;
    target.ll_upload_card = null;
    target.rl_upload_card = null;
    target.tv_upload_card = null;
    target.et_corpname = null;
    target.et_position = null;
    target.tv_submit = null;
  }
}
