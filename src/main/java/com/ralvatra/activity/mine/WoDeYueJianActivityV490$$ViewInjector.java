/*
 * Binds the four @InjectView fields of WoDeYueJianActivityV490 to their layout views in inject and
 * nulls them in reset.
 */
package com.ralvatra.activity.mine;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;

public class WoDeYueJianActivityV490$$ViewInjector {
    /**
     * Each lookup fails with the quoted field description if the id is missing from source, and
     * the cast assumes the view has the field's type.
     */
    public static void inject(ButterKnife.Finder finder, final WoDeYueJianActivityV490 target, Object source) {
        target.ctl_item = (CommonTabLayout) finder.findRequiredView(source, R.id.ctl_item, "field 'ctl_item'");
        target.vp_item = (ViewPager) finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
        target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.tv_right = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    }

    /**
     * Clears the same four fields, so the activity keeps no view references once this runs.
     */
    public static void reset(WoDeYueJianActivityV490 target) {
        target.ctl_item = null;
        target.vp_item = null;
        target.iv_back = null;
        target.tv_right = null;
    }
}
