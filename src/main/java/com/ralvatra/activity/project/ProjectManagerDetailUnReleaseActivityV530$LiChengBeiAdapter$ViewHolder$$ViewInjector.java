/*
 * Binds a milestone row's year, month and text views to its holder, and clears them in reset.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectManagerDetailUnReleaseActivityV530$LiChengBeiAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup throws if the row layout lacks the id.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.LiChengBeiAdapter.ViewHolder target, Object source) {
        target.tv_nian_fen = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_nian_fen, "field 'tv_nian_fen'");
        target.tv_yue_fen = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_yue_fen, "field 'tv_yue_fen'");
        target.tv_content = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    }

    /**
     * Nulls the three fields; inject must run again before the holder is bound.
     */
    public static void reset(com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530.LiChengBeiAdapter.ViewHolder target) {
        target.tv_nian_fen = null;
        target.tv_yue_fen = null;
        target.tv_content = null;
    }
}
