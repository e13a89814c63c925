/*
 * Fills the eight view fields of an OtherViewHolder from an inflated item_colleague row and clears
 * them again in reset. Each lookup goes through findRequiredView, so a layout lacking one of the
 * ids stops injection with an error naming the field string passed as the third argument. Fields
 * assigned before that point stay set.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ProjectReportAdapter1$OtherViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.adapter.ProjectReportAdapter1.OtherViewHolder target, Object source) {
    // ll_item is the row view that bindViewHolder(OtherViewHolder) gives its click listener.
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
   * Nulls the same eight fields that inject sets, in the same order.
   */
  public static void reset(com.ralvatra.adapter.ProjectReportAdapter1.OtherViewHolder target) {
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
