/*
 * Hosts the five bottom tabs of the main screen and swaps their fragments in one container: the
 * old fragment is hidden and the new one is shown, or added the first time it is needed. The
 * shared state is currentTab and the fragments array. On start it calls BaseAppManager.clearToTop,
 * logs in to the IM client when the stored user differs, listens for IM messages and asks the
 * server for red-dot counts. EventBus subscribers then switch tabs, update the message tab's badge
 * (the inbox count plus the IM unread count), show the guide arrow or open the auth page.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.CheckIMLoginEvent;
import com.ralvatra.events.ProjectFragmentTabSelectEvent;
import com.ralvatra.events.RightNowAuthEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotByImEvent;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.events.reddot.ShowFindGuideEvent;
import com.ralvatra.fragment.HomeFragmentV450;
import com.ralvatra.fragment.InvestorHomeFragment;
import com.ralvatra.fragment.MessageFragment;
import com.ralvatra.fragment.MineFragmentV270;
import com.ralvatra.fragment.NiMingSheQuFragment;
import com.ralvatra.fragment.NoHomeFragment;
import com.ralvatra.fragment.WorkbenchFragment;
import com.ralvatra.network.NewRemindDisplayRedDotCallback;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.combinelayout.MainTabBottomLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * 主界面：首页、工作台、发现、消息、我 五个标签
 */
public class MainTabActivity extends BaseActivity {

    /**
     * Intent extra naming the tab to select; initViewsAndEvents and onNewIntent both read it.
     */
    public static final String TAB_INDEX = "tab_index";

