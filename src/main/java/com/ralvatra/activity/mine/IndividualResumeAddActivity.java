/*
 * Lets the user write a personal summary and save it. Saving trims the text. When the isRenZheng
 * extra is empty, the text is posted to the summary endpoint, and EditProjectInfoCallback then
 * refreshes the profile, closes the screen and reports profile-completion changes over EventBus.
 * When the extra is set, the text goes out in an AuthJianJieEvent instead and the screen closes at
 * once. A label shows how many of 200 characters remain.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanWanShanZiLiao;
import com.ralvatra.events.AuthJianJieEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.events.ShouCiZengZhangDao100Event;
import com.ralvatra.events.TiShengZiLiaoWanShanEvent;
import com.ralvatra.events.ZaiCiZengZhangDao100Event;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndividualResumeAddActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_individualResume)
    EditText et_individualResume;
    @InjectView(R.id.tv_individualResume_size)
    TextView tv_individualResume_size;

    public static final String INDIVIDUAL_RESUME = "individualResume";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_individual_resume_add;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Read once here; the save handler closes over it to choose between the server request and
        // the event.
        String isRenZheng = getIntent().getStringExtra("isRenZheng");
        ctitle.setTitle("添加个人简介");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is refused with a toast and nothing is sent.
                if (TextUtils.isEmpty(et_individualResume.getText().toString().trim())) {
                    toast( "请填写个人简介");
                    return;
                }
                hideInputMethod();
                if (TextUtils.isEmpty(isRenZheng)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("summary", et_individualResume.getText().toString().trim());
                    HttpUtils.postJson("http://pemarket.example/api/employee/updateMySummary", params, new EditProjectInfoCallback(context), context);
                }else {
                    EventBus.getDefault().post(new AuthJianJieEvent(et_individualResume.getText().toString().trim()));
                    finish();
                }
            }
        });
        // An INDIVIDUAL_RESUME extra switches to edit mode: the text is prefilled and the counter
        // is set by hand, because the TextWatcher is added afterwards and does not see this
        // setText.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INDIVIDUAL_RESUME))) {
            String individualResume = getIntent().getStringExtra(INDIVIDUAL_RESUME);
            et_individualResume.setText(individualResume);
            ctitle.setTitle("编辑个人简介");
            tv_individualResume_size.setText(200 - individualResume.length() + "");
        }
        et_individualResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                // Counts the trimmed text, so spaces at either end are free; for example, 'abc '
                // gives 197. More than 200 characters gives a negative number.
                String text = mEditable.toString().trim();
                tv_individualResume_size.setText(200 - text.length() + "");
            }
        });
    }

    /**
     * Handles the reply to the summary update; errors are left to the base callback.
     */
    private class EditProjectInfoCallback extends BaseStringCallback {

        EditProjectInfoCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanWanShanZiLiao beanWanShanZiLiao = JSON.parseObject(response, BeanWanShanZiLiao.class);
            // Only resultcode 1 closes the screen; any other code leaves the user on the page with
            // the text intact.
            if (beanWanShanZiLiao.resultcode == 1) {
                EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                toast( "保存成功");
                finish();
            }
            // The completion events depend only on increat being non-empty, not on resultcode, so
            // they are posted even when the save was refused.
            if (!TextUtils.isEmpty(beanWanShanZiLiao.increat)) {
                // Only the exact string '100%' counts as complete. If isperfect is true, the
                // first-time event is sent with deliver_addcount; if false, the repeat event is
                // sent. Any other degree sends the increase event with increat.
                if ("100%".equals(beanWanShanZiLiao.degree)) {
                    if (beanWanShanZiLiao.isperfect) {
                        EventBus.getDefault().post(new ShouCiZengZhangDao100Event(beanWanShanZiLiao.resultcode, beanWanShanZiLiao.deliver_addcount));
                    } else {
                        EventBus.getDefault().post(new ZaiCiZengZhangDao100Event(beanWanShanZiLiao.resultcode));
                    }

                } else {
                    EventBus.getDefault().post(new TiShengZiLiaoWanShanEvent(beanWanShanZiLiao.increat, beanWanShanZiLiao.resultcode));
                }
            }
        }
    }

    /**
     * These hooks return fixed defaults for the base activity: no event bus binding, no transition
     * override and no loading target view.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
