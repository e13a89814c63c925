/*
 * Shows a paged list of headlines filtered by the hottag taken from the intent, with
 * pull-to-refresh for page one and endless scrolling for later pages. Both paths go through
 * initData, which records the request kind, bumps requestSerial and posts currentPage and the page
 * size. Each reply's callback compares its captured serial, so only the newest request updates the
 * screen. A refresh rebuilds the adapter from the reply and a load-more appends to it. The
 * server's totalCount decides when the footer shows the end.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFinancingHeadlines;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.FinancingHeadlinesFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FinancingHeadlinesActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    private static final String TAG = "FinancingHeadlinesActivity";
    @InjectView(R.id.swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Intent extra key read on every initData call; a missing extra puts null under hottag.
     */
    public static final String KEYWORD = "hotword";
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;

    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;


    /**
     * TYPE_* are the values of refreshStatus. ONECE_LOAD_SIZE is both the pageSize sent to the
     * server and the size passed to setFooterViewState.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    public static int ONECE_LOAD_SIZE = 10;

    /**
     * Page to request next. A refresh resets it to 1 and each successful reply increments it, so
     * once page 1 arrives, a load-more asks for page 2.
     */
    private int currentPage = 1;
    private FinancingHeadlinesFragment.FinancingHeadlinesAdapter financingHeadlinesAdapter;
    /**
     * Kind of the latest request. The callback reads this shared field rather than a copy, and it
     * matches the reply because the serial check drops older replies.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Holds the total from the last successful reply and stays 0 until one arrives. While it is 0,
     * reaching the end sets the footer to TheEnd instead of loading.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of the latest request. A reply from an older request is ignored.
     */
    private int requestSerial = 0;
    /**
     * True while the latest request is a refresh that has not been answered yet.
     */
    private boolean refreshPending = false;


    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("头条");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onComplete() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        List<BeanFinancingHeadlines.ResultListBean> financingHeadlines = new ArrayList<>();
        initAdapter(financingHeadlines);

        recyclerView.addOnScrollListener(mOnScrollListener);
        onSwipeRefresh();

    }

    /**
     * Builds a new inner adapter, wraps it in the header/footer adapter and sets the wrapper on
     * the RecyclerView. The scroll listener and load-more replies use financingHeadlinesAdapter,
     * so it is always reassigned together with the wrapper.
     */
    private void initAdapter(List<BeanFinancingHeadlines.ResultListBean> financingHeadlines) {
        financingHeadlinesAdapter = new FinancingHeadlinesFragment.FinancingHeadlinesAdapter(context, financingHeadlines);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(financingHeadlinesAdapter);
        recyclerView.setAdapter(adapter);
    }


    public void onSwipeRefresh() {
        currentPage = 1;//刷新是第一页
        initData(TYPE_REFRESH);

    }

    /**
     * Called when the list is scrolled to its end. Example: with 10 items shown and TOTAL_COUNTER
     * at 25, the footer goes to Loading and the next page is requested. With 25 of 25, the footer
     * goes to TheEnd and no request is sent.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Scroll-end can fire repeatedly. This guard stops a second page request while one is
            // still loading, or while a refresh is still pending.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }

            if (financingHeadlinesAdapter.getItemCount() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };


    /**
     * requestSerial is incremented before the callback is constructed, so the new callback
     * captures the new number and every earlier reply becomes stale. A refresh started during a
     * load-more therefore discards that load-more's reply. refreshPending is true only for a
     * refresh and blocks load-more until that refresh is answered.
     */
    private void initData(int refreshStatus) {
        this.refreshStatus = refreshStatus;
        requestSerial++;
        refreshPending = refreshStatus == TYPE_REFRESH;

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        params.put("hottag", getIntent().getStringExtra(KEYWORD));

        HttpUtils.postJson("http://app.example/api/index/getTopNewsList", params, new ProjectFinancingHeadlinesListCallback(context), context);

    }


    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_financing_headlines;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    private class ProjectFinancingHeadlinesListCallback extends BaseStringCallback {

        /**
         * Captured when initData constructs the callback, right after incrementing requestSerial.
         * A later mismatch means a newer request has started.
         */
        private final int serial = requestSerial;

        ProjectFinancingHeadlinesListCallback(Context context) {
            super(context);
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) return;
            // A stale reply leaves the spinner, footer and refreshPending to the newer request
            // that now owns them.
            if (serial != requestSerial) return;
            refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);


            // Resetting the footer to Normal lets the next scroll to the end retry. currentPage is
            // unchanged, so the same page is asked for again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            if (serial != requestSerial) return;
            refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);

            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);


            // UI state was reset before these checks, so an unusable body or a false continueFlag
            // still ends the spinner and footer but leaves the list and page unchanged.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) {
                return;
            }
            BeanFinancingHeadlines beanFinancingHeadlines = JSON.parseObject(response, BeanFinancingHeadlines.class);
            if (beanFinancingHeadlines.resultcode == 1) {
                // Updated on every successful reply, refreshes included, so the load-more limit
                // follows the server's latest total.
                TOTAL_COUNTER = beanFinancingHeadlines.totalCount;

                if (refreshStatus == TYPE_REFRESH) {
                    if (beanFinancingHeadlines.resultList != null && beanFinancingHeadlines.resultList.size() > 0) {
                        hideEmptyView();
                        // A refresh builds a new adapter from the reply instead of clearing the
                        // old one, so previously loaded pages are dropped.
                        initAdapter(beanFinancingHeadlines.resultList);
                    } else {
                        // An empty or missing list on refresh shows the empty layout, yet
                        // currentPage still advances to 2 below.
                        showEmptyView();
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (beanFinancingHeadlines.resultList != null && beanFinancingHeadlines.resultList.size() > 0) {
                        // A load-more reply with no items leaves the adapter as it is, but
                        // currentPage still advances.
                        financingHeadlinesAdapter.addData(beanFinancingHeadlines.resultList);
                    }
                }
                currentPage++;
            }
        }
    }
}
