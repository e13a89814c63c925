/*
 * Shows the verification success screen and, from its start button, routes the user on by the role
 * stored in UserPrefs. For role 100 it clears the application's authPending flag. It then opens
 * the main tab screen, or, when an invite code came in the "validcode" extra, the invite-code
 * share screen with that code. For role 200 it opens the company main screen. Every path closes
 * this screen, and the back key calls goBack in place of the default handling.
 */
package com.ralvatra.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.InvitationCodeShareActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.MainTabCompanyActivity;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.utils.UserPrefs;

public class InvestorAuthSuccessTipsActivity extends BaseActivity {

    /**
     * The same key reads the code from the incoming intent and passes it on to
     * InvitationCodeShareActivity.
     */
    public static String EXTRA_VALID_CODE = "validcode";

    @InjectView(R.id.btn_start)
    TextView btn_start;

    String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_investorauth_success;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initViews() {
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read at click time; a role other than 100 or 200 opens nothing and
                // only closes the screen.
                if (UserPrefs.getRole(context) == 100) {

                    PemApplication.authPending = false;

                    // A null or empty code goes to the main tabs; any other value goes to the
                    // share screen.
                    if (TextUtils.isEmpty(inviteCode)) {
                        startActivity(MainTabActivity.newIntent(context, 0));
                    } else {
                        Intent intent = new Intent(context, InvitationCodeShareActivity.class);
                        intent.putExtra(EXTRA_VALID_CODE, inviteCode);
                        intent.putExtra(InvitationCodeShareActivity.intentFromKey, InvitationCodeShareActivity.FROM_INVITE_PAGE);
                        startActivity(intent);
                    }
                } else if (UserPrefs.getRole(context) == 200) {
                    startActivity(MainTabCompanyActivity.class);
                }
                finish();
            }
        });
        // Read after the listener is set but before any click can run, so the listener sees the
        // value.
        inviteCode = getIntent().getStringExtra(EXTRA_VALID_CODE);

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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
