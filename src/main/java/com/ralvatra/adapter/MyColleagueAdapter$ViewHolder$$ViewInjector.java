/*
 * Binds and unbinds the nine view fields of MyColleagueAdapter.ViewHolder. inject looks each view
 * up by its layout id through the given Finder and casts it to the field's type, and reset sets
 * the same nine fields back to null. ButterKnife.inject in the holder's constructor reaches this
 * class, so inject runs before any field is read; reset is for dropping the references afterwards.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MyColleagueAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each lookup goes through findRequiredView, so a row layout missing any of these ids fails here
   * with an error naming the quoted field, instead of leaving a null field. Each cast assumes the
   * id belongs to a view of the matching type.
   */
  public static void inject(ButterKnife.Finder finder, final MyColleagueAdapter.ViewHolder target, Object source)
  {
    target.ll_item = ((LinearLayout)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
    target.investor_logo = ((SimpleDraweeView)finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'"));
    target.tv_name = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"));
    target.tv_introduce = ((TextView)finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'"));
    target.tv_time = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"));
    target.tv_number = ((TextView)finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"));
    target.tv_shen_fen = ((TextView)finder.findRequiredView(source, R.id.tv_shen_fen, "field 'tv_shen_fen'"));
    target.iv_guan_zhu_zhuang_tai = ((ImageView)finder.findRequiredView(source, R.id.iv_guan_zhu_zhuang_tai, "field 'iv_guan_zhu_zhuang_tai'"));
    target.iv_investor_logo_hot = ((ImageView)finder.findRequiredView(source, R.id.iv_investor_logo_hot, "field 'iv_investor_logo_hot'"));
  }
  
  /**
   * Clears exactly the fields that inject assigns, so both methods must change together when a
   * view is added to or removed from the holder.
   */
  public static void reset(MyColleagueAdapter.ViewHolder target)
  {
    target.ll_item = null;
    target.investor_logo = null;
    target.tv_name = null;
    target.tv_introduce = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_shen_fen = null;
    target.iv_guan_zhu_zhuang_tai = null;
    target.iv_investor_logo_hot = null;
  }
}
