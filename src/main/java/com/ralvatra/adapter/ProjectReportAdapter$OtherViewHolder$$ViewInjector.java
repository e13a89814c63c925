/*
 * Binds the eight views of an OtherViewHolder row. inject looks up each id in source through the
 * finder and casts it to the field's type, and reset sets the same eight fields back to null. Both
 * methods work on the same field set, so a field added to the holder needs a line in each.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ProjectReportAdapter$OtherViewHolder$$ViewInjector {
  /**
   * Every id must be present in source. Each cast must match the view class in the layout, or the
   * assignment throws ClassCastException. investor_logo must be a SimpleDraweeView so the adapter
   * can load images into it.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectReportAdapter.OtherViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_number = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.investor_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_shen_fen = (TextView) finder.findRequiredView(source, R.id.tv_shen_fen, "field 'tv_shen_fen'");
    target.tv_introduce = (TextView) finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.iv_investor_logo_hot = (ImageView) finder.findRequiredView(source, R.id.iv_investor_logo_hot, "field 'iv_investor_logo_hot'");
  }

  /**
   * Clears all eight references that inject assigned, so the holder no longer points at views from
   * its last layout.
   */
  public static void reset(ProjectReportAdapter.OtherViewHolder target) {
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
