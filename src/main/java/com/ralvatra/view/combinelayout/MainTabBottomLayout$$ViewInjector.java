/*
 * Binds the four children of MainTabBottomLayout by id: the tab name, the tab icon, and the
 * red-dot image with its overlaid text. reset nulls all four. findRequiredView fails with the
 * quoted field description when an id is missing from source.
 */
package com.ralvatra.view.combinelayout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MainTabBottomLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainTabBottomLayout target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.icon = (ImageView) finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.iv_red_dot = (ImageView) finder.findRequiredView(source, R.id.iv_red_dot, "field 'iv_red_dot'");
    target.tv_red_dot = (TextView) finder.findRequiredView(source, R.id.tv_red_dot, "field 'tv_red_dot'");
  }

  public static void reset(MainTabBottomLayout target) {
    target.name = null;
    target.icon = null;
    target.iv_red_dot = null;
    target.tv_red_dot = null;
  }
}
