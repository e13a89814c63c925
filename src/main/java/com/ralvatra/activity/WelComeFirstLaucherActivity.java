/*
 * Shows a three-page ViewPager of WelcomeFragment pages, each built from its position, and records
 * the shown-once flag as soon as the screen is set up, before any page is swiped.
 */
package com.ralvatra.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.fragment.WelcomeFragment;
import com.ralvatra.utils.SharedPreferencesUtils;

/**
 * 第一次安装启动时的引导页，共三页，最后一页的“下一步”进入主界面
 */
public class WelComeFirstLaucherActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome_first_laucher;
    }

    @Override
    protected void initViewsAndEvents() {
        //引导页只显示一次
        SharedPreferencesUtils.setisFirst(context);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // getCount fixes the page count at 3, so getItem only receives positions 0 to 2 and each
        // page is created from that index alone.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return WelcomeFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }
}
