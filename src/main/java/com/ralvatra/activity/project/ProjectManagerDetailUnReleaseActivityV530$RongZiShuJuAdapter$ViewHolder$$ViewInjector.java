/*
 * Binds a funding row's four text views and two connector lines to its holder, and clears them in
 * reset.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectManagerDetailUnReleaseActivityV530$RongZiShuJuAdapter$ViewHolder$$ViewInjector {
    /**
     * Every id is required; a missing one throws when the row holder is created.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.RongZiShuJuAdapter.ViewHolder target, Object source) {
        target.tv_turn = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
        target.tv_time = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_amount = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
        target.tv_org = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_org, "field 'tv_org'");
        // The two lines are plain Views, so they need no cast. The adapter switches them between
        // visible and invisible for the first and last rows.
        target.v_topLine = finder.findRequiredView(source, R.id.v_topLine, "field 'v_topLine'");
        target.v_bottomLine = finder.findRequiredView(source, R.id.v_bottomLine, "field 'v_bottomLine'");
    }

    /**
     * Sets all six fields back to null.
     */
    public static void reset(com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.RongZiShuJuAdapter.ViewHolder target) {
        target.tv_turn = null;
        target.tv_time = null;
        target.tv_amount = null;
        target.tv_org = null;
        target.v_topLine = null;
        target.v_bottomLine = null;
    }
}
