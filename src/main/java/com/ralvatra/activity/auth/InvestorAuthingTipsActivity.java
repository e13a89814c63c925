/*
 * Shows the tip screen laid out by activity_tips_investorauthing. Its continue button opens
 * InvestorAuthOneActivity and closes this screen. The back key calls goBack and returns false, so
 * the default back handling in super never runs for it.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils.NetType;

public class InvestorAuthingTipsActivity extends BaseActivity{

    @InjectView(R.id.btn_continue)
    TextView btn_continue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_investorauthing;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initViews() {

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts InvestorAuthOneActivity and then finishes, so the user cannot return to
                // this screen.
                startActivity(InvestorAuthOneActivity.class);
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
        // super.onKeyDown is skipped for back, so the default handling does not run and goBack
        // alone decides where the user goes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
