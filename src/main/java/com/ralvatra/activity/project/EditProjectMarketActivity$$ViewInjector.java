/*
 * Binds the market editing screen's views to the activity's fields and releases them again. inject
 * finds each view by resource id within source through the finder and casts it to the field's
 * type. reset nulls the same thirteen fields, dropping the view references. inject has to run
 * before the activity reads any of these fields, since they stay null until then.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectMarketActivity$$ViewInjector {
  /**
   * Every lookup is required: the finder raises an error naming the quoted field if the id is
   * absent from source. A layout missing any of these views therefore fails here rather than
   * through a null field later. Each cast also fails at this point if an id refers to a view of
   * another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectMarketActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_chance = (EditText) finder.findRequiredView(source, R.id.et_chance, "field 'et_chance'");
    target.tv_chance_size = (TextView) finder.findRequiredView(source, R.id.tv_chance_size, "field 'tv_chance_size'");
    target.et_scale = (EditText) finder.findRequiredView(source, R.id.et_scale, "field 'et_scale'");
    target.tv_scale_size = (TextView) finder.findRequiredView(source, R.id.tv_scale_size, "field 'tv_scale_size'");
    target.et_barrier = (EditText) finder.findRequiredView(source, R.id.et_barrier, "field 'et_barrier'");
    target.tv_barrier_size = (TextView) finder.findRequiredView(source, R.id.tv_barrier_size, "field 'tv_barrier_size'");
    target.et_analysis = (EditText) finder.findRequiredView(source, R.id.et_analysis, "field 'et_analysis'");
    target.tv_analysis_size = (TextView) finder.findRequiredView(source, R.id.tv_analysis_size, "field 'tv_analysis_size'");
    target.et_you_shi = (EditText) finder.findRequiredView(source, R.id.et_you_shi, "field 'et_you_shi'");
    target.tv_you_shi_size = (TextView) finder.findRequiredView(source, R.id.tv_you_shi_size, "field 'tv_you_shi_size'");
    target.et_project = (EditText) finder.findRequiredView(source, R.id.et_project, "field 'et_project'");
    target.tv_project_size = (TextView) finder.findRequiredView(source, R.id.tv_project_size, "field 'tv_project_size'");
  }

  /**
   * Clears exactly the fields inject set, so any of them read after this call is null.
   */
  public static void reset(com.ralvatra.activity.project.EditProjectMarketActivity target) {
    target.ctitle = null;
    target.et_chance = null;
    target.tv_chance_size = null;
    target.et_scale = null;
    target.tv_scale_size = null;
    target.et_barrier = null;
    target.tv_barrier_size = null;
    target.et_analysis = null;
    target.tv_analysis_size = null;
    target.et_you_shi = null;
    target.tv_you_shi_size = null;
    target.et_project = null;
    target.tv_project_size = null;
  }
}
