/*
 * Shows a paged list of the user's colleagues with pull-to-refresh, load-more on scroll, an empty
 * state and a button that opens a share popup with an invitation. initViewsAndEvents sets up the
 * views and starts with onSwipeRefresh, which resets to page 1 and lets initData post the request.
 * The reply goes to a ProjectListCallback, which rebuilds the adapter for a refresh or appends
 * rows for a load-more. The scroll listener, initData and the callbacks share currentPage,
 * refreshStatus, refreshGeneration, refreshPending and TOTAL_COUNTER. Each refresh raises the
 * generation so that older replies are ignored. While a refresh is pending, no page is loaded by
 * scrolling.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.adapter.MyColleagueAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The ValidFragment lint check is suppressed for the constructor with arguments. It passes the
 * share fields through the arguments Bundle, which the empty constructor gets back when the system
 * recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class MyColleagueFragment extends BaseLazyFragment {
    private static final String TAG = MyColleagueFragment.class.getSimpleName();

    @InjectView(R.id.swipe_refresh_layout) ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView) RecyclerView recyclerView;
    @InjectView(R.id.layout_empty) LinearLayout layout_empty;

    @InjectView(R.id.tv_empty_tips) TextView tv_empty_tips;
    @InjectView(R.id.iv_empty_icon) ImageView iv_empty_icon;
    @InjectView(R.id.create_project) TextView create_project;

    @InjectView(R.id.ll_view) LinearLayout ll_view;

    private MyColleagueAdapter colleagueAdapter;
    /**
     * Next page to request, counted from 1. Each refresh sets it back to 1, and it goes up by one
     * only after a successful reply.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request and handed to the footer helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    /**
     * Records which kind of request was sent last. Each callback keeps the kind it was created
     * with to decide whether to replace the list or append to it.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Advances on every refresh; replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;
    /**
     * Set when a refresh is sent. Cleared when that refresh's current-generation reply or error
     * arrives. While it is set, the scroll listener sends no load-more.
     */
    private boolean refreshPending = false;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Total row count from the last good reply. More pages are requested only while the adapter
     * holds fewer rows than this.
     */
    private int TOTAL_COUNTER = 0;

    private String username;

    private Bitmap bitmap;

    private String isShare;

    private String data;

    private String shareImagePath;

    public MyColleagueFragment() {
    }

    /**
     * The values go into the arguments Bundle instead of fields, so they are still there when the
     * system rebuilds the fragment with the empty constructor. The bitmap is stored as a
     * Parcelable.
     */
    public MyColleagueFragment(String username, Bitmap bitmap, String isShare,
                               String data, String shareImagePath){
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putParcelable("bitmap", bitmap);
        args.putString("isShare", isShare);
        args.putString("data", data);
        args.putString("shareImagePath", shareImagePath);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from the five-argument constructor or from a restored instance.
        // getArguments() returns null when none were set.
        username = getArguments().getString("username");
        bitmap = getArguments().getParcelable("bitmap");
        isShare = getArguments().getString("isShare");
        data = getArguments().getString("data");
        shareImagePath = getArguments().getString("shareImagePath");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_colleague;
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The order matters: labels, refresh layout and recycler view are set up first. The first
     * onSwipeRefresh comes last, so every view the callback touches already exists.
     */
    @Override
    protected void initViewsAndEvents() {

        create_project.setText("邀请同事");
        tv_empty_tips.setText("暂无同事信息");
        iv_empty_icon.setImageResource(R.mipmap.icon_my_colleagues_empty);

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
        // Installs an empty adapter so the footer wrapper and scroll listener exist before any
        // data arrives.
        initAdapter(new ArrayList<BeanColleague.ResultListBean>());
        create_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v);
            }
        });
        // The first page is loaded here, not in onFirstUserVisible, which does nothing.
        onSwipeRefresh();

    }

    /**
     * Builds the invitation from the username and bitmap in the arguments. The link carries the
     * stored IM login username as the inviter.
     */
    private void share(View v){

        MobclickAgent.onEvent(mContext, "wd_wdts_02_2");

        ShareContent content = new ShareContent();
        content.title = username + "邀请你成为清科项目工场优质投资人";
        content.content = "找好项目，就在项目工场";
        content.url = "http://portal.example/pemweb/invitation?inviterzj="+ SharedPreferencesUtils.getImLoginUsername(mContext);
        content.shareBitmap = bitmap;

        new SharePopupWindow(getActivity(),content,400).showAtLocation(v);

    }


    /**
     * Called once with an empty list during setup, and again for every refresh that returns rows.
     * A refresh therefore replaces the whole adapter and its wrapper rather than updating rows in
     * place.
     */
    private void initAdapter(List<BeanColleague.ResultListBean> resultData) {
        colleagueAdapter = new MyColleagueAdapter(mContext, resultData, isShare,
                data, shareImagePath,"");
        HeaderAndFooterRecyclerViewAdapter adapterWrapper = new HeaderAndFooterRecyclerViewAdapter(colleagueAdapter);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.addOnScrollListener(mOnScrollListener);

    }

    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * refreshStatus, and for a refresh the generation, must be updated before the callback is
     * built on the last line. The callback copies both in its field initializers. Example: after
     * the first refresh reply, currentPage is 2, so the first load-more sends currentPage "2" and
     * pageSize "10".
     */
    private void initData(int status) {
        refreshStatus = status;
        if (status == TYPE_REFRESH) {
            refreshPending = true;
            refreshGeneration++;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentPage", "" + currentPage);
        paramsMap.put("pageSize", "" + ONECE_LOAD_SIZE);
        HttpUtils.postJson("http://portal.example/api/mycolleague/colleaguelist", paramsMap,
                new ProjectListCallback(mContext), mContext);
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
     * The list is hidden and the empty layout shown. The invite button is hidden unless the stored
     * role apply status is 100 or 200.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
        if (SharedPreferencesUtils.getRoleApplyStatus(mContext)!= 100 && SharedPreferencesUtils.getRoleApplyStatus(mContext) != 200) {
            create_project.setVisibility(View.GONE);
        }
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * A field initializer, so it exists before initAdapter adds it to the recycler view.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // 1 正在加载....
            LoadingFooter.State loadingFooterState = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A page request is already in flight, so returning here keeps the same page from
            // being requested twice. A pending refresh has reset currentPage to 1.
            if (loadingFooterState == LoadingFooter.State.Loading || refreshPending) {
                return;
            }


            // Example: totalCount 23 with 20 rows shown gives one more request. With 23 shown, the
            // footer switches to TheEnd. Setting the footer to Loading first makes later scroll
            // events return early until a callback sets it back to Normal.
            if (colleagueAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(MyColleagueFragment.this.getActivity(),
                        recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(MyColleagueFragment.this.getActivity(), recyclerView,
                        ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    /**
     * Serves both refresh and load-more. Which one applies is kept from refreshStatus when the
     * request is sent.
     */
    private class ProjectListCallback extends BaseStringCallback {
        /**
         * These initializers run when initData builds the callback. They keep that request's kind
         * and generation, even if a newer refresh changes the outer fields before the reply comes
         * back.
         */
        private final int requestStatus = refreshStatus;
        private final int generation = refreshGeneration;

        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Drops stale replies. Example: refresh of generation 1 is sent, the user pulls again
            // (generation 2), then the generation 1 error arrives. It returns here, and
            // refreshPending stays set until generation 2 answers.
            if (generation != refreshGeneration) return;
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Putting the footer back to Normal lets the scroll listener start another request, so
            // the same page can be retried.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            if (ll_view != null) {
                ll_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (generation != refreshGeneration) return;
            // Only a refresh reply clears the pending flag. A load-more sent before a refresh has
            // an older generation and was already dropped above.
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The footer is reset before the format checks, so even a rejected reply does not
            // leave paging stuck in Loading.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            //格式校验
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if(!continueFlag)
                return;
            // Stops here once the views have been reset, before any of them are changed.
            if (recyclerView == null)
                return;

            BeanColleague entity = JSON.parseObject(response, BeanColleague.class);

            // Only a reply with resultcode 1 changes the list, the total or the page. Any other
            // code just hides ll_view below.
            if (entity.resultcode == 1) {

                TOTAL_COUNTER = entity.totalCount; // 设置总数据量
                if (requestStatus == TYPE_REFRESH) {
                    if (entity.resultList != null && entity.resultList.size() > 0) {
                        hideEmptyView();
                        // A non-empty first page builds a new adapter over the returned list.
                        initAdapter(entity.resultList);
                    } else {
                        // An empty first page shows the empty layout. The previous adapter stays
                        // installed but hidden.
                        showEmptyView();
                    }
                } else if (requestStatus == TYPE_LOAD_MORE) {
                    if (entity.resultList != null && entity.resultList.size() > 0) {
                        colleagueAdapter.addData(entity.resultList);
                    }
                }

                // The same step serves both kinds of request. Example: a refresh asks for page 1
                // and moves to 2, then a load-more asks for 2 and moves to 3. An error or another
                // resultcode leaves the page unchanged, so the next attempt asks again.
                currentPage++;


            }

            ll_view.setVisibility(View.GONE);
        }
    }


}
