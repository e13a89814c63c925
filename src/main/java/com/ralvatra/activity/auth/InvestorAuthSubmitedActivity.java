/*
 * Shows a screen after a verification request is sent. Its one button clears AppManager, sets the
 * application's authPending flag, opens the main tab screen and closes itself. The back key calls
 * goBack instead of the default handling.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.AppManager;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils.NetType;

public class InvestorAuthSubmitedActivity extends BaseActivity{

    @InjectView(R.id.btn_look)
    TextView btn_look;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_aftersubmit;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initViews() {

        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().clear();

                // Set to true here and set back to false by InvestorAuthSuccessTipsActivity's
                // start button for role 100.
                PemApplication.authPending = true;
                startActivity(MainTabActivity.newIntent(context, 0));
                finish();

            }
        });


    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected void onNetworkChanged(NetType netType) {

    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    protected void onEventReceived(ActivityEvent event) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for back, so the default back handling does not run and
        // goBack alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
