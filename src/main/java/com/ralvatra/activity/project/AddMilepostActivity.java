/*
 * Screen where the user picks a date and writes a digest for a milepost, then hands both back
 * through EventBus instead of an activity result. Optional intent extras prefill the time and
 * digest, and a non-empty index switches the title to edit mode and is returned in the saved
 * event. Tapping the time row opens a date popup. Its choice comes back as a
 * SelectDateSuccessEvent handled by selectDateSuccess, which fills the time label that the save
 * check later reads.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectAddMilepostEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.DatePickerPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加里程碑
 */
public class AddMilepostActivity extends BaseActivity {
    /**
     * Intent extra keys, all optional and read only in initViewsAndEvents, where null or empty
     * values are skipped.
     */
    public static final String INDEX = "index";
    public static final String TIME = "time";
    public static final String DIGEST = "digest";


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_time)
    LinearLayout ll_time;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.et_digest)
    EditText et_digest;
    @InjectView(R.id.tv_digest_size)
    TextView tv_digest_size;

    /**
     * Stays null unless a non-empty INDEX extra arrived, and is passed unchanged into the save
     * event.
     */
    private String index;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_milepost;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("添加里程碑");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  保存
                if (TextUtils.isEmpty(tv_time.getText().toString().trim())) {
                    toast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(et_digest.getText().toString().trim())) {
                    toast("请填写里程碑摘要");
                    return;
                }
                // Carries the trimmed time, the trimmed digest and index. It is posted before
                // finish, so subscribers receive it while this screen closes.
                UpdateEditProjectAddMilepostEvent event = new UpdateEditProjectAddMilepostEvent(
                        tv_time.getText().toString().trim(),et_digest.getText().toString().trim(),index);
                EventBus.getDefault().post(event);

                // Hides the keyboard before the screen finishes.
                hideInputMethod();
                finish();
            }
        });

        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the popup opens.
                hideInputMethod();
                // Type_InvestTime tags this request, and selectDateSuccess acts only on events
                // carrying that type.
                DatePickerPopupWindow pop = new DatePickerPopupWindow(context,SelectDateSuccessEvent.Type_InvestTime);
                pop.showAtLocation(v);
            }
        });


        et_digest.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Shows the remaining characters as 200 minus the trimmed length. For example, "
                // abc " gives 197. The number goes negative once the trimmed text passes 200.
                int max = 200;
                int size = max-content.length();
                tv_digest_size.setText(size+"");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // A non-empty INDEX marks edit mode and changes the title from the add title set above.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INDEX))){
            index = getIntent().getStringExtra(INDEX);
            ctitle.setTitle("编辑里程碑");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TIME))){
            String time = getIntent().getStringExtra(TIME);
            tv_time.setText(time);
        }
        // This runs after the watcher is attached, so prefilling the digest also updates the
        // remaining-count label.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(DIGEST))){
            String digest = getIntent().getStringExtra(DIGEST);
            et_digest.setText(digest);
        }

    }

    @Subscribe
    public void selectDateSuccess(SelectDateSuccessEvent event){
        // Events of any other type are ignored, so only the date this screen requested fills the
        // time label.
        if (event.type == SelectDateSuccessEvent.Type_InvestTime ){
            tv_time.setText(event.timeStr);
        }
    }



    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is supplied, and the toggle below returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
