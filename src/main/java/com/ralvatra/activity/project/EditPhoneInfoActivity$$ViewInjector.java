/*
 * Binds the four views of EditPhoneInfoActivity from a layout source into its fields, and reset
 * sets them back to null. inject must run before the activity reads any of these fields.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditPhoneInfoActivity$$ViewInjector
{
    /**
     * Every lookup is required, so all four ids must exist in source. Each result is cast to the
     * field's type, so a view of another class fails the binding.
     */
    public static void inject(ButterKnife.Finder finder, EditPhoneInfoActivity activity, Object source)
    {
        activity.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
        activity.et_content = ((EditText)finder.findRequiredView(source, R.id.et_content, "field 'et_content'"));
        activity.et_code = ((EditText)finder.findRequiredView(source, R.id.et_code, "field 'et_code'"));
        activity.tv_hcode = ((TextView)finder.findRequiredView(source, R.id.tv_hcode, "field 'tv_hcode'"));
    }

    public static void reset(EditPhoneInfoActivity activity)
    {
        activity.ctitle = null;
        activity.et_content = null;
        activity.et_code = null;
        activity.tv_hcode = null;
    }
}
