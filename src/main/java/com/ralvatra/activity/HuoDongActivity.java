/*
 * Shows a paged list of activities fetched from a JSON endpoint, with pull-to-refresh, load-more
 * on scroll, an empty-state layout and a top-right status filter. initViewsAndEvents wires the
 * views and starts the first refresh. initData posts page, size and status, and
 * ProjectHuoDongListCallback parses the reply. It then replaces the adapter (refresh) or appends
 * to it (load more) and advances currentPage. currentPage, status, refreshStatus, requestSeq,
 * refreshPending and TOTAL_COUNTER are shared by these steps, and requestSeq lets only the reply
 * to the last request sent take effect. HuoDongAdapter binds each item and opens its link in a web
 * page.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.toprightmenu.HuoDongTopRightMenu;
import com.ralvatra.view.toprightmenu.MenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HuoDongActivity extends BaseActivity {
    private static final String TAG = "HuoDongActivity";
    /**
     * The injected fields stay non-private because HuoDongActivity$$ViewInjector assigns them
     * directly from the same package.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty)
    TextView tv_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;


    private HuoDongAdapter huoDongAdapter;
    /**
     * Page to request next. onSwipeRefresh resets it to 1, and each reply with resultcode 1 raises
     * it by one.
     */
    private  int currentPage = 1;
    /**
     * Sent as pageSize and also passed to the footer helper when its state is set.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    /**
     * Read by the callback when its reply arrives. It matches that reply because only the reply to
     * the request sent last is handled.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Total item count from the last successful reply. Load more goes on while the inner adapter
     * holds fewer items than this.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Number of the request sent last. Only the response to that request is handled.
     */
    private int requestSeq = 0;
    /**
     * True while the request sent last is a refresh that has not been answered yet.
     */
    private boolean refreshPending = false;

    /**
     * Set from the filter menu as 0 or position times 100, for example 200 for the third menu
     * entry.
     */
    private int status;//请求的状态 0 全部 1 未开始（100） 2 进行中（200）。 3 已结束（300）


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_huo_dong;
    }

    /**
     * The empty adapter and the scroll listener are installed before the first request, so
     * huoDongAdapter is never null when onLoadNextPage reads its count.
     */
    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("活动");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_huodong_shaixuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu is built on every tap of the filter icon, and showAsDropDown anchors
                // it to the title at offset (title width, 0).
                HuoDongTopRightMenu mHuoDongTopRightMenu = new HuoDongTopRightMenu(context);
                //菜单项
                final List<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(new MenuItem("全部"));
                menuItems.add(new MenuItem("未开始"));
                menuItems.add(new MenuItem("进行中"));
                menuItems.add(new MenuItem("已结束"));
                mHuoDongTopRightMenu
                        .showIcon(false)
                        .dimBackground(true)
                        .needAnimationStyle(true)
                        .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new HuoDongTopRightMenu.OnMenuItemClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onMenuItemClick(int position) {
                                MobclickAgent.onEvent(context,"sy_hd_03_1");
                                // Example: position 0 gives status 0 and the text "暂无活动"; position
                                // 2 gives status 200, the in-progress code the adapter colours,
                                // and "暂无进行中活动". Either way the list restarts at page 1. The reply
                                // comes back asynchronously, so setting the text after the call
                                // still comes first.
                                if (position == 0){
//                                    全部
                                    status = 0;
                                    onSwipeRefresh();
                                    tv_empty.setText("暂无活动");
                                }else {
                                    status = position * 100;
                                    onSwipeRefresh();
                                    String string = menuItems.get(position).getText();
                                    tv_empty.setText("暂无" + string + "活动");
                                }
                            }
                        }).showAsDropDown(ctitle,ctitle.getWidth(),0);
            }
        });


        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh acts; the distance, enable and complete callbacks do nothing.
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
        // Starts with an empty list so the footer helpers and the scroll listener have an adapter
        // before any data arrives.
        initAdapter(new ArrayList<BeanHuoDong.ResultListBean>());
        recyclerView.addOnScrollListener(mOnScrollListener);
        onSwipeRefresh();

    }

    /**
     * Each call wraps a new HuoDongAdapter in HeaderAndFooterRecyclerViewAdapter and swaps it in,
     * so a refresh replaces the whole list. huoDongAdapter keeps pointing at the inner adapter,
     * which load more appends to.
     */
    private void initAdapter(List<BeanHuoDong.ResultListBean> resultList) {
        huoDongAdapter = new HuoDongAdapter(context, resultList);
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(huoDongAdapter);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Page 1 is set before sending, so the reply's currentPage++ leaves 2 for the first load more.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Posts currentPage, pageSize and status as strings. The type goes into the shared field, and
     * only the response to the request sent last is handled with it.
     */
    private void initData(int refreshStatus) {
        this.refreshStatus = refreshStatus;
        // The increment must come before the callback is built, because the callback copies
        // requestSeq into its seq field when it is created.
        requestSeq++;
        // A load more clears the flag. The scroll listener sends no load more while a refresh is
        // pending, so this does not hide an unanswered refresh.
        refreshPending = refreshStatus == TYPE_REFRESH;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("currentPage", currentPage + "");
        mMap.put("pageSize", ONECE_LOAD_SIZE + "");
        mMap.put("status", status+"");
        // The callback is built here, after the increment, so its seq equals this request's
        // number.
        HttpUtils.postJson("http://api.example/api/index/getActivityList", mMap, new ProjectHuoDongListCallback(context) ,context);

    }

    /**
     * Handles the reply to one request. Example: a refresh goes out as seq 3, then a filter pick
     * sends seq 4. If reply 3 arrives late, its seq no longer equals requestSeq and its data is
     * ignored.
     */
    private class ProjectHuoDongListCallback extends BaseStringCallback {
        private final int seq = requestSeq;

        ProjectHuoDongListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Only the latest request clears refreshPending. The spinner, footer and progress
            // layout are reset for any failed request.
            if (seq == requestSeq) refreshPending = false;
            // Returns when the injected views are null, as they are after the injector's reset.
            if (swipeRefreshLayout==null)return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The footer goes back to Normal before the seq check, so even a superseded reply
            // clears a Loading footer.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // A stale reply stops here, leaving refreshPending and currentPage to the newer
            // request.
            if (seq != requestSeq) return;
            refreshPending = false;
            // Bodies failing this check stop the spinner and hide the progress layout, then return.
            if (!CommonUtils.isNormalJsonString(response)){
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    layout_progress.setVisibility(View.GONE);
                }
                return;
            }
            if (!continueFlag)return;

            swipeRefreshLayout.setRefreshing(false);
            BeanHuoDong beanHuoDong = JSON.parseObject(response,BeanHuoDong.class);
            // Only resultcode 1 updates the count, the list and the page. Other codes just hide
            // the progress layout below; the spinner was already stopped above.
            if (beanHuoDong.resultcode == 1){
                TOTAL_COUNTER = beanHuoDong.totalCount;
                if (refreshStatus == TYPE_REFRESH){
                    // A refresh with items replaces the adapter and shows the list. A null or
                    // empty list shows the empty layout instead.
                    if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0){
                        hideEmptyView();
                        initAdapter(beanHuoDong.resultList);
                    }else {
                        showEmptyView();
                    }

                }else if (refreshStatus == TYPE_LOAD_MORE){
                    // An empty page leaves the items as they are, but currentPage still advances
                    // below.
                    if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0){
                        huoDongAdapter.addData(beanHuoDong.resultList);
                    }
                }
                // Example with TOTAL_COUNTER 25 and page size 10: the refresh gives 10 items and
                // page 2, then load more gives 20 and page 3, then 25 and page 4. After that 25 <
                // 25 is false, and the scroll listener shows TheEnd.
                currentPage++;

            }

            layout_progress.setVisibility(View.GONE);

        }
    }

    /**
     * showEmptyView and hideEmptyView always set both views, so exactly one of the list and the
     * empty layout is visible.
     */
    private void showEmptyView(){
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView(){
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * Asks for the next page when the list is scrolled to its end, unless a page is already
     * loading or a refresh is still pending.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A footer in Loading means a request is outstanding. Returning here avoids requesting
            // the same page twice. A pending refresh has reset the page to 1, so none is sent then.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }
            // getItemCount is the inner adapter's count, without the wrapper's header or footer.
            // Setting the footer to Loading before initData makes the next scroll event return at
            // the check above until a reply resets it.
            if (huoDongAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };



    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Returns null, so no view is named to the base class as a loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * No transition mode is given, and toggleOverridePendingTransition below returns false.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Keeps the list it is given rather than a copy, plus its own Context, because a static nested
     * class has no activity reference.
     */
    public static class HuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<BeanHuoDong.ResultListBean> list;

        HuoDongAdapter(Context mContext , List<BeanHuoDong.ResultListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * Null input is ignored; otherwise the list reference is replaced and every row is
         * redrawn.
         */
        public void setData(List<BeanHuoDong.ResultListBean> datas) {
            if (datas == null) {
                return;
            }
            list =  datas;
            notifyDataSetChanged();
        }

        /**
         * Appends in place to the held list, which after a refresh is the resultList of the parsed
         * reply. Null input is ignored, and a null list starts empty.
         */
        public void addData(List<BeanHuoDong.ResultListBean> datas) {
            if (datas == null) {
                return;
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_huo_dong, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only ViewHolder.
            bindViewHolder((ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(ViewHolder mViewHolder, final int position) {
            final BeanHuoDong.ResultListBean resultListBean = list.get(position);
            mViewHolder.tv_title.setText(resultListBean.title);
            mViewHolder.tv_content.setText(resultListBean.location);
            mViewHolder.tv_time.setText(resultListBean.date);
            mViewHolder.tv_zhuang_tai.setText(resultListBean.statusname);
            // differday is shown as days until the start. The countdown view is visible only for
            // status 100.
            mViewHolder.tv_kai_shi_shi_jian.setText("距离开始：" + resultListBean.differday + "天");
            FrescoImageLoader.getInstance().dispaly(resultListBean.filename, mViewHolder.sdv_image);
            // Every branch sets the visibility of both the state view and the countdown view,
            // because a recycled holder keeps the previous item's settings. Example: status 200
            // shows a green state and no countdown; an unknown status hides both.
            if (resultListBean.status == 100){
//                未开始
                mViewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                mViewHolder.tv_zhuang_tai.setBackgroundColor(Color.parseColor("#FF8A5C"));
                mViewHolder.tv_kai_shi_shi_jian.setVisibility(View.VISIBLE);
            }else if (resultListBean.status == 200){
//                进行中
                mViewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                mViewHolder.tv_zhuang_tai.setBackgroundColor(Color.parseColor("#5EF871"));
                mViewHolder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            }else if (resultListBean.status == 300){
//                已结束
                mViewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
                mViewHolder.tv_zhuang_tai.setBackgroundColor(Color.parseColor("#C1C1C1"));
                mViewHolder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            }else{
                mViewHolder.tv_zhuang_tai.setVisibility(View.GONE);
                mViewHolder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this item's bean, so a recycled
            // row opens its current item.
            mViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"sy_hd_02_1");
                    // An item without a url only logs the analytics event. Otherwise
                    // BaseWebActivity opens with the item's title and url and the bottom bar
                    // turned off.
                    if (!TextUtils.isEmpty(resultListBean.url)){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("BUNDLE_KEY_TITLE", resultListBean.title);
                        mBundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        mBundle.putString("BUNDLE_KEY_URL", resultListBean.url);
                        Intent mIntent = new Intent(mContext, BaseWebActivity.class);
                        mIntent.putExtras(mBundle);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }

        public List<BeanHuoDong.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // Counts only the inner list; the wrapper adds its header and footer on top of this.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_content)
            TextView tv_content;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_zhuang_tai)
            TextView tv_zhuang_tai;
            @InjectView(R.id.tv_kai_shi_shi_jian)
            TextView tv_kai_shi_shi_jian;
            @InjectView(R.id.sdv_image)
            SimpleDraweeView sdv_image;


            ViewHolder(View view) {
                super(view);
                // Fills the fields through the ViewHolder injector, which fails if item_huo_dong
                // lacks any of the seven ids.
                ButterKnife.inject(this, view);
            }
        }
    }

}
