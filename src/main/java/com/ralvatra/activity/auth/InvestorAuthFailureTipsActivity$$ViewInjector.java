/*
 * Looks up the memo text and the re-authenticate button by ID for InvestorAuthFailureTipsActivity,
 * failing if either is absent, and reset sets both fields back to null.
 */
package com.ralvatra.activity.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class InvestorAuthFailureTipsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.auth.InvestorAuthFailureTipsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_memo, "field 'tv_memo'");
        target.tv_memo = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.btn_reauth, "field 'btn_reauth'");
        target.btn_reauth = (android.widget.TextView) view;
    }

    public static void reset(com.ralvatra.activity.auth.InvestorAuthFailureTipsActivity target) {
        target.tv_memo = null;
        target.btn_reauth = null;
    }
}
