/*
 * Shows a paged list of project comments for one investor, loaded from a JSON endpoint into a
 * RecyclerView wrapped by a header and footer adapter. initViewsAndEvents sets up the list and
 * starts the first refresh. Scrolling to the end asks for the next page through onLoadNextPage,
 * and a TimeSelectSuccessEvent from the event bus changes the time filter and refreshes from page
 * 1. Every request goes through initData. Its ProjectCommentListCallback copies the request type
 * and the refresh generation when it is built, so a reply from before the latest refresh is
 * ignored.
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
import com.ralvatra.adapter.CommentAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanComment;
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
 * Lint's ValidFragment check is suppressed for the constructor that takes corpZj. It passes the
 * value through the arguments, which the empty constructor gets back when the system recreates the
 * fragment.
 */
@SuppressLint("ValidFragment")
public class CommentProjectFragment extends BaseLazyFragment {
    /**
     * Only advanced in onResponse after a reply with resultcode 1, so a failed page is asked for
     * again next time.
     */
    private int currentPage = 1; //当前页，默认从第1页开始，每次翻页后currentPage++
    /**
     * Type of the most recent initData call; each callback copies it when built, so later calls
     * don't change how an earlier reply is handled.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Advances on every refresh; replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;
    /**
     * True from the start of a refresh until that refresh's own reply or error arrives; while it
     * is set, onLoadNextPage does nothing.
     */
    private boolean refreshPending = false;
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @InjectView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    private CommentAdapter commentAdapter;
    /**
     * Compared with the adapter's item count to decide if another page exists; while it is 0,
     * before the first good reply, onLoadNextPage shows the end footer.
     */
    public int TOTAL_COUNTER = 0; //总数// **注意**：该字段需要在解析第一次请求数据的时候，对该字段赋值
    private String corpZj;
    /**
     * Sent as the type parameter; selectTrunSuccess sets it to all, week, month or year.
     */
    private String searchType = "all";
    /**
     * Only used to build the empty-view text.
     */
    private String lookTime;

    public CommentProjectFragment() {
    }

