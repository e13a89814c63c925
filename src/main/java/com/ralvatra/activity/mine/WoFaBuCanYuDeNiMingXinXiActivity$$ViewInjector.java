/*
 * Binds the seven @InjectView fields of WoFaBuCanYuDeNiMingXinXiActivity, the title, swipe-refresh
 * layout, list, empty-state views and progress layout, in inject and nulls them in reset.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class WoFaBuCanYuDeNiMingXinXiActivity$$ViewInjector {
    /**
     * Every lookup is required: if any id is absent from source, binding fails with the quoted
     * field description. The field swipeRefreshLayout is bound to the id swipe_refresh_layout, so
     * the two names differ.
     */
    public static void inject(ButterKnife.Finder finder, final WoFaBuCanYuDeNiMingXinXiActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.tv_empty = (TextView) finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
        target.tv_qu_kan_kan = (TextView) finder.findRequiredView(source, R.id.tv_qu_kan_kan, "field 'tv_qu_kan_kan'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    }

    /**
     * Nulls all seven fields set by inject, so the activity holds no views after reset.
     */
    public static void reset(WoFaBuCanYuDeNiMingXinXiActivity target) {
        target.ctitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
        target.tv_empty = null;
        target.tv_qu_kan_kan = null;
        target.layout_progress = null;
    }
}
