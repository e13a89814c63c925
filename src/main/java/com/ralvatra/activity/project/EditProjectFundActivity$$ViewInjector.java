/*
 * Copies the title bar, the amount field and the switch view from the inflated layout into
 * EditProjectFundActivity's fields by id; reset nulls the same three fields.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectFundActivity$$ViewInjector
        {
/**
 * Throws if the layout lacks any of these ids.
 */
public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectFundActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.et_fund_min = (EditText) finder.findRequiredView(source, R.id.et_fund_min, "field 'et_fund_min'");
        target.tv_switch = (TextView) finder.findRequiredView(source, R.id.tv_switch, "field 'tv_switch'");
        }

/**
 * Reverses inject; the fields stay null until inject runs again.
 */
public static void reset(com.ralvatra.activity.project.EditProjectFundActivity target) {
        target.ctitle = null;
        target.et_fund_min = null;
        target.tv_switch = null;
        }
        }
