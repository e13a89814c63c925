/*
 * Binds the five view fields of a TouZiRenBangAdapter.ViewHolder to views found by resource id,
 * and sets them back to null.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class TouZiRenBangAdapter$ViewHolder$$ViewInjector {
  /**
   * Finds each view in source through the finder by its id, casts it to the field's type and
   * assigns it; the quoted field name is handed to findRequiredView to report a missing view.
   */
  public static void inject(ButterKnife.Finder finder, final TouZiRenBangAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_postion = (TextView) finder.findRequiredView(source, R.id.tv_postion, "field 'tv_postion'");
    target.investor_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_introduce = (TextView) finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
  }

  /**
   * Drops every bound view reference so the holder no longer points at its views.
   */
  public static void reset(TouZiRenBangAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_postion = null;
    target.investor_logo = null;
    target.tv_name = null;
    target.tv_introduce = null;
  }
}
