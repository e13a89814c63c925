/*
 * Binds SplashActivity's two views: inject looks up the ad image and the skip label in source by
 * id through the finder, which treats each as required, and reset sets both fields back to null.
 */
package com.ralvatra.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    target.simpleDraweeView = (SimpleDraweeView) finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.skip = (TextView) finder.findRequiredView(source, R.id.skip, "field 'skip'");
  }

  public static void reset(SplashActivity target) {
    target.simpleDraweeView = null;
    target.skip = null;
  }
}
