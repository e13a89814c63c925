/*
 * Binds the phase/round picker screen's title and grid to their fields by resource id, failing if
 * either view is absent.
 */
package com.ralvatra.activity.auth;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LineGridView;

public class InvestorAuthPhaseActivity$$ViewInjector {
  public static void inject(Finder finder, final InvestorAuthPhaseActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.gv_phase = (LineGridView) finder.findRequiredView(source, R.id.gv_phase, "field 'gv_phase'");
  }

  /**
   * Nulls both view fields so the activity no longer holds its views.
   */
  public static void reset(InvestorAuthPhaseActivity target) {
    target.ctitle = null;
    target.gv_phase = null;
  }
}
