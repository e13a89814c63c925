/*
 * Binds the single GridView of the keyword row to its holder field and clears it on reset. The
 * keyword row layout must contain that id, or findRequiredView throws before the adapter can fill
 * the grid.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FinancingHeadlinesFragment$FinancingHeadlinesAdapter$ViewHolderFilterKeyowrds$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.FinancingHeadlinesFragment.FinancingHeadlinesAdapter.ViewHolderFilterKeyowrds target, Object source) {
    target.keywords_tag_layout = (android.widget.GridView) finder.findRequiredView(source, R.id.keywords_tag_layout, "field 'keywords_tag_layout'");
  }

  public static void reset(com.ralvatra.fragment.FinancingHeadlinesFragment.FinancingHeadlinesAdapter.ViewHolderFilterKeyowrds target) {
    target.keywords_tag_layout = null;
  }
}
