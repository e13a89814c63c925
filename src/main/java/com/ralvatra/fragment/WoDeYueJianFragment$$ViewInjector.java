/*
 * Looks up the refresh layout, the recycler view, the empty layout and the progress layout by id,
 * and casts each one into the fragment's field. Reset nulls the same four fields.
 */
package com.ralvatra.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WoDeYueJianFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final WoDeYueJianFragment target, Object source) {
        // Each id must resolve to a view of the cast class in the fragment's layout. A mismatch
        // fails at the cast when inject runs.
        target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(
                source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.pro_financing_project = (SwipeMenuRecyclerView) finder.findRequiredView(
                source, R.id.pro_financing_project, "field 'pro_financing_project'");
        target.layout_empty = (EmptyUniversalLayout) finder.findRequiredView(
                source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(
                source, R.id.layout_progress, "field 'layout_progress'");
    }

    public static void reset(WoDeYueJianFragment target) {
        // The fragment's network callback checks swipeRefreshLayout for null to tell that reset
        // has run, so this field must keep being cleared here.
        target.swipeRefreshLayout = null;
        target.pro_financing_project = null;
        target.layout_empty = null;
        target.layout_progress = null;
    }
}
