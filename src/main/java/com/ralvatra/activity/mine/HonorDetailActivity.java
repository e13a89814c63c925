/*
 * Shows a paged list of honor value details, with pull-to-refresh and a load-more that starts when
 * the outer NestedScrollView reaches its bottom. initViewsAndEvents installs an empty adapter and
 * starts a refresh. initData posts currentPage and pageSize, and each HonorDetailListCallback
 * carries the kind and refresh generation it was sent with. A refresh resets the page to 1, bumps
 * refreshGeneration and sets refreshPending, which blocks load-more until that refresh is
 * answered; replies from older generations are ignored. A successful reply stores the server
 * total, replaces or appends rows, and advances currentPage.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.HonorDetailAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHonorDetail;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 荣耀详情
 */

public class HonorDetailActivity extends BaseActivity {
    private static final String TAG = "HonorDetailActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.sv_hone)
    NestedScrollView sv_hone;
    @InjectView(R.id.v_frist)
    View v_frist;
    @InjectView(R.id.tv_call)
    TextView tv_call;
    /**
     * Next page to request; a successful refresh reply moves it from 1 to 2, so the first
     * load-more asks for page 2.
     */
    private int currentPage = 1;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Records the kind of the most recent initData call. Each callback keeps its own kind to choose
     * between replacing and appending.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Advances on every refresh request; replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;
    /**
     * True while the latest refresh has not been answered; no load-more is sent until then.
     */
    private boolean refreshPending = false;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private HonorDetailAdapter honorDetailAdapter;
    /**
     * Total row count from the last successful reply; while it is 0 the bottom-scroll check finds
     * no more rows and shows the end footer instead of loading.
     */
    private int TOTAL_COUNTER = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_honor_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("荣耀值明细");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onComplete() {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        // The list sits inside sv_hone, so nested scrolling is off and the outer view does the
        // scrolling that the bottom check watches.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                CommonUtils.callPhone(context, "01055501234");
            }
        });
        // Starts with an empty list so the RecyclerView has an adapter before the first reply
        // arrives.
        List<BeanHonorDetail.ResultListBean> resultListBeanList = new ArrayList<>();
        initAdapter(resultListBeanList);
        onSwipeRefresh();
    }

    /**
     * Builds a fresh adapter pair over the given list and sets the scroll listener again; a
     * refresh reply calls this to replace all rows, and the new listener takes the place of the
     * old one.
     */
    private void initAdapter(List<BeanHonorDetail.ResultListBean> resultListBeanList) {
        honorDetailAdapter = new HonorDetailAdapter(context, resultListBeanList);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(honorDetailAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        sv_hone.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The bottom is reached when scrollY equals the child height minus the viewport
            // height; for example, a 2400-pixel child in an 1800-pixel view gives 600.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断滚动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // While the footer shows Loading, repeated bottom scroll events must not start
                    // duplicate requests; nor may one start while a refresh (page reset to 1) is pending.
                    if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading || refreshPending) {
                        return;
                    }
                    // Loads more only while the inner adapter holds fewer rows than the server
                    // total, for example 10 of 25; at 25 of 25 the footer switches to TheEnd.
                    if (honorDetailAdapter.getItemCount() < TOTAL_COUNTER) {
                        RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                        // 请求网络数据
                        initData(TYPE_LOAD_MORE);

                    } else {
                        RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                    }
                    // The v_frist view is hidden the first time the bottom is reached, and nothing
                    // here shows it again.
                    v_frist.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Refresh entry for both the first load and the pull gesture; the page reset must come before
     * initData so the request asks for page 1.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void initData(int refreshStatus) {
        this.refreshStatus = refreshStatus;
        // Only refreshes start a new generation, so a load-more carries the number of the latest
        // refresh and becomes stale once another refresh is sent.
        if (refreshStatus == TYPE_REFRESH) {
            refreshGeneration++;
            refreshPending = true;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        // The callback captures the kind and generation now, since both fields may change before
        // the reply arrives.
        HttpUtils.postJson("http://pemarket.example/api/investortask/scoreDetail", params, new HonorDetailListCallback(context, refreshStatus, refreshGeneration), context);
    }


    /**
     * Handles one page reply, using its own request kind and generation rather than the activity's
     * current ones.
     */
    private class HonorDetailListCallback extends BaseStringCallback {

        private final int requestStatus;
        private final int generation;

        HonorDetailListCallback(Context context, int requestStatus, int generation) {
            super(context);
            this.requestStatus = requestStatus;
            this.generation = generation;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Clears the pending flag even when the activity is finishing, but only for the latest
            // refresh; a failed older request leaves it set.
            if (generation == refreshGeneration) {
                refreshPending = false;
            }
            if (isFinishing()) {
                return;
            }
            // Stops the spinner and returns the footer to Normal so the user can pull or scroll
            // again.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            // Drops replies sent before the latest refresh, so old pages are neither shown nor
            // appended after a reset.
            if (generation != refreshGeneration) {
                return;
            }
            refreshPending = false;
            // Indicators are reset before the content checks, so a malformed or rejected reply
            // still stops the spinner.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanHonorDetail beanHonorDetail = JSON.parseObject(response, BeanHonorDetail.class);
            // Only a resultcode of 1 changes the total and the page; other codes keep currentPage,
            // so the same page is asked for next time.
            if (beanHonorDetail.resultcode == 1) {
                TOTAL_COUNTER = beanHonorDetail.totalCount;
                if (requestStatus == TYPE_REFRESH) {

                    // An empty or null refresh result leaves the current rows in place.
                    if (beanHonorDetail.resultList != null && beanHonorDetail.resultList.size() > 0) {
                        initAdapter(beanHonorDetail.resultList);
                    }

                } else if (requestStatus == TYPE_LOAD_MORE) {
                    if (beanHonorDetail.resultList != null && beanHonorDetail.resultList.size() > 0) {
                        honorDetailAdapter.addData(beanHonorDetail.resultList);
                    }
                }
                // Advances after a successful reply whether or not it held rows.
                currentPage++;
            }

        }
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


}
