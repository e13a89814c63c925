/*
 * Fills and clears the seven view fields of the notice list's row holder. inject is reached when
 * the holder's constructor calls ButterKnife.inject on the inflated row. It resolves each id
 * inside that row only and casts it to the field type, and reset nulls the same fields. The
 * adapter's bind step writes to all of these fields, so every id must be present in the row
 * layout.
 */
package com.ralvatra.activity.find;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class NiMingTongZhiActivity$NiMingTongZhiAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NiMingTongZhiActivity.NiMingTongZhiAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.sdv_tou_xiang = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_tou_xiang, "field 'sdv_tou_xiang'");
    target.tv_ming_zi = (TextView) finder.findRequiredView(source, R.id.tv_ming_zi, "field 'tv_ming_zi'");
    target.tv_ping_lun = (TextView) finder.findRequiredView(source, R.id.tv_ping_lun, "field 'tv_ping_lun'");
    target.tv_shi_jian = (TextView) finder.findRequiredView(source, R.id.tv_shi_jian, "field 'tv_shi_jian'");
    target.tv_nei_rong_zi = (TextView) finder.findRequiredView(source, R.id.tv_nei_rong_zi, "field 'tv_nei_rong_zi'");
    target.sdv_nei_rong_tu = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_nei_rong_tu, "field 'sdv_nei_rong_tu'");
  }

  /**
   * Leaves the holder without views; a bind on this holder after reset would reach the null
   * fields.
   */
  public static void reset(NiMingTongZhiActivity.NiMingTongZhiAdapter.ViewHolder target) {
    target.ll_item = null;
    target.sdv_tou_xiang = null;
    target.tv_ming_zi = null;
    target.tv_ping_lun = null;
    target.tv_shi_jian = null;
    target.tv_nei_rong_zi = null;
    target.sdv_nei_rong_tu = null;
  }
}
