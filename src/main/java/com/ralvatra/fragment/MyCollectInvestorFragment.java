/*
 * Lists people in one of two modes chosen by searchType. With 1, the empty state says no one is
 * followed yet and offers a button to go follow; otherwise it says nobody follows the user yet.
 * Each mode uses its own endpoint. A single colleague adapter is set up in initViewsAndEvents.
 * onSwipeRefresh resets to page 1 and fetchingNewData posts the request, whose
 * InvestorListCallback replaces the rows or appends them. Scrolling loads more while fewer rows
 * are shown than the server's total, and an UpdateCollectProjectOrInvestorEvent on the EventBus
 * forces a fresh load.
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
import com.ralvatra.adapter.MyColleagueAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.events.reddot.GoToOneTabEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The ValidFragment lint check is suppressed for the constructor with arguments. It passes them
 * through the arguments Bundle, which the empty constructor gets back when the system recreates
 * the fragment.
 */
@SuppressLint("ValidFragment")
public class MyCollectInvestorFragment extends BaseLazyFragment {


    @InjectView(R.id.swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.empty_layout)
    EmptyUniversalLayout empty_layout;

    @InjectView(R.id.ll_view) LinearLayout ll_view;

    /**
     * Built once and kept. Refreshes change its rows with setData, and load-more adds to them with
     * addData.
     */
    private MyColleagueAdapter refreshAdapter;
    private int currentPage = 1;
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    private int refreshStatus = TYPE_REFRESH;
    public static int TYPE_LOAD_MORE = 2;
    private int TOTAL_COUNTER = 0;
    /**
     * Raised by every refresh before its request is built. Only load-more replies are checked
     * against it.
     */
    private int refreshGeneration = 0;


    private String isShare;
    private String data;
    private String shareImagePath;
    /**
     * A value of 1 selects the first endpoint and the go-follow button. Any other value selects
     * the second endpoint. It is also passed to the adapter as a string.
     */
    private int searchType;

    public MyCollectInvestorFragment() {
    }

    /**
     * The values travel in the arguments Bundle, so onCreate can read them back after the system
     * rebuilds the fragment with the empty constructor.
     */
    public MyCollectInvestorFragment(String isShare, String data, String shareImagePath, int searchType) {
        Bundle args = new Bundle();
        args.putString("isShare", isShare);
        args.putString("data", data);
        args.putString("shareImagePath", shareImagePath);
        args.putInt("searchType", searchType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from the four-argument constructor or from a restored instance.
        // getArguments() returns null when none were set.
        isShare = getArguments().getString("isShare");
        data = getArguments().getString("data");
        shareImagePath = getArguments().getString("shareImagePath");
        searchType = getArguments().getInt("searchType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_collect_investor;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        empty_layout.getEmptyIcon().setImageResource(R.mipmap.icon_my_attention_empty_state);
        if (searchType == 1) {
            empty_layout.getEmptyTips().setText("暂无已关注的人");

            empty_layout.getLayoutBottom().setVisibility(View.VISIBLE);
            empty_layout.getTvDone().setText("去关注");
            empty_layout.getTvDone().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(mContext, "wd_wdgz_03_1");

                    //关闭当前页面
                    MyCollectInvestorFragment.this.getActivity().finish();
                    // finish() only schedules the activity to close, so this post still runs in
                    // the same click. The GoToOneTabEvent goes to the default bus.
                    EventBus.getDefault().post(new GoToOneTabEvent());
                }
            });


        } else {
            empty_layout.getEmptyTips().setText("还没有关注你的人，完善个人信息会让更多人关注你");
        }


