/*
 * Shows a paged list of projects for one of four claim filters, fetched by a JSON POST and
 * reloaded by pull, by tab click or by scrolling to the end. Every fetch goes through
 * fetchingTab0And1Data, which records the request type and sends currentPage, ONECE_LOAD_SIZE and
 * claimflag. Tab0And1Callback snapshots the type and refreshSeq when built. A refresh resets
 * currentPage to 1 and replaces the adapter data, while a load-more appends. Each parsed response
 * advances currentPage and stores totalCount, which the scroll listener compares with the item
 * count to decide whether another page exists.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectList;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @描述 FA专家-项目
 *
 */
public class FAProjectActivity extends BaseActivity {
    private String tag = FAProjectActivity.class.getSimpleName();
    /**
     * Sent as pageSize with every request and passed to the footer state calls in the scroll
     * listener.
     */
    public static int ONECE_LOAD_SIZE = 10;//一次加载1页的数量
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;

    private ProjectRefreshAdapter refreshAdapter;
    private String url = "http://service.example/api/projectlib/461/selectFASpecial";
    /**
     * Page number of the next request. onSwipeRefresh resets it to 1, and only onResponse advances
     * it, after a non-empty body is parsed.
     */
    private int currentPage = 1;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * fetchingTab0And1Data stores the request type here. Each callback copies this field when it
     * is created, so a response is handled by the type of its own request.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts refresh requests. A load-more callback created before the latest refresh is ignored.
     */
    private int refreshSeq = 0;
    /**
     * totalCount from the latest parsed response. It starts at 0, so a scroll to the end before
     * any response arrives shows the TheEnd footer instead of sending a request.
     */
    private int TOTAL_COUNTER = 0;

    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    @InjectView(R.id.ll_drl)
    LinearLayout ll_drl;  //待认领
    @InjectView(R.id.ll_sqz)
    LinearLayout ll_sqz;//申请中
    @InjectView(R.id.ll_yrl)
    LinearLayout ll_yrl;//已认领
    @InjectView(R.id.ll_ylw)
    LinearLayout ll_ylw;//已落网

    @InjectView(R.id.iv_drl)
    ImageView iv_drl; //待认领
    @InjectView(R.id.iv_sqz)
    ImageView iv_sqz;//申请中
    @InjectView(R.id.iv_yrl)
    ImageView iv_yrl;//已认领
    @InjectView(R.id.iv_ylw)
    ImageView iv_ylw;//已落网

    @InjectView(R.id.ll_back)
    LinearLayout ll_back; //返回
    /**
     * Sent as the claimflag parameter. Each tab handler sets it before calling onSwipeRefresh. The
     * initial value is the one the first tab handler sets, and initViewsAndEvents loads with it.
     */
    private String claimflag = "1";//1.待认领 2.申请中 3.已认领 4.已落网

