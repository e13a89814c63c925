/*
 * Shows one education record read-only. initView reads the record passed under the "ex_info"
 * extra, wires the title bar's back and edit buttons, then fillValues writes a label and a value
 * into each of five name/value rows. The edit button sends the same record to EduExAddActivity as
 * an edit and closes this screen. Start and end times arrive as numeric strings that are parsed to
 * long and formatted by DateUtils as year and month.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.DateUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

/**
 * Description :教育 详情 Activity
 */
public class EduExDetailActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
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
     * Set only in initView from the "ex_info" extra; fillValues reads its fields without a null
     * check, so callers must pass a BeanEduEx under that key.
     */
    BeanEduEx exInfo;  //教育信息

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_ex_detail;
    }

    @Override
    protected void handleEvent(ActivityEvent event) {

    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected void initView() {
        //接收数据
        Intent intent = getIntent();
        // The cast assumes the sender stored a BeanEduEx under this key; any other Serializable
        // makes it throw ClassCastException.
        exInfo = (BeanEduEx) intent.getSerializableExtra("ex_info");
        //设置标题栏
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_edit_red_big, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EduExAddActivity.class);
                // Forwards the shown record under the same key this screen reads it from, with
                // intentType_Edit as the intent_type.
                intent.putExtra("ex_info", exInfo);
                intent.putExtra("intent_type", EduExAddActivity.intentType_Edit);
                // Calling finish after startActivity removes this detail screen, so leaving the
                // editor returns to the screen before it rather than to this one.
                startActivity(intent);

                //跳转完成后即可销毁自身
                finish();
            }
        });
        ctitle.setTitle(R.string.activity_personla_resume_edu_ex_detail);
        //填充数据
        fillValues();
    }

    @Override
    protected void onNetStateChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarShown() {
        return false;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * Requires both the injected views and exInfo; labels come from string resources, values from
     * the record.
     */
    private void fillValues() {
        //设置字段名
        layout_schoolname.getNameText().setText(R.string.edu_ex_schoolname);
        layout_majorname.getNameText().setText(R.string.edu_ex_majorname);
        layout_enrolledtime.getNameText().setText(R.string.edu_ex_enrolledtime);
        layout_graduatetime.getNameText().setText(R.string.edu_ex_graduatetime);
        layout_degreename.getNameText().setText(R.string.edu_ex_degreename);

        //添加相应的值
        layout_schoolname.getValueText().setText(exInfo.school);
        layout_majorname.getValueText().setText(exInfo.subject);
        // A null or empty begintime leaves the enrolled value blank; any other value must be a
        // whole number, because Long.parseLong throws NumberFormatException otherwise. For example
        // "0" becomes 0L and is passed to DateUtils.parseDateyyyy_MM.
        if (!TextUtils.isEmpty(exInfo.begintime)) {
            layout_enrolledtime.getValueText().setText(DateUtils.parseDateyyyy_MM(Long.parseLong(exInfo.begintime)));
        }
        // Unlike the start date, a missing end time is not left blank: the else branch shows the
        // text for "up to now".
        if (!TextUtils.isEmpty(exInfo.endtime)) {
            layout_graduatetime.getValueText().setText(DateUtils.parseDateyyyy_MM(Long.parseLong(exInfo.endtime)));
        } else {
            layout_graduatetime.getValueText().setText("至今");
        }
        layout_degreename.getValueText().setText(exInfo.degreename);
    }
}
