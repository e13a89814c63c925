/*
 * Binds the add/edit investment form's widgets to the activity's fields. inject looks up each view
 * by its resource id in the given source, casts it to the field's declared type and assigns it.
 * reset sets the same ten fields back to null.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class InvestCaseAddActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, which ButterKnife puts in its error when a
   * required view is missing. A view that has the right id but a different widget type fails at
   * the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.InvestCaseAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ll_investtime, "field 'll_investtime'");
    target.ll_investtime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_turnzj, "field 'll_turnzj'");
    target.ll_turnzj = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_currency, "field 'll_currency'");
    target.ll_currency = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_companyname, "field 'et_companyname'");
    target.et_companyname = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_productname, "field 'et_productname'");
    target.et_productname = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_investtime, "field 'tv_investtime'");
    target.tv_investtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_turnzj, "field 'tv_turnzj'");
    target.tv_turnzj = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    target.et_amount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tv_currency'");
    target.tv_currency = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so the activity no longer holds its views; any
   * use of these fields afterwards sees null.
   */
  public static void reset(InvestCaseAddActivity target) {
    target.ctitle = null;
    target.ll_investtime = null;
    target.ll_turnzj = null;
    target.ll_currency = null;
    target.et_companyname = null;
    target.et_productname = null;
    target.tv_investtime = null;
    target.tv_turnzj = null;
    target.et_amount = null;
    target.tv_currency = null;
  }
}
