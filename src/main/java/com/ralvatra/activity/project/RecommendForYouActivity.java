/*
 * Hosts a ProjectsItemFragmentV300 list for the type given in the intentType extra under a custom
 * title bar, and closes at once when that extra is missing or empty. The title's back arrow and
 * the hardware back key share one rule. They finish when BaseAppManager.isMainVis reports the main
 * screen visible; otherwise they clear the app manager and start MainTabActivity in a new task.
 * The refresh icon posts NotifyRefreshWorkbenchListEvent on the default EventBus for its
 * subscribers.
 */
package com.ralvatra.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.fragment.ProjectsItemFragmentV300;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 为你推荐
 */

public class RecommendForYouActivity extends BaseActivity {
    private String TAG = this.getClass().getSimpleName();

    /**
     * Extra key for the list type; the extra is required, and its value is passed on to the
     * fragment.
     */
    public static final String INTENT_TYPE = "intentType";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    private ProjectsItemFragmentV300 fragment;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_for_you;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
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

    @Override
    protected void initViewsAndEvents() {
        String intentType = getIntent().getStringExtra(INTENT_TYPE);
        // An absent or empty type finishes the screen before any view is set up, and the return
        // stops the rest of the setup from running.
        if(TextUtils.isEmpty(intentType)){
            finish();
            return;
        }

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    RecommendForYouActivity.this.context.startActivity(new Intent(RecommendForYouActivity.this.context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        ctitle.setTitle("为你推荐");

        ctitle.setRightImage(R.mipmap.icon_efresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data and goes to the default bus, so it is not tied to the
                // fragment instance held here.
                EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
            }
        });

        FragmentManager manager = getSupportFragmentManager();
        // The fragment is added only when the container is empty. A recreated activity therefore
        // keeps the fragment the manager restored instead of stacking a second one, and in that
        // case the fragment field stays null.
        if (manager.findFragmentById(R.id.container) == null) {
            fragment = ProjectsItemFragmentV300.newInstance(-1, intentType);
            FragmentTransaction beginTransaction = manager.beginTransaction();
            beginTransaction.add(R.id.container, fragment);
            beginTransaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true to consume the back key, so the default back handling does not
        // also run; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
                return true;
            } else {
                BaseAppManager.getInstance().clear();
                this.context.startActivity(new Intent(this.context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
