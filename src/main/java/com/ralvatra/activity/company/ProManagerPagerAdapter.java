/*
 * Supplies the detail screen's pages. Each position gets an OrgnizeFragment built from that index
 * and the activity's current project.
 */
package com.ralvatra.activity.company;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvatra.fragment.OrgnizeFragment;
import com.ralvatra.utils.FieldDataHolder;

/**
 * 四个机构列表页（已投递、申请查看、有意向、已签约），都针对当前项目
 */
class ProManagerPagerAdapter extends FragmentPagerAdapter {

    final ProjectManagerDetailActivity activity;

    ProManagerPagerAdapter(ProjectManagerDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // later changes to activity.project do not reach pages already created.
        return OrgnizeFragment.newInstance(position, activity.project);
    }

    @Override
    public int getCount() {
        // The page count follows the tab titles array, which keeps pages and tabs one-to-one.
        return FieldDataHolder.proManagerTabs.length;
    }
}
