/*
 * Finds the required divider view for a ViewHolder6 and nulls it in reset; the adapter later sets
 * this view's height from the item data.
 */
package com.ralvatra.adapter;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder6$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder6 target, Object source) {
    target.divider_line = finder.findRequiredView(source, R.id.divider_line, "field 'divider_line'");
  }

  public static void reset(MutiLayoutRefreshAdapter.ViewHolder6 target) {
    target.divider_line = null;
  }
}
