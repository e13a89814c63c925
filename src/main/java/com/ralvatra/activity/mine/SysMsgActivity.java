/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more on scroll.
 * Each page request goes through initMsgData, which records the request type. For a refresh it
 * also bumps a generation counter and marks a refresh pending. MessagesCallback copies both values
 * when created and drops replies from an older generation. A successful reply replaces or extends
 * the shared datas list, advances currentPage and calls readAll, whose success posts EventBus
 * events to update the red dot and home logo.
 */
package com.ralvatra.activity.mine;

import android.app.Activity;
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
import com.ralvatra.adapter.SysMsgAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMsgList;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanSystemMessage;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SysMsgActivity extends BaseActivity {
    private static final String TAG = "SysMsgActivity";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipe_refresh_layout1)
    ImprovedSwipeRefreshLayoutNew swipe_refresh_layout1;
    @InjectView(R.id.recycler_view)
    RecyclerView recycler_view;
    @InjectView(R.id.empty_layout1)
    EmptyUniversalLayout empty_layout1;

    /**
     * Request types that tell a reply whether to replace the list or append to it.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Sent as pageSize on every request and also passed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Page to request next, starting at 1. It is reset to 1 before each refresh and incremented
     * after each reply with resultcode 1.
     */
    private int currentPage = 1;
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Incremented by each refresh, so replies to requests sent before it are ignored.
     */
    private int refreshGeneration = 0;
    /**
     * True from sending a refresh until a reply or error of the current generation arrives; while
     * set, load-more requests are skipped.
     */
    private boolean refreshPending = false;

    private SysMsgAdapter sysMsgAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    /**
     * Total reported by the last successful reply. It starts at 0, so a scroll to the end before
     * the first reply shows the end footer instead of loading.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * The same list instance backs SysMsgAdapter, so refresh replies change its contents in place
     * rather than replacing it.
     */
    private List<BeanSystemMessage> datas = new ArrayList<>();

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recycler_view);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // Example: with TOTAL_COUNTER 25 and 20 items shown after two loads, currentPage is 3
            // and page 3 is requested; at 25 items the end footer is shown instead.
            if (sysMsgAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(SysMsgActivity.this.context, recycler_view, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initMsgData(SysMsgActivity.TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(SysMsgActivity.this.context, recycler_view, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Returns this activity, which serves as the context for HttpUtils calls and both callbacks.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("通知");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipe_refresh_layout1.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipe_refresh_layout1.setDefaultLogoHeadverView();
        swipe_refresh_layout1.setTargetScrollWithLayout(true);
        // A pull resets paging to page 1 before requesting, so its reply replaces the list rather
        // than appending.
        swipe_refresh_layout1.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                initMsgData(TYPE_REFRESH);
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
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(mLayoutManager);
        sysMsgAdapter = new SysMsgAdapter(context, datas);
        // The wrapper lets RecyclerViewStateUtils add and switch the loading footer under the
        // message rows.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(sysMsgAdapter);
        recycler_view.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recycler_view.addOnScrollListener(mOnScrollListener);

        // The first load runs as a refresh, so it sets refreshPending and blocks load-more until
        // it answers.
        currentPage = 1;
        initMsgData(TYPE_REFRESH);
    }

    private void initMsgData(final int type) {
        // No load-more while a refresh is pending; the refresh reply resets the footer.
        if (type == TYPE_LOAD_MORE && refreshPending) {
            return;
        }
        // Each callback captures this field and the generation when it is created.
        this.refreshStatus = type;
        // Example: a load-more sent at generation 3, then a pull bumps this to 4; the load-more
        // reply carries 3 and is dropped, and new load-mores wait until the refresh reply clears
        // refreshPending.
        if (type == TYPE_REFRESH) {
            refreshPending = true;
            refreshGeneration++;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        HttpUtils.postJson("https://shop.example/api/sysmsginst/list",
                params,
                new MessagesCallback(getActivity()),
                getActivity()
        );
    }

    /**
     * Called after each successful page reply; it sends an empty parameter map to the set-read
     * endpoint.
     */
    private void readAll() {
        HttpUtils.postJson("https://shop.example/api/sysmsginst/setRead",
                new HashMap<String, String>(),
                new ReadAllMsgCallback(getActivity()),
                getActivity()
        );
    }


    private class MessagesCallback extends BaseStringCallback {
        private final int type = refreshStatus;
        private final int generation = refreshGeneration;

        public MessagesCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // A stale error resets nothing; the newer request's own reply handles the spinner and
            // footer.
            if (generation != refreshGeneration) {
                return;
            }
            // Only a refresh clears the pending flag, so a load-more failure never unblocks paging
            // early.
            if (type == TYPE_REFRESH) {
                refreshPending = false;
            }
            if (swipe_refresh_layout1 != null) {
                swipe_refresh_layout1.setRefreshing(false);
            }
            // Returning the footer to Normal lets the next scroll to the end retry the load.
            RecyclerViewStateUtils.setFooterViewState(recycler_view, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (generation != refreshGeneration) {
                return;
            }
            if (type == TYPE_REFRESH) {
                refreshPending = false;
            }
            if (swipe_refresh_layout1 != null) {
                swipe_refresh_layout1.setRefreshing(false);
            }
            // The footer and spinner are reset before the JSON checks, so even a reply that is
            // dropped below lets the next scroll retry.
            RecyclerViewStateUtils.setFooterViewState(recycler_view, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) {// 判断接口返回的是否是json字符串
                return;
            }
            // continueFlag comes from BaseStringCallback. When false, the reply is dropped here
            // and, like the non-JSON case above, returns before layout_progress is hidden.
            if (!continueFlag) {
                return;
            }
            BeanMsgList bean = JSON.parseObject(response, BeanMsgList.class);
            // Only resultcode 1 updates the total, the list and the page number, and triggers
            // readAll.
            if (bean.resultcode == 1) {
                TOTAL_COUNTER = bean.totalCount;
                if (type == TYPE_REFRESH) {
                    // A refresh with rows replaces the list and shows it; a refresh with no rows
                    // shows the empty placeholder instead.
                    if (bean.resultList != null && bean.resultList.size() > 0) {
                        datas.clear();
                        datas.addAll(bean.resultList);
                        sysMsgAdapter.notifyDataSetChanged();
                        hideEmptyLayout1();
                    } else {
                        showEmptyLayout1();
                    }
                } else if (type == TYPE_LOAD_MORE) {
                    if (bean.resultList != null && bean.resultList.size() > 0) {
                        sysMsgAdapter.addData(bean.resultList);
                    }
                }
                // The page advances on every successful reply, including a load-more that returned
                // no rows.
                currentPage++;

                readAll();
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the placeholder with its text and icon; hideEmptyLayout1 restores
     * the list.
     */
    private void showEmptyLayout1() {
        empty_layout1.getEmptyTips().setText("暂无通知消息");
        empty_layout1.getEmptyIcon().setImageResource(R.mipmap.iv_system_message_empty_state);
        recycler_view.setVisibility(View.GONE);
        empty_layout1.setVisibility(View.VISIBLE);
    }

    private void hideEmptyLayout1() {
        recycler_view.setVisibility(View.VISIBLE);
        empty_layout1.setVisibility(View.GONE);
    }

    /**
     * Has no onError override, so a failed set-read call posts no events.
     */
    private class ReadAllMsgCallback extends BaseStringCallback {

        public ReadAllMsgCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }

            if (!CommonUtils.isNormalJsonString(response)) {// 判断接口返回的是否是json字符串
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanResult bean = JSON.parseObject(response, BeanResult.class);
            // Both events are posted only when the server confirms the messages were set read.
            if (bean.resultcode == 1) {
                //如果消息已读后需要通知刷新主tab上的小红点
                notifyRefreshMainTabRedDot();
                //刷新HOME左上角
                EventBus.getDefault().post(new NotifyRefreshHomeLogo());
            }
        }
    }

    /**
     * Posts the event that asks the main tab to refresh its red dot.
     */
    private void notifyRefreshMainTabRedDot() {
        EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
    }
}
