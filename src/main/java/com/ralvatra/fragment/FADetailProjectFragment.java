/*
 * Shows a paged list of projects for one key, either the published list (searchType 1) or the
 * claimed list (any other value), each from its own JSON endpoint. initViewsAndEvents sets the
 * empty-view text and image for the mode, wires the RecyclerView and a scroll listener, then loads
 * page 1. The listener asks for more pages while fewer items are shown than TOTAL_COUNTER. All
 * requests go through fetchingTab0And1Data. Tab0And1Callback reads the shared refreshStatus,
 * currentPage and TOTAL_COUNTER when its reply arrives.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.events.EventCenter;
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

/**
 * Lint's ValidFragment check is suppressed for the constructor with arguments. It passes them
 * through the arguments Bundle, which the empty constructor gets back when the system recreates
 * the fragment.
 */
@SuppressLint("ValidFragment")
public class FADetailProjectFragment extends BaseLazyFragment {
    @InjectView(R.id.rv_have_seen)
    RecyclerView rv_have_seen;
    @InjectView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @InjectView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @InjectView(R.id.iv_empty_view)
    ImageView iv_empty_view;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    private ProjectRefreshAdapter refreshAdapter;
    /**
     * Advanced in onResponse after any reply that passes its checks; an error leaves it, so the
     * same page is asked for again.
     */
    private int currentPage = 1; //当前页，默认从第1页开始，每次翻页后currentPage++
    /**
     * Set by each request; the callback reads it when its reply arrives, not when the request is
     * sent.
     */
    private int refreshStatus = TYPE_REFRESH;
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Stays 0 until a reply is parsed, so until then the listener shows TheEnd.
     */
    public int TOTAL_COUNTER = 0; //总数// **注意**：该字段需要在解析第一次请求数据的时候，对该字段赋值
    private String corpZj;
    /**
     * 1 selects the published endpoint and the userzj parameter; any other value selects the
     * claimed endpoint and fazj.
     */
    private int searchType;

    public FADetailProjectFragment() {
    }

    /**
     * user_type is stored as searchType; onCreate reads both values back from the arguments.
     */
    public FADetailProjectFragment(int user_type, String corpZj) {
        Bundle args = new Bundle();
        args.putInt("searchType", user_type);
        args.putString("corpZj", corpZj);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as 0, which selects the claimed mode.
        searchType = getArguments().getInt("searchType");
        corpZj = getArguments().getString("corpZj");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_fadetail_project;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false; this class has no @Subscribe method.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Set before the first load, so an empty first reply already shows the right text and
        // image.
        if (searchType == 1) {
            tv_empty_view.setText("暂无发布的项目");
            iv_empty_view.setImageResource(R.mipmap.kong_niming_kong);
        } else {
            tv_empty_view.setText("暂无认领的项目");
            iv_empty_view.setImageResource(R.mipmap.icon_renling_kong);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_have_seen.setHasFixedSize(true);
        rv_have_seen.setLayoutManager(layoutManager);
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList(), mContext, "seeprojectlis");
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        rv_have_seen.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Starts no new request while the footer is Loading. Otherwise it loads more while
        // refreshAdapter holds fewer than TOTAL_COUNTER items, and shows TheEnd when it doesn't.
        // Example: with 20 of 25 shown, after a refresh and one load-more, page 3 is requested.
        rv_have_seen.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_have_seen);
                if (state == LoadingFooter.State.Loading) return;
                //是否还有更多的数据
                if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_have_seen, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                    fetchingTab0And1Data(TYPE_LOAD_MORE);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_have_seen, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        // Loads page 1 once the list is set up.
        onSwipeRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    /**
     * Restarts at page 1; the reply replaces the adapter data.
     */
    public void onSwipeRefresh() {
        this.currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH);
    }

    /**
     * Records the type in refreshStatus, then posts page currentPage. The mode decides both the
     * endpoint and the name of the key parameter.
     */
    private void fetchingTab0And1Data(final int type) {
        refreshStatus = type;
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        String URL;
        if (searchType == 1) {
            params.put("userzj", corpZj);
            URL = "http://api.example/api/projectlib/getMyPublishProjectList";
        } else {
            params.put("fazj", corpZj);
            URL = "http://api.example/api/projectclaim/getMyClaimProjectList";
        }
        HttpUtils.postJson(URL, params, new Tab0And1Callback(mContext), mContext);
    }

    private class Tab0And1Callback extends BaseStringCallback {
        Tab0And1Callback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (context == null) return;
            // The view fields are nulled when the views are reset, and the error can arrive after
            // that.
            if (layout_progress == null) return;
            // Releases the footer so the next scroll can ask again.
            RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (context == null) return;
            // As in onError: a refused reply must not leave the footer Loading, which stops the
            // next scroll from asking again. A no-op while the list has no footer.
            RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            if (layout_progress == null) return;
            layout_progress.setVisibility(View.GONE);
            // No result code is checked here: every parsed reply sets TOTAL_COUNTER from
            // totalCount.
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList refreshProjectList = JSON.parseObject(response, BeanProjectList.class);
                TOTAL_COUNTER = refreshProjectList.totalCount;

                // A refresh replaces the data; an empty or missing result shows the empty view and
                // sets an empty list.
                if (refreshStatus == TYPE_REFRESH) {
                    if (refreshProjectList.resultList != null && refreshProjectList.resultList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        refreshAdapter.setData(refreshProjectList.resultList);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        refreshAdapter.setData(new ArrayList<>());
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (refreshProjectList.resultList != null && refreshProjectList.resultList.size() > 0) {
                        refreshAdapter.addData(refreshProjectList.resultList);
                    }
                    RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                }
                // Advanced after every parsed reply, refresh or load-more, even one with no
                // results.
                currentPage++;
            }
        }
    }
}
