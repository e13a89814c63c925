/*
 * Fills the view fields of a SearchDataAdapter.ViewHolder from an inflated row and clears them
 * again. inject looks up each field's id in source through the ButterKnife finder and casts the
 * result, and reset sets the same seven fields back to null.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class SearchDataAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the row layout must contain all seven ids. The quoted field name
   * is passed to the finder for its error message when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.adapter.SearchDataAdapter.ViewHolder target, Object source) {
    target.ll_search_all = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_all, "field 'll_search_all'");
    target.tv_tips_search_all = (TextView) finder.findRequiredView(source, R.id.tv_tips_search_all, "field 'tv_tips_search_all'");
    target.divide_line_search_all_top = finder.findRequiredView(source, R.id.divide_line_search_all_top, "field 'divide_line_search_all_top'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.rl_item = (RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
  }

  public static void reset(com.ralvatra.adapter.SearchDataAdapter.ViewHolder target) {
    target.ll_search_all = null;
    target.tv_tips_search_all = null;
    target.divide_line_search_all_top = null;
    target.tv_name = null;
    target.pro_logo = null;
    target.tv_content = null;
    target.rl_item = null;
  }
}
