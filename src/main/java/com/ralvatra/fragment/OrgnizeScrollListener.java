/*
 * Runs when the RecyclerView reaches its end. It reads the footer state set by OrgnizeListCallback
 * and, from any other state than Loading or TheEnd, marks the footer Loading, advances
 * OrgnizeFragment.currentPage and requests that page in loadMoreMode.
 */
package com.ralvatra.fragment;

import android.view.View;

import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;

/**
 * 机构列表滑到底加载下一页；正在加载或已到最后一页时不再请求
 */
class OrgnizeScrollListener extends EndlessRecyclerOnScrollListener {

    private final OrgnizeFragment fragment;

    OrgnizeScrollListener(OrgnizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(fragment.recyclerView);
        if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {
            return;
        }
        // Setting Loading before the request blocks a second scroll-triggered request until the
        // callback resets the footer.
        RecyclerViewStateUtils.setFooterViewState(fragment.getActivity(), fragment.recyclerView,
                OrgnizeFragment.defaultPageSize, LoadingFooter.State.Loading, null);
        fragment.currentPage++;
        fragment.loadList(fragment.apiUrl, OrgnizeFragment.loadMoreMode);
    }
}
