/*
 * Binds the nine view fields of the match adapter's row holder to views looked up by id, and
 * clears them again. inject asks the ButterKnife Finder for each id with findRequiredView and
 * casts the result to the field's declared type. reset sets every field back to null so the holder
 * drops its view references. The holder's constructor reaches inject through ButterKnife.inject.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

// Injector for InvestorMatchRecyclerAdapter$ViewHolder
public class InvestorMatchRecyclerAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, putting the quoted field
   * description in its message, so every id below must exist in the inflated row layout.
   */
  public static void inject(ButterKnife.Finder finder, InvestorMatchRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.investor_logo = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.investor_name, "field 'investor_name'");
    target.investor_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.investor_postion, "field 'investor_postion'");
    target.investor_postion = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_left, "field 'v_left'");
    target.v_left = (View) view;
    view = finder.findRequiredView(source, R.id.v_right, "field 'v_right'");
    target.v_right = (View) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
    target.iv_left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guan_zhu, "field 'tv_guan_zhu'");
    target.tv_guan_zhu = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_bu_xi_huan, "field 'iv_bu_xi_huan'");
    target.iv_bu_xi_huan = (ImageView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, so a field added to one method must be added to
   * the other as well.
   */
  public static void reset(InvestorMatchRecyclerAdapter.ViewHolder target) {
    target.investor_logo = null;
    target.investor_name = null;
    target.investor_postion = null;
    target.v_left = null;
    target.v_right = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_guan_zhu = null;
    target.iv_bu_xi_huan = null;
  }
}
