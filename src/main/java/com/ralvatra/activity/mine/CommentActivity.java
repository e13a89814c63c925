/*
 * Shows the user's comments as a paged list with pull-to-refresh and load-more on scroll. Setup
 * installs an empty adapter and starts a refresh. Each request goes through initData, whose
 * callback keeps the mode and page that were current when it was built. On a successful response,
 * a refresh replaces the adapter or shows the empty layout, and a load-more appends to the
 * adapter. The fields currentPage, refreshStatus and TOTAL_COUNTER are shared between the scroll
 * listener, initData and the callback.
 */
package com.ralvatra.activity.mine;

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
import com.ralvatra.adapter.CommentAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanComment;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CommentActivity extends BaseActivity {
    private static final String TAG = "CommentActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipe_ly)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycleview)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    private CommentAdapter commentAdapter;
    /**
     * Next page a load-more asks for. A successful refresh sets it to 1 and then increments it to
     * 2, and each successful load-more adds one more.
     */
    private int currentPage = 1;
    /**
     * Holds the mode of the most recent request. Each callback keeps the mode it was created with,
     * so if requests overlap, a response is handled in its own request's mode.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Total item count from the last successful response. It stays 0 until one arrives, so
     * reaching the list end before then shows the end footer.
     */
    private int TOTAL_COUNTER = 0;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Page size sent with every request and passed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("我的点评");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);//需要启动此功能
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
        // An empty adapter is set first, so the recycler view has an adapter before the first page
        // arrives.
        initAdapter(new ArrayList<BeanProject>());
        recyclerView.addOnScrollListener(mOnScrollListener);
        // The first load takes the refresh path and asks for page 1.
        onSwipeRefresh();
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
    private void initAdapter(List<BeanProject> dataList) {
        // Each call builds a new adapter wrapped in a header/footer adapter and sets it on the
        // list, replacing whatever was shown before.
        commentAdapter = new CommentAdapter(context, dataList,"1");
        final HeaderAndFooterRecyclerViewAdapter mHFRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(commentAdapter);

        recyclerView.setAdapter(mHFRecyclerViewAdapter);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // While the footer reports Loading, a request from this listener is still out, so
            // further end-of-list events are ignored.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // More pages exist while the adapter holds fewer items than the total. For example, 10
            // of 25 starts a load, while 25 of 25 shows the end footer.
            if (commentAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    public void onSwipeRefresh() {
        // A refresh always fetches page 1; the page counter is reset only when it succeeds.
        initData(TYPE_REFRESH);
    }
    private void initData(final int pullToRefreshStatus) {
        // Set before the callback is constructed, because the callback's field initializer copies
        // refreshStatus at that moment.
        refreshStatus = pullToRefreshStatus;
        Map<String, String> reqMap = new HashMap<>();
        // A refresh always sends page 1, and a load-more sends currentPage, for example 2 after
        // the first successful refresh.
        reqMap.put("currentPage", (pullToRefreshStatus == TYPE_REFRESH ? 1 : currentPage) + "");
        reqMap.put("pageSize", ONECE_LOAD_SIZE + "");
        HttpUtils.postJson("http://api-host.example/api/projectcomment/mycommentprojectlist", reqMap, new ProjectCommentListCallback(context), context);
    }
    private class ProjectCommentListCallback extends BaseStringCallback {
        private final int requestStatus = refreshStatus;
        /**
         * Example: a load-more is sent while currentPage is 3, then a refresh succeeds first and
         * leaves currentPage at 2. The page-3 response no longer matches and is dropped.
         */
        private final int requestPage = currentPage;

        ProjectCommentListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // No views are touched once the activity is finishing.
            if (isFinishing()) return;
            swipeRefreshLayout.setRefreshing(false);
            // Resetting the footer to Normal lets the scroll listener's Loading guard pass the
            // next load-more.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            // A load-more page that a refresh has overtaken is dropped.
            if (requestStatus == TYPE_LOAD_MORE && requestPage != currentPage) return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // A response that CommonUtils does not accept as normal JSON returns here, before the
            // progress layout is hidden.
            if (!CommonUtils.isNormalJsonString(response))
                return;

            if (!continueFlag)
                return;

            BeanComment beanComment = JSON.parseObject(response, BeanComment.class);

            // Only resultcode 1 updates the total, the list and the page counter. Any other code
            // only hides the progress layout.
            if (beanComment.resultcode == 1) {
                TOTAL_COUNTER = beanComment.totalCount;
                if (requestStatus == TYPE_REFRESH) {
                    // Reset to 1 here, and the increment below makes it 2, which is the page the
                    // next load-more requests.
                    currentPage = 1;
                    // A null or empty first page shows the empty layout and keeps the current
                    // adapter.
                    if (beanComment.resultList == null || beanComment.resultList.size() <=0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        initAdapter(beanComment.resultList);
                    }

                } else if (requestStatus == TYPE_LOAD_MORE) {
                    if (beanComment.resultList != null && beanComment.resultList.size() > 0) {
                        // An empty page appends nothing, but the page counter still advances
                        // below.
                        commentAdapter.addData(beanComment.resultList);
                    }
                }
                currentPage++;
            }
            // Reached on both success and failure codes once the response has passed the parse
            // checks.
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the empty layout; hideEmptyView below does the reverse.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }
    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }
}
