/*
 * Shows a paged list of activities fetched from the server, with pull-to-refresh, loading more at
 * the end of the list, and an empty view. onSwipeRefresh resets to page 1 and calls initData,
 * which records the request type, bumps refreshGeneration for refreshes, and posts the page, size
 * and status. ProjectHuoDongListCallback captures both of those values when it is built. On
 * success a refresh replaces the adapter while a load-more appends to it, and currentPage then
 * advances; the scroll listener loads more only while fewer rows are shown than the server's
 * total, and a BaoMingOkEvent starts a fresh refresh.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.LuYanHuoDongXiangQingActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.events.BaoMingOkEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class LuYanHuoDongFragment extends BaseLazyFragment {
    private final static String TAG = "LuYanHuoDongFragment";
    /**
     * Page to request next: it is 1 after each refresh and is raised by one only after a
     * successful response, so a failed request is retried for the same page.
     */
    private int currentPage = 1;
    public static int ONECE_LOAD_SIZE = 10; //单次数量
    public static int TYPE_REFRESH = 1; //当前是刷新
    public static int TYPE_LOAD_MORE = 2; //当前是加载更多
    /**
     * Type of the request most recently sent; the callback's field initializer reads it.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Compared with each callback's captured copy to drop responses from requests sent before the
     * latest refresh.
     */
    private int refreshGeneration = 0; //每次刷新递增
    /**
     * Total rows reported by the last successful response; it starts at 0, so a load-more attempt
     * shows the end state until the first page has arrived.
     */
    private int TOTAL_COUNTER = 0; //服务器端数据的总数量
    /**
     * Status filter sent with each request; it is 0 by default and changes only through
     * onSwipeRefresh's argument, since the pull listener and the event handler pass the stored
     * value back.
     */
    private int status;
    private HuoDongAdapter huoDongAdapter;

    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_lu_yan_huo_dong;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected void initViewsAndEvents() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes the stored status back, so a pull keeps the current filter and only
                // restarts from page 1.
                onSwipeRefresh(status);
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
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);
        // Starts with an empty list, so getItemCount never meets null before the first response
        // arrives.
        initAdapter(new ArrayList<BeanHuoDong.ResultListBean>());
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Loads the first page during view setup, because the visibility hooks above do nothing.
        onSwipeRefresh(status);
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
     * 初始化列表
     *
     * @param data
     */
    private void initAdapter(List<BeanHuoDong.ResultListBean> data) {
        huoDongAdapter = new HuoDongAdapter(mContext, data);
        // A new adapter pair is built on each successful refresh, so the previous rows are
        // discarded along with the old adapter rather than cleared in place. huoDongAdapter refers
        // to the inner adapter, not this wrapper.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(huoDongAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer already in the Loading state means a load-more request is pending, so
            // further scroll events are ignored until a callback sets the footer back to Normal.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            // Counts only the inner adapter's rows, not the footer. For example, 20 rows with
            // TOTAL_COUNTER at 25 requests page 3; once 25 rows are shown, the footer switches to
            // TheEnd.
            if (huoDongAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Restarts the list at page 1 with the given status filter; pull-to-refresh, initial setup and
     * the BaoMingOkEvent handler all use it.
     */
    public void onSwipeRefresh(int status) {
        this.status = status;
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void initData(int refreshStatus) {
        // Each callback copies this field when the request is sent, to decide between replacing
        // and appending.
        this.refreshStatus = refreshStatus;
        // Only refreshes advance the generation. An older refresh or a load-more still in flight
        // is discarded once a newer refresh is sent, while a load-more sent after the latest
        // refresh still applies.
        if (refreshStatus == TYPE_REFRESH) refreshGeneration++;
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        // All values are sent as strings; status is the filter stored by onSwipeRefresh.
        params.put("status", "" + status);
        HttpUtils.postJson("http://api.example/api/activity/getActivityList", params, new ProjectHuoDongListCallback(mContext), mContext);
    }

    /**
     * Response handler for one request. Its two fields are initialized when initData constructs
     * it, so they hold the request type and generation from that moment rather than the fragment's
     * later values.
     */
    private class ProjectHuoDongListCallback extends BaseStringCallback {
        private final int requestType = refreshStatus;
        private final int generation = refreshGeneration;

        ProjectHuoDongListCallback(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // swipeRefreshLayout is null once the injector's reset has run, so the handler stops
            // before touching any view. currentPage is left unchanged, so the next attempt asks
            // for the same page.
            if (swipeRefreshLayout == null) return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The footer returns to Normal before any of the checks below, so even a dropped or
            // malformed response ends the Loading state that blocks further load-more requests.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) return;
            // When continueFlag is false, the response is ignored and the refresh spinner and
            // progress view are left as they are.
            if (!continueFlag) return;
            // Drops a response to a request sent before the latest refresh, so it can neither
            // replace nor append to the newer list.
            if (generation != refreshGeneration) return;
            if (swipeRefreshLayout == null) return;
            swipeRefreshLayout.setRefreshing(false);
            BeanHuoDong beanHuoDong = JSON.parseObject(response, BeanHuoDong.class);
            // Only resultcode 1 counts as success. Any other code still hides the progress view
            // below but leaves the list, the total and the page number unchanged.
            if (beanHuoDong.resultcode == 1) {
                TOTAL_COUNTER = beanHuoDong.totalCount;
                if (requestType == TYPE_REFRESH) {
                    // An empty or missing page on refresh shows the empty view and keeps the
                    // previous adapter; on load-more it adds nothing.
                    if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0) {
                        hideEmptyView();
                        initAdapter(beanHuoDong.resultList);
                    } else
                        //数据为空
                        showEmptyView();
                } else if (requestType == TYPE_LOAD_MORE) {
                    if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0)
                        huoDongAdapter.addData(beanHuoDong.resultList);
                }
                // Advances after every successful page, even an empty one, so the next load-more
                // asks for the following page.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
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

    /**
     * Static, so it holds no reference to the fragment; it works on the list it was given and
     * needs the context only for inflation and navigation.
     */
    public static class HuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;

        public void setData(List<BeanHuoDong.ResultListBean> list) {
            // A null list is ignored, so the adapter keeps its current rows and getItemCount never
            // meets null.
            if (list == null) return;
            this.list = list;
            notifyDataSetChanged();
        }

        public void addData(List<BeanHuoDong.ResultListBean> list) {
            if (list == null) return;
            if (this.list == null)
                this.list = new ArrayList<>();
            // Appends in place to the list the adapter holds, which after a refresh is the
            // response's own list, then redraws every row.
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        private List<BeanHuoDong.ResultListBean> list;

        HuoDongAdapter(Context mContext, List<BeanHuoDong.ResultListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        @NotNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lu_yan_huo_dong, parent, false));
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(ViewHolder holder, int position) {
            // Positions come from RecyclerView and stay below getItemCount, which is the size of
            // this list.
            final BeanHuoDong.ResultListBean resultListBean = list.get(position);
            holder.tv_title.setText(resultListBean.title);
            holder.tv_content.setText(resultListBean.location);
            holder.tv_time.setText(resultListBean.date);
            // Shows the day count between a fixed prefix and suffix; the SuppressLint above covers
            // this concatenated text.
            holder.tv_kai_shi_shi_jian.setText("距离开始：" + resultListBean.differday + "天");
            FrescoImageLoader.getInstance().dispaly(resultListBean.filename, holder.sdv_image);
            // Every branch sets the visibility of both the badge and the countdown, because
            // holders are reused and would otherwise keep the previous row's state. Status 100
            // shows the badge and the countdown, 200 and 300 show only the badge with different
            // backgrounds, and any other value hides both.
            if (resultListBean.status == 100) {
                // 即将开始
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_wei_kai_shi);
                holder.tv_kai_shi_shi_jian.setVisibility(View.VISIBLE);
            } else if (resultListBean.status == 200) {
                // 进行中
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_jin_xing_zhong);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            } else if (resultListBean.status == 300) {
                // 已结束
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_yi_jie_shu);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            } else {
                holder.tv_zhuang_tai.setVisibility(View.GONE);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so it captures this row's bean rather than the
            // bean a reused holder showed before.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "sy_hd_07_1");// 点击活动列表的项目卡片
                    // Opens the detail screen only for rows whose url is non-empty; the screen
                    // receives the row's id under BUNDLE_KEY_activityId.
                    if (!TextUtils.isEmpty(resultListBean.url)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("BUNDLE_KEY_activityId", resultListBean.id);
                        Intent intent = new Intent(mContext, LuYanHuoDongXiangQingActivity.class);
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        public List<BeanHuoDong.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // When the adapter is built through initAdapter, list is not null, because initAdapter
            // passes either a new empty list or a non-empty response list.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item; // item容器
            @InjectView(R.id.sdv_image)
            SimpleDraweeView sdv_image; // 头图
            @InjectView(R.id.tv_title)
            TextView tv_title; // 标题
            @InjectView(R.id.tv_content)
            TextView tv_content; // 地点
            @InjectView(R.id.tv_time)
            TextView tv_time; // 时间
            @InjectView(R.id.tv_zhuang_tai)
            TextView tv_zhuang_tai; // 状态
            @InjectView(R.id.tv_kai_shi_shi_jian)
            TextView tv_kai_shi_shi_jian; // 开始时间

            ViewHolder(View view) {
                super(view);
                // Runs the injector, which fills the fields above from the inflated row.
                ButterKnife.inject(this, view);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void baoMingOk(BaoMingOkEvent e) {
        onSwipeRefresh(status);
    }
}
