/*
 * Binds the views of AddFinancingHistoryActivity's layout to its package-private fields and clears
 * them again. inject looks up each id through the Finder's findRequiredView, casts the view to the
 * field's type and assigns it. The string argument names the field in the error raised when a
 * required view is absent. reset sets the same eleven fields back to null, so inject must run
 * before the activity touches any of them, and nothing may use them after reset.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class AddFinancingHistoryActivity$$ViewInjector
{
  /**
   * Each cast must match the widget class of that id in the layout, otherwise the assignment
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AddFinancingHistoryActivity target, Object source)
  {
    target.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
    target.ll_time = ((LinearLayout)finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"));
    target.tv_time = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"));
    target.ll_turn = ((LinearLayout)finder.findRequiredView(source, R.id.ll_turn, "field 'll_turn'"));
    target.tv_turn = ((TextView)finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'"));
    target.ll_currency = ((LinearLayout)finder.findRequiredView(source, R.id.ll_currency, "field 'll_currency'"));
    target.tv_currency = ((TextView)finder.findRequiredView(source, R.id.tv_currency, "field 'tv_currency'"));
    target.ll_money = ((LinearLayout)finder.findRequiredView(source, R.id.ll_money, "field 'll_money'"));
    target.et_money = ((EditText)finder.findRequiredView(source, R.id.et_money, "field 'et_money'"));
    target.ll_investor = ((LinearLayout)finder.findRequiredView(source, R.id.ll_investor, "field 'll_investor'"));
    target.et_investor = ((EditText)finder.findRequiredView(source, R.id.et_investor, "field 'et_investor'"));
  }

  public static void reset(AddFinancingHistoryActivity target)
  {
    target.ctitle = null;
    target.ll_time = null;
    target.tv_time = null;
    target.ll_turn = null;
    target.tv_turn = null;
    target.ll_currency = null;
    target.tv_currency = null;
    target.ll_money = null;
    target.et_money = null;
    target.ll_investor = null;
    target.et_investor = null;
  }
}
