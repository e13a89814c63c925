/*
 * Binds the six views of WorkExDetailActivity's layout to its fields by resource id: the title bar
 * and five name-value rows. reset returns the same six fields to null.
 */
package com.ralvatra.activity.mine;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

public class WorkExDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is missing, so every one of these six ids must exist in the layout passed as source.
   */
  public static void inject(ButterKnife.Finder finder, WorkExDetailActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.layout_schoolname = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_schoolname, "field 'layout_schoolname'");
    target.layout_majorname = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_majorname, "field 'layout_majorname'");
    target.layout_enrolledtime = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_enrolledtime, "field 'layout_enrolledtime'");
    target.layout_graduatetime = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_graduatetime, "field 'layout_graduatetime'");
    target.layout_degreename = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_degreename, "field 'layout_degreename'");
  }

  public static void reset(WorkExDetailActivity target) {
    target.ctitle = null;
    target.layout_schoolname = null;
    target.layout_majorname = null;
    target.layout_enrolledtime = null;
    target.layout_graduatetime = null;
    target.layout_degreename = null;
  }
}
