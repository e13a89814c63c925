package com.ralvatra.view.HeaderAndFooterRecyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvatra.view.LoadingFooter;

/**
 * 设置/读取列表底部 LoadingFooter 的状态。The list's adapter must be a
 * HeaderAndFooterRecyclerViewAdapter; the footer is its last footer view.
 */
public class RecyclerViewStateUtils {

    /**
     * Sets the footer state, adding a LoadingFooter first when the list has none. Nothing is shown
     * while the list holds fewer rows than one page (there is no next page to load).
     *
     * @param pageSize     rows per page
     * @param errorListener click listener of the footer, may be null
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing() || recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
        if (wrapper.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        View footer = wrapper.getFooterView();
        LoadingFooter loadingFooter;
        if (footer instanceof LoadingFooter) {
            loadingFooter = (LoadingFooter) footer;
        } else {
            loadingFooter = new LoadingFooter(instance, true);
            wrapper.addFooterView(loadingFooter);
        }
        loadingFooter.setState(state);
        loadingFooter.setOnClickListener(errorListener);
        recyclerView.scrollToPosition(wrapper.getItemCount() - 1);
    }

    /**
     * Sets the state of the footer the list already has; does nothing when it has none.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer != null) {
            footer.setState(state);
        }
    }

    /**
     * The footer's state, Normal when the list has no footer.
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        return footer != null ? footer.getState() : LoadingFooter.State.Normal;
    }

    private static LoadingFooter getFooter(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return null;
        }
        View footer = ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView();
        return footer instanceof LoadingFooter ? (LoadingFooter) footer : null;
    }
}
