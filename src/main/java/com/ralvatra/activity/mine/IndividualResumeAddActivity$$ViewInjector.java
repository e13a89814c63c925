/*
 * Copies the title, summary input and remaining-count label of an IndividualResumeAddActivity
 * layout into its fields, failing with the quoted field name if an id is missing; reset nulls the
 * same three fields so the activity keeps no views.
 */
package com.ralvatra.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class IndividualResumeAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.IndividualResumeAddActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_individualResume = (EditText) finder.findRequiredView(source, R.id.et_individualResume, "field 'et_individualResume'");
    target.tv_individualResume_size = (TextView) finder.findRequiredView(source, R.id.tv_individualResume_size, "field 'tv_individualResume_size'");
  }

  public static void reset(com.ralvatra.activity.mine.IndividualResumeAddActivity target) {
    target.ctitle = null;
    target.et_individualResume = null;
    target.tv_individualResume_size = null;
  }
}
