/*
 * Shows a project inbox: a CustomTitle bar above a single ProjectsItemFragmentV300 placed in
 * R.id.container. The title's right image opens a three-entry drop-down menu. A pick posts a
 * NotifyRefreshMySendToMeProEvent carrying the entry's index on the default EventBus, rather than
 * calling the fragment. The title's back control and the hardware back key run the same exit
 * branch, which depends on BaseAppManager.isMainVis.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshMySendToMeProEvent;
import com.ralvatra.fragment.ProjectsItemFragmentV300;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.toprightmenu.HuoDongTopRightMenu;
import com.ralvatra.view.toprightmenu.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectInboxActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Returns false because this screen only posts events from its filter menu and receives none,
     * which is why eventComming below is empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_inbox;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("项目收件箱");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branch as in onKeyDown. When isMainVis is true, only this screen closes.
                // Otherwise the BaseAppManager instance is cleared and MainTabActivity is started
                // with FLAG_ACTIVITY_NEW_TASK; this branch does not call finish itself.
                if(BaseAppManager.isMainVis(context)){
                    finish();
                }else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        ctitle.setRightImage(R.mipmap.icon_huodong_shaixuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuoDongTopRightMenu huoDongTopRightMenu = new HuoDongTopRightMenu(context);
                List<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(new MenuItem("全部"));
                menuItems.add(new MenuItem("未查看"));
                menuItems.add(new MenuItem("已查看"));
                // The drop-down anchors on the right image and is shifted right by that image's
                // width. Reading the width at click time gets its laid-out size.
                huoDongTopRightMenu
                        .showIcon(false)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new HuoDongTopRightMenu.OnMenuItemClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onMenuItemClick(int position) {
                                // position is the zero-based index of the tapped entry in
                                // menuItems, for example 1 for the second item added. Reordering
                                // the adds above changes what each index means to the event's
                                // receivers.
                                EventBus.getDefault().post(new NotifyRefreshMySendToMeProEvent(position));
                            }
                        }).showAsDropDown(ctitle.getRightImage(), ctitle.getRightImage().getWidth(), 0);
            }
        });
        // Set after setRightImage so the image view exists. It gives screen readers a label for an
        // icon that shows no text.
        ctitle.getRightImage().setContentDescription("筛选");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the FragmentManager restores the fragment already in the
        // container. Adding only when the container is empty avoids stacking a second list on top.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, ProjectsItemFragmentV300.newInstance(-1, "deliver_project"));
            transaction.commit();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(BaseAppManager.isMainVis(context)){
                finish();
            }else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            // Returning true consumes the back key, so the default handling does not also finish
            // the activity. Every other key falls through to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
