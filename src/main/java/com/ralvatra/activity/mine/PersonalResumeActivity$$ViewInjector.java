/*
 * Binds PersonalResumeActivity's title view and its two resume rows from source, failing on any
 * missing id; reset sets the same three fields back to null.
 */
package com.ralvatra.activity.mine;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class PersonalResumeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonalResumeActivity target, Object source) {
    // The cast must match the class the layout declares for ctitle.
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ll_edu_ex = (LinearLayout) finder.findRequiredView(source, R.id.ll_edu_ex, "field 'll_edu_ex'");
    target.ll_work_ex = (LinearLayout) finder.findRequiredView(source, R.id.ll_work_ex, "field 'll_work_ex'");
  }

  public static void reset(PersonalResumeActivity target) {
    target.ctitle = null;
    target.ll_edu_ex = null;
    target.ll_work_ex = null;
  }
}
