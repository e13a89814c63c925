/*
 * Binds EditProjectBpActivity's title bar, file list and add button to views from its layout, and
 * clears them again in reset.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitListView;

public class EditProjectBpActivity$$ViewInjector
{
    /**
     * Each view is found by id in source and cast to its field's type; findRequiredView fails with
     * the quoted field name when an id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final EditProjectBpActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = ((CustomTitle)view);
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = ((LimitListView)view);
        view = finder.findRequiredView(source, R.id.add_bp, "field 'add_bp'");
        target.add_bp = ((LinearLayout)view);
    }

    /**
     * Nulls all three references so the activity stops holding its views.
     */
    public static void reset(EditProjectBpActivity target)
    {
        target.ctitle = null;
        target.listview = null;
        target.add_bp = null;
    }
}
