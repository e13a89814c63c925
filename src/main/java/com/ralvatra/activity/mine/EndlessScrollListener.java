/*
 * Loads the next page when the list is scrolled to its end, using the activity's loadState as a
 * guard. Only state 0 lets a request start.
 */
package com.ralvatra.activity.mine;

import android.view.View;

import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;

/**
 * 滑到底加载下一页；正在加载（loadState 1）或已无更多（loadState 2）时不再请求
 */
class EndlessScrollListener extends EndlessRecyclerOnScrollListener {

    private final MyLikeProjectActivity activity;

    EndlessScrollListener(MyLikeProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // An empty adapter also blocks paging, since there is no first page to continue from.
        if (activity.loadState != 0 || activity.adapter.getItemCount() == 0) {
            return;
        }
        // loadState becomes 1 before the request so that repeated end-of-list callbacks are
        // ignored. currentPage is then advanced, so page n requests page n+1.
        activity.loadState = 1;
        activity.currentPage++;
        RecyclerViewStateUtils.setFooterViewState(activity, activity.recyclerView, MyLikeProjectActivity.PAGE_SIZE,
                LoadingFooter.State.Loading, null);
        activity.loadProjects(activity.listUrl, MyLikeProjectActivity.SECOND_PAGE);
    }
}
