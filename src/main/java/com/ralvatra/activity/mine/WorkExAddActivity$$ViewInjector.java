/*
 * Binds the nine views of the work-history form to the fields of a WorkExAddActivity and later
 * clears them. inject finds each view by id in the given source through the ButterKnife finder,
 * casts it to the field's type and assigns it. reset sets the same fields back to null.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class WorkExAddActivity$$ViewInjector {
    /**
     * Every lookup is required. If an id is missing from the source, the finder fails and names
     * the field through the quoted description. A layout view of a different class fails at the
     * cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.WorkExAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ll_schoolname, "field 'll_schoolname'");
        target.ll_schoolname = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_majorname, "field 'll_majorname'");
        target.ll_majorname = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_enrolledtime, "field 'll_enrolledtime'");
        target.ll_enrolledtime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_graduatetime, "field 'll_graduatetime'");
        target.ll_graduatetime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_schoolname, "field 'et_schoolname'");
        target.et_schoolname = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_majorname, "field 'et_majorname'");
        target.et_majorname = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_enrolledtime, "field 'tv_enrolledtime'");
        target.tv_enrolledtime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_graduatetime, "field 'tv_graduatetime'");
        target.tv_graduatetime = (TextView) view;
    }

    /**
     * Nulls exactly the nine fields that inject set, so the activity no longer holds references to
     * its views.
     */
    public static void reset(com.ralvatra.activity.mine.WorkExAddActivity target) {
        target.ctitle = null;
        target.ll_schoolname = null;
        target.ll_majorname = null;
        target.ll_enrolledtime = null;
        target.ll_graduatetime = null;
        target.et_schoolname = null;
        target.et_majorname = null;
        target.tv_enrolledtime = null;
        target.tv_graduatetime = null;
    }
}
