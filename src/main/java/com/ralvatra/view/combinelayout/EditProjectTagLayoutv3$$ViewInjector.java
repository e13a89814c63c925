/*
 * Binds the value and label text views of an EditProjectTagLayoutv3 to its fields, and reset sets
 * both to null. Both lookups are required.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class EditProjectTagLayoutv3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProjectTagLayoutv3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(EditProjectTagLayoutv3 target) {
    target.value = null;
    target.name = null;
  }
}
