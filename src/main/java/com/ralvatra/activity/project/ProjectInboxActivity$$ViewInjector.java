/*
 * Fills ProjectInboxActivity's ctitle field with the required CustomTitle found by R.id.ctitle in
 * source; reset sets it back to null.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class ProjectInboxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectInboxActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
  }

  public static void reset(ProjectInboxActivity target) {
    target.ctitle = null;
  }
}
