/*
 * Shows a titled screen whose body is one ProjectsItemFragmentV300 placed in the container view
 * and created with the arguments -1 and DJXM.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.ProjectsItemFragmentV300;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

public class SoleActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("独家首发");
        // The title's back button only finishes this screen, with no redirect to MainTabActivity.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The fragment manager restores added fragments when the activity is recreated. A new
        // fragment is therefore added only when the container is empty; otherwise two copies would
        // stack after a rotation.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            ProjectsItemFragmentV300 fragment = ProjectsItemFragmentV300.newInstance(-1, "DJXM");
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sole;
    }

    /**
     * Returns false because this screen declares no event subscribers.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
