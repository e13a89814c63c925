/*
 * Binds the read-only investment detail screen's title bar and five row layouts to the activity's
 * fields. inject looks up each view by id and casts it to the field's type. reset sets the same
 * six fields back to null.
 */
package com.ralvatra.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.AmountEditLayout;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

public class InvestCaseDetailActivity$$ViewInjector {
  /**
   * The description string names the field in ButterKnife's error when a required view is missing.
   * A widget of the wrong type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.InvestCaseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.layout_companyname, "field 'layout_companyname'");
    target.layout_companyname = (ExUniversalNoEditLayout) view;
    view = finder.findRequiredView(source, R.id.layout_productname, "field 'layout_productname'");
    target.layout_productname = (ExUniversalNoEditLayout) view;
    view = finder.findRequiredView(source, R.id.layout_investtime, "field 'layout_investtime'");
    target.layout_investtime = (ExUniversalNoEditLayout) view;
    view = finder.findRequiredView(source, R.id.layout_turnzj, "field 'layout_turnzj'");
    target.layout_turnzj = (ExUniversalNoEditLayout) view;
    view = finder.findRequiredView(source, R.id.layout_amount, "field 'layout_amount'");
    target.layout_amount = (AmountEditLayout) view;
  }

  /**
   * Sets to null exactly the six fields that inject assigned, so later use of any of them sees
   * null.
   */
  public static void reset(InvestCaseDetailActivity target) {
    target.ctitle = null;
    target.layout_companyname = null;
    target.layout_productname = null;
    target.layout_investtime = null;
    target.layout_turnzj = null;
    target.layout_amount = null;
  }
}
