/*
 * Lets the user edit a company name and a company description, then hands both back through the
 * default EventBus. The launching screen passes the current values as intent extras under NAME and
 * CONTENT. initViewsAndEvents wires the title bar and fills the fields from those extras, then
 * initEvent attaches the remaining-character counter and raises the keyboard. The right-hand title
 * action validates both fields, posts an UpdateEditProjectCompanyInfoEvent and closes the screen.
 * The back action closes it without posting anything.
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
import com.ralvatra.bean.UpdateEditProjectCompanyInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * This Activity is 编辑公司简介
 */
public class EditProjectInfoActivity2 extends BaseActivity{


    /**
     * Intent extra keys that a caller uses to prefill the name and description fields. A missing
     * or empty extra leaves its field blank.
     */
    public static final String NAME = "name";
    public static final String CONTENT = "content";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.et_company_name)
    EditText et_company_name;

    @InjectView(R.id.et_company_content)
    EditText et_company_content;

    @InjectView(R.id.tv_size)
    TextView tv_size;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_info2;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("公司简介");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The name is checked before the description, so when both are blank only the name toast
        // shows. Values are trimmed before both the check and the event, so input made only of
        // spaces counts as empty.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(et_company_name.getText().toString().trim())){
                    toast("请填写公司全称");
                } else if(TextUtils.isEmpty(et_company_content.getText().toString().trim())){
                    toast("请填写公司简介");
                } else{
                    // The event takes the description first and the name second. finish follows
                    // the post directly, so only a subscriber that is already registered elsewhere
                    // receives the values.
                    EventBus.getDefault().post(new UpdateEditProjectCompanyInfoEvent(et_company_content.getText().toString().trim(), et_company_name.getText().toString().trim()));
                    finish();
                }
            }
        });

        // The counter is set by hand here because the text watcher is attached later in initEvent,
        // so this setText does not trigger it. For example, "  abc " trims to 3 characters and
        // shows 497.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(CONTENT))){
            String content = getIntent().getStringExtra(CONTENT);
            et_company_content.setText(content);
            tv_size.setText((500 - content.trim().length()) + "");
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra(NAME))){
            String name = getIntent().getStringExtra(NAME);
            et_company_name.setText(name);
        }

        initEvent();
    }

    private void initEvent(){
        et_company_content.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text against 500, so leading and trailing spaces are not
                // counted. Text longer than 500 characters shows a negative number.
                String str = s.toString().trim();
                tv_size.setText((500 - str.length()) + "");
            }
        });

        et_company_name.setFocusableInTouchMode(true);
        et_company_name.requestFocus();
        // Shows the keyboard for the name field 100 ms later on the main thread, after
        // requestFocus above, rather than during setup. manager is inherited from BaseActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_company_name, 0);
            }
        }, 100);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
