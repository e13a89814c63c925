/*
 * Gives every row of WorkExActivity's swipe list a menu with exactly one item, so index 0 is the
 * only index WorkExMenuItemClickListener ever receives.
 */
package com.ralvatra.activity.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.ralvatra.R;
import com.ralvatra.utils.DisplayUtils;

/**
 * 工作经历列表每行的侧滑菜单：一个删除按钮
 */
class WorkExMenuCreator implements SwipeMenuCreator {

    private final WorkExActivity activity;

    WorkExMenuCreator(WorkExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0x57, 0x57)));
        // The width is 66 dp converted to pixels for the screen density, so the button keeps the
        // same physical size across devices.
        deleteItem.setWidth(DisplayUtils.dip2px(activity, 66));
        deleteItem.setIcon(R.mipmap.icon_delete2);
        menu.addMenuItem(deleteItem);
    }
}
