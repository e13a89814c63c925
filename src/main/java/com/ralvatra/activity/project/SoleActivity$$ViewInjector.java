/*
 * Binds and clears SoleActivity's single title field; ButterKnife's findRequiredView throws if the
 * ctitle id is missing from the layout.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class SoleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SoleActivity target, Object source) {
    target.ctitle = ((CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
  }

  public static void reset(SoleActivity target) {
    target.ctitle = null;
  }
}
