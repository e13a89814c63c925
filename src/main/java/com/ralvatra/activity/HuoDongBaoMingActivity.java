/*
 * Shows two activity lists as pages of a ViewPager, kept in step with a CommonTabLayout above it,
 * and lets the user filter the visible list from a drop-down menu. initViewsAndEvents wires
 * everything. A tab click moves the pager, and the pager's page change moves the tab back and
 * records the page in tabPosition. The menu turns the chosen row into a status code and hands it
 * to whichever fragment tabPosition names. The back arrow and the hardware back key share one exit
 * path that either finishes or restarts MainTabActivity.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.LuYanHuoDongFragment;
import com.ralvatra.fragment.QiTaHuoDongFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.toprightmenu.HuoDongTopRightMenu;
import com.ralvatra.view.toprightmenu.MenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HuoDongBaoMingActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.iv_right)
    ImageView iv_right;
    @InjectView(R.id.rl_title)
    RelativeLayout rl_title;
    @InjectView(R.id.vp_item)
    ViewPager vp_item;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    /**
     * Last filter code chosen from the menu: 0 until a row is picked, then 0, 100, 200 or 300. It
     * is kept across menu openings but rewritten on each pick.
     */
    private int status = 0;
    /**
     * Both fragments are built once with the activity and are reused by the pager adapter and by
     * the menu callback, so the menu always refreshes the same instances the pager shows.
     */
    private LuYanHuoDongFragment luYanHuoDongFragment = new LuYanHuoDongFragment();
    private QiTaHuoDongFragment qiTaHuoDongFragment = new QiTaHuoDongFragment();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order must match mFragments, because tab index, page index and title index are used
     * interchangeably.
     */
    private String[] mTitles = {"路演活动", "其他活动"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_huo_dong_bao_ming;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // When BaseAppManager.isMainVis reports true this just finishes; otherwise it clears
        // BaseAppManager and starts MainTabActivity in a new task instead of returning to nothing.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a different analytics event depending on which page is showing when the
                // menu opens.
                if (tabPosition == 0) {
                    MobclickAgent.onEvent(context, "sy_hd_06_1");
                } else {
                    MobclickAgent.onEvent(context, "sy_hd_03_1");
                }
                // A new menu is built on every click, so the four rows and listener never carry
                // over between openings.
                final HuoDongTopRightMenu menu = new HuoDongTopRightMenu(context);
                List<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(new MenuItem("全部"));
                menuItems.add(new MenuItem("未开始"));
                menuItems.add(new MenuItem("进行中"));
                menuItems.add(new MenuItem("已结束"));
                menu
                        .showIcon(false)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new HuoDongTopRightMenu.OnMenuItemClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onMenuItemClick(int position) {
                                // Row index times 100 gives the status code; picking the third row
                                // (position 2) gives 200.
                                status = position * 100;
                                // Only the fragment on the current page is refreshed; the other
                                // keeps its previous filter.
                                if (tabPosition == 0) {
                                    luYanHuoDongFragment.onSwipeRefresh(status);
                                } else {
                                    qiTaHuoDongFragment.onSwipeRefresh(status);
                                }
                            }
                        }).showAsDropDown(rl_title, rl_title.getWidth(), 0);
            }
        });

        // Index 0 is the first fragment and index 1 the second, matching mTitles and the tab
        // entities.
        mFragments.add(luYanHuoDongFragment);
        mFragments.add(qiTaHuoDongFragment);
        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Builds one tab entity per title, with no icons (both icon ids are 0).
        for (int i = 0; i < mTitles.length; i++) {
            // Captured copy of the loop index, needed because the anonymous class cannot read the
            // changing loop variable.
            final int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[index];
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
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switches page without animation; the pager's onPageSelected then updates
                // tabPosition and re-selects the tab.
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
                // The only place tabPosition changes, so it follows the pager rather than the tab
                // strip.
                tabPosition = position;
                ctl_item.setCurrentTab(position);
                if (tabPosition == 0) {
                    MobclickAgent.onEvent(context, "sy_hd_04_1");
                } else {
                    MobclickAgent.onEvent(context, "sy_hd_05_1");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit logic as the back arrow; returning true consumes the key so the superclass
        // never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
     * Index of the visible page, starting at 0 to match the pager's first page before any page
     * change fires.
     */
    private int tabPosition = 0;

    /**
     * Serves the fragments from mFragments and the titles from mTitles by position, so both lists
     * must stay the same length.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
