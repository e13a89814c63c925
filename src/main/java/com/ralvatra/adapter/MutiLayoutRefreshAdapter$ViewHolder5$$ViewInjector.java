/*
 * Binds the four views of a ViewHolder5: the banner container, single image, carousel and
 * expandable description. reset clears them. This is the ViewHolder4 set without the name and head
 * image, so the layout only needs these ids.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder5$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder5 target, Object source) {
    target.ll_banner = (LinearLayout) finder.findRequiredView(source, R.id.ll_banner, "field 'll_banner'");
    target.banner_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.banner_image, "field 'banner_image'");
    target.convenientBanner = (ConvenientBanner) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.tv_desc = (ExpandableTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
  }

  /**
   * Leaves the holder with null fields; binding it again requires a fresh inject.
   */
  public static void reset(MutiLayoutRefreshAdapter.ViewHolder5 target) {
    target.ll_banner = null;
    target.banner_image = null;
    target.convenientBanner = null;
    target.tv_desc = null;
  }
}
