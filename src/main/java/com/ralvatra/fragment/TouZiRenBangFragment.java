/*
 * Shows a paged list of investors fetched from a server, loading page 1 at start and further pages
 * when the list is scrolled to its end. Each request posts the page, the page size and the cType
 * taken from the fragment arguments. The callback decides between replacing and appending by
 * reading the shared refreshStatus when the answer arrives. currentPage and TOTAL_COUNTER are
 * shared between the request path and the callback.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.adapter.TouZiRenBangAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @classname 投资人榜单
 */
@SuppressLint("ValidFragment")
public class TouZiRenBangFragment extends BaseLazyFragment {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Hidden by the error callback and by a response that parses.
     */
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;

    private TouZiRenBangAdapter refreshAdapter;

    /**
     * Advanced after every response that parses, whatever its content.
     */
    private int currentPage = 1;//查询当前页面值

    // 每次加载10条数据
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * The callback reads this when the answer arrives, not when the request was sent, so an answer
     * is handled under the action that was requested last.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Server total; load-more runs only while the adapter holds fewer items. Example: with a total
     * of 12, 10 loaded items lead to one more request; after it, 12 are loaded and the footer
     * shows TheEnd.
     */
    private int TOTAL_COUNTER = 0;
    // 下拉刷新标识和上拉加载更多标识
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    // 请求接口时提交的 type 参数
    public String cType;

    public TouZiRenBangFragment() {
    }

    /**
     * cType is sent as the type parameter on every request from this fragment. It is passed
     * through the arguments, which the empty constructor gets back when the system recreates the
     * fragment.
     */
    public TouZiRenBangFragment(String cType) {
        Bundle args = new Bundle();
        args.putString("cType", cType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills cType from the arguments so that each request carries it as the type parameter.
        cType = getArguments().getString("cType");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter event) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tou_zi_ren_bang;
    }

    @Override
    protected void initViewsAndEvents() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list, so the item count is 0 until the first page
        // arrives.
        refreshAdapter = new TouZiRenBangAdapter(mContext, new ArrayList<>(), "investor_bangdan", "");
        HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        // The first load is handled as a refresh, so its rows go through setData.
        onSwipeRefresh();
    }

    /*
    *   重置页码并重新加载数据
    * */
    public void onSwipeRefresh() {
        // Resets the page so that the refresh asks for page 1 again.
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // While the footer is Loading, further scroll triggers are ignored, so only one
            // load-more runs at a time.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData(TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void fetchingNewData(int taskAction) {
        // This action is stored on the fragment, not in the callback, so a newer call overwrites
        // it.
        this.refreshStatus = taskAction;

        Map<String, String> params = new HashMap<>();

        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        params.put("type", cType);

        // The callback carries only the context and reads the fragment fields when it runs.
        HttpUtils.postJson("http://app.example/api/corpinvestor/seenproject/list", params, new InvestorListCallback(mContext), mContext);
    }

    private class InvestorListCallback extends BaseStringCallback {
        InvestorListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The footer goes back to Normal so a later scroll can retry the same page.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            if (ll_view != null) {
                ll_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            try {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

                // An answer that is not normal JSON returns before ll_view is hidden or the page
                // advances.
                if (!CommonUtils.isNormalJsonString(response)) return;

                if (!continueFlag) return;
                if (TextUtils.isEmpty(response)) return;

                BeanColleague colleague = JSON.parseObject(response, BeanColleague.class);
                TOTAL_COUNTER = colleague.totalCount;

                if (refreshStatus == TYPE_REFRESH) {

                    // A refresh that comes back empty leaves the current rows in place.
                    if (colleague.resultList != null && colleague.resultList.size() > 0) {
                        refreshAdapter.setData(colleague.resultList);
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (colleague.resultList != null && colleague.resultList.size() > 0) {
                        refreshAdapter.addData(colleague.resultList);
                    }
                }

                // The page advances even when no rows were added.
                currentPage++;
                ll_view.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

        }
    }
}
