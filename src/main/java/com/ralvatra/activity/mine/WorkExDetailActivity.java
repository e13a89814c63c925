/*
 * Shows one work-experience entry read-only. initView takes the BeanWorkEx passed as ex_info, sets
 * up the title bar's back and edit buttons, and then fills five name-value rows through
 * bindDetailViews. The edit button hands the same entry to WorkExAddActivity in edit mode and
 * closes this screen.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.DateUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

/**
 * Class Note:
 *  工作经历详情
 */
public class WorkExDetailActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    /**
     * Despite their names, bindDetailViews labels these rows as organisation name, position, start
     * time, end time and result memo, in that order.
     */
    @InjectView(R.id.layout_schoolname)
    ExUniversalNoEditLayout layout_schoolname;
    @InjectView(R.id.layout_majorname)
    ExUniversalNoEditLayout layout_majorname;
    @InjectView(R.id.layout_enrolledtime)
    ExUniversalNoEditLayout layout_enrolledtime;
    @InjectView(R.id.layout_graduatetime)
    ExUniversalNoEditLayout layout_graduatetime;
    @InjectView(R.id.layout_degreename)
    ExUniversalNoEditLayout layout_degreename;

    /**
     * 工作经历详情信息
     */
    BeanWorkEx workEx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_ex_detail;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // workEx must be set before bindDetailViews runs at the end of initView, since that method
        // reads it directly.
        workEx = (BeanWorkEx) getIntent().getSerializableExtra("ex_info");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_edit_red_big, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkExAddActivity.class);
                intent.putExtra("ex_info", workEx);
                intent.putExtra("intent_type", WorkExAddActivity.intentType_Edit);
                startActivity(intent);
                // Closing this screen after starting the editor means that leaving the editor goes
                // back past this detail page, not to the values it shows.
                finish();
            }
        });
        ctitle.setTitle(R.string.activity_personla_resume_work_ex_detail);
        bindDetailViews();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onEvent(ActivityEvent event) {

    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * 绑定详情字段名称
     */
    private void bindDetailViews() {
        layout_schoolname.getNameText().setText(R.string.work_ex_orgname);
        layout_majorname.getNameText().setText(R.string.work_ex_positionname);
        layout_enrolledtime.getNameText().setText(R.string.work_ex_starttime);
        layout_graduatetime.getNameText().setText(R.string.work_ex_endtime);
        layout_degreename.getNameText().setText(R.string.work_ex_resultmemo);

        layout_schoolname.getValueText().setText(workEx.orgname);
        layout_majorname.getValueText().setText(workEx.positionname);
        // starttime is numeric text. It is parsed with Long.parseLong and formatted by
        // DateUtils.parseDateyyyy_MM, and non-numeric text throws NumberFormatException. An empty
        // or null value leaves the row's value unset.
        if (!TextUtils.isEmpty(workEx.starttime)) {
            layout_enrolledtime.getValueText().setText(
                DateUtils.parseDateyyyy_MM(Long.parseLong(workEx.starttime)));
        }
        // An empty or null endtime shows 至今 ("up to now"), marking a job still held. For example,
        // endtime "" gives 至今, while a numeric endtime is formatted like starttime.
        if (!TextUtils.isEmpty(workEx.endtime)) {
            layout_graduatetime.getValueText().setText(
                DateUtils.parseDateyyyy_MM(Long.parseLong(workEx.endtime)));
        } else {
            layout_graduatetime.getValueText().setText("至今");
        }
        layout_degreename.getValueText().setText(workEx.resultmemo);
    }
}
