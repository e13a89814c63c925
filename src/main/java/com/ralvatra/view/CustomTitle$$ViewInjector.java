/*
 * Binds the five views of the title layout to `CustomTitle`'s public fields, casting each to its
 * declared type. `reset` sets all five back to null. Every lookup is required, so the layout must
 * contain all five ids for injection to succeed.
 */
package com.ralvatra.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class CustomTitle$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.CustomTitle target, Object source) {
    View view;
    // The description string names the field in the error raised when that id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
    target.textView_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.textView_right, "field 'textView_right'");
    target.textView_right = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.imageView_right, "field 'imageView_right'");
    target.imageView_right = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // No cast is needed because `v_line` is declared as a plain `View`.
    target.v_line = view;
  }

  public static void reset(com.ralvatra.view.CustomTitle target) {
    target.ll_back = null;
    target.textView_title = null;
    target.textView_right = null;
    target.imageView_right = null;
    target.v_line = null;
  }
}
