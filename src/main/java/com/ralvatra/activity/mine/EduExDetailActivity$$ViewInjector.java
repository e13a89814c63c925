/*
 * Binds the education detail screen's title bar and five read-only row layouts to the activity's
 * fields by looking each one up by resource id through the Finder, and clears them again in reset.
 * inject must run after the layout is inflated and before the activity reads these fields.
 */
package com.ralvatra.activity.mine;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

public class EduExDetailActivity$$ViewInjector {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView fails and the
   * quoted description names the field that could not be bound.
   */
  public static void inject(Finder finder, final com.ralvatra.activity.mine.EduExDetailActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.layout_schoolname = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_schoolname, "field 'layout_schoolname'");
    target.layout_majorname = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_majorname, "field 'layout_majorname'");
    target.layout_enrolledtime = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_enrolledtime, "field 'layout_enrolledtime'");
    target.layout_graduatetime = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_graduatetime, "field 'layout_graduatetime'");
    target.layout_degreename = (ExUniversalNoEditLayout) finder.findRequiredView(source, R.id.layout_degreename, "field 'layout_degreename'");
  }

  /**
   * Nulls each field that inject set, so the activity must not use these views until inject runs
   * again.
   */
  public static void reset(com.ralvatra.activity.mine.EduExDetailActivity target) {
    target.ctitle = null;
    target.layout_schoolname = null;
    target.layout_majorname = null;
    target.layout_enrolledtime = null;
    target.layout_graduatetime = null;
    target.layout_degreename = null;
  }
}
