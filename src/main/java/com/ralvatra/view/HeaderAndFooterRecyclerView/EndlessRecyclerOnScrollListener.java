package com.ralvatra.view.HeaderAndFooterRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 列表滑到底部时加载下一页。When a scroll stops with the last row on screen, the three hooks are
 * called in turn: onLoadNextPage(the list), onLoadMore(next page number), onLoadState(STATE_LOADING).
 * The page number starts at 1 and goes back to 1 when the list shrinks (it was refreshed).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static final String STATE_LOADING = "loading";

    private int currentPage = 1;
    private int lastItemCount = 0;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount < lastItemCount) {
            currentPage = 1;
        }
        lastItemCount = itemCount;
        if (layoutManager.getChildCount() > 0 && lastVisiblePosition(layoutManager) >= itemCount - 1) {
            onLoadNextPage(recyclerView);
            currentPage++;
            onLoadMore(currentPage);
            onLoadState(STATE_LOADING);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    /** The last row is on screen. */
    public void onLoadNextPage(View view) {
    }

    /** @param currentPage the page to load next (2 for the first load after page 1) */
    public void onLoadMore(int currentPage) {
    }

    /** @param state STATE_LOADING when the next page should be loaded */
    public void onLoadState(String state) {
    }
}
