/*
 * Looks up the single required expandable description view for a ViewHolder3 and clears it in
 * reset; a missing tv_desc id throws during inject.
 */
package com.ralvatra.adapter;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder3 target, Object source) {
    target.tv_desc = (ExpandableTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
  }

  public static void reset(MutiLayoutRefreshAdapter.ViewHolder3 target) {
    target.tv_desc = null;
  }
}
