/*
 * Lets the user edit four pieces of project-introduction text and returns them through the default
 * EventBus. Initial values arrive as intent extras under the four key constants.
 * initViewsAndEvents copies each non-empty extra into its field and counter, then initEvent
 * attaches one watcher per field and raises the keyboard on et_jian_jie. Saving requires
 * et_jian_jie plus at least one of the other three fields; it then posts an
 * UpdateEditProjectIntroduceInfoEvent and closes the screen. The back action closes it without
 * posting.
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
import com.ralvatra.bean.UpdateEditProjectIntroduceInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * This Activity is 编辑项目介绍
 */
public class EditProjectIntroduceActivity extends BaseActivity{

    /**
     * Extra keys a caller uses to prefill the four fields. Any key that is left out or empty
     * leaves its field blank.
     */
    public static final String Jian_Jie = "jian_jie";
    public static final String Recommended_Reason = "recommended_reason";
    public static final String Function_Description = "function_description";
    public static final String Liang_Dian = "liang_dian";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.et_jian_jie)
    EditText et_jian_jie;

    @InjectView(R.id.et_recommended_reason)
    EditText et_recommended_reason;

    @InjectView(R.id.et_function_description)
    EditText et_function_description;

    @InjectView(R.id.et_liang_dian)
    EditText et_liang_dian;

    @InjectView(R.id.tv_jian_jie_size)
    TextView tv_jian_jie_size;

    @InjectView(R.id.tv_recommended_reason_size)
    TextView tv_recommended_reason_size;

    @InjectView(R.id.tv_function_description_size)
    TextView tv_function_description_size;

    @InjectView(R.id.tv_liang_dian_size)
    TextView tv_liang_dian_size;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_introduce;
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

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("项目介绍");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // et_jian_jie must be non-blank after trimming. The second check fails only when all three
        // other fields are blank, so filling just one of them is enough; for example, only
        // et_liang_dian filled passes.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(et_jian_jie.getText().toString().trim())){
                    toast("请填写一句话描述");
                } else if(TextUtils.isEmpty(et_recommended_reason.getText().toString().trim()) && TextUtils.isEmpty(et_function_description.getText().toString().trim()) && TextUtils.isEmpty(et_liang_dian.getText().toString().trim())){
                    toast("推荐理由、业务描述、项目亮点至少填一项");
                } else{
                    // The constructor order is recommended reason, function description,
                    // et_jian_jie text, then et_liang_dian text. This differs from the order the
                    // fields are declared in. All four arguments are strings, so swapping two of
                    // them would still compile.
                    EventBus.getDefault().post(new UpdateEditProjectIntroduceInfoEvent(et_recommended_reason.getText().toString().trim(), et_function_description.getText().toString().trim(), et_jian_jie.getText().toString().trim(), et_liang_dian.getText().toString().trim()));
                    finish();
                }
            }
        });

        // The counter is set here because the watchers are attached only afterwards in initEvent.
        // This line counts the untrimmed extra, so "abc " shows 16 here, while the watcher shows
        // 17 after an edit.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(Jian_Jie))){
            String str = getIntent().getStringExtra(Jian_Jie);
            et_jian_jie.setText(str);
            tv_jian_jie_size.setText((20 - str.length())+"");
        }

        // The same prefill is repeated for the three fields that count against 500, each with its
        // own key and counter.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(Recommended_Reason))){
            String str = getIntent().getStringExtra(Recommended_Reason);
            et_recommended_reason.setText(str);
            tv_recommended_reason_size.setText((500 - str.length())+"");
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra(Function_Description))){
            String str = getIntent().getStringExtra(Function_Description);
            et_function_description.setText(str);
            tv_function_description_size.setText((500 - str.length())+"");
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra(Liang_Dian))){
            String str = getIntent().getStringExtra(Liang_Dian);
            et_liang_dian.setText(str);
            tv_liang_dian_size.setText((500 - str.length())+"");
        }

        initEvent();
    }

    /**
     * Attaches one watcher per field. Each watcher recomputes only its own counter from the
     * trimmed text after every change.
     */
    @SuppressLint("SetTextI18n")
    private void initEvent() {

        et_jian_jie.addTextChangedListener(new TextWatcher() {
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
                String str = s.toString().trim();
                // et_jian_jie counts against 20 rather than 500. For example, 25 trimmed
                // characters show -5, since nothing here limits the length.
                tv_jian_jie_size.setText((20 - str.length()) + "");
            }
        });

        et_recommended_reason.addTextChangedListener(new TextWatcher() {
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
                String str = s.toString().trim();
                tv_recommended_reason_size.setText((500 - str.length()) + "");
            }
        });

        et_function_description.addTextChangedListener(new TextWatcher() {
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
                String str = s.toString().trim();
                tv_function_description_size.setText((500 - str.length()) + "");
            }
        });

        et_liang_dian.addTextChangedListener(new TextWatcher() {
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
                String str = s.toString().trim();
                tv_liang_dian_size.setText((500 - str.length()) + "");
            }
        });

        et_jian_jie.setFocusableInTouchMode(true);
        et_jian_jie.requestFocus();
        // Requests the keyboard for et_jian_jie 100 ms later on the main thread, after it has
        // taken focus above. manager comes from BaseActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_jian_jie, 0);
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
