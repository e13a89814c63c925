/*
 * Screen where the user types an invitation code into a grid input that shows the characters as
 * plain text. The skip button opens SelectIdentityActivity and closes this screen. The done button
 * starts disabled and, once clicked, sends a non-empty code to a remote check.
 * InviteCodeChangedListener and InviteCodeCheckCallback each receive this activity, so any later
 * button state or reply handling runs through them.
 */
package com.ralvatra.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.gridpasswordview.GridPasswordView;
import com.ralvatra.view.gridpasswordview.PasswordType;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码页面
 */
public class InvitationCodeActivity extends BaseActivity {

    @InjectView(R.id.gpv_invatation_code)
    GridPasswordView gpv_invatation_code;

    @InjectView(R.id.skip)
    ImageView skip;

    @InjectView(R.id.btn_done)
    TextView btn_done;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void readBundle(Bundle savedInstanceState) {


    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    protected void onActivityEvent(ActivityEvent event) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Finishing after starting the next screen keeps a back press from returning here.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectIdentityActivity.class);
                finish();
            }
        });

        // These two calls show the typed code as readable text instead of masking it.
        gpv_invatation_code.setPasswordVisibility(true);
        gpv_invatation_code.setPasswordType(PasswordType.TEXTVISIBLE);
        // Nothing in this class enables the button again, so that depends on the change listener
        // attached on the next line.
        btn_done.setEnabled(false);
        gpv_invatation_code.setOnPasswordChangedListener(new InviteCodeChangedListener(this));
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code stops with a toast and sends no request.
                if(TextUtils.isEmpty(gpv_invatation_code.getPassWord())){
                    toast("请输入邀请码！");
                    return;
                }
                checkInviteCode();
            }
        });
    }


    /**
     * 检测邀请码是否可以
     */
    final void checkInviteCode(){
        // The request body has a single key, "code", holding the typed text. The reply goes to
        // InviteCodeCheckCallback together with this activity and its context.
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("code",gpv_invatation_code.getPassWord());
        HttpUtils.postJson("http://invite-api.example/api/userinfo/checkInvitecode", params, new InviteCodeCheckCallback(this,context), context);
    }


    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }
}
