/*
 * Binds ExUniversalNoEditLayout's name and value children by id, both as TextView, and reset nulls
 * them. findRequiredView fails with the quoted field description if either id is absent.
 */
package com.ralvatra.view.combinelayout;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ExUniversalNoEditLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExUniversalNoEditLayout target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.value = (TextView) finder.findRequiredView(source, R.id.value, "field 'value'");
  }

  public static void reset(ExUniversalNoEditLayout target) {
    target.name = null;
    target.value = null;
  }
}
