/*
 * Shows the screen that follows a completed company verification. It has no title, swipe-back or
 * network tracking. Its single next image hands off to ManagerAndCreateProjectActivity through
 * CompanyAuthTipsClickListener. The Back key is routed to goBack() instead of the framework's
 * default path.
 */
package com.ralvatra.activity.company;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;

/**
 * 公司认证完成提示
 */
public class CompanyAuthTipsActivity extends BaseActivity {

    /**
     * Assigned by CompanyAuthTipsActivity$$ViewInjector, so it must stay non-private for that
     * class to write it.
     */
    @InjectView(R.id.next)
    ImageView next;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_auth_tips;
    }

    @Override
    protected void onEvent(ActivityEvent event) {

    }

    @Override
    protected View getToolbar() {
        return null;
    }

    @Override
    protected void bindListeners() {

        // The listener keeps this activity so it can start the next screen and then finish this
        // one.
        next.setOnClickListener(new CompanyAuthTipsClickListener(this));

    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onReconnect() {

    }



    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isNetworkAware() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back, goBack() runs and super.onKeyDown is skipped, so the framework's own Back
        // handling in onKeyDown never starts. Every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
