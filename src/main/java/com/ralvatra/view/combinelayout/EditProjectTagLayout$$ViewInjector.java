/*
 * Binds the icon, hint icon, value text and TagGroup of an EditProjectTagLayout to its fields, and
 * reset sets all four to null. Each lookup is required, so the inflated layout must hold
 * item_icon, item_hint_icon, value and tag_group.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.TagGroup;

public class EditProjectTagLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProjectTagLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_hint_icon, "field 'hintIcon'");
    target.hintIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (TextView) view;
    // The cast has no check here, so the view with id tag_group must be a TagGroup or a
    // ClassCastException follows.
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tagGroup'");
    target.tagGroup = (TagGroup) view;
  }

  public static void reset(EditProjectTagLayout target) {
    target.icon = null;
    target.hintIcon = null;
    target.value = null;
    target.tagGroup = null;
  }
}