    /**
     * onCreate reads zj back from the arguments under the key corpZj.
     */
    public CommentProjectFragment(String zj) {
        Bundle args = new Bundle();
        args.putString("corpZj", zj);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        corpZj = getArguments().getString("corpZj");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_comment_project;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true; selectTrunSuccess is this class's @Subscribe method.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; the first refresh fills it through setData.
        commentAdapter = new CommentAdapter(mContext, new ArrayList<>(), "1-1");
        // Wrapped so the list can carry the footer whose state onLoadNextPage reads and sets.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Loads page 1 as a refresh as soon as the views exist.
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
     * Runs when the list is scrolled to its end. Example: with 10 items shown and TOTAL_COUNTER
     * 23, the footer goes to Loading and page currentPage (2 after the first refresh) is
     * requested; with 23 shown it shows TheEnd instead.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight and currentPage has not advanced yet, so firing again
            // would fetch the same page twice. A pending refresh has reset currentPage to 1.
            if (state == LoadingFooter.State.Loading || refreshPending) return;
            //是否还有更多的数据
            if (commentAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                // The empty marker means the reply does not run the filter-only footer reset; the
                // load-more path releases the footer itself.
                initData(TYPE_LOAD_MORE, "");
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };


    /**
     * Restarts at page 1; the reply replaces the adapter data instead of adding to it.
     */
    public void onSwipeRefresh() {
        this.currentPage = 1;
        initData(TYPE_REFRESH, "");
    }

    /**
     * Refresh after a filter change. It shows the progress layout, which the reply or the error
     * hides again, and passes a non-empty marker so a good reply resets the footer to Normal.
     */
    private void initHaveSeen() {
        layout_progress.setVisibility(View.VISIBLE);
        this.currentPage = 1;
        initData(TYPE_REFRESH, "shaixuan");
    }

    /**
     * Sends one page request with the current page, the page size, the investor key and the filter
     * type. A refresh sets refreshPending and bumps refreshGeneration before the callback is
     * built, so the new callback records the new generation and every older callback is stale.
     */
    private void initData(final int refreshType, String isShaiXuan) {
        // Each callback keeps this type and the refresh generation when it is created.
        refreshStatus = refreshType;
        if (refreshType == TYPE_REFRESH) {
            refreshPending = true;
            refreshGeneration++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        params.put("userzj", corpZj);
        params.put("type", searchType);
        String URL = "http://api.example/api/projectcomment/investorprojectlist";
        HttpUtils.postJson(URL, params, new ProjectCommentListCallback(mContext, isShaiXuan), mContext);
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void selectTrunSuccess(TimeSelectSuccessEvent event) {
        int postion = event.postion;
        if (postion == 1) {
            String time = event.time;
            switch (time) {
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
            tv_empty_view.setText("这位投资人有点懒，" + lookTime + "没有点评过项目哦");
        }
    }

    /**
     * requestStatus and generation are field initializers, so they copy the outer fields while
     * initData builds the callback, after refreshGeneration has been bumped.
     */
    private class ProjectCommentListCallback extends BaseStringCallback {
        String isShaiXuan;
        private final int requestStatus = refreshStatus;
        private final int generation = refreshGeneration;

        ProjectCommentListCallback(Context context, String shaiXuan) {
            super(context);
            this.isShaiXuan = shaiXuan;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (context == null) return;
            // Drops a reply from before the latest refresh, so it can't clear refreshPending or
            // touch the list. Example: a refresh with generation 1 is followed by a filter refresh
            // with generation 2; the first one's late error sees 1 != 2 and returns.
            if (generation != refreshGeneration) return;
            // Only the refresh clears the flag it set.
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            // The view fields are null after reset, and the error can arrive after that.
            if (layout_progress == null) return;
            // Back to Normal so the next scroll to the end can ask again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (context == null) return;
            // The same generation check as in onError, made before any state changes.
            if (generation != refreshGeneration) return;
            if (requestStatus == TYPE_REFRESH) refreshPending = false;
            // Any reply to a load-more releases the footer, whatever its result code, so the
            // listener can run again.
            if (requestStatus == TYPE_LOAD_MORE) RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            if (layout_progress == null) return;
            layout_progress.setVisibility(View.GONE);
            BeanComment beanProjectList = JSON.parseObject(response, BeanComment.class);
            // Only resultcode 1 updates TOTAL_COUNTER, the list and the page; any other code
            // leaves currentPage as it was.
            if (beanProjectList.resultcode == 1) {
                TOTAL_COUNTER = beanProjectList.totalCount;
                // The cast needs the host activity to be KanGuoDianPingXiangMuActivity; it is told
                // after TOTAL_COUNTER changes.
                KanGuoDianPingXiangMuActivity activity = (KanGuoDianPingXiangMuActivity) getActivity();
                activity.selectNumber();

                if (requestStatus == TYPE_REFRESH) {
                    if (beanProjectList.resultList != null && beanProjectList.resultList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        // A refresh replaces the data; an empty or missing result shows the empty
                        // view and sets an empty list.
                        commentAdapter.setData(beanProjectList.resultList);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        commentAdapter.setData(new ArrayList<>());
                    }
                    if (!TextUtils.isEmpty(isShaiXuan)) {
                        // A filter refresh can follow a list whose footer shows TheEnd; Normal
                        // lets the new list page again.
                        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                    }
                } else if (requestStatus == TYPE_LOAD_MORE) {
                    // An empty page adds nothing; the footer was released above.
                    if (beanProjectList.resultList != null && beanProjectList.resultList.size() > 0) {
                        commentAdapter.addData(beanProjectList.resultList);
                    }
                }
                // Advanced after both kinds of request: a refresh of page 1 leaves it at 2, ready
                // for the first load-more.
                currentPage++;
            }
        }
    }
}
