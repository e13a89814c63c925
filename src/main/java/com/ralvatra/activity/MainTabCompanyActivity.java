/*
 * Runs a screen with three tabs, where a bottom tab bar drives a pager of pages. initView shows
 * the pager, marks tab 0 as selected, sets up the adapter and wires each tab's click to selectTab,
 * then posts the app's version info. selectTab is the one path for tab changes: tab clicks and
 * ProjectTabEvent from the event bus both go through it. MatchChangedEvent posts the version info
 * again, and the public red-dot methods switch a tab's badge on or off by its index.
 */
package com.ralvatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.ProjectTabEvent;
import com.ralvatra.event.refresh.MatchChangedEvent;
import com.ralvatra.network.CompanyInfoCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.RequestParams;
import com.ralvatra.utils.TabResources;
import com.ralvatra.view.CustomViewPage;
import com.ralvatra.view.combinelayout.MainTabBottomLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTabCompanyActivity extends BaseActivity {

    @InjectView(R.id.viewPager)
    CustomViewPage viewPager;
    @InjectViews({R.id.tab0, R.id.tab1, R.id.tab2})
    List<MainTabBottomLayout> tabs;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one and not the
        // one that started the activity.
        setIntent(intent);
    }


    @Override
    protected boolean isTitleBarShown() {
        return true;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected boolean isNeedRefresh() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected void initView() {
        // The shared layout hides the pager (the main tabs use its container); these tabs are its pages
        viewPager.setVisibility(View.VISIBLE);
        // Styles the tab bar with tab 0 selected before the adapter is attached.
        selectTab(0);
        // A limit of 3 is more than the other two pages of three tabs, so switching tabs keeps
        // every page alive.
        viewPager.setOffscreenPageLimit(3);
        // Swiping is off, so pages change only through selectTab.
        viewPager.setEnableScroll(false);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));

        // Each listener passes the position of its view in the tabs list.
        tabs.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        tabs.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        tabs.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });

        // The update check runs only while the application flag is set, but the version report
        // below runs on every initView.
        if (PemApplication.needCheckVersion) {
            HttpUtils.checkVersion(context, true);
        }
        reportVersionInfo();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: exitOnBack runs and false is returned without calling super,
        // while other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }


    private void reportVersionInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put(RequestParams.versionCodeKey, CommonUtils.getVersionCode(context));
        params.put(RequestParams.platformKey, "android");
        // The version code and the fixed platform "android" are sent as JSON, and
        // CompanyInfoCallback handles the response.
        HttpUtils.postJson(ApiUrls.VERSION_INFO_URL, params, new CompanyInfoCallback(context, 200), context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onLoadEvent(ActivityEvent event) {

    }

    /**
     * Moves the pager, then resets each tab's text and icon from TabResources and marks only the
     * matching one as selected. For example, index 1 selects tab1 and clears tabs 0 and 2, while
     * an index outside 0–2 leaves every tab unselected.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index);

        // The fixed bound of 3 requires both TabResources arrays and the tabs list to hold at
        // least three entries.
        for (int i = 0; i < 3; i++) {
            tabs.get(i).getNameText().setText(TabResources.getCompanyTabsTxt()[i]);
            tabs.get(i).getIcon().setBackgroundResource(TabResources.getCompanyTabsImgs()[i]);

            if (index == i) {
                tabs.get(i).getNameText().setSelected(true);
                tabs.get(i).getIcon().setSelected(true);
            } else {
                tabs.get(i).getNameText().setSelected(false);
                tabs.get(i).getIcon().setSelected(false);
            }
        }
    }

    public void showRedDot(int index) {
        // The index must be 0–2, because tabs.get throws for any other value.
        tabs.get(index).getRedDot().setVisibility(View.VISIBLE);
    }

    public void hideRedDot(int index) {
        tabs.get(index).getRedDot().setVisibility(View.GONE);
    }

    /**
     * selectTab更新标签显示
     */
    @Subscribe
    public void updateTabByIntent(ProjectTabEvent event) {
        // The event's tabIndex takes the same path as a tab click.
        selectTab(event.tabIndex);
    }

    @Subscribe
    public void notifyRefreshRedDot(MatchChangedEvent event) {
        // A match change does not change the tab; it only posts the version info again.
        reportVersionInfo();
        LogUtils.pLog("aaaaa", "maintabCompany刷新了");
    }
}
