/*
 * Keeps the pager in step with TabLayout: a selected tab moves ProjectsFragment.pager to the same
 * index.
 */
package com.ralvatra.fragment;

import android.support.design.widget.TabLayout;

/**
 * 点标签切到对应的页
 */
class ProjectsTabListener implements TabLayout.OnTabSelectedListener {

    private final ProjectsFragment fragment;

    ProjectsTabListener(ProjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Unselecting and reselecting need no action, so reselecting the current tab does not reload
     * it.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
