/*
 * Binds the success screen's btn_start button to its field by resource id, failing if the view is
 * absent; reset nulls it again.
 */
package com.ralvatra.activity.auth;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

public class InvestorAuthSuccessTipsActivity$$ViewInjector {
  public static void inject(Finder finder, final InvestorAuthSuccessTipsActivity target, Object source) {
    target.btn_start = (TextView) finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
  }

  public static void reset(InvestorAuthSuccessTipsActivity target) {
    target.btn_start = null;
  }
}