        this.swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        this.swipeRefreshLayout.setDefaultLogoHeadverView();
        this.swipeRefreshLayout.setTargetScrollWithLayout(true);
        this.swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty. Every later reply changes this instance instead of installing
        // a new one.
        refreshAdapter = new MyColleagueAdapter(mContext, new ArrayList<BeanColleague.ResultListBean>(),
                isShare, data, shareImagePath, "" + searchType);
        HeaderAndFooterRecyclerViewAdapter adapterWrapper = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // The first page is requested once the views and adapter are ready, not in
        // onFirstUserVisible, which does nothing.
        onSwipeRefresh();

    }

    /**
     * The generation is raised before fetchingNewData, so the callback built there gets the new
     * value.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        refreshGeneration++;
        fetchingNewData(TYPE_REFRESH);
    }

    /**
     * refreshStatus must be set before the callback is created at the end. The callback copies it
     * in a field initializer.
     */
    private void fetchingNewData(int status) {
        refreshStatus = status;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentPage", "" + currentPage);
        paramsMap.put("pageSize", "" + ONECE_LOAD_SIZE);

        String url = null;
        // The mode never changes after onCreate, so every page of one fragment comes from the same
        // endpoint.
        if (searchType == 1) {
            url = "http://portal.example/api/favorites/queryFavInvestor/480";
        } else {
            url = "http://portal.example/api/favorites/favoritesmeList";
        }
        HttpUtils.postJson(url, paramsMap, new InvestorListCallback(mContext), mContext);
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
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Any event of this type reloads from page 1, whatever list the fragment shows.
     */
    @Subscribe
    public void updateData(UpdateCollectProjectOrInvestorEvent event) {
        onSwipeRefresh();
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 1 正在加载....
            LoadingFooter.State loadingFooterState = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A Loading footer means a load-more is already in flight, so this returns to avoid
            // asking for the same page twice.
            if (loadingFooterState == LoadingFooter.State.Loading) {
                return;
            }
            // Example: totalCount 15 with 10 rows shown gives a request for page 2. With 15 shown,
            // the footer becomes TheEnd.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(MyCollectInvestorFragment.this.getActivity(),
                        recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.Loading, null);
                fetchingNewData(TYPE_LOAD_MORE);
            } else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView,
                        ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    private class InvestorListCallback extends BaseStringCallback {
        /**
         * These capture, at construction, the kind and generation of the request this callback
         * belongs to.
         */
        private final int requestStatus = refreshStatus;
        private final int generation = refreshGeneration;

        InvestorListCallback(Context context) {
            super(context);

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Once the views have been reset, the reply changes nothing.
            if (swipeRefreshLayout == null)
                return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            // Clears the footer's Loading state, so scrolling can retry the same page.
            ll_view.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout == null)
                return;
            swipeRefreshLayout.setRefreshing(false);
            // The footer is reset before validation, so a rejected reply still unblocks paging.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            //格式校验
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if(!continueFlag)
                return;
            // Drops only load-more replies from before the latest refresh. Example: page 3 is
            // requested, the user pulls to refresh, and the page-3 reply arrives late. It is not
            // appended to the fresh list. Refresh replies are applied whatever their generation.
            if (requestStatus == TYPE_LOAD_MORE && generation != refreshGeneration)
                return;
            if (!TextUtils.isEmpty(response)) {
                BeanColleague entity = JSON.parseObject(response, BeanColleague.class);
                // Taken from every parsed reply, with no result code check. It drives the scroll
                // listener's compare.
                TOTAL_COUNTER = entity.totalCount; // 设置总数据量
                if (requestStatus == TYPE_REFRESH) {
                    if (entity.resultList != null && entity.resultList.size() > 0) {
                        empty_layout.setVisibility(View.GONE);
                        // Replaces the adapter's rows in place, so the scroll listener and wrapper
                        // stay attached.
                        refreshAdapter.setData(entity.resultList);
                    } else {
                        // An empty first page clears the adapter's rows and makes the empty
                        // layout visible.
                        refreshAdapter.setData(new ArrayList<BeanColleague.ResultListBean>());
                        empty_layout.setVisibility(View.VISIBLE);
                    }
                } else if (requestStatus == TYPE_LOAD_MORE) {
                    if (entity.resultList != null && entity.resultList.size() > 0) {
                        refreshAdapter.addData(entity.resultList);
                    }
                }
                // Advances after every parsed reply of either kind. A refresh asks for page 1 and
                // moves to 2, and the next load-more asks for 2 and moves to 3.
                currentPage++;
            }

            // Reached only when none of the returns above fired.
            ll_view.setVisibility(View.GONE);
        }
    }


}
