/*
 * Looks up the four TextView fields of ProjectRefreshAdapter.ViewHolderInvestPrefer by resource id
 * in the source handed to inject, and reset nulls the same four.
 */
package com.ralvatra.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectRefreshAdapter$ViewHolderInvestPrefer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectRefreshAdapter.ViewHolderInvestPrefer target, Object source) {
    // A missing id makes findRequiredView throw with the quoted field name in its message, and a
    // view under any of these ids that is not a TextView fails the cast.
    target.invest_fund = (TextView) finder.findRequiredView(source, R.id.invest_fund, "field 'invest_fund'");
    target.set_invest_prefer = (TextView) finder.findRequiredView(source, R.id.set_invest_prefer, "field 'set_invest_prefer'");
    target.invest_turn = (TextView) finder.findRequiredView(source, R.id.invest_turn, "field 'invest_turn'");
    target.invest_field = (TextView) finder.findRequiredView(source, R.id.invest_field, "field 'invest_field'");
  }

  public static void reset(ProjectRefreshAdapter.ViewHolderInvestPrefer target) {
    target.invest_fund = null;
    target.set_invest_prefer = null;
    target.invest_turn = null;
    target.invest_field = null;
  }
}
