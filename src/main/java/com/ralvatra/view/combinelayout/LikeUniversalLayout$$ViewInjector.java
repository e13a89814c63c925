/*
 * Binds LikeUniversalLayout's icon image and num text by id, and reset nulls both. The casts to
 * ImageView and TextView fail at runtime if layout_universal_like puts other view types under
 * those ids.
 */
package com.ralvatra.view.combinelayout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class LikeUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LikeUniversalLayout target, Object source) {
    target.icon = (ImageView) finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
  }

  public static void reset(LikeUniversalLayout target) {
    target.icon = null;
    target.num = null;
  }
}
