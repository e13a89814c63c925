/*
 * Binds the twelve view fields of the investor list's row holder to views looked up by id, and
 * clears them again. inject resolves each id through the ButterKnife Finder's findRequiredView and
 * casts the view to the field's declared type, while reset nulls every field so the holder
 * releases its views. The holder's constructor calls ButterKnife.inject, which leads here.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

// Injector for InvestorRecyclerAdapter$ViewHolder
public class InvestorRecyclerAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so the row
   * layout must contain all twelve ids, including the search banner views that are used only in
   * search mode.
   */
  public static void inject(ButterKnife.Finder finder, InvestorRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_week_flag, "field 'iv_week_flag'");
    target.iv_week_flag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_search_all, "field 'll_search_all'");
    target.ll_search_all = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tips_search_all, "field 'tv_tips_search_all'");
    target.tv_tips_search_all = (TextView) view;
    view = finder.findRequiredView(source, R.id.divide_line_search_all_top, "field 'divide_line_search_all_top'");
    target.divide_line_search_all_top = (View) view;
    view = finder.findRequiredView(source, R.id.investor_logo, "field 'investor_logo'");
    target.investor_logo = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.investor_name, "field 'investor_name'");
    target.investor_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.investor_postion, "field 'investor_postion'");
    target.investor_postion = (TextView) view;
    view = finder.findRequiredView(source, R.id.investor_trun, "field 'investor_trun'");
    target.investor_trun = (TextView) view;
    view = finder.findRequiredView(source, R.id.investor_field, "field 'investor_field'");
    target.investor_field = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_investor_logo_hot, "field 'iv_investor_logo_hot'");
    target.iv_investor_logo_hot = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_liu_lan_xiang_mu, "field 'tv_liu_lan_xiang_mu'");
    target.tv_liu_lan_xiang_mu = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = (View) view;
  }

  /**
   * Clears exactly the fields that inject assigns; the two methods must be kept in step when a
   * view is added to or removed from the holder.
   */
  public static void reset(InvestorRecyclerAdapter.ViewHolder target) {
    target.iv_week_flag = null;
    target.ll_search_all = null;
    target.tv_tips_search_all = null;
    target.divide_line_search_all_top = null;
    target.investor_logo = null;
    target.investor_name = null;
    target.investor_postion = null;
    target.investor_trun = null;
    target.investor_field = null;
    target.iv_investor_logo_hot = null;
    target.tv_liu_lan_xiang_mu = null;
    target.v_line = null;
  }
}
