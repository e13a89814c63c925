/*
 * Lets the user edit one block of operational-data text and hands the result back by posting an
 * UpdateEditProjectOperationalDataEvent on the default EventBus. initViewsAndEvents wires the
 * title bar's back and save actions and prefills the editor from the "operationalData" intent
 * extra. It then calls initEvent, which attaches the remaining-characters counter and raises the
 * soft keyboard. Nothing goes back through an activity result: listeners for the event receive the
 * trimmed text, and the screen closes.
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
import com.ralvatra.bean.UpdateEditProjectOperationalDataEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

public class EditProjectOperationalDataActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the current text to prefill.
     */
    public static final String Operational_Data = "operationalData";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_operationalData)
    EditText et_operationalData;
    @InjectView(R.id.tv_operationalData_size)
    TextView tv_operationalData_size;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_operational_data;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No @Subscribe method is declared here, because this screen only posts and never
        // receives.
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {


        ctitle.setTitle("运营数据");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input is trimmed before the check, so whitespace-only text counts as empty. In
                // that case only the toast appears, nothing is posted, and the screen stays open.
                if (TextUtils.isEmpty(et_operationalData.getText().toString().trim())) {
                    toast("请填写运营数据");
                } else {
                    // Posts the trimmed text, so "  abc " arrives as "abc", and only then closes.
                    EventBus.getDefault().post(new UpdateEditProjectOperationalDataEvent(et_operationalData.getText().toString().trim()));

                    finish();
                }
            }
        });

        // Prefills only when the extra is present and non-empty. Otherwise the editor and the
        // counter are left as the layout defines them.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Operational_Data))) {
            String operationalData = getIntent().getStringExtra(Operational_Data);
            et_operationalData.setText(operationalData);
            // The counter shows 500 minus the trimmed length, so 120 characters gives 380. This
            // explicit update is needed because the text watcher is attached later, in initEvent,
            // and so does not fire for this setText.
            tv_operationalData_size.setText("" + (500 - operationalData.trim().length()));
        }

        initEvent();
    }






    private void initEvent() {

        et_operationalData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                // Recomputed after every edit from the trimmed text, so surrounding spaces do not
                // count. Typing 3 characters into an empty field shows 497.
                tv_operationalData_size.setText("" + (500 - text.length()));
            }
        });



        //等待软键盘弹出 不然会挡着
        // 获取焦点 升起软键盘
        et_operationalData.setFocusableInTouchMode(true);
        et_operationalData.requestFocus();
        // Focus is requested first. Showing the keyboard through the inherited manager is then
        // posted to run 100 ms later rather than being called directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_operationalData, 0);
            }
        }, 100);
    }




    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
