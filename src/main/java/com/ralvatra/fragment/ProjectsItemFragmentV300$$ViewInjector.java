/*
 * Fills the four view fields of ProjectsItemFragmentV300 from a layout source and clears them
 * again; inject must run before the fragment uses those fields, and reset drops the references.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;

public class ProjectsItemFragmentV300$$ViewInjector {
    /**
     * Each lookup is required, so a layout that lacks one of these ids fails here, with the quoted
     * field name in the message, instead of leaving the field null.
     */
    public static void inject(ButterKnife.Finder finder, final ProjectsItemFragmentV300 target, Object source) {
        target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.layout_empty = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    }

    public static void reset(ProjectsItemFragmentV300 target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
        target.layout_progress = null;
    }
}
