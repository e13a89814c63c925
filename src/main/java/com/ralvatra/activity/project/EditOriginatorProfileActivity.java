/*
 * Edits a project originator's name, mobile, position and wx value, with no server call. The
 * fields start from intent extras under NAME, PHONE, POSITION and WX. The title bar's save action
 * validates them and posts an UpdateEditProjectOriginatorInfoEvent on the default EventBus, then
 * finishes. The data therefore goes back through the event bus rather than a result intent.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectOriginatorInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

public class EditOriginatorProfileActivity extends BaseActivity {

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.et_originator_name)
    EditText et_originator_name;
    @InjectView(R.id.et_originator_mobile)
    EditText et_originator_mobile;
    @InjectView(R.id.et_originator_position)
    EditText et_originator_position;
    @InjectView(R.id.et_originator_wx)
    EditText et_originator_wx;

    /**
     * Extra keys a caller uses to prefill the form. A missing or empty extra leaves that field as
     * inflated.
     */
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String POSITION = "position";
    public static final String WX = "wx";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_originator_profile;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * This screen only posts to the event bus and has no subscriber methods, and posting does not
     * require registration.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Receive event-bus
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("创始人信息");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checks run in order and stop at the first failure: name present, mobile present, mobile
        // format by CommonUtils.checkMobile, then position present. wx is optional and may be sent
        // as an empty string.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(et_originator_name.getText().toString().trim())) {
                    toast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_originator_mobile.getText().toString().trim())) {
                    toast("请填写手机号");
                    return;
                }
                if (!CommonUtils.checkMobile(et_originator_mobile.getText().toString().trim())) {
                    toast("手机号码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(et_originator_position.getText().toString().trim())) {
                    toast("请填写职位");
                    return;
                }

                // All four values are trimmed again here. A subscriber using EventBus's default
                // posting thread mode runs inside this call, before finish.
                EventBus.getDefault().post(new
                        UpdateEditProjectOriginatorInfoEvent(et_originator_name.getText().toString().trim(),
                        et_originator_mobile.getText().toString().trim(),
                        et_originator_position.getText().toString().trim(),
                        et_originator_wx.getText().toString().trim()));
                EditOriginatorProfileActivity.this.finish();
            }
        });

        // Each extra goes through TextUtils.isEmpty, so null and empty extras are both skipped.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(NAME))) {
            String name = getIntent().getStringExtra(NAME);
            et_originator_name.setText(name);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PHONE))) {
            String phone = getIntent().getStringExtra(PHONE);
            et_originator_mobile.setText(phone);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(POSITION))) {
            String position = getIntent().getStringExtra(POSITION);
            et_originator_position.setText(position);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(WX))) {
            String wx = getIntent().getStringExtra(WX);
            et_originator_wx.setText(wx);
        }

        // Focusable-in-touch-mode lets requestFocus succeed on a touch screen, so the delayed
        // showSoftInput below targets the name field.
        et_originator_name.setFocusableInTouchMode(true);
        et_originator_name.requestFocus();

        // Show the soft keyboard once the view is ready
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // manager is an inherited field. The keyboard is requested 100 ms after setup, on
                // the handler of the thread that created it.
                manager.showSoftInput(et_originator_name, 0);
            }
        }, 100);

    }

}
