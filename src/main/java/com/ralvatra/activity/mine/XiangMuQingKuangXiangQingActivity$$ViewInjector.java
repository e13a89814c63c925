/*
 * Binds the title bar, tab bar and pager of XiangMuQingKuangXiangQingActivity by id, and reset
 * clears them again.
 */
package com.ralvatra.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class XiangMuQingKuangXiangQingActivity$$ViewInjector {
    /**
     * Each view is required; a missing id makes the finder fail with the quoted field description.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.XiangMuQingKuangXiangQingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ct_title, "field 'ct_title'");
        target.ct_title = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
        target.ctl_item = (CommonTabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
        target.vp_item = (ViewPager) view;
    }

    public static void reset(com.ralvatra.activity.mine.XiangMuQingKuangXiangQingActivity target) {
        target.ct_title = null;
        target.ctl_item = null;
        target.vp_item = null;
    }
}
