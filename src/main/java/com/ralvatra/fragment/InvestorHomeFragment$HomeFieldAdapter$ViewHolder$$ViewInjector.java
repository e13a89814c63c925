/*
 * Binds and clears the single tv_field TextView of a channel row holder: inject looks up
 * R.id.tv_field in source and casts it, and reset sets it back to null.
 */
package com.ralvatra.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class InvestorHomeFragment$HomeFieldAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.InvestorHomeFragment.HomeFieldAdapter.ViewHolder target, Object source) {
    target.tv_field = (TextView) finder.findRequiredView(source, R.id.tv_field, "field 'tv_field'");
  }

  public static void reset(com.ralvatra.fragment.InvestorHomeFragment.HomeFieldAdapter.ViewHolder target) {
    target.tv_field = null;
  }
}
