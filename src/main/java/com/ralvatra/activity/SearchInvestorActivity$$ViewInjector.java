/*
 * Binds the views of SearchInvestorActivity's layout to its package-private fields and clears them
 * again. inject looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's declared type and assigns it on the target. reset sets the same fields back to null. The
 * activity's code reads these fields, so inject has to run before it touches any of them, and they
 * must not be used after reset.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.R;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class SearchInvestorActivity$$ViewInjector {
    /**
     * findRequiredView fails, quoting the field description, when the id is absent from source, so
     * every one of these views must exist in the layout. Each cast must match the view class
     * declared there, or a ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final SearchInvestorActivity target, Object source) {
        target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.et_search_content = (ClearEditText) finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
        target.ll_search = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
        target.defaultSearchLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_search_default, "field 'defaultSearchLayout'");
        target.ll_search_investor = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_investor, "field 'll_search_investor'");
        target.hotLabelTv = (TextView) finder.findRequiredView(source, R.id.tv_label_hot, "field 'hotLabelTv'");
        target.tcl_hot = (TagCloudLayout) finder.findRequiredView(source, R.id.tcl_hot, "field 'tcl_hot'");
        target.historyLabelTv = (TextView) finder.findRequiredView(source, R.id.tv_label_history, "field 'historyLabelTv'");
        target.tcl_history = (TagCloudLayout) finder.findRequiredView(source, R.id.tcl_history, "field 'tcl_history'");
        target.clearHistoryLl = (ImageView) finder.findRequiredView(source, R.id.iv_clear_history, "field 'clearHistoryLl'");
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.empty_layout = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.tv_clear_history2 = (TextView) finder.findRequiredView(source, R.id.tv_clear_history2, "field 'tv_clear_history2'");
        // The tab strip is looked up under the id tl and stored in commonTabLayout. Because the id
        // and the field name differ, renaming either means changing this line.
        target.commonTabLayout = (CommonTabLayout) finder.findRequiredView(source, R.id.tl, "field 'commonTabLayout'");
    }

    /**
     * Nulls exactly the fields that inject assigned, dropping the view references. Any field added
     * to inject needs a matching line here.
     */
    public static void reset(SearchInvestorActivity target) {
        target.ll_back = null;
        target.et_search_content = null;
        target.ll_search = null;
        target.defaultSearchLayout = null;
        target.ll_search_investor = null;
        target.hotLabelTv = null;
        target.tcl_hot = null;
        target.historyLabelTv = null;
        target.tcl_history = null;
        target.clearHistoryLl = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.empty_layout = null;
        target.tv_clear_history2 = null;
        target.commonTabLayout = null;
    }
}
