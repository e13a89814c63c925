/*
 * Binds the adapter's row holder to its layout: inject looks up each of the eleven holder fields
 * by view id in the given source and assigns it, and reset sets the same eleven fields back to
 * null. The call ButterKnife.inject(this, itemView) in ViewHolder leads here, so the field names
 * used here must match the holder's fields.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ProjectManagerRecyclerAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source,
   * so a layout missing any of these ids breaks row creation; each cast matches the field's
   * declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.adapter.ProjectManagerRecyclerAdapter.ViewHolder target, Object source) {
    target.pro_logo = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.iv_red_dot = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_red_dot, "field 'iv_red_dot'");
    target.pro_name = (android.widget.TextView) finder.findRequiredView(source, R.id.pro_name, "field 'pro_name'");
    target.pro_status = (android.widget.ImageView) finder.findRequiredView(source, R.id.pro_status, "field 'pro_status'");
    target.tv_turn = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    // v_turn and v_fund are declared as plain View, so they need no cast.
    target.v_turn = finder.findRequiredView(source, R.id.v_turn, "field 'v_turn'");
    target.tv_fund = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_fund, "field 'tv_fund'");
    target.v_fund = finder.findRequiredView(source, R.id.v_fund, "field 'v_fund'");
    target.tv_address = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.iv_application = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_application, "field 'iv_application'");
    target.iv_status = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
  }

  public static void reset(com.ralvatra.adapter.ProjectManagerRecyclerAdapter.ViewHolder target) {
    target.pro_logo = null;
    target.iv_red_dot = null;
    target.pro_name = null;
    target.pro_status = null;
    target.tv_turn = null;
    target.v_turn = null;
    target.tv_fund = null;
    target.v_fund = null;
    target.tv_address = null;
    target.iv_application = null;
    target.iv_status = null;
  }
}
