/*
 * Binds WorkExActivity's title bar, refresh layout, swipe-menu list and empty-state views to its
 * fields by resource id, and clears them again. inject casts each found view to the field's type,
 * and reset sets the same five fields back to null.
 */
package com.ralvatra.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

public class WorkExActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is missing from source,
     * so all five ids must be in the layout.
     */
    public static void inject(ButterKnife.Finder finder, WorkExActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.swipe_refresh_layout = (AutoSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
        target.mSwipeMenuListView = (SwipeMenuListView) finder.findRequiredView(source, R.id.investcase_swipe_listview, "field 'mSwipeMenuListView'");
        target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.tv_empty_tips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    }

    public static void reset(WorkExActivity target) {
        target.ctitle = null;
        target.swipe_refresh_layout = null;
        target.mSwipeMenuListView = null;
        target.layout_empty = null;
        target.tv_empty_tips = null;
    }
}
