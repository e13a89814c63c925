/*
 * Handles the reply to one page request of MyLikeProjectActivity's liked-project list by writing
 * straight into that activity's fields: requestType picks replace or append, currentPage is the
 * page counter, loadState is the loading flag, and the recycler footer shows the result. A network
 * error, malformed JSON or a cleared continueFlag all end the same way. The spinner stops,
 * currentPage steps back by one for pages after the first so the same page is asked for again, and
 * loadState returns to 0. A successful reply sets loadState to 2 only when the page came back
 * short.
 */
package com.ralvatra.activity.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 项目列表的一页：第一页替换列表（空则显示空视图），后面的页追加；不满一页说明没有更多了
 */
class ProjectListCallback extends BaseStringCallback {

    private final MyLikeProjectActivity activity;

    ProjectListCallback(MyLikeProjectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Checking isFinishing first skips every view update once the activity is closing.
        if (activity.isFinishing()) return;
        activity.swipeRefreshLayout.setRefreshing(false);
        // The first page has no advance to undo, so only later pages roll currentPage back by one.
        if (activity.requestType != MyLikeProjectActivity.FIRST_PAGE) {
            activity.currentPage--;
        }
        // loadState 0 with a Normal footer leaves the list ready for another load attempt.
        activity.loadState = 0;
        RecyclerViewStateUtils.setFooterViewState(activity.recyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (activity.isFinishing()) return;
        activity.swipeRefreshLayout.setRefreshing(false);
        // A malformed body, or a continueFlag cleared by the base callback, is handled exactly
        // like the network error path.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            if (activity.requestType != MyLikeProjectActivity.FIRST_PAGE) {
                activity.currentPage--;
            }
            activity.loadState = 0;
            RecyclerViewStateUtils.setFooterViewState(activity.recyclerView, LoadingFooter.State.Normal);
            return;
        }
        BeanProjectList data = JSON.parseObject(response, BeanProjectList.class);
        // A missing resultList becomes an empty list, so the size check below still works and a
        // first page with no items shows the empty view.
        List<BeanProject> list = data.resultList == null ? new ArrayList<BeanProject>() : data.resultList;
        if (activity.requestType == MyLikeProjectActivity.FIRST_PAGE) {
            activity.adapter.setData(list);
            if (list.isEmpty()) {
                activity.showEmptyView();
            } else {
                activity.hideEmptyView();
            }
        } else {
            activity.adapter.addData(list);
        }
        // Example: if PAGE_SIZE were 10, a page of 7 gives loadState 2 and a TheEnd footer. A page
        // of exactly 10 keeps Normal, so the next load returns 0 items and the list ends then.
        boolean end = list.size() < MyLikeProjectActivity.PAGE_SIZE;
        activity.loadState = end ? 2 : 0;
        RecyclerViewStateUtils.setFooterViewState(activity.recyclerView, end ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
    }
}
