/*
 * Binds EditProjectBusinessModelActivity's title bar, business-model text field and
 * remaining-characters label to views from its layout, and clears them again in reset.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectBusinessModelActivity$$ViewInjector
{
    /**
     * Views are fetched by id from source in field order and cast. A missing id makes
     * findRequiredView fail with the quoted field name in its message.
     */
    public static void inject(ButterKnife.Finder finder, final EditProjectBusinessModelActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = ((CustomTitle)view);
        view = finder.findRequiredView(source, R.id.et_businessModel, "field 'et_businessModel'");
        target.et_businessModel = ((EditText)view);
        view = finder.findRequiredView(source, R.id.tv_businessModel_size, "field 'tv_businessModel_size'");
        target.tv_businessModel_size = ((TextView)view);
    }

    /**
     * Sets each of the three bound view fields back to null so the activity stops holding its
     * views.
     */
    public static void reset(EditProjectBusinessModelActivity target)
    {
        target.ctitle = null;
        target.et_businessModel = null;
        target.tv_businessModel_size = null;
    }
}
