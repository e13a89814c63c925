/*
 * Binds the required-marker, label and value text views of a CreateEditProjectUniversalLayout to
 * its fields, and reset sets them back to null. inject must run after the layout is inflated into
 * the target, because every lookup is required.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class CreateEditProjectUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateEditProjectUniversalLayout target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id; the quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_isMust, "field 'tv_isMust'");
    target.tv_isMust = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
  }

  public static void reset(CreateEditProjectUniversalLayout target) {
    target.tv_isMust = null;
    target.name = null;
    target.value = null;
  }
}
