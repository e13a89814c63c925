/*
 * Binds the icon, hint icon and value text of an EditProjectUniversalLayout2 to its fields, and
 * reset sets all three to null. Each lookup is required, so layout_universal_edit_project2 must
 * contain item_icon, item_hint_icon and value.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class EditProjectUniversalLayout2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProjectUniversalLayout2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_hint_icon, "field 'hintIcon'");
    target.hintIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
  }

  public static void reset(EditProjectUniversalLayout2 target) {
    target.icon = null;
    target.hintIcon = null;
    target.value = null;
  }
}
