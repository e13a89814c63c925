/*
 * Shows one tab of a paged project list. The intent type given at creation picks the endpoint and
 * the empty-state look, and the fragment then posts JSON requests and fills a RecyclerView that
 * has a loading footer. Pull-to-refresh, the first load and several EventBus events reset to page
 * 1 and replace the list. Scrolling to the end appends the next page until the adapter holds
 * totalCount items. Every request goes through fetchingTab0And1Data. Its callback snapshots the
 * request type and a refresh generation, so a load-more answer that arrives after a newer refresh
 * is dropped.
 */
package com.ralvatra.fragment;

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
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershProjectInListEvent;
import com.ralvatra.events.reddot.GoToOneTabEvent;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.events.reddot.NotifyRefreshMySendToMeProEvent;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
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

public class ProjectsItemFragmentV300 extends BaseLazyFragment {
    /**
     * Bundle keys read back in onCreate; USERZJ is only put by the three-argument newInstance, so
     * with the two-argument factory userzj ends up null rather than "".
     */
    public static final String ARG_POSITION = "tab_position";
    public static final String ARG_INTENT_TYPE = "intent_type";
    public static final String USERZJ = "userzj";
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    private int tab_position;
    /**
     * Page size sent as pageSize and passed to the footer helper; TYPE_REFRESH and TYPE_LOAD_MORE
     * are the two values refreshStatus takes.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * One-based page number sent with paged requests; it is reset to 1 before every refresh and
     * advanced by one after each parsed response.
     */
    private int currentPage = 1;
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts refresh requests; each callback keeps the value current at its creation, and a
     * load-more response whose value no longer matches is ignored.
     */
    private int refreshGeneration = 0;
    /**
     * Total item count from the last parsed response; the scroll listener compares it with the
     * adapter count to decide whether another page exists.
     */
    private int TOTAL_COUNTER = 0;
    private String url;//请求地址
    private String intentType = "type_default";
    private String userzj = "";
    private ProjectRefreshAdapter refreshAdapter;
    /**
     * Filter sent with deliver_project requests; only NotifyRefreshMySendToMeProEvent sets it, so
     * it stays null until that event arrives.
     */
    private String status;

    /**
     * orderType starts as the second entry, "300", and is sent as sorttype for every type except
     * workbench_project; nothing in this class changes it.
     */
    private String[] orderItems = new String[]{"100", "300"};//筛选条件
    private String orderType = orderItems[1];

