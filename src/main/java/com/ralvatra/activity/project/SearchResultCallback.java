/*
 * Handles one page of search results for SearchProjectActivity. The activity's requestType chooses
 * between replacing and appending, and its currentPage is advanced only when items come back. The
 * progress dialog and the refresh spinner are dismissed on both the error path and the reply path.
 */
package com.ralvatra.activity.project;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索结果的一页：新搜索替换列表（没有结果显示空视图），加载更多则追加；
 * 有结果时页码加一，下次加载更多取下一页
 */
class SearchResultCallback extends BaseStringCallback {

    private final SearchProjectActivity activity;

    SearchResultCallback(SearchProjectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // The error path has no isFinishing check; it only dismisses the dialog and stops the
        // spinner.
        activity.showRoundProcessDialogCancel();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // The dialog is dismissed before the isFinishing check, so it never stays up after a
        // reply.
        activity.showRoundProcessDialogCancel();
        if (activity.isFinishing()) return;
        activity.swipeRefreshLayout.setRefreshing(false);
        // Bad JSON or a cleared continueFlag leaves both the list and currentPage as they were.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            return;
        }
        BeanProjectList data = JSON.parseObject(response, BeanProjectList.class);
        List<BeanProject> list = data.resultList == null ? new ArrayList<BeanProject>() : data.resultList;
        // The filter bar appears for every parsed reply, even one with no results.
        activity.showTopFilterLayout();
        if (activity.requestType == SearchProjectActivity.REQUEST_TYPE_NEW) {
            activity.projectAdapter.setData(list);
            if (list.isEmpty()) {
                activity.showEmptyView();
            } else {
                activity.showListView();
            }
        } else {
            activity.projectAdapter.addData(list);
        }
        // Example: a page that brings 10 items moves currentPage from n to n+1. A later page with
        // 0 items leaves it alone, so the next load-more asks for the same page again.
        if (!list.isEmpty()) {
            activity.currentPage++;
        }
    }
}
