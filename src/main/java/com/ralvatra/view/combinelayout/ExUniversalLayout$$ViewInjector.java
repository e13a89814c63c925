/*
 * Binds ExUniversalLayout's two child views by id: the name label as a TextView and the value
 * field as an EditText. reset sets both fields back to null.
 */
package com.ralvatra.view.combinelayout;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ExUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExUniversalLayout target, Object source) {
    // findRequiredView fails with the quoted field description when source has no view under this
    // id.
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.value = (EditText) finder.findRequiredView(source, R.id.value, "field 'value'");
  }

  public static void reset(ExUniversalLayout target) {
    target.name = null;
    target.value = null;
  }
}
