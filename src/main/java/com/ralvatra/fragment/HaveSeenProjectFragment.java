/*
 * Shows a paged list of projects that one investor has viewed, fetched from a server endpoint with
 * the investor key taken from the fragment arguments. initViewsAndEvents builds the list and sends
 * the first refresh. Scrolling to the end asks for the next page, and a time-filter event from the
 * event bus reloads page one with a new type. Every request goes through fetchingTab0And1Data,
 * which records the mode and a refresh counter that each Tab0And1Callback copies. The callback
 * then replaces or appends adapter data, updates the total count and advances currentPage.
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
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.KanGuoDianPingXiangMuActivity;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.TimeSelectSuccessEvent;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * The lint check for a fragment with a non-default constructor is suppressed here; that
 * constructor passes corpZj through the arguments, which the empty constructor gets back when the
 * system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class HaveSeenProjectFragment extends BaseLazyFragment {

    @InjectView(R.id.rv_have_seen)
    RecyclerView rv_have_seen;
    @InjectView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @InjectView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    /**
     * Page number sent with the next request. Refreshes reset it to 1 and each non-empty reply
     * adds 1, so after a refresh reply it is 2 and the next load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * This is overwritten by each request. Each callback copies this field when it is created, so a
     * response is handled in the mode of its own request.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts the refreshes sent, so a load-more reply that a later refresh overtook is dropped.
     */
    private int refreshGen = 0;
    /**
     * Mode codes stored in refreshStatus: 1 replaces the list and 2 appends to it.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Used both as the pageSize request parameter and as the count passed to the footer helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Total item count from the latest parsed reply. The scroll listener compares the adapter's
     * count with it to decide between loading more and showing the end footer.
     */
    public int TOTAL_COUNTER = 0;
    private ProjectRefreshAdapter refreshAdapter;
    /**
     * Server filter value sent as type. It starts at all, matching the all label, and the
     * time-filter handler changes it before reloading.
     */
    private String searchType = "all";
    /**
     * Time label placed in the empty-view message; it is an empty string for the all filter.
     */
    private String lookTime;
    private String corpZj;

    public HaveSeenProjectFragment() {
    }

    /**
     * The key is stored only in the arguments, and onCreate copies it into corpZj.
     */
    public HaveSeenProjectFragment(String corpZj) {//已阅project
        Bundle args = new Bundle();
        args.putString("corpZj", corpZj);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so arguments must be set before creation, as
        // the String constructor does.
        corpZj = getArguments().getString("corpZj");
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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_have_seen_project;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_have_seen.setHasFixedSize(true);
        rv_have_seen.setLayoutManager(manager);
        // The adapter starts with an empty list and is filled later by setData and addData in
        // Tab0And1Callback.
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList(), mContext, "HaveSeeProject");
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        rv_have_seen.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        rv_have_seen.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = RecyclerViewStateUtils
                        .getFooterViewState(rv_have_seen);
                // A footer already in Loading means a page request is in flight, so another scroll
                // to the end sends nothing.
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                // More pages remain while the adapter holds fewer items than the server total.
                // With 10 items and TOTAL_COUNTER 25 the next page is requested; at 25 of 25 the
                // end footer is shown instead.
                if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_have_seen, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                    fetchingTab0And1Data(TYPE_LOAD_MORE, "");
                } else {
                    // the end
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_have_seen, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        // Loads page one as soon as the list is set up. Unlike initHaveSeen, it does not show
        // layout_progress.
        onSwipeRefresh();
    }

    /**
     * Reloads page one with the current searchType and an empty filter flag, so its reply leaves
     * the footer state alone on refresh.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH, "");
    }

    /**
     * Reload after a filter change. It shows the progress layout and passes a non-empty flag so
     * the reply resets the footer.
     */
    private void initHaveSeen() {
        layout_progress.setVisibility(View.VISIBLE);
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH, "shaixuan");
    }

    private void fetchingTab0And1Data(final int refreshStatus, String isShaiXuan) {
        // Both fields are set before the callback is built below, because the callback copies them
        // in its field initializers. Setting them afterwards would give the callback the previous
        // mode or count.
        this.refreshStatus = refreshStatus;//1刷新，2加载更多
        if (refreshStatus == TYPE_REFRESH) refreshGen++;
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        // The investor key from the arguments is sent under the name userzj.
        params.put("userzj", corpZj);
        params.put("type", searchType);//all,year,month,week
        // Earlier requests are not cancelled here, so replies may arrive in any order. The copied
        // generation lets the callback drop a load-more reply that a later refresh has overtaken.
        HttpUtils.postJson("http://investhub.example/api/corpinvestor/getSeenProjectByCorZj", params, new Tab0And1Callback(mContext, isShaiXuan), mContext);
    }

    /**
     * Handles one request's reply. Its mode and refresh generation are fixed when it is created.
     */
    private class Tab0And1Callback extends BaseStringCallback {
        String isShaiXuan;
        /**
         * Field initializers run when the callback is constructed inside fetchingTab0And1Data,
         * after the outer fields were updated, so these hold that request's values.
         */
        int refreshStatus = HaveSeenProjectFragment.this.refreshStatus;
        final int gen = refreshGen;

        Tab0And1Callback(Context context, String isShaiXuan) {
            super(context);
            this.isShaiXuan = isShaiXuan;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (context == null) {
                return;
            }
            // layout_progress is null when the views are not bound, as after the view injector's
            // reset, so a late reply stops here.
            if (layout_progress == null) {
                return;
            }
            // Returning the footer to Normal lets the next scroll retry. Left in Loading,
            // onLoadNextPage would keep returning early.
            RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (context == null) {
                return;
            }
            if (layout_progress == null) {
                return;
            }
            // A reply that is not well-formed JSON gets the same cleanup as an error, and
            // currentPage is left unchanged.
            if (!CommonUtils.isNormalJsonString(response)) {
                RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                layout_progress.setVisibility(View.GONE);
                return;
            }
            // continueFlag belongs to the base callback. A rejected reply resets the progress
            // layout and footer so later loads are not refused.
            if (!continueFlag) {
                RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                layout_progress.setVisibility(View.GONE);
                return;
            }
            layout_progress.setVisibility(View.GONE);
            // A load-more sent before a later refresh sees a higher refreshGen. For example, a
            // load-more sent at generation 3 is followed by a refresh that raises it to 4, so this
            // reply is dropped instead of appending an old page to the fresh list, and currentPage
            // does not move.
            if (refreshStatus == TYPE_LOAD_MORE && gen != refreshGen) {
                RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                return;
            }
            // An empty body changes nothing, including currentPage.
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList list = JSON.parseObject(response, BeanProjectList.class);
                // The hosting activity is cast to KanGuoDianPingXiangMuActivity on the next line,
                // so this fragment must be hosted by that activity or the cast throws.
                TOTAL_COUNTER = list.totalCount;
                ((KanGuoDianPingXiangMuActivity)getActivity()).selectNumber();

                if (refreshStatus == TYPE_REFRESH) {//刷新
                    // An empty or missing resultList on refresh clears the adapter and shows the
                    // empty view with the message set by the filter handler.
                    if (list.resultList != null && list.resultList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        refreshAdapter.setData(list.resultList);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        refreshAdapter.setData(new ArrayList<>());
                    }
                    //筛选进入，需要初始化数据
                    if(!TextUtils.isEmpty(isShaiXuan)){
                        // A filter reload may follow an end footer left by the previous filter.
                        // Setting Normal lets scrolling load pages of the new one.
                        RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {//加载更多
                    // An empty page on load-more adds nothing but still returns the footer to
                    // Normal.
                    if (list.resultList != null && list.resultList.size() > 0) {
                        refreshAdapter.addData(list.resultList);
                    }
                    RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                }
                // Advances in both modes: a refresh reply leaves it at 2, and each load-more reply
                // moves it on by one.
                currentPage++;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void selectTrunSuccess(TimeSelectSuccessEvent event) {
        // Events with any other postion value are ignored entirely.
        if (event.postion == 0) {
            // Each known label sets the display text and the server type, with three months
            // mapping to month and half a year to year. A label outside these cases sends no
            // request and keeps the previous lookTime.
            switch (event.time) {
                case "全部":
                    lookTime = "";
                    searchType = "all";
                    initHaveSeen();
                    break;
                case "近一周":
                    lookTime = "近一周";
                    searchType = "week";
                    initHaveSeen();
                    break;
                case "近三个月":
                    lookTime = "近三个月";
                    searchType = "month";
                    initHaveSeen();
                    break;
                case "近半年":
                    lookTime = "近半年";
                    searchType = "year";
                    initHaveSeen();
                    break;
            }

            // Runs after the switch for every position-0 event, so the empty-view message follows
            // the new lookTime. For the all label, lookTime is empty and drops out of the
            // sentence.
            tv_empty_view.setText("这位投资人有点懒，"+ lookTime +"没有查看过项目哦");
        }
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

}
