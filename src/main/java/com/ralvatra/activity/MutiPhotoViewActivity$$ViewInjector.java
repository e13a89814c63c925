/*
 * Binds MutiPhotoViewActivity's title bar, image pager and current-index text through the
 * ButterKnife finder, and reset sets those three fields back to null. The viewpager id fills the
 * field named mViewPager, so ids and field names need not match.
 */
package com.ralvatra.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class MutiPhotoViewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MutiPhotoViewActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.mViewPager = (ViewPagerFixed) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.current = (TextView) finder.findRequiredView(source, R.id.current, "field 'current'");
    }

    public static void reset(MutiPhotoViewActivity target) {
        target.ctitle = null;
        target.mViewPager = null;
        target.current = null;
    }
}
