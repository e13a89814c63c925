/*
 * Shows a two-tab screen whose pages are WoDeYueJianFragment instances built with codes 100 and
 * 200, and lets the user open a single chat with the user stored under the XXCZ preference keys.
 * initViewsAndEvents needs the injected views to be bound, since it fills mFragments and
 * mTabEntities and sets every listener. The CommonTabLayout and ViewPager are kept in step by a
 * listener on each side. The right-hand text posts a createSingleChat request, and a result code
 * of 0 or 1 opens ChatGroupActivity with a BeanChatFriend built from preferences. Back, by key or
 * by iv_back, either finishes this screen or clears the managed activities and starts
 * MainTabActivity.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.WoDeYueJianFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WoDeYueJianActivityV490 extends BaseActivity {

    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    @InjectView(R.id.vp_item)
    ViewPager vp_item;
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.tv_right)
    TextView tv_right;

    /**
     * Pages in tab order: index i must line up with mTitles[i], because both the pager and the tab
     * bar address pages by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Its length sets how many tab entries are built, and getPageTitle indexes it by page
     * position, so it needs as many entries as mFragments.
     */
    private String[] mTitles = new String[]{"面谈", "电话"};
    /**
     * One entry per title, filled in initViewsAndEvents and passed to ctl_item.setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wo_de_yue_jian_v490;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If isMainVis is true, finishing is enough; otherwise all managed activities are
                // cleared and MainTabActivity is started with FLAG_ACTIVITY_NEW_TASK. onKeyDown
                // repeats this branch, so both ways back behave alike.
                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {//说明结束了所有activity
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsSeduced();
            }
        });

        // Code 100 becomes page 0 and code 200 page 1, matching the first and second titles; both
        // are added before setAdapter, so the adapter reports two pages from the start.
        mFragments.add(new WoDeYueJianFragment(100));
        mFragments.add(new WoDeYueJianFragment(200));

        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < mTitles.length; i++) {
            // The loop index is copied into a final local for the anonymous class to capture, so
            // entry 1, for example, returns mTitles[1].
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so entries differ only in their title.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap jumps to the page without the scroll animation; onPageSelected then
                // calls setCurrentTab with the same position, which is already current.
                vp_item.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        vp_item.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the tab bar, completing the two-way sync: a swipe to page 1 selects
                // tab 1.
                ctl_item.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns the fragments prebuilt in mFragments rather than creating them in getItem, so
     * getItem(1) returns the instance built with code 200.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles by the same position used for mFragments, which is why the two lists
            // must stay the same length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 创建与客服的单聊，成功后进入聊天页
     */
    private void checkIsSeduced() {
        // The analytics event is sent before the request and whether or not the request succeeds.
        MobclickAgent.onEvent(context, "lt_xxcz_01_1");
        Map<String, Object> data;
        data = new HashMap<>();
        // The body pairs the logged-in IM username as userzj with the stored XXCZ user id as
        // servicezj.
        data.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        data.put("servicezj", SharedPreferencesUtils.getXXCZUserzj(context));
        HttpUtils.postJson("http://api.example/api/chat/createSingleChat", data, new BaseStringCallback(context) {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The response can arrive after the user has left; returning here keeps a
                // finishing activity from starting the chat screen.
                if (isFinishing()) {
                    return;
                }
                // Responses that fail isNormalJsonString are dropped with no message, so
                // parseObject only receives strings that passed that check.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Codes 0 and 1 both lead to the chat screen; any other code, such as 2, leaves
                // the user on this screen with no feedback.
                if (result.resultcode == 1 || result.resultcode == 0) {
                    startChatActivity();
                }
            }

        }, context);
    }

    /**
     * Opens ChatGroupActivity with chatType 1, the XXCZ user id as userId, and the locally built
     * BeanChatFriend under chatSceneSingle.
     */
    private void startChatActivity() {
        BeanChatFriend chatFriend = localCheckChatSceneExist();
        startActivity(new Intent(context, ChatGroupActivity.class)
                .putExtra("userId", SharedPreferencesUtils.getXXCZUserzj(context))
                .putExtra("chatType", 1)
                .putExtra("chatSceneSingle", chatFriend));
    }

    /**
     * Builds the chat partner from SharedPreferences alone, with no lookup: own id is the IM
     * username, the other id is the XXCZ user id in upper case, plus that user's logo and
     * nickname.
     */
    private BeanChatFriend localCheckChatSceneExist() {
        BeanChatFriend beanChatFriend = new BeanChatFriend();
        beanChatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
        beanChatFriend.setOtherUserZj(SharedPreferencesUtils.getXXCZUserzj(context).toUpperCase());
        beanChatFriend.setUserLogo(SharedPreferencesUtils.getXXCZUserlogo(context));
        beanChatFriend.setUserNickName(SharedPreferencesUtils.getXXCZNickname(context));
        return beanChatFriend;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true after the same isMainVis branch as iv_back, so the
        // default back handling never runs; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {//说明结束了所有activity
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * No loading target view; toggleOverridePendingTransition returns false and the transition
     * mode is null.
     */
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
}