    /**
     * Runs when the list is scrolled to its end; a footer already in Loading state means a page
     * request is in flight, so it returns to avoid sending a second one.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            //1、底部加载数据----------------
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // Example: 10 items shown and TOTAL_COUNTER 25 sends a request for the next page; at
            // 25 of 25 the footer switches to TheEnd and no request is made.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more,加载更多的内容
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.Loading, null);
                fetchingTab0And1Data(url, TYPE_LOAD_MORE, false);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Both factories only store arguments that onCreate reads back, so the fragment has to be
     * built through one of them.
     */
    public static ProjectsItemFragmentV300 newInstance(int position, String intent_type) {
        ProjectsItemFragmentV300 fragment = new ProjectsItemFragmentV300();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putString(ARG_INTENT_TYPE, intent_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProjectsItemFragmentV300 newInstance(int position, String intent_type, String userzj) {
        ProjectsItemFragmentV300 fragment = new ProjectsItemFragmentV300();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putString(ARG_INTENT_TYPE, intent_type);
        bundle.putString(USERZJ, userzj);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which holds only for instances made by the
        // factories.
        this.tab_position = getArguments().getInt(ARG_POSITION);
        this.intentType = getArguments().getString(ARG_INTENT_TYPE);
        this.userzj = getArguments().getString(USERZJ);//用于区分我的融资里面跳查看列表
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_projects_view_v300;
    }

    /**
     * Runs once the injected views exist. The switch sets url and the empty view for the intent
     * type, then the refresh header and adapter are wired, and onSwipeRefresh loads page 1. An
     * unknown intent type leaves url null, so no request is sent.
     */
    @Override
    protected void initViewsAndEvents() {
        //数据
        switch (intentType) {
            case "workbench_project":
                //1、工作台:我的项目
                url = "http://app-server.example/api/projectclaim/selectClaimPassProject";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                layout_empty.getEmptyTips().setText(R.string.tips_my_project_empty);
                // This case hides the bottom action and favorite_project shows it; the other cases
                // leave its visibility as it is.
                layout_empty.getLayoutBottom().setVisibility(View.GONE);
                break;
            case "DJXM":
                //2、专属推荐
                url = "http://app-server.example/api/projectlib/getExclusivereCommend";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                layout_empty.getEmptyTips().setText(R.string.tips_sole_project_empty);
                break;
            case "match_project":
                //3、精准推荐
                url = "http://app-server.example/api/pushproject/getNewPushed310";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.iv_empty_recomend_project);
                layout_empty.getEmptyTips().setText(R.string.tips_recommend_project_empty);
                break;
            case "seeprojectlis":
                //4、我的融资:项目详情-已看
                url = "http://app-server.example/api/corpinvestor/getSeenProjectByCorZj";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                layout_empty.getEmptyTips().setText(R.string.tips_my_project_empty);
                break;
            case "deliver_project":
                //5、我的融资:投递项目
                url = "http://app-server.example/api/projectdeliver/mylist_v531";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.iv_empty_deliver_project);
                layout_empty.getEmptyTips().setText(R.string.tips_deliver_project_empty);
                break;
            case "all_project":
                //6、项目库:项目列表
                url = "http://app-server.example/api/projectlib/search";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                layout_empty.getEmptyTips().setText("暂无符合项目");
                break;
            case "favorite_project":
                //7、项目库:项目收藏
                url = "http://app-server.example/api/myfavorite/getFavoriteList";
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.iv_empty_my_collect_project);
                layout_empty.getEmptyTips().setText(R.string.tips_my_collect_project_empty);
                //添加数据
                layout_empty.getLayoutBottom().setVisibility(View.VISIBLE);
                layout_empty.getTvDone().setText("去收藏");
                // The button records an analytics event, posts GoToOneTabEvent and then finishes
                // the hosting activity.
                layout_empty.getLayoutBottom().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //暂无收藏项目/别人的收藏/友盟统计
                        MobclickAgent.onEvent(mContext, "wd_wdsc_03_1");
                        EventBus.getDefault().post(new GoToOneTabEvent());
                        getActivity().finish();
                    }
                });
                break;
            default:
                break;
        }
        //下拉刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh does anything; the other listener callbacks are left empty.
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
        //HeaderAndFooterRecyclerView
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManagerOne);
        // The RecyclerView sees only the header/footer wrapper, while list data is still set and
        // appended through refreshAdapter.
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList(),
                getActivity(), intentType, tab_position);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter =
                new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        //初始化数据
        onSwipeRefresh();
    }

    /**
     * Resets to page 1 and replaces the whole list each time this event is posted.
     */
    @Subscribe
    public void refresh(RefershProjectInListEvent event) {
        currentPage = 1;
        fetchingTab0And1Data(url, TYPE_REFRESH, false);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Shared entry point for pull-to-refresh, the first load and the filter events; with no url it
     * returns without a request.
     */
    public void onSwipeRefresh() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentPage = 1;
        fetchingTab0And1Data(url, TYPE_REFRESH, false);
    }

    /**
     * 第一项和第二项数据获取
     *
     * @param repairUrl url
     * @param whichRepair refresh pushdown
     */
    private void fetchingTab0And1Data(String repairUrl, int whichRepair, boolean onSearchByBtn) {
        refreshStatus = whichRepair;
        if (whichRepair == TYPE_REFRESH) {
            refreshGeneration++;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Workbench lists send only status, derived from the tab (tab 0 sends "1", tab 2 sends
        // "3"), with no paging fields.
        if ("workbench_project".equals(intentType)) {
            //我的项目需要传递status
            int index = tab_position;
            String status = (index + 1) + "";
            map.put("status", "" + status);
        } else {
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", "" + ONECE_LOAD_SIZE);
            if (!TextUtils.isEmpty(orderType)) {
                map.put("sorttype", orderType);
            }
        }
        //精准推荐去掉排序条件
        if ("match_project".equals(intentType)) {
            map.put("sorttype", "");
        }
        if ("seeprojectlis".equals(intentType)) {
            map.put("userzj", userzj);
        }
        if ("deliver_project".equals(intentType)) {
            map.put("status", status);
        }
        // onSearchByBtn is passed into the callback, so the progress dialog opened by the filter
        // event is closed on both success and error.
        HttpUtils.postJson(repairUrl, map, new Tab0And1Callback(getActivity(), onSearchByBtn), getActivity());
    }

    /**
     * Both toggles are skipped once recyclerView is null, as it is after the injector's reset.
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

    @Subscribe
    public void notifyRefreshWorkbenchList(NotifyRefreshWorkbenchListEvent event) {
        // One event serves two list types: workbench lists refresh without a dialog, while
        // match_project shows a progress dialog and marks its request as filter-driven.
        if ("workbench_project".equals(intentType)) {
            onSwipeRefresh();
        }
        //精准项目[点击筛选按钮完成刷新]
        if ("match_project".equals(intentType)) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            currentPage = 1;
            fetchingTab0And1Data(url, TYPE_REFRESH, true);
        }
    }

    @Subscribe
    public void notifyRefreshWorkbenchList(NotifyRefreshMySendToMeProEvent event) {
        // Maps the chosen filter position to the status sent with deliver requests: 0 clears it,
        // and 1 and 2 set fixed codes. Any other position keeps the previous status but still
        // refreshes.
        if ("deliver_project".equals(intentType)) {
            if (event.position == 0) {
                status = "";
                layout_empty.getEmptyTips().setText(R.string.tips_deliver_project_empty);
            } else if (event.position == 1) {
                status = "100";
                layout_empty.getEmptyTips().setText("暂无筛选结果");
            } else if (event.position == 2) {
                status = "200";
                layout_empty.getEmptyTips().setText("暂无筛选结果");
            }
            onSwipeRefresh();
        }
    }

    //项目加载回调事件
    private class Tab0And1Callback extends BaseStringCallback {
        private boolean onSearchByBtn = false;
        /**
         * These initializers run when the callback is constructed, so they freeze the type and
         * generation of the request it belongs to; the outer fields may change before the response
         * arrives.
         */
        private final int requestType = refreshStatus;
        private final int generation = refreshGeneration;

        /**
         * @param onSearchByBtn true:点击筛选按钮事件调用
         */
        Tab0And1Callback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }

        /**
         * An error only tears down the loading UI and keeps the list, currentPage and
         * TOTAL_COUNTER, so resetting the footer to Normal lets the user scroll again to retry a
         * failed load-more.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Returns early when the fragment has no activity or the activity is closing, before
            // any view is touched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            //关闭下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            //点击筛选事件
            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
            }
            //隐藏加载框
            layout_progress.setVisibility(View.GONE);
            //显示尾部
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            //关闭下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            //点击筛选事件
            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
            }
            //隐藏加载框
            layout_progress.setVisibility(View.GONE);
            //显示尾部
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // The loading UI above is torn down even for responses that these checks then discard.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            // A load-more started before a later refresh would append an old page to the new list,
            // so it is dropped; this check never drops a refresh response.
            if (requestType == TYPE_LOAD_MORE && generation != refreshGeneration) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList responseBean = JSON.parseObject(response, BeanProjectList.class);
                // TOTAL_COUNTER is taken from every parsed response, refresh or load-more, before
                // branching.
                TOTAL_COUNTER = responseBean.totalCount;
                if (requestType == TYPE_REFRESH) {
                    //【刷新数据】
                    //1、初始化项目空白界面
                    if ("workbench_project".equals(intentType)) {
                        // For workbench lists, resultcode -12 on any tab other than 3 gets its own
                        // empty state with a bottom button. Otherwise the default empty state is
                        // restored without the button, so one refresh's choice does not carry over
                        // to the next.
                        if (responseBean.resultcode == -12 && tab_position != 3) {
                            layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_claim_empty);
                            layout_empty.getEmptyTips().setText(R.string.tips_workbench_project_empty);
                            layout_empty.getLayoutBottom().setVisibility(View.VISIBLE);
                            layout_empty.getTvDone().setText(R.string.tips_workbench_project_go);
                            layout_empty.getLayoutBottom()
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post(new GoToOneTabEvent());
                                            MobclickAgent.onEvent(mContext, "gzt_xmlb_05_4");
                                        }
                                    });
                        } else {
                            layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                            layout_empty.getEmptyTips().setText(R.string.tips_my_project_empty);
                            layout_empty.getLayoutBottom().setVisibility(View.GONE);
                        }
                    }
                    //2、刷新项目数据
                    if (responseBean.resultList != null && responseBean.resultList.size() > 0) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                            hideEmptyView();
                            refreshAdapter.setData(responseBean.resultList);
                        }
                    } else {
                        // An empty or missing resultList also clears the adapter, so rows from an
                        // earlier refresh do not stay behind the empty view.
                        showEmptyView();
                        refreshAdapter.setData(new ArrayList<>());
                    }
                    //3、项目投递数据刷新完后
                    if ("deliver_project".equals(intentType)) {
                        // Each finished deliver-list refresh tells the main tab to refresh its red
                        // dot.
                        EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
                    }
                } else if (requestType == TYPE_LOAD_MORE) {
                    //【加载更多】
                    if (responseBean.resultList != null && responseBean.resultList.size() > 0) {
                        refreshAdapter.addData(responseBean.resultList);
                    }
                }
                // Example: a refresh sends page 1 and its response moves currentPage to 2. The
                // next load-more then asks for page 2, and its response moves currentPage to 3.
                currentPage++;
            }
        }
    }

}
