/*
 * Connects the eight views of one row of NiMingSheQuActivity.NiMingSheQuPingLunAdapter to the
 * fields of its ViewHolder. Here source is the row view, and each lookup is cast to the field's
 * type, such as SimpleDraweeView sdv_logo and the nested RecyclerView rv_icon. A missing id is
 * reported by the field name passed with it.
 */
package com.ralvatra.activity.find;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class NiMingSheQuActivity$NiMingSheQuPingLunAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.NiMingSheQuActivity.NiMingSheQuPingLunAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, com.ralvatra.R.id.ll_item, "field 'll_item'");
    target.sdv_logo = (SimpleDraweeView) finder.findRequiredView(source, com.ralvatra.R.id.sdv_logo, "field 'sdv_logo'");
    target.tv_ming_zi = (TextView) finder.findRequiredView(source, com.ralvatra.R.id.tv_ming_zi, "field 'tv_ming_zi'");
    target.rv_icon = (RecyclerView) finder.findRequiredView(source, com.ralvatra.R.id.rv_icon, "field 'rv_icon'");
    target.tv_ping_lun = (TextView) finder.findRequiredView(source, com.ralvatra.R.id.tv_ping_lun, "field 'tv_ping_lun'");
    target.ll_zan = (LinearLayout) finder.findRequiredView(source, com.ralvatra.R.id.ll_zan, "field 'll_zan'");
    target.iv_zan = (ImageView) finder.findRequiredView(source, com.ralvatra.R.id.iv_zan, "field 'iv_zan'");
    target.tv_zan = (TextView) finder.findRequiredView(source, com.ralvatra.R.id.tv_zan, "field 'tv_zan'");
  }

  /**
   * Sets the same eight ViewHolder fields that inject filled back to null, so the holder drops
   * every row view it was given.
   */
  public static void reset(com.ralvatra.activity.find.NiMingSheQuActivity.NiMingSheQuPingLunAdapter.ViewHolder target) {
    target.ll_item = null;
    target.sdv_logo = null;
    target.tv_ming_zi = null;
    target.rv_icon = null;
    target.tv_ping_lun = null;
    target.ll_zan = null;
    target.iv_zan = null;
    target.tv_zan = null;
  }
}
