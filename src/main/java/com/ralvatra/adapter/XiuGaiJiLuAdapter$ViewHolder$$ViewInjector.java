/*
 * Binds the six view fields of a XiuGaiJiLuAdapter.ViewHolder to the views with matching layout
 * ids under source. findRequiredView fails if an id is missing. reset nulls the same six fields.
 */
package com.ralvatra.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class XiuGaiJiLuAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, XiuGaiJiLuAdapter.ViewHolder holder, Object source)
  {
    holder.ll_item = ((RelativeLayout)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
    holder.tv_shi_jian = ((TextView)finder.findRequiredView(source, R.id.tv_shi_jian, "field 'tv_shi_jian'"));
    holder.tv_bei_zhu = ((TextView)finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'"));
    // The last three lookups stay plain Views and need no cast.
    holder.v_shang = finder.findRequiredView(source, R.id.v_shang, "field 'v_shang'");
    holder.v_zhong = finder.findRequiredView(source, R.id.v_zhong, "field 'v_zhong'");
    holder.v_xia = finder.findRequiredView(source, R.id.v_xia, "field 'v_xia'");
  }
  
  public static void reset(XiuGaiJiLuAdapter.ViewHolder holder)
  {
    holder.ll_item = null;
    holder.tv_shi_jian = null;
    holder.tv_bei_zhu = null;
    holder.v_shang = null;
    holder.v_zhong = null;
    holder.v_xia = null;
  }
}
