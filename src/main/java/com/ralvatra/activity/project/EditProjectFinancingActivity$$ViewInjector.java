/*
 * Copies three views found by id in the inflated layout into the matching fields of
 * EditProjectFinancingActivity, so these field names must stay in step with the activity's
 * declarations; reset later nulls the same three fields.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectFinancingActivity$$ViewInjector
        {
/**
 * findRequiredView throws if the layout lacks an id, so every id here must exist in the inflated
 * layout.
 */
public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectFinancingActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.rv_financingHistory = (RecyclerView) finder.findRequiredView(source, R.id.rv_financingHistory, "field 'rv_financingHistory'");
        target.ll_add_financingHistory = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_financingHistory, "field 'll_add_financingHistory'");
        }

/**
 * Undoes inject field by field, so after this call the title bar, the list view and the add row
 * read as null until inject runs again.
 */
public static void reset(com.ralvatra.activity.project.EditProjectFinancingActivity target) {
        target.ctitle = null;
        target.rv_financingHistory = null;
        target.ll_add_financingHistory = null;
        }
        }
