/*
 * Binds the fragment's recycler view and container layout by id through the finder, and sets both
 * to null on reset.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class TouZiRenBangFragment$$ViewInjector
{
    /**
     * Required lookups fail right away if either id is missing from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final TouZiRenBangFragment fragment, Object source)
    {
        fragment.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"));
        fragment.ll_view = ((LinearLayout)finder.findRequiredView(source, R.id.ll_view, "field 'll_view'"));
    }
    
    /**
     * After reset, ll_view is null, which the error callback checks for.
     */
    public static void reset(TouZiRenBangFragment fragment)
    {
        fragment.recyclerView = null;
        fragment.ll_view = null;
    }
}
