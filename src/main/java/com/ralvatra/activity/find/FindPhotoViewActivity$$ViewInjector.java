/*
 * Binds the title, pager and counter views of FindPhotoViewActivity by resource id, casting each
 * to its field type, and reset sets the same three fields back to null.
 */
package com.ralvatra.activity.find;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralvatra.view.CustomTitle;

public class FindPhotoViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.FindPhotoViewActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.mViewPager = (ViewPagerFixed) finder.findRequiredView(source, com.ralvatra.R.id.viewpager, "field 'mViewPager'");
    target.current = (TextView) finder.findRequiredView(source, com.ralvatra.R.id.current, "field 'current'");
  }

  public static void reset(com.ralvatra.activity.find.FindPhotoViewActivity target) {
    target.ctitle = null;
    target.mViewPager = null;
    target.current = null;
  }
}
