/*
 * Binds and unbinds EditInfoActivity's two views: inject looks up ctitle and et_content by id
 * through the ButterKnife Finder, which throws if either is absent, and reset sets both fields
 * back to null.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EditInfoActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.et_content = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    }

    public static void reset(EditInfoActivity target) {
        target.ctitle = null;
        target.et_content = null;
    }
}
