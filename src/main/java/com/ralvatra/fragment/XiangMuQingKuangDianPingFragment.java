/*
 * Shows a paged list of comments for one project in a pull-to-refresh RecyclerView, with an
 * empty-state panel when the first page has no rows. Setup and each pull call onSwipeRefresh,
 * which resets to page 1 and posts the request. Scrolling to the end requests the next page while
 * fewer items are shown than the server's total. Each request gets its own ProjectListCallback,
 * which copies the mode and refresh generation when it is created. On success the callback either
 * rebuilds or appends to the adapter and then advances currentPage, so the request code and the
 * callbacks share currentPage, refreshGeneration and TOTAL_COUNTER.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.adapter.CommentAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanComment;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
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

/*
*  项目情况
* */
@SuppressLint("ValidFragment")
public class XiangMuQingKuangDianPingFragment extends BaseLazyFragment {

    private static final String TAG = "XiangMuQingKuangDianPingFragment";
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;            //全局layout

    /**
     * Wrapped by HeaderAndFooterRecyclerViewAdapter before it is set on the list; it is replaced
     * by each successful refresh that returns rows, while load-more appends to it.
     */
    private CommentAdapter xiangMuQingKuangAdapter;

    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    /**
     * Page to request next; a refresh resets it to 1, and it advances only after a response with
     * resultcode 1, so a failed page is asked for again.
     */
    private int currentPage = 1;        //当前页数
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Lets a load-more callback tell whether a refresh started after it was sent; for example, a
     * load-more sent at generation 1 that returns after a pull bumped it to 2 is dropped.
     */
    private int refreshGeneration = 0;  //每次刷新递增
    /**
     * Row total reported by the server; compared with the adapter's item count to decide whether
     * another page exists.
     */
    private int TOTAL_COUNTER = 0;
    public static int ONECE_LOAD_SIZE = 10;  //单次加载条数

    private String projectzj;
    private int type;

    public XiangMuQingKuangDianPingFragment(){
    }

    /**
     * Stores the values in the argument Bundle rather than in fields, so the framework keeps them
     * when it recreates the fragment through the no-argument constructor; onCreate reads them
     * back.
     */
    public XiangMuQingKuangDianPingFragment(int type,String projectzj){
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("projectzj", projectzj);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        projectzj = getArguments().getString("projectzj");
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

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter center) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_xiang_mu_qing_kuang_dian_ping;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_empty_tips.setText("您的项目暂没有被点评");
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));           //刷新头背景颜色
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty adapter so the list and its scroll listener are in place before the
        // first page arrives.
        initAdapter(new ArrayList<BeanProject>());
        onSwipeRefresh();
    }

    private void initAdapter(List<BeanProject> list){
        xiangMuQingKuangAdapter = new CommentAdapter(mContext,list,"3");
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(xiangMuQingKuangAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 刷新数据
     */
    public void onSwipeRefresh() {
        // Resetting the page and bumping the generation before the request makes any load-more
        // still in flight discard its result when it returns.
        currentPage = 1;
        refreshGeneration++;
        initData(TYPE_REFRESH);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Ignores the scroll event while a page is already loading, so a fast fling does not
            // send the same page twice.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            // Example: with 10 items in the adapter and a total of 25, page 2 is requested; once
            // the count reaches 25 the footer switches to the end state instead.
            if (xiangMuQingKuangAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void initData(int refreshStatus) {
        // Kept in a field so the callback knows whether to replace or append the results. Each
        // callback copies the mode when it is created, so a pending request keeps its own mode.
        this.refreshStatus = refreshStatus;
        Map<String, String> params = new HashMap<>();
        // The page number is currentPage as it stands now; the response advances it only after the
        // data is applied.
        params.put("currentPage", ""+currentPage);
        params.put("pageSize", ""+ONECE_LOAD_SIZE);
        params.put("projectzj", projectzj);
        params.put("type", ""+type);
        String urlStr = "http://app.example/api/projectstatistics/detail";
        // The callback is built after refreshStatus and refreshGeneration are set, because its
        // field initialisers copy them at construction.
        HttpUtils.postJson(urlStr, params, new ProjectListCallback(mContext), mContext);
    }

    private class ProjectListCallback extends BaseStringCallback {

        /**
         * These initialisers run when initData creates the callback, fixing the mode and
         * generation for this request whatever calls come later.
         */
        private final int mode = refreshStatus;
        private final int generation = refreshGeneration;

        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The view fields are checked for null because reset in the view injector sets them to
            // null, and a response can arrive after that.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (recyclerView != null) {
                // Setting the footer back to Normal lets the next scroll ask for the same page
                // again, since the Loading state blocks new requests.
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            if (ll_view != null) {
                ll_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) return;
            if (recyclerView == null) {
                return;
            }
            // Only load-more results are checked against the generation; a refresh response always
            // rebuilds the list.
            if (mode == TYPE_LOAD_MORE && generation != refreshGeneration) {
                return;
            }
            BeanComment beanComment = JSON.parseObject(response, BeanComment.class);
            // Any other result code leaves the list, the total and the page number untouched.
            if (beanComment.resultcode == 1) {
                TOTAL_COUNTER = beanComment.totalCount;
                if (mode == TYPE_REFRESH) {
                    if (beanComment.resultList != null && beanComment.resultList.size() > 0) {
                        hideEmptyView();
                        // A refresh builds a new adapter around the returned page instead of
                        // clearing the old one.
                        initAdapter(beanComment.resultList);
                    } else {
                        showEmptyView();
                    }
                } else if (mode == TYPE_LOAD_MORE) {
                    if (beanComment.resultList != null && beanComment.resultList.size() > 0) {
                        xiangMuQingKuangAdapter.addData(beanComment.resultList);
                    }
                }
                // Advances even when a load-more page comes back empty; for example, a successful
                // refresh of page 1 makes the next load-more ask for page 2.
                currentPage++;
            }
            // The whole-screen layout is hidden after any response that gets past the checks
            // above, including ones whose result code is not 1.
            ll_view.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }
}
