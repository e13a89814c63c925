/*
 * Shows a paged list of recommended projects with pull-to-refresh and load-on-scroll.
 * initViewsAndEvents wires the title, the refresh layout and an empty adapter, then loads page 1.
 * onSwipeRefresh, the end-of-list scroll listener and RefershMyProjectEvent all go through
 * initData, which posts currentPage and the page size to the server. ProjectListCallback handles
 * the reply: a refresh replaces the adapter or shows the empty view, a load-more appends rows, and
 * each success advances currentPage. pendingCallback, refreshStatus, currentPage and TOTAL_COUNTER
 * are shared between these paths.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.adapter.RecommendProjectAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanRecommend;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershMyProjectEvent;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐项目的Activity.
 *
 */
public class RecommendProjectActivity extends BaseActivity {
    private static final String TAG = "RecommendProjectActivity";
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.create_project)
    TextView create_project;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented only after
     * a reply with resultcode 1, so a failed request retries the same page.
     */
    private int currentPage = 1;
    /**
     * Mode of the latest request; the callback reads it when the reply arrives to choose between
     * replacing and appending rows.
     */
    private int refreshStatus = TYPE_REFRESH;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * 每次加载的项目数量
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * 项目的总数量
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Inner adapter. It is replaced on each refresh that returns rows, and its item count is
     * compared with TOTAL_COUNTER to decide whether more pages exist.
     */
    private RecommendProjectAdapter refreshAdapter;
    /**
     * Callback of the most recent request. Replies arriving on any older callback are dropped, so
     * a refresh started during a load-more wins.
     */
    private ProjectListCallback pendingCallback;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_project;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("推荐项目");
        // Behaves like the hardware back key in onKeyDown. If BaseAppManager reports the main
        // screen visible it finishes; otherwise it clears the managed activities and starts
        // MainTabActivity in a new task.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        create_project.setText("立即推荐");
        tv_empty_tips.setText("暂无推荐项目");

        //SwipeRefreshLayout 设置
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onPullEnable(boolean enable) {


            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onComplete() {
                // 结束刷新
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        // Starts with an empty list so the RecyclerView has an adapter and scroll listener before
        // the first reply arrives.
        initAdapter(new ArrayList<BeanRecommend.ResultListBean>());

        create_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_tjxm_03_1");
                Intent intent = new Intent(context, AddRecommendProjectActivity.class);
                startActivity(intent);
            }
        });
        onSwipeRefresh();
    }

    /**
     * Wraps the adapter so a footer can show loading state. The scroll listener is removed before
     * being added because this runs on every non-empty refresh, and RecyclerView keeps duplicate
     * listeners, which would call onLoadNextPage twice per scroll.
     */
    private void initAdapter(List<BeanRecommend.ResultListBean> data) {
        refreshAdapter = new RecommendProjectAdapter(context, data);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Records the mode, then posts currentPage and ONECE_LOAD_SIZE as strings. For example, the
     * second load-more after a refresh sends currentPage 3 and pageSize 10. The new callback
     * becomes pendingCallback before the request starts.
     */
    private void initData(int refreshStatus) {
        this.refreshStatus = refreshStatus;
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        //每页的记录数
        map.put("pageSize", ONECE_LOAD_SIZE + "");

        String url = "http://app.example/api/recommendproject/list";
        ProjectListCallback callback = new ProjectListCallback(context);
        pendingCallback = callback;
        HttpUtils.postJson(url, map, callback, context);
    }

    /**
     * Fires when the list scrolls to its end. It returns early while the footer already shows
     * Loading, so only one page is requested at a time. If the adapter holds fewer items than the
     * server total, for example 20 of 25, it requests the next page; at 25 of 25 it shows the end
     * footer.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private class ProjectListCallback extends BaseStringCallback {
        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int arg1) {
            super.onError(call, e, arg1);
            // Ignores errors once the activity is finishing or after a newer request has replaced
            // this one, so stale replies do not touch the views.
            if(isFinishing() || this != pendingCallback){
                return;
            }
            // Stops both the pull spinner and the footer spinner, whichever one started the
            // request.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            ll_view.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String arg0, int arg1) {
            super.onResponse(arg0, arg1);
            if(isFinishing() || this != pendingCallback){
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            // A malformed reply leaves the list as it was; the spinners were already stopped
            // above.
            if (!CommonUtils.isNormalJsonString(arg0)) {
                return;
            }

            // Parsing happens only when the inherited continueFlag is set.
            if(continueFlag){
                BeanRecommend result = JSON.parseObject(arg0, BeanRecommend.class);
                if (result.resultcode == 1) {
                    // The server's total drives the end-of-list check in mOnScrollListener.
                    TOTAL_COUNTER = result.totalCount;
                    if (refreshStatus == TYPE_REFRESH) {
                        if (result.resultList != null && result.resultList.size() > 0) {
                            hideEmptyView();
                            // A refresh builds a new adapter and footer wrapper instead of
                            // clearing the old ones.
                            initAdapter(result.resultList);
                        } else {
                            // An empty first page hides the list and shows the empty-state layout.
                            showEmptyView();
                        }
                    } else if (refreshStatus == TYPE_LOAD_MORE) {
                        // An empty later page adds nothing, but currentPage still advances below.
                        if (result.resultList != null && result.resultList.size() > 0) {
                            refreshAdapter.addData(result.resultList);
                        }
                    }
                    currentPage++;
                }
                ll_view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reloads from page 1 when a RefershMyProjectEvent is posted. As an EventBus subscriber it
     * receives events only while this activity is registered, and isBindEventBusHere returns true
     * for that.
     */
    @Subscribe
    public void notifyData2(RefershMyProjectEvent event) {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Besides swapping visibility, puts an add icon in the title that opens
     * AddRecommendProjectActivity, the same target as the empty view's button. The icon is set
     * again on every non-empty refresh.
     */
    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);

        ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "wd_tjxm_03_1");
                Intent intent = new Intent(context, AddRecommendProjectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Consumes the back key and routes it the same way as the title's back button; other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }
}
