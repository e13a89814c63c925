/*
 * Binds the fund screen's title, minimum and maximum amount inputs, currency label and dropdown
 * arrow to views found by ID, in that order. A missing ID makes the lookup fail, and a view of the
 * wrong type fails the cast. reset sets all five fields to null, so the activity stops holding the
 * views.
 */
package com.ralvatra.activity.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class InvestorAuthFundActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.auth.InvestorAuthFundActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (com.ralvatra.view.CustomTitle) view;
        view = finder.findRequiredView(source, R.id.et_fund_min, "field 'et_fund_min'");
        target.et_fund_min = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_fund_max, "field 'et_fund_max'");
        target.et_fund_max = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.select_currency, "field 'select_currency'");
        target.select_currency = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
        target.iv_down = (android.widget.ImageView) view;
    }

    public static void reset(com.ralvatra.activity.auth.InvestorAuthFundActivity target) {
        target.ctitle = null;
        target.et_fund_min = null;
        target.et_fund_max = null;
        target.select_currency = null;
        target.iv_down = null;
    }
}
