/*
 * Binds the six views a ViewHolder4 needs: banner container, single banner image, carousel, name,
 * expandable description and head image. reset nulls them again. The three banner ids are the same
 * ones ViewHolder1 and ViewHolder5 use, so those card layouts must share them for the adapter's
 * common banner code to work.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder4$$ViewInjector {
  /**
   * Each call throws if its id is missing from source; the quoted label only names the field in
   * that failure.
   */
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder4 target, Object source) {
    target.ll_banner = (LinearLayout) finder.findRequiredView(source, R.id.ll_banner, "field 'll_banner'");
    target.banner_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.banner_image, "field 'banner_image'");
    target.convenientBanner = (ConvenientBanner) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_desc = (ExpandableTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.headimg = (SimpleDraweeView) finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
  }

  public static void reset(MutiLayoutRefreshAdapter.ViewHolder4 target) {
    target.ll_banner = null;
    target.banner_image = null;
    target.convenientBanner = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.headimg = null;
  }
}
