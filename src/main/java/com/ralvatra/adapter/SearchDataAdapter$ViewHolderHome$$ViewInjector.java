/*
 * Binds and clears the four view fields of SearchDataAdapter.ViewHolderHome: inject resolves each
 * required id from source through the finder and casts it, and reset nulls the same fields.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class SearchDataAdapter$ViewHolderHome$$ViewInjector {
  /**
   * The home row layout must hold tv_name, pro_logo, tv_content and ll_item; unlike the list row,
   * it has no rl_item and no search-all header views.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.adapter.SearchDataAdapter.ViewHolderHome target, Object source) {
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
  }

  public static void reset(com.ralvatra.adapter.SearchDataAdapter.ViewHolderHome target) {
    target.tv_name = null;
    target.pro_logo = null;
    target.tv_content = null;
    target.ll_item = null;
  }
}
