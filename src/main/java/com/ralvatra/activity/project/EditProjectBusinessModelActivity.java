/*
 * Edits a project's business-model text. The current value arrives in the BUSINESS_MODEL extra and
 * prefills the field, and a counter shows how many of 500 characters remain. Saving posts the
 * trimmed text on the event bus and closes the screen. The screen only posts events and has no
 * subscribers, so isBindEventBusHere returns false.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectBusinessModelInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 用处：编辑商业模式
 */

public class EditProjectBusinessModelActivity extends BaseActivity {
    /**
     * Intent extra key for the existing text; if it is absent or empty, the field stays blank and
     * the counter is not set at startup.
     */
    public static final String BUSINESS_MODEL = "businessModel";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_businessModel)
    EditText et_businessModel;
    @InjectView(R.id.tv_businessModel_size)
    TextView tv_businessModel_size;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_business_model;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("商业模式");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is only whitespace counts as empty and is refused; the posted text is
                // trimmed the same way.
                if(TextUtils.isEmpty(et_businessModel.getText().toString().trim())){
                    toast("请填写内容");
                    return;
                }
                EventBus.getDefault().post(new UpdateEditProjectBusinessModelInfoEvent(et_businessModel.getText().toString().trim()));
                finish();
            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra(BUSINESS_MODEL))) {
            String business = getIntent().getStringExtra(BUSINESS_MODEL);
            et_businessModel.setText(business);
            // The counter shows 500 minus the prefilled length, e.g. 120 characters give 380.
            tv_businessModel_size.setText((500 - business.length()) + "");
        }
        initEvent();
    }

    private void initEvent() {
        et_businessModel.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable mEdital) {
                // Counts the trimmed text, so surrounding spaces do not use up the 500, e.g. "  ab
                // " leaves 498.
                String content = mEdital.toString().trim();
                tv_businessModel_size.setText((500 - content.length())+"");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Focus is requested first, and the keyboard request is then posted on a Handler to run
        // 100 ms later instead of during setup.
        et_businessModel.setFocusableInTouchMode(true);
        et_businessModel.requestFocus();
        //控制软键盘自动弹出
        new Handler().postDelayed(new Runnable() {
            public void run() {
                manager.showSoftInput(et_businessModel, 0);
            }
        }, 100);
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
