/*
 * Shows a tabbed screen whose pages are fragments chosen by the stored user role. A tab strip and
 * a ViewPager are kept in step in both directions. initViewsAndEvents reads the launch extras,
 * builds the fragment list and the matching title array, attaches the pager adapter, and then
 * builds one tab entry per title. On the third page the title bar gains a right image that opens a
 * share popup, unless an isShare extra was supplied. The activity closes itself when either of two
 * bus events arrives, which works because isBindEventBusHere returns true.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ShareHaoYouEvent;
import com.ralvatra.events.reddot.GoToOneTabEvent;
import com.ralvatra.fragment.MyColleagueFragment;
import com.ralvatra.fragment.MyCollectInvestorFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class HaoYouQuanActivity extends BaseActivity {

    /**
     * Pages for the pager in display order. MyPagerAdapter reads this list directly, so it must be
     * filled before the adapter is set, and its size must equal the length of mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Points at mTitles1 or mTitles2 depending on the role, and is shared by the tab entries and
     * getPageTitle.
     */
    private String[] mTitles;
    /**
     * Three titles, used only for role 100, one for each fragment built in that branch.
     */
    private String[] mTitles1 = new String[]{"我的关注", "关注我的", "我的同事"};
    /**
     * Two titles for every other role, matching the two MyCollectInvestorFragment pages.
     */
    private String[] mTitles2 = new String[]{"我的关注", "关注我的"};
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @InjectView(R.id.vp_item)
    ViewPager vp_item;
    /**
     * Taken from the isShare extra. When it is null or empty the third page shows the share image,
     * and otherwise the image is hidden. It is also passed to every fragment.
     */
    private String isShare;
    /**
     * Image from the bitmap extra, handed to the colleague page and attached to the share content.
     * It is null when the extra is absent.
     */
    private Bitmap bitmap;
    private String username;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected void initViewsAndEvents() {
        // All extras are read here, and any that are absent come back null and are passed on to
        // the fragments as they are.
        Intent intent = getIntent();
        isShare = intent.getStringExtra("isShare");
        username = intent.getStringExtra("username");
        bitmap = intent.getParcelableExtra("bitmap");
        String shareImagePath = intent.getStringExtra("shareImagePath");
        String data = intent.getStringExtra("data");

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setTitle("好友圈");
        ctitle.setLineGone();

        // Role 100 gets the extra colleague page. An offscreen limit of 3 keeps all of its pages
        // alive, where the default limit is 1, so switching tabs does not tear pages down.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            vp_item.setOffscreenPageLimit(3);
            // The trailing 1 and 2 are the only difference between the first two pages, which
            // share one fragment class.
            mFragments.add(new MyCollectInvestorFragment(isShare,data,shareImagePath,1));
            mFragments.add(new MyCollectInvestorFragment(isShare,data,shareImagePath,2));
            mFragments.add(new MyColleagueFragment(username, bitmap, isShare,data,shareImagePath));
            mTitles = mTitles1;
        } else {
            mFragments.add(new MyCollectInvestorFragment(isShare,data,shareImagePath,1));
            mFragments.add(new MyCollectInvestorFragment(isShare,data,shareImagePath,2));
            mTitles = mTitles2;
        }

        // The adapter is set only after mFragments and mTitles are filled, because getCount and
        // getPageTitle read them.
        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // 自定义 TabEntity
        for (int i = 0; i < mTitles.length; i++) {
            // finalI captures the loop index for the anonymous entry, so tab i always returns
            // mTitles[i]; both icon getters return 0.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // Tab taps jump the pager with no animation (false), and the page listener below moves the
        // tab strip back, so the two stay aligned.
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                // Keeps the tab strip in step when the user swipes between pages.
                ctl_item.setCurrentTab(position);
                // Position 2 exists only in the role 100 layout, so only the colleague page can
                // show the right image. Every other page hides the image, which also clears it
                // when the user leaves page 2.
                if (position == 2) {
                    // The share image appears only when isShare is null or empty, for example when
                    // the screen was opened with no isShare extra.
                    if (TextUtils.isEmpty(isShare)) {
                        ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                share(view);
                            }
                        });
                    } else {
                        ctitle.setRightImageGone();
                    }
                } else {
                    ctitle.setRightImageGone();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Logs an analytics event, then builds share content from username, the bitmap and a link that
     * carries the current IM login username as a query value. The popup is then shown anchored on
     * the tapped view.
     */
    private void share(View view) {
        MobclickAgent.onEvent(context, "wd_wdts_02_2");
        ShareContent shareContent = new ShareContent();
        shareContent.title = username + "邀请你成为星帆汇优质投资人";
        shareContent.content = "找好项目，就在星帆汇";
        shareContent.url = "http://app.example/pemweb/invitation?inviterzj=" + SharedPreferencesUtils.getImLoginUsername(context);
        shareContent.shareBitmap = bitmap;
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context, shareContent,400);
        sharePopupWindow.showAtLocation(view);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Serves pages straight from mFragments and titles from mTitles. FragmentPagerAdapter keeps
     * created fragments in the FragmentManager, so getItem is asked only for pages that do not
     * exist yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Both subscribers simply close the screen. They receive events only because
     * isBindEventBusHere returns true.
     */
    @Subscribe
    public void goToOneTab(GoToOneTabEvent goToOneTabEvent){
        finish();
    }

    @Subscribe
    public void shareHaoYou(ShareHaoYouEvent shareHaoYouEvent){
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hao_you_quan;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Bus events here arrive through the two Subscribe methods, so this hook stays empty.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
