/*
 * Supplies the three pages of the company main screen to a FragmentPagerAdapter. Position 0 gives
 * the project fragment, 1 the discover fragment and any other position the mine fragment, and each
 * fragment is created with its own position number. getCount is fixed at three, so the pager asks
 * only for positions 0 to 2, and the default branch serves position 2.
 */
package com.ralvatra.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvatra.fragment.CompanyFragment;
import com.ralvatra.fragment.DiscoverFragment;
import com.ralvatra.fragment.MineFragment;

/**
 * 主界面（机构版）的三个标签页：项目、发现、我的，顺序与 TabResources.getCompanyTabsTxt 一致
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    TabPagerAdapter(MainTabCompanyActivity activity, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CompanyFragment.newInstance(0);
            case 1:
                return DiscoverFragment.newInstance(1);
            default:
                return MineFragment.newInstance(2);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
