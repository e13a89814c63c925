/*
 * Binds the icon, hint icon, value text and LimitListView of an EditProjectBpLayout to its fields,
 * and reset sets all four to null. Each lookup is required, so the inflated layout must hold
 * item_icon, item_hint_icon, value and listview.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.LimitListView;

public class EditProjectBpLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProjectBpLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_hint_icon, "field 'hintIcon'");
    target.hintIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // The cast has no check here, so a view with id listview that is not a LimitListView fails
    // with a ClassCastException.
    target.listview = (LimitListView) view;
  }

  public static void reset(EditProjectBpLayout target) {
    target.icon = null;
    target.hintIcon = null;
    target.value = null;
    target.listview = null;
  }
}
