/*
 * Shows a resume menu whose education and work experience rows each open their own screen, under a
 * custom title bar whose back control closes the activity. initViews sets the title and back
 * handler, then binds the two row listeners. The other base hooks are empty or return fixed
 * values.
 */
package com.ralvatra.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

public class PersonalResumeActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_edu_ex)
    LinearLayout ll_edu_ex;
    @InjectView(R.id.ll_work_ex)
    LinearLayout ll_work_ex;

    @Override
    protected void onEventReceived(ActivityEvent activityEvent) {

    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onCreateData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_resume;
    }

    @Override
    protected void initViews() {
        // This string resource also labels the resume row on PersonalInfoActivity, so changing it
        // changes both.
        ctitle.setTitle(R.string.activity_personla_info_personal_resume);
        // setBackRed takes an ordinary click listener; here the back action finishes this
        // activity.
        ctitle.setBackRed(new BackClickListener(this));

        bindClickListeners();
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        // Returns false here, while PersonalInfoActivity returns true; this screen draws its title
        // with ctitle instead.
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * Must run after the views are injected; initViews calls it once, after the title is set.
     */
    private void bindClickListeners() {
        ll_edu_ex.setOnClickListener(new EduExClickListener(this));

        ll_work_ex.setOnClickListener(new WorkExClickListener(this));
    }

    /**
     * A separate BackClickListener from the one in PersonalInfoActivity, typed to this activity;
     * finish returns to the screen that started this one.
     */
    static class BackClickListener implements View.OnClickListener {
        final PersonalResumeActivity activity;

        BackClickListener(PersonalResumeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.finish();
        }
    }

    static class EduExClickListener implements View.OnClickListener {
        final PersonalResumeActivity activity;

        EduExClickListener(PersonalResumeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity(EduExActivity.class);
        }
    }

    static class WorkExClickListener implements View.OnClickListener {
        final PersonalResumeActivity activity;

        WorkExClickListener(PersonalResumeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity(WorkExActivity.class);
        }
    }
}
