/*
 * Binds the activity's ctitle field to the required view with id ctitle through a ButterKnife
 * Finder, and reset sets it back to null.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class RecommendForYouActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.RecommendForYouActivity target, Object source) {
    target.ctitle = (com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
  }

  public static void reset(com.ralvatra.activity.project.RecommendForYouActivity target) {
    target.ctitle = null;
  }
}
