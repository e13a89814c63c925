/*
 * Binds the name and value text views of an ExUniversalDatePickerLayout to its fields, and reset
 * sets both back to null. Both lookups are required.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ExUniversalDatePickerLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExUniversalDatePickerLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
  }

  public static void reset(ExUniversalDatePickerLayout target) {
    target.name = null;
    target.value = null;
  }
}
