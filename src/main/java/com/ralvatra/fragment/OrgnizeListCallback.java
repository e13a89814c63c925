/*
 * Handles responses for OrgnizeFragment's organization list, reading and writing that fragment's
 * currentMode, currentPage, adapter list and views. currentMode tells a first page (refreshMode)
 * from a next page (loadMoreMode). A failed load-more undoes the page increment
 * OrgnizeScrollListener made before the request, so the same page is asked for again. Each outcome
 * ends by setting the footer state.
 */
package com.ralvatra.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanManagerProDetailOrgnizeList;
import com.ralvatra.bean.BeanOrgnize;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;

import java.util.List;

import okhttp3.Call;

/**
 * 机构列表的一页：刷新时替换列表并更新表头计数（没有记录显示提示），加载更多时追加；
 * 到最后一页时底部显示"没有更多"
 */
class OrgnizeListCallback extends BaseStringCallback {

    private final OrgnizeFragment fragment;

    OrgnizeListCallback(OrgnizeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A response that arrives after the fragment is detached is dropped without touching
        // views.
        if (fragment.getActivity() == null) return;
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (fragment.currentMode == OrgnizeFragment.loadMoreMode) {
            // Example: the scroll listener raised currentPage from 2 to 3 before requesting; an
            // error sets it back to 2.
            fragment.currentPage--;
        }
        RecyclerViewStateUtils.setFooterViewState(fragment.recyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (fragment.getActivity() == null) return;
        fragment.swipeRefreshLayout.setRefreshing(false);
        // When the JSON check fails or continueFlag is false after super.onResponse, the response
        // is handled like an error.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag) {
            if (fragment.currentMode == OrgnizeFragment.loadMoreMode) {
                fragment.currentPage--;
            }
            RecyclerViewStateUtils.setFooterViewState(fragment.recyclerView, LoadingFooter.State.Normal);
            return;
        }
        BeanManagerProDetailOrgnizeList data = JSON.parseObject(response, BeanManagerProDetailOrgnizeList.class);
        List<BeanOrgnize> list = fragment.adapter.getList();
        // Only a refresh clears the list and updates the header count; load more appends to what
        // is already shown.
        if (fragment.currentMode == OrgnizeFragment.refreshMode) {
            list.clear();
            fragment.updateHeader(data);
        }
        if (data.resultList != null) {
            list.addAll(data.resultList);
        }
        fragment.headerAdapter.notifyDataSetChanged();
        // A list still empty after this page shows the 暂无记录 tip instead of the list.
        if (list.isEmpty()) {
            fragment.tv_tips.setText("暂无记录");
            fragment.showTips();
        } else {
            fragment.showList();
        }
        // Example: with totalPage 3, currentPage 3 gives TheEnd, which stops OrgnizeScrollListener
        // from asking for more, while currentPage 2 leaves Normal.
        RecyclerViewStateUtils.setFooterViewState(fragment.recyclerView,
                fragment.currentPage >= data.totalPage ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
    }
}
