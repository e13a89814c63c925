/*
 * Binds the four views that CommentProjectFragment reads from its layout to its package-level
 * fields, and clears them again. inject looks up each id in source through the ButterKnife Finder
 * and casts the result to the field's type. reset sets the same fields back to null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class CommentProjectFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.CommentProjectFragment target, Object source) {
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.ll_empty_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
        target.tv_empty_view = (TextView) finder.findRequiredView(source, R.id.tv_empty_view, "field 'tv_empty_view'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    }

    /**
     * After this runs, layout_progress is null, and the fragment's callbacks check that before
     * touching any view.
     */
    public static void reset(com.ralvatra.fragment.CommentProjectFragment target) {
        target.recyclerView = null;
        target.ll_empty_view = null;
        target.tv_empty_view = null;
        target.layout_progress = null;
    }
}
