package com.ralvatra.activity.project;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectInfoActivity$$ViewInjector
        {
/**
 * Throws if the layout lacks either id. ctitle's literal id must match the title view.
 */
public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectInfoActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, 2131296444, "field 'ctitle'");
        target.et_content = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        }

/**
 * Releases the view references on unbind.
 */
public static void reset(com.ralvatra.activity.project.EditProjectInfoActivity target) {
        target.ctitle = null;
        target.et_content = null;
        }
        }
