/*
 * Binds each of the fourteen view fields of a WoDeYueJianDiZhiAdapter.ViewHolder to the view with
 * the matching layout id under the given source, and clears them again. The holder's constructor
 * calls ButterKnife.inject(this, view), which leads to inject here. reset sets the same fields
 * back to null.
 */
package com.ralvatra.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class WoDeYueJianDiZhiAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView fails if the id is not in the inflated layout, and the quoted field name goes
   * into that error. Each cast must match the widget type declared in the layout, or binding
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, WoDeYueJianDiZhiAdapter.ViewHolder holder, Object source)
  {
    holder.tv_ming_cheng = ((TextView)finder.findRequiredView(source, R.id.tv_ming_cheng, "field 'tv_ming_cheng'"));
    holder.tv_zhuang_tai = ((TextView)finder.findRequiredView(source, R.id.tv_zhuang_tai, "field 'tv_zhuang_tai'"));
    holder.tv_shi_jian = ((TextView)finder.findRequiredView(source, R.id.tv_shi_jian, "field 'tv_shi_jian'"));
    holder.ll_di_zhi = ((LinearLayout)finder.findRequiredView(source, R.id.ll_di_zhi, "field 'll_di_zhi'"));
    holder.tv_di_zhi = ((TextView)finder.findRequiredView(source, R.id.tv_di_zhi, "field 'tv_di_zhi'"));
    holder.tv_bei_zhu = ((TextView)finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'"));
    holder.ll_cyz_xmmc = ((LinearLayout)finder.findRequiredView(source, R.id.ll_cyz_xmmc, "field 'll_cyz_xmmc'"));
    holder.tv_cyz_xmmc = ((TextView)finder.findRequiredView(source, R.id.tv_cyz_xmmc, "field 'tv_cyz_xmmc'"));
    holder.ll_ji_lu = ((LinearLayout)finder.findRequiredView(source, R.id.ll_ji_lu, "field 'll_ji_lu'"));
    holder.tv_ji_lu = ((TextView)finder.findRequiredView(source, R.id.tv_ji_lu, "field 'tv_ji_lu'"));
    holder.iv_ji_lu = ((ImageView)finder.findRequiredView(source, R.id.iv_ji_lu, "field 'iv_ji_lu'"));
    holder.rv_ji_lu = ((RecyclerView)finder.findRequiredView(source, R.id.rv_ji_lu, "field 'rv_ji_lu'"));
    holder.tv_fan_kui = ((TextView)finder.findRequiredView(source, R.id.tv_fan_kui, "field 'tv_fan_kui'"));
    // v_fan_kui is declared as a plain View, so its lookup needs no cast.
    holder.v_fan_kui = finder.findRequiredView(source, R.id.v_fan_kui, "field 'v_fan_kui'");
  }
  
  /**
   * Nulls every field that inject set, so the holder stops referencing the row's views.
   */
  public static void reset(WoDeYueJianDiZhiAdapter.ViewHolder holder)
  {
    holder.tv_ming_cheng = null;
    holder.tv_zhuang_tai = null;
    holder.tv_shi_jian = null;
    holder.ll_di_zhi = null;
    holder.tv_di_zhi = null;
    holder.tv_bei_zhu = null;
    holder.ll_cyz_xmmc = null;
    holder.tv_cyz_xmmc = null;
    holder.ll_ji_lu = null;
    holder.tv_ji_lu = null;
    holder.iv_ji_lu = null;
    holder.rv_ji_lu = null;
    holder.tv_fan_kui = null;
    holder.v_fan_kui = null;
  }
}
