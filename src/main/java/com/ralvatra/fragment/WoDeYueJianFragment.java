/*
 * Lists entries of one kind, fixed by the type argument, in a paged recycler view with
 * pull-to-refresh, load-more and an empty view. A refresh, from a pull, from initViewsAndEvents or
 * from a bus event, resets currentPage to 1 and posts a request. Load-more posts the current page.
 * Each request gets its own callback, which replaces or appends the adapter data and then advances
 * currentPage. refreshGeneration and refreshPending keep the two kinds apart: replies sent before
 * the latest refresh are dropped, and load-more is refused until the refresh has answered.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.adapter.WoDeYueJianDiZhiAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanWoDeYueJian;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.WoDeYueJianRefreshEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.DefineLoadMoreView;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * The lint check is suppressed for the constructor that takes yueJianState. It passes the value
 * through the arguments, which the empty constructor gets back when the system recreates the
 * fragment.
 */
@SuppressLint("ValidFragment")
public class WoDeYueJianFragment extends BaseLazyFragment {
    private static final String TAG = "WoDeYueJianFragment";
    /**
     * Sent as pageSize with every request.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.pro_financing_project)
    SwipeMenuRecyclerView pro_financing_project;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    private WoDeYueJianDiZhiAdapter woDeYueJianDiZhiAdapter;
    /**
     * Page number for the next request. A refresh sets it to 1, and only a reply that gets parsed
     * advances it by one.
     */
    private int currentPage = 1;
    /**
     * Kind of the most recent request. Each callback keeps the kind it was created with to decide
     * between replacing and appending.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Advances on every refresh; replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;
    /**
     * True from the moment a refresh is posted until its own reply or error is handled. While it
     * is true, onLoadMore posts nothing.
     */
    private boolean refreshPending = false;
    /**
     * Sent as the type parameter and read from the arguments in onCreate. Without any arguments,
     * getArguments returns null there, and a bundle without the key reads as 0.
     */
    private int type;

    public WoDeYueJianFragment() {
    }

    public WoDeYueJianFragment(int yueJianState) {
        Bundle args = new Bundle();
        args.putInt("type", yueJianState);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wo_de_yue_jian;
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources()
                .getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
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

        //空布局
        layout_empty.getEmptyIcon().setImageResource(R.mipmap.mine_yuejian_kong);
        if (SharedPreferencesUtils.getRole(mContext) == 100) {
            layout_empty.getEmptyTips().setText("赶快去和项目负责人约见吧！");
        } else {
            layout_empty.getEmptyTips().setText("小象目测前方有大批投资人要约见您，耐心等待约见消息吧～");
        }

        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        pro_financing_project.setLayoutManager(layout);
        pro_financing_project.setHasFixedSize(true);

        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(mContext);
        pro_financing_project.addFooterView(defineLoadMoreView);
        pro_financing_project.setLoadMoreView(defineLoadMoreView);
        pro_financing_project.setLoadMoreListener(mLoadMoreListener);

        woDeYueJianDiZhiAdapter = new WoDeYueJianDiZhiAdapter(mContext, new ArrayList<>());
        pro_financing_project.setAdapter(woDeYueJianDiZhiAdapter);
        // (false, true) is the state used after any reply that may be followed by more pages, and
        // (true, false) is used once a page comes back empty.
        pro_financing_project.loadMoreFinish(false, true);

        // Stays visible until the first callback for this request hides it.
        layout_progress.setVisibility(View.VISIBLE);
        onSwipeRefresh();
    }

