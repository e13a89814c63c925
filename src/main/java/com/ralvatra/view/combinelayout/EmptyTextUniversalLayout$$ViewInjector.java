/*
 * Binds the tip text view of an EmptyTextUniversalLayout to its empty_tips field, and reset sets
 * it back to null. The lookup is required.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class EmptyTextUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EmptyTextUniversalLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'empty_tips'");
    target.empty_tips = (TextView) view;
  }

  public static void reset(EmptyTextUniversalLayout target) {
    target.empty_tips = null;
  }
}
