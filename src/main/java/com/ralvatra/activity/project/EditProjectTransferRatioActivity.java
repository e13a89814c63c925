/*
 * Edits a project's transfer ratio as free text plus an on/off toggle and returns both by posting
 * UpdateEditProjectTransferRatioInfoEvent. initViewsAndEvents prefills from the "content" and
 * "isTransferRatioSwitch" extras. It keeps the toggle state in a field that tv_switch mirrors
 * through its selected state. On save it sends the trimmed text with that state, then closes.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectTransferRatioInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目 出让比例
 */
public class EditProjectTransferRatioActivity extends BaseActivity {
    public static final String CONTENT = "content";
    /**
     * Extra key for the starting toggle state. An absent extra means off.
     */
    public static final String IsTransferRatioSwitch = "isTransferRatioSwitch";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.tv_switch)
    TextView tv_switch;
    /**
     * The toggle state that is posted on save. tv_switch's selected state is kept equal to it.
     */
    private boolean isTransferRatioSwitch = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_transfer_ratio;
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


        // The editor is prefilled only when the content extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CONTENT))) {
            String content = getIntent().getStringExtra(CONTENT);
            et_content.setText(content);
        }

        isTransferRatioSwitch = getIntent().getBooleanExtra(IsTransferRatioSwitch, false);
        // Shows the starting state before any tap, so a caller that passes true sees the switch
        // selected.
        tv_switch.setSelected(isTransferRatioSwitch);

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setTitle("出让比例");
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: a toast is shown, and neither the event
                // nor finish() happens.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    toast("请输入出让比例");
                } else {
                    // Both values are taken as they stand at save time. For example, " 20% " with
                    // the switch on posts "20%" and true.
                    EventBus.getDefault().post(new UpdateEditProjectTransferRatioInfoEvent(et_content.getText().toString().trim(), isTransferRatioSwitch));
                    finish();
                }
            }
        });


        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the field and mirrors it on the view at once, so the two stay
                // equal.
                isTransferRatioSwitch = !isTransferRatioSwitch;
                tv_switch.setSelected(isTransferRatioSwitch);
            }
        });


        //等待软键盘弹出 不然会挡着
        // 获取焦点 升起软键盘
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        // The keyboard is raised 100 ms after focus is requested rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_content, 0);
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
