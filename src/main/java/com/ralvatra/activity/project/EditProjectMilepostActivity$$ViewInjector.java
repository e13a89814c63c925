/*
 * Binds the milepost screen's title bar, list and add button to the activity's fields as required
 * lookups that fail with the field's name if an id is missing; reset nulls the same three fields.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectMilepostActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectMilepostActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.rv_milepost = (RecyclerView) finder.findRequiredView(source, R.id.rv_milepost, "field 'rv_milepost'");
    target.ll_add_milepost = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_milepost, "field 'll_add_milepost'");
  }

  public static void reset(com.ralvatra.activity.project.EditProjectMilepostActivity target) {
    target.ctitle = null;
    target.rv_milepost = null;
    target.ll_add_milepost = null;
  }
}
