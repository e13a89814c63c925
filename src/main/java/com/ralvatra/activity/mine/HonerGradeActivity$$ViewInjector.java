/*
 * Looks up the title bar by id in the source and assigns it to HonerGradeActivity's ctitle. reset
 * clears it so the activity drops that view reference.
 */
package com.ralvatra.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

public class HonerGradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.HonerGradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
  }

  public static void reset(com.ralvatra.activity.mine.HonerGradeActivity target) {
    target.ctitle = null;
  }
}
