/*
 * Lets the user edit a note and hands the note back through the default EventBus. Text passed in
 * the BEIZHU extra is filled in first, and a watcher keeps a countdown from 200 in tv_size. The
 * save action posts the trimmed text in an UpdateYueJianBeiZhuEvent and closes the screen; a blank
 * note is refused with a toast.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.ralvatra.bean.UpdateYueJianBeiZhuEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 约见界面，点击备注
 */
public class YueJianBeiZhuActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_company_content)
    EditText et_company_content;
    @InjectView(R.id.tv_size)
    TextView tv_size;
    /**
     * Intent extra key that initViewsAndEvents reads for the note to fill in.
     */
    public static final String BEIZHU = "beizhu";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yue_jian_bei_zhu;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("备注");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a note of only spaces counts as empty and is not saved.
                if (TextUtils.isEmpty(et_company_content.getText().toString().trim())) {
                    toast("请填写备注！");
                    return;
                }
                // The event carries the trimmed text, so leading and trailing spaces do not reach
                // the subscriber.
                EventBus.getDefault().post(new UpdateYueJianBeiZhuEvent(et_company_content.getText().toString().trim()));

                finish();
            }
        });
        // The text is filled in before initEvent adds the watcher, so the watcher does not see
        // this setText; the end of initEvent sets the count by hand instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(BEIZHU))) {
            String beizhu = getIntent().getStringExtra(BEIZHU);
            et_company_content.setText(beizhu);
        }
        initEvent();
    }

    @SuppressLint("SetTextI18n")
    private void initEvent() {
        et_company_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                // The count uses the trimmed length, so typing "abc " leaves 197.
                tv_size.setText((200 - string.length()) + "");

            }
        });
        // The starting count uses the untrimmed length of any text filled in, so a 12-character
        // note shows 188.
        tv_size.setText((200 - et_company_content.getText().toString().length()) + "");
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
    protected void eventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
