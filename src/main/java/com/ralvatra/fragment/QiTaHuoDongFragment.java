/*
 * Shows a paged list of activities fetched from a server, with pull-to-refresh and load-more on
 * scroll. Both triggers go through initData, which posts the page number, page size and a status
 * filter and gives the callback the action and refresh generation it was sent with. A refresh
 * answer builds a new adapter or shows the empty view, and a load-more answer appends to the
 * current adapter. A load-more answer that was sent before a later refresh is dropped. Shared
 * state is currentPage, TOTAL_COUNTER and refreshGeneration, and the page advances only when a
 * response with resultcode 1 is applied.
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
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanHuoDong;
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

/**
 * @Description: 其他活动
 */
public class QiTaHuoDongFragment extends BaseLazyFragment {

    private static final String TAG = "QiTaHuoDongFragment";

    /**
     * Progress panel; the callbacks hide it once they handle an answer, on most paths including
     * errors.
     */
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty)
    TextView tv_empty;

    // 请求活动列表时提交的状态参数
    private int status;

    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;

    /**
     * Set back to 1 by onSwipeRefresh and advanced only after an applied resultcode 1 response, so
     * a failed page is requested again next time.
     */
    private int currentPage = 1;//查询当前页面值
    /**
     * Replaced by initAdapter on each non-empty refresh; load-more appends to it, and its item
     * count is compared with TOTAL_COUNTER.
     */
    private HuoDongAdapter huoDongAdapter;

    // 每次加载10条数据
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Holds the action of the latest request. Each callback keeps the action it was issued for and
     * uses that to choose between replacing and appending.
     */
    private int refreshStatus = TYPE_REFRESH;
    // Advanced on each refresh, so a load-more response issued before it can be dropped.
    private int refreshGeneration = 0;
    /**
     * Total reported by the last applied response. Example: with a total of 23, two pages give 20
     * items, and 20 < 23 sends a third request; after it, 23 is not below 23, so the footer shows
     * TheEnd.
     */
    private int TOTAL_COUNTER = 0;
    // 下拉刷新标识和上拉加载更多标识
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The visibility hooks do nothing; data is loaded from initViewsAndEvents and afterwards only
     * by pull or scroll.
     */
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
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_qi_ta_huo_dong;
    }

    /**
     * Sets up the refresh header, the list and the scroll listener, then starts the first load
     * with the status field's current value, which is 0 if it was never set.
     */
    @Override
    protected void initViewsAndEvents() {

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();

        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reuses the last status, so the filter stays the same across
                // refreshes.
                onSwipeRefresh(status);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onComplete() {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Starting with an empty list lets getItemCount work before the first response arrives.
        initAdapter(new ArrayList<BeanHuoDong.ResultListBean>());

        recyclerView.addOnScrollListener(mOnScrollListener);

        // The first load counts as a refresh, so it raises the generation and replaces the
        // adapter.
        onSwipeRefresh(status);
    }

    /**
     * Builds a new adapter around the given list and wraps it in the header/footer adapter that
     * the footer state calls work on; later load-more answers append into this same list.
     */
    private void initAdapter(List<BeanHuoDong.ResultListBean> infoList) {

        huoDongAdapter = new HuoDongAdapter(mContext, infoList);
        HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(huoDongAdapter);
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Returns early while the footer is Loading so repeated scroll events do not stack requests;
     * otherwise it compares the loaded count with the server total.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            if (huoDongAdapter.getItemCount() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Stores status for this and all later requests, load-more included, then starts over from
     * page 1.
     */
    public void onSwipeRefresh(int status) {
        this.status = status;
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /*
    *   获取活动列表数据
    * */
    private void initData(int taskAction) {

        // The callback is handed the action and the refresh count it was sent with.
        this.refreshStatus = taskAction;
        // Only a refresh advances the generation. Example: a refresh sends 3, a load-more also
        // sends 3, then a second refresh sends 4; when the load-more answer arrives, 3 != 4 and it
        // is dropped.
        if (taskAction == TYPE_REFRESH) refreshGeneration++;

        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string; currentPage is 1-based.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        params.put("status", status + "");

        // The callback keeps the action and generation from the moment of sending, rather than
        // reading fields that may change before the answer arrives.
        HttpUtils.postJson("http://app.example/api/index/getActivityList"
                , params, new ProjectHuoDongListCallback(mContext, taskAction, refreshGeneration), mContext);
    }

    /**
     * Applies one answer to the list, according to the action and generation it was created with.
     */
    private class ProjectHuoDongListCallback extends BaseStringCallback {
        private final int taskAction;
        private final int generation;

        ProjectHuoDongListCallback(Context context, int taskAction, int generation) {
            super(context);
            this.taskAction = taskAction;
            this.generation = generation;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The view fields are null after the injector reset, so a late error leaves the screen
            // alone.
            if (swipeRefreshLayout == null) return;
            swipeRefreshLayout.setRefreshing(false);
            // The footer goes back to Normal so that scrolling to the end can try again;
            // currentPage is not advanced.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The footer is reset before any check, so even a dropped answer does not leave it
            // stuck at Loading.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);


            // If the text is not normal JSON, the spinner stops and nothing is applied; this path
            // runs before the generation check.
            if (!CommonUtils.isNormalJsonString(response)) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    layout_progress.setVisibility(View.GONE);
                }
                return;
            }
            // When the inherited continueFlag is false, the answer is ignored and the progress
            // panel stays as it is.
            if (!continueFlag) return;
            if (swipeRefreshLayout == null) return;
            // A load-more answer from before the latest refresh is dropped, so old rows are not
            // appended to the new list.
            if (taskAction == TYPE_LOAD_MORE && generation != refreshGeneration) return;

            swipeRefreshLayout.setRefreshing(false);
            BeanHuoDong huoDong = JSON.parseObject(response, BeanHuoDong.class);

            // Only resultcode 1 is applied; any other code just ends the spinner and hides the
            // progress panel.
            if (huoDong.resultcode == 1) {
                TOTAL_COUNTER = huoDong.totalCount;

                if (taskAction == TYPE_REFRESH) {

                    // A non-empty first page replaces the adapter; an empty one shows the empty
                    // view, and the previous adapter stays behind the hidden list.
                    if (huoDong.resultList != null && huoDong.resultList.size() > 0) {
                        hideEmptyView();
                        initAdapter(huoDong.resultList);
                    } else {
                        showEmptyView();
                    }
                } else if (taskAction == TYPE_LOAD_MORE) {

                    if (huoDong.resultList != null && huoDong.resultList.size() > 0) {
                        huoDongAdapter.addData(huoDong.resultList);
                    }
                }
                // The page advances even when a load-more page comes back empty.
                currentPage++;
            }

            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the given list by reference; addData changes that same list in place.
     */
    public static class HuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<BeanHuoDong.ResultListBean> list;

        HuoDongAdapter(Context context, List<BeanHuoDong.ResultListBean> list) {
            this.mContext = context;
            this.list = list;
        }

        /**
         * A null argument is ignored, so the current list is kept; otherwise the reference is
         * swapped and the whole list is redrawn.
         */
        public void setData(List<BeanHuoDong.ResultListBean> infos) {
            if (infos == null) return;
            list = infos;
            notifyDataSetChanged();
        }

        /**
         * Appends and redraws everything; a null argument is ignored.
         */
        public void addData(List<BeanHuoDong.ResultListBean> infos) {
            if (infos == null) return;
            if (list == null) {
                list = new ArrayList<>();
            }

            list.addAll(infos);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for its layout params.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_huo_dong, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
            bindViewHolder((ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(ViewHolder holder, int position) {

            final BeanHuoDong.ResultListBean resultListBean = list.get(position);

            holder.tv_title.setText(resultListBean.title);
            holder.tv_content.setText(resultListBean.location);
            holder.tv_time.setText(resultListBean.date_begin);
            // differday is shown as a count of days, with a fixed prefix and suffix.
            holder.tv_kai_shi_shi_jian.setText("距离开始：" + resultListBean.differday + "天");
            FrescoImageLoader.getInstance().dispaly(resultListBean.filename, holder.sdv_image);

            // Status 100, 200 and 300 each pick a badge image, and only 100 also shows the
            // countdown; any other value hides both views, so a recycled row keeps nothing from
            // earlier.
            if (resultListBean.status == 100) {
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_wei_kai_shi);
                holder.tv_kai_shi_shi_jian.setVisibility(View.VISIBLE);
            } else if (resultListBean.status == 200) {
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_jin_xing_zhong);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);

            } else if (resultListBean.status == 300) {
                holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_yi_jie_shu);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            } else {
                holder.tv_zhuang_tai.setVisibility(View.GONE);
                holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, and the final bean makes a click open the row
            // that was bound last.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The analytics event is logged on every click, even when there is no url to
                    // open.
                    MobclickAgent.onEvent(mContext, "sy_hd_02_1");

                    // The web page opens only when url is non-empty, with the title passed along
                    // and the bottom bar turned off.
                    if (!TextUtils.isEmpty(resultListBean.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_TITLE", resultListBean.title);
                        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        bundle.putString("BUNDLE_KEY_URL", resultListBean.url);
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<BeanHuoDong.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // In the shown code the list is never null, because the constructor always receives a
            // list and setData ignores null.
            return list.size();
        }

        /**
         * ButterKnife.inject fills the fields through the generated row injector, which requires
         * each id in item_huo_dong.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_content)
            TextView tv_content;
            @InjectView(R.id.sdv_image)
            SimpleDraweeView sdv_image;

            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_zhuang_tai)
            TextView tv_zhuang_tai;

            @InjectView(R.id.tv_kai_shi_shi_jian)
            TextView tv_kai_shi_shi_jian;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * The list and the empty layout are always toggled together, so only one of them is visible.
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
