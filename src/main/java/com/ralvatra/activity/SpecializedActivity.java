/*
 * Shows a paged list of items with pull-to-refresh and scroll-triggered loading, and fades the
 * toolbar in as the list scrolls. onSwipeRefresh and the endless-scroll listener both go through
 * fetchingNewData, which records the request kind, increments requestSerial and posts the page
 * number and size. InvestorListCallback then replaces or appends adapter data and advances
 * currentPage. Each callback keeps the serial it was created with, so only the latest request's
 * answer is applied, and refreshPending stops load-more while a refresh is unanswered. Item clicks
 * open either a web page or a project list, chosen by the item's activetype.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.adapter.SpecializedAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanSpeciailized;
import com.ralvatra.bean.BeanSpeciailizedList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SpecializedActivity extends BaseActivity {

    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    @InjectView(R.id.empty_layout)
    EmptyUniversalLayout empty_layout;
    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.org_recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    /**
     * 一次加载个数
     */
    public static int ONECE_LOAD_SIZE = 10;

    /**
     * Running sum of vertical scroll deltas that drives the toolbar fade; it is reset to 0
     * whenever the list reaches its top.
     */
    private int scrollY;
    /**
     * Page number for the next request: a refresh sets it to 1, and each handled response that
     * gets past the checks increments it, so after the first page arrives a load-more asks for
     * page 2.
     */
    private int currentPage = 1;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Kind of the most recent request, read by the response handler to choose between replacing
     * and appending data.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Total row count reported by the server, plus one when a banner row is inserted; load-more
     * stops once the adapter count reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Incremented for each request; callbacks compare their captured value with it to ignore
     * answers to superseded requests.
     */
    private int requestSerial = 0;
    // True while the latest request is a refresh that has not been answered yet.
    private boolean refreshPending = false;

    /**
     * Endpoint posted to for every page; fetchingNewData does nothing if this is empty.
     */
    private String url = "http://app.example/api/market/getMarketList";


    /**
     * 初始化视图和事件处理
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViewsAndEvents() {

        /**
         * 设置状态栏
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar tint is applied only on API 23 and later.
            StatusBarCompat.setStatusBarColor(SpecializedActivity.this, Color.parseColor("#222940"), false);
        }
        /**
         * 统计特色专场的点击时间
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // java.sql.Date serves only as a millisecond timestamp for the formatter; the formatted
        // string is written to shared preferences each time this screen sets itself up.
        Date date = new Date(System.currentTimeMillis());
        String datetimes = simpleDateFormat.format(date);
        SharedPreferencesUtils.setTeSeZhuanChangRiQi(context, datetimes);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title starts fully transparent, which matches the scrolled-to-top state that the
        // scroll listener below restores.
        tv_title.setTextColor(getResources().getColor(R.color.transparent));
        empty_layout.getEmptyIcon().setImageResource(R.mipmap.iv_empty_project);
        empty_layout.getEmptyTips().setText(com.ralvatra.R.string.empty_tips);

        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A completed pull calls onSwipeRefresh; the other callbacks need no action.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onPullEnable(boolean canChildScrollUp) {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onComplete() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list; rows arrive later through setData and addData in the response
        // handler.
        refreshAdapter = new SpecializedAdapter(getActivity(), new ArrayList<BeanSpeciailized>());
        // The wrapper puts a loading footer below the rows, and RecyclerViewStateUtils later
        // switches that footer between Normal, Loading and TheEnd.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        adapter.addFooterView(new LoadingFooter(context, true));
        recyclerView.setAdapter(adapter);
        // This listener drives paging through onLoadNextPage.
        recyclerView.addOnScrollListener(mOnScrollListener);
        refreshAdapter.setOnItemClickLitener(new SpecializedAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                MobclickAgent.onEvent(SpecializedActivity.this, "sy_tszc_02_1");
                BeanSpeciailized beanSpeciailized = refreshAdapter.getList().get(pos);
                // The item's activetype chooses the target: 200 opens a web page only when httpurl
                // is non-empty, 100 opens the project list, and any other value does nothing.
                if ("200".equals(beanSpeciailized.activetype)) {
                    if (!TextUtils.isEmpty(beanSpeciailized.httpurl)) {
                        Bundle mBundle = new Bundle();
                        // The web page gets an empty title and no bottom bar.
                        mBundle.putString("BUNDLE_KEY_TITLE", "");
                        mBundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        mBundle.putString("BUNDLE_KEY_URL", beanSpeciailized.httpurl);
                        Intent mIntent = new Intent(context, BaseWebActivity.class);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                    }
                } else if ("100".equals(beanSpeciailized.activetype)) {

                    Bundle bundle = new Bundle();
                    bundle.putString("tab_zj", beanSpeciailized.channelzj);
                    bundle.putString("intent_type", beanSpeciailized.code);
                    bundle.putString("tab_name", beanSpeciailized.name);
                    bundle.putString("fromtype","2");//表示来自特色专场

                    // The tapped row's logo is taken from its drawing cache and passed through
                    // BitmapUtils.changeColor, then sent as a Parcelable together with the row's
                    // channel, code and name.
                    SimpleDraweeView iv_logo = (SimpleDraweeView) view.findViewById(R.id.logo);
                    iv_logo.setDrawingCacheEnabled(true);
                    Bitmap bitmap = BitmapUtils.changeColor(iv_logo.getDrawingCache());
                    // If the returned bitmap is already recycled, the drawing cache is recolored
                    // once more and that result is sent instead.
                    bundle.putParcelable("bitmap", bitmap.isRecycled() ? BitmapUtils.changeColor(iv_logo.getDrawingCache()) : bitmap);

                    Intent intent = new Intent(context, ProjectListActivityV400.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Loads page 1 once the views, adapter and footer exist, since the response handler writes
        // into refreshAdapter and the footer.
        onSwipeRefresh();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so scrollY grows as content moves up.
                scrollY += dy;
                if (scrollY <= 0) {
                    toolbar.setBackgroundColor(Color.argb(0, 26, 37, 53));
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                } else if (0 < scrollY && scrollY <= 400 - toolbar.getHeight()) {
                    // Between 0 and 400 minus the toolbar height, the background alpha rises
                    // linearly while the title stays hidden; with a 100 px toolbar and scrollY
                    // 150, scale is 0.5 and alpha is 127.
                    float scale = (float) scrollY / (400 - toolbar.getHeight());
                    float alpha = (255 * scale);
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 26, 37, 53));
                } else {
                    // Beyond that range both the toolbar and the title are fully opaque.
                    toolbar.setBackgroundColor(Color.argb(255, 26, 37, 53));
                    tv_title.setTextColor(Color.argb(255, 255, 255, 255));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the list cannot scroll up any further it is at the top, so scrollY is reset
                // to 0 to drop any drift in the summed deltas, and the toolbar is made transparent
                // again.
                if (!recyclerView.canScrollVertically(-1)) {
                    toolbar.setBackgroundColor(Color.argb(0, 26, 37, 53));
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                    scrollY = 0;
                }

            }
        });
    }


    /**
     * No events are handled here; isBindEventBusHere returns false.
     */
    @Override
    protected void eventComming(EventCenter pEventCenter) {

    }

    /**
     * 初始化数据
     */
    public void onSwipeRefresh() {
        // Resetting the page first makes the refresh request page 1, and fetchingNewData then
        // marks a refresh as pending.
        currentPage = 1;
        fetchingNewData(url, TYPE_REFRESH);
    }


    /**
     * Handles the answer to one request; it must be created after requestSerial is incremented so
     * that its serial identifies that request.
     */
    private class InvestorListCallback extends BaseStringCallback {

        /**
         * Captured when the callback is constructed, so it holds the serial of the request this
         * callback belongs to.
         */
        private final int serial = requestSerial;

        InvestorListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only the latest request clears refreshPending, so a stale failure cannot unblock
            // load-more while a newer refresh is still out; the spinner, footer and progress view
            // are reset in either case.
            super.onError(call, e, id);
            if (serial == requestSerial) {
                refreshPending = false;
            }
            if (isFinishing()) {
                return;
            }
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setRefreshing(false);
            }
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            // Stale answers are dropped before any state changes, so an old page cannot overwrite
            // data from a newer refresh.
            if (serial != requestSerial) {
                return;
            }
            // The matching answer ends any pending refresh, even when the body is rejected further
            // down.
            refreshPending = false;
            try {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                // A body that is not normal JSON leaves the data and currentPage unchanged, and
                // the finally block still hides the progress view.
                if (!CommonUtils.isNormalJsonString(response))
                    return;

                if (!continueFlag) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    BeanSpeciailizedList beanSpeciailizedList = JSON.parseObject(response, BeanSpeciailizedList.class);
                    if (refreshStatus == TYPE_REFRESH) {//刷新
                        // TOTAL_COUNTER is set by refresh responses only, so load-more pages keep
                        // the banner offset.
                        TOTAL_COUNTER = beanSpeciailizedList.totalCount;
                        if (null != beanSpeciailizedList.resultList && beanSpeciailizedList.resultList.size() > 0) {

                            // If the first row is not already of activetype 200, a placeholder row
                            // with activetype 200 and logo banner is put in front and
                            // TOTAL_COUNTER grows by one, so a reported total of 25 becomes 26 and
                            // the extra row counts when paging.
                            if ("200".equals(beanSpeciailizedList.resultList.get(0).activetype)) {
                                refreshAdapter.setData(beanSpeciailizedList.resultList);
                            } else {
                                BeanSpeciailized beanSpeciailized = new BeanSpeciailized();
                                beanSpeciailized.activetype = "200";
                                beanSpeciailized.logo = "banner";
                                beanSpeciailizedList.resultList.add(0, beanSpeciailized);
                                refreshAdapter.setData(beanSpeciailizedList.resultList);
                                TOTAL_COUNTER++;
                            }

                            hideEmptyView();
                        } else {
                            // An empty first page replaces the list with the empty layout.
                            showEmptyView();
                        }
                    } else if (refreshStatus == TYPE_LOAD_MORE) {//加载更多
                        // An empty load-more page appends nothing, yet currentPage still advances
                        // below.
                        if (null != beanSpeciailizedList.resultList && beanSpeciailizedList.resultList.size() > 0) {
                            refreshAdapter.addData(beanSpeciailizedList.resultList);
                        }
                    }
                    // Advances after both kinds of response once the body is parsed, so the next
                    // load-more asks for the following page.
                    currentPage++;
                }
            } catch (Exception e) {
            } finally {
                layout_progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the request kind, the serial and refreshPending before posting, because the callback
     * captures requestSerial when it is constructed at the end. The body carries currentPage and
     * ONECE_LOAD_SIZE as strings, for example currentPage 2 and pageSize 10.
     */
    private void fetchingNewData(String url, int type) {
        if (TextUtils.isEmpty(url))
            return;
        refreshStatus = type;
        requestSerial++;
        // Only a refresh sets the flag; a load-more is sent only while the flag is false, so
        // assigning false here changes nothing.
        refreshPending = type == TYPE_REFRESH;

        Map<String, String> mMap = new HashMap<>();
        mMap.put("currentPage", currentPage + "");
        mMap.put("pageSize", ONECE_LOAD_SIZE + "");
        HttpUtils.postJson(url, mMap, new InvestorListCallback(getActivity()), getActivity());
    }


    /**
     * Shows the empty layout in place of the list; hideEmptyView below reverses this.
     */
    private void showEmptyView() {
        empty_layout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        empty_layout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    private SpecializedAdapter refreshAdapter;
    /**
     * Called as the list nears its end; it decides whether to request another page or show that
     * the end is reached.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isFinishing()) {
                return;
            }

            // 该类封装了LoadingFooter的状态值，可以获取当前状态
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A page that is still loading blocks further requests, so scrolling cannot send the
            // same page twice. A pending refresh has reset the page to 1, so it blocks them too.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }
            // More rows exist while the adapter count is below TOTAL_COUNTER; with 26 expected and
            // a count of 11, the next page is requested, and once the count reaches 26 the footer
            // shows TheEnd instead.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // The footer goes to Loading before the request is sent, so a second scroll event
                // is turned away by the check above.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                // 去获取数据
                fetchingNewData(url, TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Returns this activity, which serves as the Activity and Context in the listeners and inner
     * classes above.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, consistent with the empty eventComming above.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is supplied as a loading target.
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;//不使用沉浸式
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // The transition override is off, so getOverridePendingTransitionMode supplies no mode.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that holds the IDs the view injector binds.
        return R.layout.activity_specialized;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
