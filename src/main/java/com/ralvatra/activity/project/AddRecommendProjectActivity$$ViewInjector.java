/*
 * Binds the recommend-project screen's views to the fields of AddRecommendProjectActivity and
 * releases them again. inject looks up each view by its resource id through the ButterKnife
 * finder, casts it to the field's declared type and assigns it. reset sets every one of those
 * fields back to null. inject has to run before the activity touches any of these fields, and
 * reset afterwards when the views are released.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * Each view lookup is a static method, so the class holds no state of its own.
 */
public class AddRecommendProjectActivity$$ViewInjector {
    /**
     * The text passed to findRequiredView names the field in the error raised when the id is not
     * found in source. The cast throws ClassCastException if the layout declares a different
     * widget type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.AddRecommendProjectActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ll_archives, "field 'll_archives'");
        target.ll_archives = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_archives, "field 'iv_archives'");
        target.iv_archives = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_archives, "field 'tv_archives'");
        target.tv_archives = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_projectname, "field 'll_projectname'");
        target.ll_projectname = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_projectname, "field 'tv_projectname'");
        target.tv_projectname = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
        target.ll_name = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_mobile, "field 'll_mobile'");
        target.ll_mobile = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.add_bp, "field 'add_bp'");
        target.add_bp = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_mobile = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go'");
        target.tv_go = (TextView) view;
    }

    /**
     * Nulls the same twelve fields that inject assigns, so the target no longer holds references
     * to the views.
     */
    public static void reset(com.ralvatra.activity.project.AddRecommendProjectActivity target) {
        target.ctitle = null;
        target.ll_archives = null;
        target.iv_archives = null;
        target.tv_archives = null;
        target.ll_projectname = null;
        target.tv_projectname = null;
        target.ll_name = null;
        target.tv_name = null;
        target.ll_mobile = null;
        target.add_bp = null;
        target.tv_mobile = null;
        target.tv_go = null;
    }
}
