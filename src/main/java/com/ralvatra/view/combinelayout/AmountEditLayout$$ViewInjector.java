/*
 * Binds the name TextView and the value EditText of an AmountEditLayout to the views found in
 * source, and clears both fields again in reset.
 */
package com.ralvatra.view.combinelayout;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class AmountEditLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.combinelayout.AmountEditLayout target, Object source) {
    // Uses findRequiredView, so a layout missing either id fails at injection with the quoted
    // field name instead of leaving the field null.
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.value = (EditText) finder.findRequiredView(source, R.id.value, "field 'value'");
  }

  public static void reset(com.ralvatra.view.combinelayout.AmountEditLayout target) {
    target.name = null;
    target.value = null;
  }
}