    /**
     * No extras are read, so the screen always starts on claimflag 1.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_faproject;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Empty-state content for the initial filter. The first tab handler sets the same icon and
        // text, so both places must change together.
        layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
        layout_empty.getEmptyTips().setText("\u6682\u65e0\u7b26\u5408\u9879\u76ee");

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh acts: a pull starts the same page-1 reload as a tab click.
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
        // refreshAdapter keeps the reference used for setData and addData, while the RecyclerView
        // holds the header-and-footer wrapper around it.
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList(), context, "fa_project_list");
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(adapter);
        // Scrolling to the end calls mOnScrollListener.onLoadNextPage, which may start a load-more
        // request.
        recyclerView.addOnScrollListener(mOnScrollListener);



        // Initial load for claimflag 1. The progress layout is shown right after this call, and
        // endLoading hides it when the callback runs.
        onSwipeRefresh();
        layout_progress.setVisibility(View.VISIBLE);


        // Each tab handler marks its own icon selected and the other three unselected. It sets
        // claimflag before onSwipeRefresh, because fetchingTab0And1Data reads it when building the
        // request. Then it sets that filter's empty-state content.
        ll_drl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_drl.setImageResource(R.mipmap.icon_screen_select);
                iv_sqz.setImageResource(R.mipmap.icon_screen_unselected);
                iv_yrl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_ylw.setImageResource(R.mipmap.icon_screen_unselected);
                layout_progress.setVisibility(View.VISIBLE);
                claimflag = "1";
                onSwipeRefresh();
                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
                layout_empty.getEmptyTips().setText("\u6682\u65e0\u7b26\u5408\u9879\u76ee");
                // The first filter's empty state has no bottom button. The other three filters
                // show one.
                layout_empty.getLayoutBottom().setVisibility(View.GONE);
            }
        });

        ll_sqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_drl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_sqz.setImageResource(R.mipmap.icon_screen_select);
                iv_yrl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_ylw.setImageResource(R.mipmap.icon_screen_unselected);
                layout_progress.setVisibility(View.VISIBLE);
                claimflag = "2";
                onSwipeRefresh();

                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_applying);
                layout_empty.getEmptyTips().setText("\u60a8\u8fd8\u6ca1\u6709\u7533\u8bf7\u4e2d\u7684\u9879\u76ee\uff0c\u5feb\u53bb\u8ba4\u9886\u9879\u76ee\u5427~");
                layout_empty.getLayoutBottom().setVisibility(View.VISIBLE);
                layout_empty.getTvDone().setText("\u8ba4\u9886\u9879\u76ee");
                // The button switches to the first filter by running that tab's click handler,
                // which resets icons, claimflag, empty state and data in one path.
                layout_empty.getLayoutBottom().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_drl.performClick();
                    }
                });
            }
        });

        ll_yrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_drl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_sqz.setImageResource(R.mipmap.icon_screen_unselected);
                iv_yrl.setImageResource(R.mipmap.icon_screen_select);
                iv_ylw.setImageResource(R.mipmap.icon_screen_unselected);
                layout_progress.setVisibility(View.VISIBLE);
                claimflag = "3";
                onSwipeRefresh();

                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_renling);
                layout_empty.getEmptyTips().setText("\u60a8\u8fd8\u6ca1\u6709\u8ba4\u9886\u7684\u9879\u76ee\uff0c\u5feb\u53bb\u8ba4\u9886\u9879\u76ee\u5427~");
                layout_empty.getLayoutBottom().setVisibility(View.VISIBLE);
                layout_empty.getTvDone().setText("\u8ba4\u9886\u9879\u76ee");
                layout_empty.getLayoutBottom().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_drl.performClick();
                    }
                });
            }
        });

        ll_ylw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_drl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_sqz.setImageResource(R.mipmap.icon_screen_unselected);
                iv_yrl.setImageResource(R.mipmap.icon_screen_unselected);
                iv_ylw.setImageResource(R.mipmap.icon_screen_select);
                layout_progress.setVisibility(View.VISIBLE);
                claimflag = "4";
                onSwipeRefresh();

                layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_complete);
                layout_empty.getEmptyTips().setText("\u6682\u65e0\uff0c\u53bb\u5f85\u8ba4\u9886\u770b\u770b\u5427~");
                layout_empty.getLayoutBottom().setVisibility(View.VISIBLE);
                layout_empty.getTvDone().setText("\u8ba4\u9886\u9879\u76ee");
                layout_empty.getLayoutBottom().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_drl.performClick();
                    }
                });
            }
        });

    }

    /**
     * 下拉刷新数据
     */
    public void onSwipeRefresh() {
        // Nothing is requested when url is empty, so the tabs are not locked and no callback is
        // created.
        if (TextUtils.isEmpty(url))
            return;
        currentPage = 1;
        // Bumping the counter makes any load-more callback created earlier stale. For example, a
        // load-more sent at seq 3 whose answer arrives after a tab click raised seq to 4 is
        // dropped in onResponse.
        refreshSeq++;
        fetchingTab0And1Data(url, TYPE_REFRESH);
    }


