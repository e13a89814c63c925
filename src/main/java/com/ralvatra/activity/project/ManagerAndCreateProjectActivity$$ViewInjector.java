package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

public class ManagerAndCreateProjectActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ralvatra.activity.project.ManagerAndCreateProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.create_pro, "field 'create_pro'");
    target.create_pro = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.manager_pro, "field 'manager_pro'");
    target.manager_pro = (android.widget.ImageView) view;
  }

  /**
   * Nulls every binding, so the activity must not touch these views afterwards.
   */
  public static void reset(com.ralvatra.activity.project.ManagerAndCreateProjectActivity target) {
    target.btn_back = null;
    target.create_pro = null;
    target.manager_pro = null;
  }
}
