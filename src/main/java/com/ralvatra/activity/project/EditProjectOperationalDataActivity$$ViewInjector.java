/*
 * Binds the three views of the operational-data editing screen to the matching fields of
 * EditProjectOperationalDataActivity. inject looks up each view by resource id and casts it, and
 * reset sets the same fields back to null.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * 项目 运营数据
 */
public class EditProjectOperationalDataActivity$$ViewInjector {
  /**
   * Each lookup goes through the ButterKnife finder as a required view, so a layout that lacks one
   * of these ids fails here with the field name rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectOperationalDataActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_operationalData, "field 'et_operationalData'");
    target.et_operationalData = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_operationalData_size, "field 'tv_operationalData_size'");
    target.tv_operationalData_size = (TextView) view;
  }

  public static void reset(com.ralvatra.activity.project.EditProjectOperationalDataActivity target) {
    target.ctitle = null;
    target.et_operationalData = null;
    target.tv_operationalData_size = null;
  }
}
