/*
 * Binds the five views of AddMilepostActivity's layout to its package-visible fields, and later
 * clears them. inject looks up each view id through the ButterKnife finder against the given
 * source and casts it to the field's type. Every lookup is required, and the description string
 * names the field for the failure message.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class AddMilepostActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AddMilepostActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ll_time = (LinearLayout) finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
        target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.et_digest = (EditText) finder.findRequiredView(source, R.id.et_digest, "field 'et_digest'");
        target.tv_digest_size = (TextView) finder.findRequiredView(source, R.id.tv_digest_size, "field 'tv_digest_size'");
    }

    /**
     * Nulls the same five fields that inject sets, so the target no longer holds the views.
     */
    public static void reset(AddMilepostActivity target) {
        target.ctitle = null;
        target.ll_time = null;
        target.tv_time = null;
        target.et_digest = null;
        target.tv_digest_size = null;
    }
}
