/*
 * Fills InvestorAuthFieldActivity's title bar and field list view from views found by ID, failing
 * on a missing ID, and reset clears both references.
 */
package com.ralvatra.activity.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class InvestorAuthFieldActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.auth.InvestorAuthFieldActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (com.ralvatra.view.CustomTitle) view;
        view = finder.findRequiredView(source, R.id.lv_field, "field 'lv_field'");
        target.lv_field = (android.widget.ListView) view;
    }

    public static void reset(com.ralvatra.activity.auth.InvestorAuthFieldActivity target) {
        target.ctitle = null;
        target.lv_field = null;
    }
}
