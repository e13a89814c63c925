/*
 * Mirrors the drawer's open state on btn_open_drawer: the button is selected when the drawer is
 * fully opened and unselected when it is fully closed.
 */
package com.ralvatra.activity.company;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * 右侧操作抽屉打开时，打开按钮显示为选中
 */
class ProManagerDrawerListener implements DrawerLayout.DrawerListener {

    final ProjectManagerDetailActivity activity;

    ProManagerDrawerListener(ProjectManagerDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by the interface. Intermediate slide positions and state changes leave the button
     * alone, so it changes only at the two ends of a drag.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.btn_open_drawer.setSelected(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.btn_open_drawer.setSelected(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
