/*
 * Binds the views that SearchOrganizeActivity declares as fields to the views of a layout, and
 * releases them again. inject looks up each of the thirteen views by its R.id in the given source
 * through the ButterKnife Finder and casts it to the field's type. reset sets the same thirteen
 * fields back to null. inject must run before the activity uses any of these fields, and after
 * reset they are all null.
 */
package com.ralvatra.activity.company;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.LimitListView;

public class SearchOrganizeActivity$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView with a text naming the target field, which the
     * finder uses to describe a view it cannot find. The casts assume each id in the layout holds
     * a view of the field's declared type.
     */
    public static void inject(Finder finder, SearchOrganizeActivity target, Object source)
    {
        target.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
        target.et_search_content = ((com.ralvatra.view.ClearEditText)finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'"));
        target.hotLabelTv = ((TextView)finder.findRequiredView(source, R.id.tv_label_hot, "field 'hotLabelTv'"));
        target.hotGridView = ((LimitGridView)finder.findRequiredView(source, R.id.gv_hot, "field 'hotGridView'"));
        target.defaultSearchLayout = ((LinearLayout)finder.findRequiredView(source, R.id.layout_search_default, "field 'defaultSearchLayout'"));
        target.historyLabelTv = ((TextView)finder.findRequiredView(source, R.id.tv_label_history, "field 'historyLabelTv'"));
        target.historyListView = ((LimitListView)finder.findRequiredView(source, R.id.lv_history, "field 'historyListView'"));
        target.clearHistoryTv = ((TextView)finder.findRequiredView(source, R.id.tv_clear_history, "field 'clearHistoryTv'"));
        target.layout_top_filter = ((LinearLayout)finder.findRequiredView(source, R.id.layout_top_filter, "field 'layout_top_filter'"));
        target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
        target.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"));
        target.layout_empty = ((LinearLayout)finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"));
        target.tv_empty_tips = ((TextView)finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'"));
    }
    
    /**
     * Clears each field that inject set, so the activity keeps no references to its views once
     * they are released.
     */
    public static void reset(SearchOrganizeActivity target)
    {
        target.ctitle = null;
        target.et_search_content = null;
        target.hotLabelTv = null;
        target.hotGridView = null;
        target.defaultSearchLayout = null;
        target.historyLabelTv = null;
        target.historyListView = null;
        target.clearHistoryTv = null;
        target.layout_top_filter = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
        target.tv_empty_tips = null;
    }
}
