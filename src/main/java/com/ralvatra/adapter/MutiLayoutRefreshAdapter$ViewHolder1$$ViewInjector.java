/*
 * Fills and clears the three banner fields of a ViewHolder1: the banner container, the single
 * image and the carousel, each of which must exist under the source root.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder1 target, Object source) {
    target.ll_banner = (LinearLayout) finder.findRequiredView(source, R.id.ll_banner, "field 'll_banner'");
    target.banner_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.banner_image, "field 'banner_image'");
    target.convenientBanner = (ConvenientBanner) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
  }

  /**
   * After reset, reading these fields before a new inject gives null.
   */
  public static void reset(MutiLayoutRefreshAdapter.ViewHolder1 target) {
    target.ll_banner = null;
    target.banner_image = null;
    target.convenientBanner = null;
  }
}