    private void fetchingTab0And1Data(String url, int refreshStatus) {
        // The tabs stay unclickable while a request is pending, so claimflag cannot change under
        // it. onError and onResponse make them clickable again.
        ll_drl.setClickable(false);
        ll_sqz.setClickable(false);
        ll_yrl.setClickable(false);
        ll_ylw.setClickable(false);
        // Must be set before the callback is built below, since Tab0And1Callback copies this field
        // in its field initializer.
        this.refreshStatus = refreshStatus;
        Map<String, String> map = new HashMap<>();
        // Example: after a refresh answer currentPage is 2, so the first load-more asks for page 2
        // with pageSize 10.
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + ONECE_LOAD_SIZE);
        map.put("claimflag", claimflag);//1.待认领 2.申请中 3.已认领 4.已落网
        HttpUtils.postJson(url, map, new Tab0And1Callback(context, false), context);
    }


    /**
     * Handles one fetch. Because the type and sequence are fixed at construction, later fetches
     * that change the activity fields do not alter how this response is applied.
     */
    private class Tab0And1Callback extends BaseStringCallback {

        private boolean onSearchByBtn = false;
        private final int requestStatus = refreshStatus;
        private final int requestSeq = refreshSeq;

        /**
         * @param onSearchByBtn true：以按钮方式进行搜索过的 false:以下拉刷新至
         */
        Tab0And1Callback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // swipeRefreshLayout is null once the view injector's reset has cleared the fields, so
            // a late answer touches no views.
            if (swipeRefreshLayout == null) {
                return;
            }
            // currentPage is not advanced, so a later scroll to the end retries the same page.
            endLoading();
        }

        /**
         * Ends the loading state: spinner, dialog and progress off, the filter tabs clickable and
         * the footer back to Normal.
         */
        private void endLoading() {
            swipeRefreshLayout.setRefreshing(false); //停止刷新
            if (onSearchByBtn) {
                showRoundProcessDialogCancel(); //如果事由按钮方式点击事件，则隐藏弹出框)
            }
            layout_progress.setVisibility(View.GONE);
            ll_drl.setClickable(true);
            ll_sqz.setClickable(true);
            ll_yrl.setClickable(true);
            ll_ylw.setClickable(true);
            // Returning the footer to Normal lets onLoadNextPage accept the next scroll to the
            // end.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout == null) {
                return;
            }
            // A stale load-more answer returns before endLoading, leaving the loading state to the
            // newer refresh's callback.
            if (requestStatus == TYPE_LOAD_MORE && requestSeq != refreshSeq) {
                return;
            }
            endLoading();
            // endLoading has already run, so the spinner and progress stop and the tabs unlock
            // even when the body is not usable JSON.
            if (!CommonUtils.isNormalJsonString(response)) { //防止崩溃
                return;
            }
            // continueFlag comes from BaseStringCallback. When it is false the body is not
            // applied.
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList msg = JSON.parseObject(response, BeanProjectList.class);
                // Stored for both request types. The scroll listener compares
                // refreshAdapter.getItemCount() with this value.
                TOTAL_COUNTER = msg.totalCount;
                if (requestStatus == TYPE_REFRESH) {
                    if (msg.resultList != null && msg.resultList.size() > 0) {
                        if (recyclerView != null) {
                            // A non-empty refresh scrolls back to the top and shows the list
                            // before handing the new rows to the adapter.
                            recyclerView.smoothScrollToPosition(0);
                            hideEmptyView();
                            refreshAdapter.setData(msg.resultList);
                        }
                    } else {
                        // An empty refresh page shows the empty layout and gives the adapter an
                        // empty list, so rows from the previous filter do not stay behind it.
                        showEmptyView();
                        refreshAdapter.setData(new ArrayList<>());
                    }
                } else if (requestStatus == TYPE_LOAD_MORE) {
                    if (msg.resultList != null && msg.resultList.size() > 0) {
                        refreshAdapter.addData(msg.resultList);
                    }
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }
                // Advances after every non-empty body of either type. Example: a refresh asks for
                // page 1 and its answer makes it 2. A load-more then asks for 2, and its answer
                // makes it 3.
                currentPage++;
            }
        }

    }


    /**
     * 滑动到底部，加载更多项目
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer still in Loading means a load-more is pending, and endLoading sets it back
            // to Normal. This check keeps a second scroll from requesting the same page twice.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // Example with totalCount 23 and pages that return 10 items: 10 < 23 loads page 2, and
            // 20 < 23 loads page 3. Then 23 is not below 23, so the footer shows TheEnd.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingTab0And1Data(url, TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Swaps the list for the empty layout. Both swap helpers do nothing when recyclerView is null.
     */
    private void showEmptyView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showEmptyView, called before non-empty refresh data is shown.
     */
    private void hideEmptyView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Network changes start no reload here. A request is only sent again by a pull, a tab click or
     * a scroll to the end.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void eventComming(EventCenter event) {

    }

    /**
     * No target view is supplied. Loading is shown through layout_progress and the swipe spinner
     * instead.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }




}
