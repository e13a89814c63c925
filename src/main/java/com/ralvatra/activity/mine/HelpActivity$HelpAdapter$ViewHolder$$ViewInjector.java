/*
 * Binds one help list row: inject fills the row container and its name TextView from the item view
 * by id, failing if either is missing, and reset sets both fields to null.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HelpActivity$HelpAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HelpActivity.HelpAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
  }

  public static void reset(HelpActivity.HelpAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_name = null;
  }
}
