/*
 * Copies button1 and button2 from the inflated layout into DiscoverFragment's fields; reset sets
 * both back to null so the fragment holds no view references.
 */
package com.ralvatra.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

/**
 * Binds the DiscoverFragment view fields to views in its layout.
 */
public class DiscoverFragment$$ViewInjector {
  public static void inject(Finder finder, final DiscoverFragment target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so both buttons must exist in the layout.
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = (Button) view;
    view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
    target.button2 = (Button) view;
  }

  public static void reset(DiscoverFragment target) {
    target.button1 = null;
    target.button2 = null;
  }
}
