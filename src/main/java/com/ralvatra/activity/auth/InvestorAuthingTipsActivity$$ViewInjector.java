/*
 * Binds the tip screen's btn_continue button to its field by resource id, failing if the view is
 * absent; reset nulls it again.
 */
package com.ralvatra.activity.auth;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

public class InvestorAuthingTipsActivity$$ViewInjector {
  public static void inject(Finder finder, final InvestorAuthingTipsActivity target, Object source) {
    target.btn_continue = (TextView) finder.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'");
  }

  public static void reset(InvestorAuthingTipsActivity target) {
    target.btn_continue = null;
  }
}
