/*
 * Binds and releases the five views that EditProjectMarkActivity uses, for ButterKnife. inject
 * fills the fields on the way in, and reset clears them on the way out.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectMarkActivity$$ViewInjector {
    /**
     * Each id is looked up in source through the finder and cast into the matching package-private
     * field of target. findRequiredView rejects an absent id, and its message names the quoted
     * field.
     */
    public static void inject(ButterKnife.Finder finder, final EditProjectMarkActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.et_partner_phone = (EditText) finder.findRequiredView(source, R.id.et_partner_phone, "field 'et_partner_phone'");
        target.et_partner_name = (EditText) finder.findRequiredView(source, R.id.et_partner_name, "field 'et_partner_name'");
        target.ll_recommend_city = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommend_city, "field 'll_recommend_city'");
        target.tv_recommend_city = (TextView) finder.findRequiredView(source, R.id.tv_recommend_city, "field 'tv_recommend_city'");
    }

    /**
     * Sets the same five fields back to null, so the target no longer holds the views.
     */
    public static void reset(EditProjectMarkActivity target) {
        target.ctitle = null;
        target.et_partner_phone = null;
        target.et_partner_name = null;
        target.ll_recommend_city = null;
        target.tv_recommend_city = null;
    }
}
