/*
 * Shows a favorites screen. initViewsAndEvents sets up a title bar whose back control closes the
 * activity, then places a single ProjectsItemFragmentV300 in the container. The other overrides
 * answer base-class hooks with fixed values or empty bodies, so this screen ignores network
 * changes, events and bundle extras.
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

public class MyFavoriteActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("我的收藏");
        // The back listener only finishes this activity and sets no result for the caller.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFavoriteActivity.this.finish();
            }
        });
        // The fragment is added only when the container holds none yet, and R.id.container must exist in
        // activity_my_favorite or the commit fails.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment gets -1 and the key "favorite_project" as its two arguments, both
            // passed unchanged to newInstance.
            mFragTransaction.add(R.id.container, ProjectsItemFragmentV300.newInstance(-1, "favorite_project"));
            // commit schedules the add instead of running it at once, so the fragment is attached
            // after this method returns.
            mFragTransaction.commit();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null offers no view as a loading target.
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