    /**
     * TAB_NAMES and TAB_IDS share their indexes: index 3 is the message tab whose badge holds the
     * summed counts, and index 2 is the discover tab the guide arrow points at.
     */
    private static final String[] TAB_NAMES = {"首页", "工作台", "发现", "消息", "我"};
    private static final int[] TAB_IDS = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    /**
     * Both arrays are sized from TAB_IDS, and each fragments entry stays null until its tab is
     * first selected.
     */
    private final MainTabBottomLayout[] tabs = new MainTabBottomLayout[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide and accepts any
     * index from 0 to 4.
     */
    private int currentTab = -1;
    private View findGuide;
    //收件箱(服务端)和 IM 的未读数，合计显示在消息标签上
    private int shouJianXiangShuLiang;
    /**
     * Set from NotifyRefreshMainTabRedDotByImEvent; both counts are kept so that either kind of
     * update can redraw the sum.
     */
    private int imUnreadCount;
    //IM 收到新消息（在 IM 的线程上）时，在主线程通知消息页和对话列表刷新
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NewMessageReceivedEvent());
                }
            });
        }
    };

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any screens stacked above an existing main screen in the task
     * before it is shown with the requested tab.
     */
    public static Intent newIntent(Context context, int tab) {
        return new Intent(context, MainTabActivity.class).putExtra(TAB_INDEX, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initViewsAndEvents() {
        //主界面是栈底，下面的页面（闪屏、引导页、旧的主界面）都关掉
        BaseAppManager.getInstance().clearToTop();
        findGuide = findViewById(R.id.iv_find_guide);
        // The guide arrow starts hidden; only ShowFindGuideEvent reveals it.
        findGuide.setVisibility(View.GONE);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied to a final local because the anonymous click listener captures it.
            final int index = i;
            tabs[i] = (MainTabBottomLayout) findViewById(TAB_IDS[i]);
            tabs[i].getNameText().setText(TAB_NAMES[i]);
            // Badges start at zero until the red-dot reply or an IM event sets them.
            tabs[i].setCount(0);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // A missing extra selects tab 0; an out-of-range value is ignored by selectTab, which
        // leaves no tab shown.
        selectTab(getIntent().getIntExtra(TAB_INDEX, 0));

        HttpUtils.checkVersion(context, true);
        loginIm();
        // Added here and removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshRedDot();
        //退出登录后回到这里，接着去登录页
        if ("yes".equals(SharedPreferencesUtils.getIsExit(context))) {
            // The flag is cleared before the redirect, so the login page opens once per logout.
            SharedPreferencesUtils.setIsExit(context, "");
            readyGo(RegisterActivity.class);
        }
        // Deep-link values arrive as two intent extras; if either is empty nothing opens.
        openQueryParameter(getIntent().getStringExtra("queryParameterType"), getIntent().getStringExtra("queryParameterId"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. A missing tab_index falls back
        // to currentTab, which selectTab ignores as unchanged.
        setIntent(intent);
        selectTab(intent.getIntExtra(TAB_INDEX, currentTab));
    }

    /**
     * 首页按登录状态和角色区分：未登录 NoHomeFragment，投资人 InvestorHomeFragment，其他 HomeFragmentV450
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    return new NoHomeFragment();
                }
                // Role 100 gets the investor home and every other role gets the default home. The
                // choice is made only when tab 0 is first built, so a new login needs the rebuilt
                // activity that RegisterActivity.backToMainTab starts.
                return SharedPreferencesUtils.getRole(context) == 100 ? new InvestorHomeFragment() : new HomeFragmentV450();
            case 1:
                return new WorkbenchFragment();
            case 2:
                return new NiMingSheQuFragment();
            case 3:
                return MessageFragment.newInstance(null, null);
            // Index 4, the last tab, falls through to here.
            default:
                return new MineFragmentV270();
        }
    }

    public void selectTab(int index) {
        // Rejects out-of-range indexes, such as 7 parsed from an event, and reselecting the tab
        // already shown.
        if (index < 0 || index >= TAB_IDS.length || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            // Fragments are hidden, not removed, so each tab keeps its state between switches.
            transaction.hide(fragments[currentTab]);
            fragments[currentTab].setUserVisibleHint(false);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a switch triggered by an event or onNewIntent go through
        // even after the activity has saved its state, at the cost of that change being lost on
        // restore.
        transaction.commitAllowingStateLoss();
        // The visible hint tells the new fragment it is the current tab; the previous fragment got
        // false above.
        fragments[index].setUserVisibleHint(true);
        currentTab = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i].getNameText().setSelected(i == index);
            tabs[i].getIcon().setSelected(i == index);
        }
        // Selecting the discover tab dismisses the arrow that points at it.
        if (index == 2) {
            findGuide.setVisibility(View.GONE);
        }
    }

    public void showRedDot(int tab, int number) {
        // Tab numbers outside 0 to 4 are ignored.
        if (tab >= 0 && tab < TAB_IDS.length) {
            tabs[tab].setCount(number);
        }
    }

    //收件箱数量
    public void setShouJianXiangShuLiang(int number) {
        shouJianXiangShuLiang = number;
        // For example, an inbox count of 3 plus 2 IM unread shows 5 on the message tab.
        showRedDot(3, shouJianXiangShuLiang + imUnreadCount);
    }

    /**
     * 登录后请求各标签的红点数
     */
    private void refreshRedDot() {
        // Requests only when an IM username is stored, the same logged-in test that createFragment
        // uses; NewRemindDisplayRedDotCallback handles the reply.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
            HttpUtils.postJson("http://service.example/api/userinfo/getPending_490", new HashMap<String, Object>(),
                    new NewRemindDisplayRedDotCallback(context), context);
        }
    }

    private void loginIm() {
        String user = SharedPreferencesUtils.getImLoginUsername(context);
        // Returns when nobody is logged in or the IM client already has this user (compared
        // ignoring case), so restarts do not log in again.
        if (TextUtils.isEmpty(user) || user.equalsIgnoreCase(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        //上一个用户被迫下线后可能还登录着 IM
        if (EMClient.getInstance().isConnected()) {
            EMClient.getInstance().logout(false, null);
        }
        // Logs in with the username and password that RegisterActivity.doCallback stored. Success
        // posts CheckIMLoginEvent; failure is only logged.
        EMClient.getInstance().login(user, SharedPreferencesUtils.getImLoginPwd(context), new EMCallBack() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new CheckIMLoginEvent());
            }

            @Override
            public void onError(int code, String error) {
                PemLog.pLog("MainTabActivity", "im login failed: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 外部链接 ?type=&id= 打开对应页面，类型同闪屏广告的 linktype：500 项目详情，400 活动详情
     */
    private void openQueryParameter(String type, String id) {
        // Both values are required.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }
        // Type 500 passes the id twice, as projectzj and inside a new BeanProject's projectlibzj,
        // along with the fixed page and plugin extras.
        if ("500".equals(type)) {
            BeanProject project = new BeanProject();
            project.projectlibzj = id;
            Intent intent = new Intent(context, ProjectDetailActivityV530.class);
            intent.putExtra("__url__", "project_details.html");
            intent.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
            intent.putExtra("project_detail", project);
            intent.putExtra("projectzj", id);
            intent.putExtra("project_detail_intent_type", "all_project");
            intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
            intent.putExtra(ProjectDetailActivityV530.LV_POSITION, 1);
            startActivity(intent);
        } else if ("400".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString(LuYanHuoDongXiangQingActivity.BUNDLE_KEY_activityId, id);
            readyGo(LuYanHuoDongXiangQingActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRedDot(NotifyRefreshMainTabRedDotEvent event) {
        // Both refresh events only send the count request again.
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeLogo(NotifyRefreshHomeLogo event) {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnreadChanged(NotifyRefreshMainTabRedDotByImEvent event) {
        // Only the IM part is replaced; the inbox count already stored is kept in the sum.
        imUnreadCount = event.unReadCount;
        showRedDot(3, shouJianXiangShuLiang + imUnreadCount);
    }

    //首页弹窗时用小箭头指向发现标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFindGuide(ShowFindGuideEvent event) {
        // The arrow is not shown while the discover tab is current.
        if (currentTab != 2) {
            findGuide.setVisibility(View.VISIBLE);
        }
    }

    //广告位的 position 是要切换到的标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectFragmentTabSelect(ProjectFragmentTabSelectEvent event) {
        try {
            // event.type holds a tab number as text, so " 2 " trims to 2. Non-numeric text is
            // logged and ignored, and out-of-range numbers are dropped by selectTab.
            selectTab(Integer.parseInt(event.type.trim()));
        } catch (NumberFormatException e) {
            PemLog.pLog("MainTabActivity", "tab position: " + event.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightNowAuth(RightNowAuthEvent event) {
        startActivity(new Intent(context, AuthActivity290.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener added in initViewsAndEvents, so the IM client stops calling into
        // this destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    //返回键直接退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears every activity through BaseAppManager, not only this one, and returns true so
            // the default back handling does not run as well.
            BaseAppManager.getInstance().clear();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
