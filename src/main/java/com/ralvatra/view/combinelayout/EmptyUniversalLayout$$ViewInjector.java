/*
 * Binds the icon, the two tip texts, the done text and the bottom FrameLayout of an
 * EmptyUniversalLayout to its fields, and reset sets all five to null. Each lookup is required, so
 * layout_universal_empty must hold iv_empty_icon, tv_empty_tips, tv_empty_tips2, tv_done and
 * layout_bottom.
 */
package com.ralvatra.view.combinelayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class EmptyUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EmptyUniversalLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'empty_icon'");
    target.empty_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'empty_tips'");
    target.empty_tips = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips2, "field 'tv_empty_tips2'");
    target.tv_empty_tips2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'");
    target.tv_done = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = (FrameLayout) view;
  }

  public static void reset(EmptyUniversalLayout target) {
    target.empty_icon = null;
    target.empty_tips = null;
    target.tv_empty_tips2 = null;
    target.tv_done = null;
    target.layout_bottom = null;
  }
}
