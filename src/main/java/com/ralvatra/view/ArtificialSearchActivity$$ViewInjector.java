/*
 * Binds the three views of the search activity's layout to its fields and clears them again.
 * `inject` looks up each id in the source and casts it to the field's type, and `reset` sets the
 * same three fields back to null.
 */
package com.ralvatra.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ArtificialSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.ArtificialSearchActivity target, Object source) {
    View view;
    // The description string names the field in the error that `findRequiredView` raises when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = (android.widget.TextView) view;
  }

  public static void reset(com.ralvatra.view.ArtificialSearchActivity target) {
    target.ctitle = null;
    target.et_content = null;
    target.tv_size = null;
  }
}
