/*
 * Binds the five views that FADetailProjectFragment reads from its layout to its package-level
 * fields, and clears them again. inject looks up each id in source through the ButterKnife Finder
 * and casts the result to the field's type. reset sets every one of those fields to null, and the
 * fragment's callbacks check layout_progress for null before touching the views.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FADetailProjectFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.FADetailProjectFragment target, Object source) {
        target.rv_have_seen = (RecyclerView) finder.findRequiredView(source, R.id.rv_have_seen, "field 'rv_have_seen'");
        target.ll_empty_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
        target.tv_empty_view = (TextView) finder.findRequiredView(source, R.id.tv_empty_view, "field 'tv_empty_view'");
        target.iv_empty_view = (ImageView) finder.findRequiredView(source, R.id.iv_empty_view, "field 'iv_empty_view'");
        target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    }

    /**
     * Clears the same five fields that inject set; a field added to inject should be cleared here
     * too.
     */
    public static void reset(com.ralvatra.fragment.FADetailProjectFragment target) {
        target.rv_have_seen = null;
        target.ll_empty_view = null;
        target.tv_empty_view = null;
        target.iv_empty_view = null;
        target.layout_progress = null;
    }
}
