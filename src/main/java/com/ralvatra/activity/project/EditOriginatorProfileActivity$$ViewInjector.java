/*
 * Binds the five view fields of EditOriginatorProfileActivity to views found by resource id, and
 * clears them again. inject assigns each field from source through finder, and reset nulls the
 * same five fields. After reset, any later read of a field needs another inject.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class EditOriginatorProfileActivity$$ViewInjector {
  /**
   * Binds the five fields by id; findRequiredView throws if any is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditOriginatorProfileActivity target, Object source) {
    // Each cast must match the view class in the layout; for example, ctitle must be a
    // CustomTitle.
    target.ctitle = (com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_originator_name = (android.widget.EditText) finder.findRequiredView(source, R.id.et_originator_name, "field 'et_originator_name'");
    target.et_originator_mobile = (android.widget.EditText) finder.findRequiredView(source, R.id.et_originator_mobile, "field 'et_originator_mobile'");
    target.et_originator_position = (android.widget.EditText) finder.findRequiredView(source, R.id.et_originator_position, "field 'et_originator_position'");
    target.et_originator_wx = (android.widget.EditText) finder.findRequiredView(source, R.id.et_originator_wx, "field 'et_originator_wx'");
  }

  public static void reset(com.ralvatra.activity.project.EditOriginatorProfileActivity target) {
    target.ctitle = null;
    target.et_originator_name = null;
    target.et_originator_mobile = null;
    target.et_originator_position = null;
    target.et_originator_wx = null;
  }
}
