/*
 * Binds the post-submit screen's btn_look button to its field by resource id, failing if the view
 * is absent; reset nulls it again.
 */
package com.ralvatra.activity.auth;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

public class InvestorAuthSubmitedActivity$$ViewInjector {
  public static void inject(Finder finder, final InvestorAuthSubmitedActivity target, Object source) {
    target.btn_look = (TextView) finder.findRequiredView(source, R.id.btn_look, "field 'btn_look'");
  }

  public static void reset(InvestorAuthSubmitedActivity target) {
    target.btn_look = null;
  }
}
