/*
 * Shows an about screen with a title, a back action and the app's version name. A badge appears
 * when a stored check-version flag is set. initViewsAndEvents fills these views, then initEvent
 * wires three rows: one runs a version check, one dials a fixed number, and one opens
 * ServiceProtocolActivity with an intentType extra. No EventBus handlers or network callbacks do
 * any work here.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ServiceProtocolActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.tv_version_code)
    TextView tv_version_code;
    @InjectView(R.id.ll_version_update)
    LinearLayout ll_version_update;
    @InjectView(R.id.iv_new_version)
    ImageView iv_new_version;
    @InjectView(R.id.ll_kf)
    LinearLayout ll_kf;
    @InjectView(R.id.ll_about_us)
    LinearLayout ll_about_us;

    @Override
    protected boolean isBindEventBusHere() {
        // False because this screen has no @Subscribe handlers.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("关于我们");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The flag is read once during setup, so the badge keeps this state while the screen stays
        // open.
        if (SharedPreferencesUtils.getCheckVersionFlag(context)) {
            iv_new_version.setVisibility(View.VISIBLE);
        } else {
            iv_new_version.setVisibility(View.GONE);
        }
        // The version name is appended directly after "版本号" with no separator.
        tv_version_code.setText("版本号" + CommonUtils.getVersionName(context));
        initEvent();
    }

    /**
     * Called at the end of initViewsAndEvents, after injection has filled every row field these
     * listeners use.
     */
    private void initEvent() {
        ll_version_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs again on every tap, with false as its second argument.
                HttpUtils.checkVersion(context, false);
            }
        });
        ll_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is a fixed string, so changing it means changing this line.
                CommonUtils.callPhone(context, "01000000000");
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceProtocolActivity.class);
                // intentType is the only extra set on this launch.
                intent.putExtra("intentType", "aboutus");
                startActivity(intent);
            }
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
