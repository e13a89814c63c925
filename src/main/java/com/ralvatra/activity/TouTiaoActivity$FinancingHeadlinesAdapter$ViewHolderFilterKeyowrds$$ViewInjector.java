/*
 * Wires the hot-word row holder's one GridView from its item view, and reset nulls it. The
 * holder's constructor runs this, so a layout without keywords_tag_layout fails there.
 */
package com.ralvatra.activity;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class TouTiaoActivity$FinancingHeadlinesAdapter$ViewHolderFilterKeyowrds$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TouTiaoActivity.FinancingHeadlinesAdapter.ViewHolderFilterKeyowrds target, Object source) {
    target.keywords_tag_layout = (GridView) finder.findRequiredView(source, R.id.keywords_tag_layout, "field 'keywords_tag_layout'");
  }

  public static void reset(TouTiaoActivity.FinancingHeadlinesAdapter.ViewHolderFilterKeyowrds target) {
    target.keywords_tag_layout = null;
  }
}
