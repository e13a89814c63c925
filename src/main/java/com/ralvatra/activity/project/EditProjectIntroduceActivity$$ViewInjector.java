/*
 * Binds the nine views of the project-introduction edit screen into an
 * EditProjectIntroduceActivity: the title bar, four input fields and one remaining-character label
 * for each field. inject must run before the activity reads those fields. reset sets them all back
 * to null, so the activity holds no views afterwards.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectIntroduceActivity$$ViewInjector {
  /**
   * Each view is found by id in source and cast to its field's type. findRequiredView fails with
   * the quoted field name when the layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final EditProjectIntroduceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_jian_jie, "field 'et_jian_jie'");
    target.et_jian_jie = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_recommended_reason, "field 'et_recommended_reason'");
    target.et_recommended_reason = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_function_description, "field 'et_function_description'");
    target.et_function_description = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_liang_dian, "field 'et_liang_dian'");
    target.et_liang_dian = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_jian_jie_size, "field 'tv_jian_jie_size'");
    target.tv_jian_jie_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recommended_reason_size, "field 'tv_recommended_reason_size'");
    target.tv_recommended_reason_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_function_description_size, "field 'tv_function_description_size'");
    target.tv_function_description_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_liang_dian_size, "field 'tv_liang_dian_size'");
    target.tv_liang_dian_size = (TextView) view;
  }

  /**
   * Clears the same nine fields that inject set, in the same order.
   */
  public static void reset(EditProjectIntroduceActivity target) {
    target.ctitle = null;
    target.et_jian_jie = null;
    target.et_recommended_reason = null;
    target.et_function_description = null;
    target.et_liang_dian = null;
    target.tv_jian_jie_size = null;
    target.tv_recommended_reason_size = null;
    target.tv_function_description_size = null;
    target.tv_liang_dian_size = null;
  }
}
