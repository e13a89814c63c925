/*
 * Shows a paged list of projects fetched from a server, with pull-to-refresh, load-more on scroll,
 * an empty state and a link to the search screen. onSwipeRefresh resets to page 1 and calls
 * fetchingTab0And1Data. That method records the request kind in refreshStatus, raises refreshGen
 * for refreshes and posts currentPage and pageSize. Each Tab0And1Callback captures that kind and
 * generation when it is created, so its reply either replaces the adapter's data (refresh) or
 * appends to it (load more). TOTAL_COUNTER from the latest reply decides whether reaching the end
 * of the list asks for another page or shows the end footer.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.adapter.SearchDataAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanSearchDat;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * - Describe: 项目源列表
 */
public class FindProjectActivity extends BaseActivity {


    private String tag = FindProjectActivity.class.getSimpleName();
    @InjectView(R.id.tv_search_content)
    TextView tv_search_content;
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    private SearchDataAdapter searchDataAdapter;

    /**
     * Checked for emptiness in onSwipeRefresh and set to the same address again before each post.
     */
    private String url = "http://app.example/api/es/findProject";

    public static final String INTENT_TYPE = "intentType";
    /**
     * Next page to request. A refresh asks for page 1 and its reply moves this to 2, so the next
     * load more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Also passed with every footer state change made through RecyclerViewStateUtils.
     */
    public static int ONECE_LOAD_SIZE = 10;                                            //        一次加载的条目
    /**
     * Kind of the latest request; each callback copies it when constructed, so it must be set
     * before the callback is created.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts the refreshes sent, so a load-more reply that a later refresh overtook is dropped.
     */
    private int refreshGen = 0;
    /**
     * The two request kinds stored in refreshStatus and compared in the callback.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    /**
     * Overwritten by every parsed reply and stays 0 until the first one, so before that a scroll
     * to the end only shows the end footer.
     */
    private int TOTAL_COUNTER = 0;                                                     //        总条目


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_project;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Ends with onSwipeRefresh, so the first page is requested as soon as the views are wired.
     */
    @Override
    protected void initViewsAndEvents() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
        layout_empty.getEmptyTips().setText("暂无符合项目");

        this.swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        this.swipeRefreshLayout.setDefaultLogoHeadverView();
        this.swipeRefreshLayout.setTargetScrollWithLayout(true);
        this.swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        searchDataAdapter = new SearchDataAdapter(context, new ArrayList<>(),"type_discovery_project");
        // The RecyclerView shows this wrapper, while data changes still go straight to
        // searchDataAdapter.
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(searchDataAdapter);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        tv_search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before opening search; the from extra tells the search
                // screen which screen opened it.
                MobclickAgent.onEvent(context, "ss_ss_01_1");
                Intent intent = new Intent(context, SearchInvestorActivity.class);
                intent.putExtra("from","FindProjectActivity");
                startActivity(intent);
            }
        });
        onSwipeRefresh();
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer already in the Loading state means a page request is still out, so a second
            // one is not started.
            if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading) {
                return;
            }

            // For example, with 10 items shown and TOTAL_COUNTER at 25, page currentPage is
            // requested; with 25 shown, the end footer appears instead.
            if (searchDataAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingTab0And1Data(TYPE_LOAD_MORE);
            } else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };


    public void onSwipeRefresh() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Resetting the page here, before the request, means the refresh always asks for the first
        // page, whatever load-mores came before.
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH);
    }

    private void fetchingTab0And1Data(int status) {
        // Must be set, and the generation raised, before the callback is built below, because the
        // callback copies refreshStatus and refreshGen in its field initializers.
        this.refreshStatus = status;
        // Only refreshes advance the generation, so a load-more reply is stale exactly when a
        // refresh was sent after it.
        if (status == TYPE_REFRESH) refreshGen++;
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        url = "http://app.example/api/es/findProject";
        // The false flag means the reply never dismisses the round progress dialog.
        HttpUtils.postJson(url, params, new Tab0And1Callback(context, false), context);
    }

    /**
     * One instance is created per request; status and gen are fixed at construction from the
     * activity's refreshStatus and refreshGen at that moment.
     */
    private class Tab0And1Callback extends BaseStringCallback {
        private boolean onSearchByBtn;                 //                        只有是点击搜索后，才会出现刷新圈圈。
        private final int status = refreshStatus;
        private final int gen = refreshGen;
        Tab0And1Callback(Context cx, boolean onSearchByBtn) {
            super(cx);
            this.onSearchByBtn = onSearchByBtn;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // swipeRefreshLayout is null once the view fields are reset, and the failure then
            // touches no views.
            if (swipeRefreshLayout == null)
                return;
            swipeRefreshLayout.setRefreshing(false);
            if (onSearchByBtn)
                showRoundProcessDialogCancel();
            layout_progress.setVisibility(View.GONE);
            // Putting the footer back to Normal lets the next scroll to the end retry the request.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout == null)
                return;
            // For example, a load more is sent at gen 3, then a pull-to-refresh raises refreshGen
            // to 4. The load-more reply arrives with gen 3 and is dropped, so it neither appends
            // old items to the new list nor advances currentPage. Returning before the indicators
            // are cleared leaves them to the refresh reply.
            if (status == TYPE_LOAD_MORE && gen != refreshGen)
                return;
            swipeRefreshLayout.setRefreshing(false);
            if (onSearchByBtn)
                showRoundProcessDialogCancel();
            layout_progress.setVisibility(View.GONE);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // Replies that CommonUtils.isNormalJsonString rejects are dropped, but only after the
            // indicators have been cleared above.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            // continueFlag is also checked after the indicators are cleared, so returning here
            // leaves no spinner running.
            if (!continueFlag)
                return;
            //            获取数据成功
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!TextUtils.isEmpty(response)) {
                BeanSearchDat beanSearchDat = JSON.parseObject(response, BeanSearchDat.class);
                // Taken from every parsed reply, refresh or load more, and read later by the
                // scroll listener.
                TOTAL_COUNTER = beanSearchDat.totalCount;
                // A refresh replaces the list and scrolls to the top, or shows the empty view when
                // no items came. A load more appends and leaves the list unchanged on an empty
                // page.
                if (status == TYPE_REFRESH) {
                    if (null != beanSearchDat.resultList && beanSearchDat.resultList.size() > 0) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                            searchDataAdapter.setData(beanSearchDat.resultList);
                            hideEmptyView();
                        }
                    } else {
                        searchDataAdapter.setData(new ArrayList<>());
                        showEmptyView();
                    }
                } else if (status == TYPE_LOAD_MORE) {
                    if (null != beanSearchDat.resultList && beanSearchDat.resultList.size() > 0) {
                        searchDataAdapter.addData(beanSearchDat.resultList);
                    }
                }
                // Advances after each parsed reply of either kind, even a load more that brought
                // no items.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);


        }
    }

    /**
     * Swaps the list for the empty layout; the recyclerView check keeps it from touching views
     * after they are reset.
     */
    private void showEmptyView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
    }
}
