/*
 * Binds the CustomTitle view with id ctitle from a source into the ctitle field of
 * MyFavoriteActivity in inject, and reset clears that field back to null.
 */
package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife;

public class MyFavoriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.MyFavoriteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
  }

  public static void reset(com.ralvatra.activity.project.MyFavoriteActivity target) {
    target.ctitle = null;
  }
}
