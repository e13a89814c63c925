/*
 * Shows the record of one project, given by the projectzj extra, as five tabbed pages. Each page
 * is a fragment built with a numeric code and the same projectzj. The first four share one
 * fragment class and the fifth uses the review fragment. The tab bar and the ViewPager are kept in
 * step both ways: selecting a tab moves the pager without animation, and each page change selects
 * the tab and logs an analytics event. The screen opens on the fifth page.
 */
package com.ralvatra.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.XiangMuQingKuangDianPingFragment;
import com.ralvatra.fragment.XiangMuQingKuangFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class XiangMuQingKuangXiangQingActivity extends BaseActivity {

    @InjectView(R.id.ct_title)
    CustomTitle ct_title;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    @InjectView(R.id.vp_item)
    ViewPager vp_item;

    /**
     * mFragments, mTitles and mTabEntities are indexed by the same position, so all three must
     * keep five entries in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"查看项目", "查看BP", "联系项目", "约见项目", "点评项目"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Read once in initViewsAndEvents and passed to every fragment; it is null when the extra is
     * missing.
     */
    private String projectzj;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        projectzj = getIntent().getStringExtra("projectzj");

        ct_title.setTitle("项目情况记录详情");
        ct_title.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Page i gets code 100*(i+1), so page 2 gets 300. Pages 0 to 3 use
        // XiangMuQingKuangFragment and page 4, code 500, uses the review fragment.
        mFragments.add(new XiangMuQingKuangFragment(100, projectzj));
        mFragments.add(new XiangMuQingKuangFragment(200, projectzj));
        mFragments.add(new XiangMuQingKuangFragment(300, projectzj));
        mFragments.add(new XiangMuQingKuangFragment(400, projectzj));
        mFragments.add(new XiangMuQingKuangDianPingFragment(500, projectzj));

        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        for (int i = 0; i < mTitles.length; i++) {
            final int finalI = i;
            // finalI captures the loop index for the anonymous entry, whose title is read later.
            // Both icons return 0, so each entry carries only its title.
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

        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the swipe animation. The page change that
                // follows sets the same tab again through onPageSelected.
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
                ctl_item.setCurrentTab(position);

                // Each position logs its own analytics event id. A position outside 0 to 4 logs
                // nothing.
                if (position == 0) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_03_3");
                } else if (position == 1) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_04_3");
                } else if (position == 2) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_05_3");
                } else if (position == 3) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_06_3");
                } else if (position == 4) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_08_3");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the review page. Set once the adapter and the listener are in place, so the
        // tab bar follows it.
        vp_item.setCurrentItem(4);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xiang_mu_qing_kuang_xiang_qing;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No EventBus registration, since this screen handles no events.
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * FragmentPagerAdapter asks getItem only for a page that has no fragment yet, and this adapter
     * returns the prebuilt instance from mFragments. Titles come from mTitles by position.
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
