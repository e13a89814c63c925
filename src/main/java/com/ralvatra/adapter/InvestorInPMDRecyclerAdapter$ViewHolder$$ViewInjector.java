/*
 * Looks up each row view of an InvestorInPMDRecyclerAdapter.ViewHolder by its resource id and
 * stores it on the holder, and later clears those references again. inject takes each view from
 * the source through the ButterKnife Finder, casts it to the field's type and assigns it. reset
 * sets the same thirteen fields back to null, so inject must run before any field is read.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class InvestorInPMDRecyclerAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView gets a description string for each field, and ButterKnife puts it in the
   * error it raises when the id is missing from source. So a row layout that lacks any of these
   * ids fails here, instead of leaving a field null for onBindViewHolder to trip over later.
   */
  public static void inject(ButterKnife.Finder finder, final InvestorInPMDRecyclerAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.investor_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.investor_name = (TextView) finder.findRequiredView(source, R.id.investor_name, "field 'investor_name'");
    target.investor_postion = (TextView) finder.findRequiredView(source, R.id.investor_postion, "field 'investor_postion'");
    target.deliver_time = (TextView) finder.findRequiredView(source, R.id.deliver_time, "field 'deliver_time'");
    target.looked_status = (TextView) finder.findRequiredView(source, R.id.looked_status, "field 'looked_status'");
    target.ll_2_4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_2_4, "field 'll_2_4'");
    target.iv_status_2_selector_false = (ImageView) finder.findRequiredView(source, R.id.iv_status_2_selector_false, "field 'iv_status_2_selector_false'");
    target.iv_status_2_selector_true = (ImageView) finder.findRequiredView(source, R.id.iv_status_2_selector_true, "field 'iv_status_2_selector_true'");
    target.tv_status_2_delivered = (TextView) finder.findRequiredView(source, R.id.tv_status_2_delivered, "field 'tv_status_2_delivered'");
    target.ll_status_4_read = (LinearLayout) finder.findRequiredView(source, R.id.ll_status_4_read, "field 'll_status_4_read'");
    target.ll_status_4_no_read = (LinearLayout) finder.findRequiredView(source, R.id.ll_status_4_no_read, "field 'll_status_4_no_read'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Drops every view reference that inject set, so the holder no longer points into the row's view
   * tree; any of these fields read after reset is null.
   */
  public static void reset(InvestorInPMDRecyclerAdapter.ViewHolder target) {
    target.ll_item = null;
    target.investor_logo = null;
    target.investor_name = null;
    target.investor_postion = null;
    target.deliver_time = null;
    target.looked_status = null;
    target.ll_2_4 = null;
    target.iv_status_2_selector_false = null;
    target.iv_status_2_selector_true = null;
    target.tv_status_2_delivered = null;
    target.ll_status_4_read = null;
    target.ll_status_4_no_read = null;
    target.tv_content = null;
  }
}
