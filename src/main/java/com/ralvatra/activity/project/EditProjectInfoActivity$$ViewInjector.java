/*
 * Copies the title bar and the text field into EditProjectInfoActivity's fields by id; reset nulls
 * both.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectInfoActivity$$ViewInjector
        {
/**
 * Throws if the layout lacks either id.
 */
public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectInfoActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.et_content = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        }

/**
 * Reverses inject; both fields read as null until it runs again.
 */
public static void reset(com.ralvatra.activity.project.EditProjectInfoActivity target) {
        target.ctitle = null;
        target.et_content = null;
        }
        }
