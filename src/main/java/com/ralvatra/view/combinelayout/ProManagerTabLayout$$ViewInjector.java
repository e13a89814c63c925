/*
 * Binds ProManagerTabLayout's title, bottom line and red-dot image, and reset nulls them.
 * bottomline is assigned without a cast, so any View type under R.id.bottomline is accepted. The
 * other two fail on a wrong type or a missing id.
 */
package com.ralvatra.view.combinelayout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProManagerTabLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProManagerTabLayout target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.bottomline = finder.findRequiredView(source, R.id.bottomline, "field 'bottomline'");
    target.iv_red_dot = (ImageView) finder.findRequiredView(source, R.id.iv_red_dot, "field 'iv_red_dot'");
  }

  public static void reset(ProManagerTabLayout target) {
    target.title = null;
    target.bottomline = null;
    target.iv_red_dot = null;
  }
}
