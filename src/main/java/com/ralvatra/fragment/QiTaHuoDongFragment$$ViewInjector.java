/*
 * Binds the fragment's five view fields by id from the inflated source through the ButterKnife
 * finder, and sets them all back to null on reset.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class QiTaHuoDongFragment$$ViewInjector
{
    /**
     * findRequiredView throws when an id has no matching view, and the message names the field;
     * each cast assumes the layout holds that widget type.
     */
    public static void inject(ButterKnife.Finder finder, final QiTaHuoDongFragment fragment, Object source)
    {
        fragment.swipeRefreshLayout = ((ImprovedSwipeRefreshLayoutNew)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"));
        fragment.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
        fragment.layout_empty = ((LinearLayout)finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"));
        fragment.tv_empty = ((TextView)finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'"));
        fragment.layout_progress = ((LinearLayout)finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'"));
    }
    
    /**
     * After this runs, every view field is null, so code that runs later has to check for null
     * before it touches a view.
     */
    public static void reset(QiTaHuoDongFragment fragment)
    {
        fragment.swipeRefreshLayout = null;
        fragment.recyclerView = null;
        fragment.layout_empty = null;
        fragment.tv_empty = null;
        fragment.layout_progress = null;
    }
}
