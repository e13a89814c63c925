/*
 * Acts on swipe-menu item 0 by calling loadByZj with the zj of that row's investment case.
 */
package com.ralvatra.activity.mine;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 侧滑菜单：第 0 项删除这一行
 */
class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    private final InvestCaseActivity activity;

    MenuItemClickListener(InvestCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            activity.loadByZj(activity.investList.get(position).zj);
        }
        // Returning false lets the swipe list close the menu after the click.
        return false;
    }
}
