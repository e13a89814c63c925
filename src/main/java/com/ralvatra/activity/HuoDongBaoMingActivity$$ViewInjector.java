/*
 * Binds the five views of HuoDongBaoMingActivity by resource id and clears them again. inject
 * looks up each id through the ButterKnife finder against the given source and casts it to the
 * field's type, so it must run after the layout is set and before the activity reads those fields.
 * reset nulls the same five fields.
 */
package com.ralvatra.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;

public class HuoDongBaoMingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.HuoDongBaoMingActivity target, Object source) {
        target.rl_title = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.ctl_item = (CommonTabLayout) finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
        target.iv_right = (ImageView) finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
        target.vp_item = (ViewPager) finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
    }

    public static void reset(com.ralvatra.activity.HuoDongBaoMingActivity target) {
        target.rl_title = null;
        target.iv_back = null;
        target.ctl_item = null;
        target.iv_right = null;
        target.vp_item = null;
    }
}
