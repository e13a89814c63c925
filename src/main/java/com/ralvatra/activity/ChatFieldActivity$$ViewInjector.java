/*
 * Looks up the required CustomTitle with id ctitle in the source and stores it in
 * ChatFieldActivity.ctitle; reset sets that field back to null so the view is no longer held.
 */
package com.ralvatra.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.view.CustomTitle;

public class ChatFieldActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatFieldActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
  }

  public static void reset(ChatFieldActivity target) {
    target.ctitle = null;
  }
}
