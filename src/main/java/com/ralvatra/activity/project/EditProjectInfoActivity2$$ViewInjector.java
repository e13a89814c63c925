/*
 * Binds the views of the company-introduction edit screen into an EditProjectInfoActivity2 and
 * clears them again. inject must run before the activity reads its view fields, and reset undoes
 * what inject set.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectInfoActivity2$$ViewInjector {
  /**
   * Looks up each view in source by id through the finder and casts it to the field's type. If a
   * view is missing, findRequiredView fails and names the quoted field in its message.
   */
  public static void inject(ButterKnife.Finder finder, final EditProjectInfoActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
    target.et_company_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_company_content, "field 'et_company_content'");
    target.et_company_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = (TextView) view;
  }

  public static void reset(EditProjectInfoActivity2 target) {
    target.ctitle = null;
    target.et_company_name = null;
    target.et_company_content = null;
    target.tv_size = null;
  }
}