    public void onSwipeRefresh() {
        // Reset before fetching, because the request reads currentPage while it builds its
        // parameters.
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH);
    }

    /**
     * 查询参数
     *
     * @param refreshStatus
     */
    private void fetchingTab0And1Data(int refreshStatus) {
        // Must be set before posting, because each callback keeps this field when it is created.
        this.refreshStatus = refreshStatus;
        // Only a refresh bumps the generation. For example, a load-more posted at generation 3
        // gets dropped if a refresh moves it to 4 before that reply arrives. A load-more never
        // invalidates an earlier refresh.
        if (refreshStatus == TYPE_REFRESH) {
            refreshPending = true;
            refreshGeneration++;
        }

        // All values go as strings. On the second page the map holds currentPage "2", pageSize
        // "10" and the fixed type.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("currentPage", currentPage + "");
        mapParam.put("pageSize", ONECE_LOAD_SIZE + "");
        mapParam.put("type", type + "");

        // type is fixed by the constructor's arguments, so each instance only ever lists one
        // yueJianState.
        HttpUtils.postJson("http://app-backend.example/api/appointment/list", mapParam, new FragmentWoDeYueJianTab0And1Callback(mContext), mContext);
    }

    private void showEmptyView() {
        // The null check covers views already cleared by the injector's reset. layout_empty is
        // taken to be set whenever the recycler view is.
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
    }

    SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // No load-more while a refresh is pending; it has reset currentPage to 1.
            if (refreshPending) {
                // Ends the footer's loading state, so a later scroll can ask again once the
                // refresh has answered.
                pro_financing_project.loadMoreFinish(false, true);
                return;
            }
            fetchingTab0And1Data(TYPE_LOAD_MORE);
        }
    };

    @Subscribe
    public void commentRefresh(WoDeYueJianRefreshEvent onFragmentRefreshEvent) {
        // Any posted WoDeYueJianRefreshEvent reloads from page 1 by the same path as a pull.
        onSwipeRefresh();
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * One instance is made per request. Its field initializers copy refreshStatus and
     * refreshGeneration at that moment, which is why fetchingTab0And1Data sets both before it
     * posts.
     */
    private class FragmentWoDeYueJianTab0And1Callback extends BaseStringCallback {
        private final int requestStatus = refreshStatus;
        private final int generation = refreshGeneration;

        FragmentWoDeYueJianTab0And1Callback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // A stale error changes nothing, not even refreshPending, which by then belongs to a
            // newer refresh.
            if (generation != refreshGeneration) return;
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            // After the injector's reset this is null, and the error can arrive after that.
            if (swipeRefreshLayout == null) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            layout_progress.setVisibility(View.GONE);
            pro_financing_project.loadMoreFinish(false, true);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A reply after reset returns here before any view is touched.
            if (swipeRefreshLayout == null) {
                return;
            }
            if (generation != refreshGeneration) return;
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);
            // Ended here as in onError, so the early returns below leave no progress or load-more
            // running; they leave currentPage unchanged, so the next load-more asks again.
            layout_progress.setVisibility(View.GONE);
            pro_financing_project.loadMoreFinish(false, true);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // continueFlag comes from BaseStringCallback. When it is false the reply is left
            // unparsed, and currentPage stays the same.
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                // fastjson maps the response into BeanWoDeYueJian, and only its resultList is read
                // here.
                BeanWoDeYueJian woDeYueJian = JSON.parseObject(response, BeanWoDeYueJian.class);

                if (requestStatus == TYPE_REFRESH) {
                    // A non-empty first page replaces the list and scrolls back to the top. An
                    // empty one shows the empty view and clears the adapter.
                    if (woDeYueJian.resultList != null && woDeYueJian.resultList.size() > 0) {
                        if (pro_financing_project != null) {
                            pro_financing_project.smoothScrollToPosition(0);
                            hideEmptyView();
                            woDeYueJianDiZhiAdapter.setData(woDeYueJian.resultList);
                            pro_financing_project.loadMoreFinish(false, true);
                        }
                    } else {
                        showEmptyView();
                        woDeYueJianDiZhiAdapter.setData(new ArrayList<>());
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                } else if (requestStatus == TYPE_LOAD_MORE) {
                    // A non-empty page is appended after the rows already shown. An empty page
                    // switches the footer to the (true, false) state.
                    if (woDeYueJian.resultList != null && woDeYueJian.resultList.size() > 0) {
                        woDeYueJianDiZhiAdapter.addData(woDeYueJian.resultList);
                        pro_financing_project.loadMoreFinish(false, true);
                    } else {
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                }
                // Advances after every parsed reply, empty or not. A refresh that loads page 1
                // leaves currentPage at 2, so the next load-more asks for page 2.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }
}
