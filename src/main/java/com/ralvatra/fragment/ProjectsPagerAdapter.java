/*
 * Supplies the ViewPager with one ProjectsItemFragment per entry of FieldDataHolder.tabTitles,
 * created by position, and gives TabLayout the same titles.
 */
package com.ralvatra.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvatra.utils.FieldDataHolder;

/**
 * 项目页的四个标签页（精准匹配、预热项目、今日热门、七日热门），标题给 TabLayout 用
 */
class ProjectsPagerAdapter extends FragmentPagerAdapter {

    ProjectsPagerAdapter(ProjectsFragment fragment, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ProjectsItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows tabTitles, so adding a title adds a page; getPageTitle indexes
        // the same array.
        return FieldDataHolder.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FieldDataHolder.tabTitles[position];
    }
}
