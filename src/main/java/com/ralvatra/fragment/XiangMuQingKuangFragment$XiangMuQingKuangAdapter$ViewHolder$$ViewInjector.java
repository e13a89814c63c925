/*
 * Binds the eight views of one list row into its row holder and clears them again. inject looks up
 * each id in source through the Finder and casts the view to the holder field's declared type, so
 * a layout whose view at an id has another class fails at that cast. reset sets the same eight
 * fields back to null, undoing inject field by field.
 */
package com.ralvatra.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class XiangMuQingKuangFragment$XiangMuQingKuangAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.XiangMuQingKuangFragment.XiangMuQingKuangAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids makes inject fail with
    // that field's name in the message instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.investor_logo = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shen_fen, "field 'tv_shen_fen'");
    target.tv_shen_fen = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_investor_logo_hot, "field 'iv_investor_logo_hot'");
    target.iv_investor_logo_hot = (android.widget.ImageView) view;
  }

  /**
   * Clears every field that inject set, so the holder keeps no references to the row's views after
   * reset.
   */
  public static void reset(com.ralvatra.fragment.XiangMuQingKuangFragment.XiangMuQingKuangAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_number = null;
    target.investor_logo = null;
    target.tv_name = null;
    target.tv_shen_fen = null;
    target.tv_introduce = null;
    target.tv_time = null;
    target.iv_investor_logo_hot = null;
  }
}
