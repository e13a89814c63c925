/*
 * Shows the investor-grade screen, whose content comes entirely from the activity_honer_grade
 * layout. The only runtime setup is the title text and a back action that finishes the activity.
 * The base-class hooks are answered with defaults: no event bus, no loading target view, no custom
 * transition and no translucent status bar.
 */
package com.ralvatra.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

/**
 * 投资人等级
 */

public class HonerGradeActivity extends BaseActivity {
    private static final String TAG = "HonerGradeActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_honer_grade;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void initViewsAndEvents() {
        // ctitle is dereferenced immediately, so it must already have been bound from the layout;
        // a null field here throws.
        ctitle.setTitle("投资人等级");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
