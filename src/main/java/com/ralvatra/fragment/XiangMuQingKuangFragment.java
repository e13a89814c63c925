/*
 * Shows a paged list of people for one project and one type code, fetched over HTTP, with
 * pull-to-refresh and load-more on scroll. initViewsAndEvents sets up the views and an empty
 * adapter, then starts a page-1 refresh. initData posts currentPage, pageSize, projectzj and type,
 * and ProjectListCallback either builds a new adapter (refresh) or appends rows (load more), then
 * advances currentPage. The scroll listener asks for another page only while the row count is
 * below TOTAL_COUNTER from the last successful reply. Tapping a row routes by login state, role
 * and corptype to a detail screen, the identity or registration screen, or a toast.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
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
 * The two-argument constructor passes type and projectzj through the arguments Bundle, which the
 * empty constructor gets back when the system recreates the fragment. The ValidFragment lint check
 * is suppressed for that constructor.
 */
@SuppressLint("ValidFragment")
public class XiangMuQingKuangFragment extends BaseLazyFragment {

    private static final String TAG = "XiangMuQingKuangFragment";
    private int type;
    private String projectzj;
    private XiangMuQingKuangAdapter xiangMuQingKuangAdapter;
    public static int TYPE_REFRESH = 1;//下拉刷新
    public static int TYPE_LOAD_MORE = 2;//上拉加载
    /**
     * Page number sent with the next request; reset to 1 on refresh and incremented after each
     * reply with resultcode 1, so after the first page loads it is 2.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request; also handed to the footer state helper when the footer changes.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Records the mode of the most recently started request. Each callback keeps the mode of its
     * own request to decide whether to replace the rows or append to them.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts started refreshes, so a load-more response from before the latest refresh is skipped.
     */
    private int refreshGeneration = 0;
    /**
     * Total row count from the last reply with resultcode 1. While it is 0, before any reply, the
     * scroll listener compares against 0 and shows the end footer instead of loading more.
     */
    private int TOTAL_COUNTER = 0;

    @InjectView(R.id.swipe_refresh_widget)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycler_view_widget)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;

    public XiangMuQingKuangFragment() {
    }

    public XiangMuQingKuangFragment(int type, String projectzj) {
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

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Picks the empty-list text from the type code; any code other than 100, 200, 300 or 400
        // leaves the layout's own text in place.
        if (type == 100) {
            tv_empty_tips.setText("您的项目暂没有被查看");
        } else if (type == 200) {
            tv_empty_tips.setText("您的BP暂没有被查看");
        } else if (type == 300) {
            tv_empty_tips.setText("您的项目暂没有被联系");
        } else if (type == 400) {
            tv_empty_tips.setText("您的项目暂没有被约见");
        }

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull gesture runs the same page-1 request as the initial load; the other listener
        // callbacks are left empty.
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

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小
        recyclerView.setLayoutManager(llm);

        // An empty list gives the scroll listener and footer an adapter before the first reply; a
        // refresh reply with rows replaces this adapter.
        initAdapter(new ArrayList<BeanColleague.ResultListBean>());


        // Loads page 1 as soon as the views are set up.
        onSwipeRefresh();

    }

    /**
     * Wraps the row adapter in the header/footer adapter that the footer state helper works on.
     * The scroll listener is removed before it is added, so calling initAdapter again on each
     * refresh leaves exactly one listener attached.
     */
    private void initAdapter(List<BeanColleague.ResultListBean> list) {
        xiangMuQingKuangAdapter = new XiangMuQingKuangAdapter(mContext, list);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(xiangMuQingKuangAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Restarts paging at page 1 in refresh mode, so the reply replaces the rows instead of
     * appending to them.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Requests page currentPage with ONECE_LOAD_SIZE rows, for example currentPage=2 and
     * pageSize=10. The callback keeps the mode of the request it belongs to.
     */
    private void initData(int refreshStatus) {
        // Must be set before the callback below is built, because ProjectListCallback copies
        // refreshStatus and refreshGeneration in its field initialisers.
        this.refreshStatus = refreshStatus;
        if (refreshStatus == TYPE_REFRESH) {
            // Only refreshes bump the generation. Example: a load-more sent at generation 3, then
            // a pull refresh raises it to 4, and the reply to that load-more is dropped in
            // onResponse.
            refreshGeneration++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ""+ONECE_LOAD_SIZE);
        params.put("projectzj", projectzj);
        params.put("type", type+"");
        // The reply arrives in ProjectListCallback, which holds the mode and generation captured
        // here.
        HttpUtils.postJson( "http://project-stats.example/api/projectstatistics/detail", params,
                new ProjectListCallback(mContext), mContext);
    }

    /**
     * Row adapter over the list it was built with or last given to setData. addData appends into
     * that same list object, so the list passed in is changed in place.
     */
    public class XiangMuQingKuangAdapter extends RecyclerView.Adapter<XiangMuQingKuangAdapter.ViewHolder> {
        private Context context;
        private List<BeanColleague.ResultListBean> list;

        XiangMuQingKuangAdapter(Context context, List<BeanColleague.ResultListBean> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * A null list is ignored and the current rows stay; otherwise the given reference becomes
         * the adapter's list and the whole list is redrawn.
         */
        public void setData(List<BeanColleague.ResultListBean> list) {
            if (list == null) {
                return;
            }
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends in place and redraws the whole list. A null argument is ignored, and a null
         * current list is replaced with a new empty one before appending.
         */
        public void addData(List<BeanColleague.ResultListBean> list) {
            if (list == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public List<BeanColleague.ResultListBean> getList() {
            return list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_colleague, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are reused, so each text and visibility below is set in both branches; a
            // recycled row thus never shows the previous item's name, label, time or hot mark.
            final BeanColleague.ResultListBean resultListBean = list.get(position);

            holder.tv_number.setVisibility(View.GONE);

            FrescoImageLoader.getInstance().dispalyInvestorImg(resultListBean.logo, holder.investor_logo, resultListBean.zj);

            if (resultListBean.ishot == 1) {
                holder.iv_investor_logo_hot.setVisibility(View.VISIBLE);
            } else {
                holder.iv_investor_logo_hot.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(resultListBean.name)) {
                holder.tv_name.setText(resultListBean.name);
            } else {
                holder.tv_name.setText("");
            }

            // Shows "corpname | position" only when both are non-empty, for example corpname "X"
            // and position "Y" give "X | Y"; if either is empty the line is blank.
            if (TextUtils.isEmpty(resultListBean.corpname) || TextUtils.isEmpty(resultListBean.position)) {
                holder.tv_introduce.setText("");
            } else {
                holder.tv_introduce.setText(resultListBean.corpname + " | " + resultListBean.position);
                holder.tv_introduce.setMaxWidth(DisplayUtils.dip2px(context, 300));
            }

            if (!TextUtils.isEmpty(resultListBean.time)) {
                holder.tv_time.setText(resultListBean.time);
            } else {
                holder.tv_time.setText("");
            }

            // Maps the corptype code to a role label. Any other code, null included, blanks the
            // label and is rewritten to "" in the bean, so the string switch in the click handler
            // gets a non-null value and falls to its default.
            if ("100".equals(resultListBean.corptype)) {
                holder.tv_shen_fen.setText("［投资人］");
            } else if ("200".equals(resultListBean.corptype)) {
                holder.tv_shen_fen.setText("［创业者］");
            } else if ("300".equals(resultListBean.corptype)) {
                holder.tv_shen_fen.setText("［财务顾问］");
            } else if ("50".equals(resultListBean.corptype)) {
                holder.tv_shen_fen.setText("［游客］");
            } else {
                holder.tv_shen_fen.setText("");
                resultListBean.corptype = "";
            }

            // A new listener is set on every bind, replacing the one left from the row's previous
            // item, so a tap always acts on the item bound last.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_07_3");
                    //判断是否登录
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                        //角色为1000时跳转到选择身份页面
                        if (SharedPreferencesUtils.getRole(context) == 1000) {
                            context.startActivity(SelectIdentityActivity.newIntent(context, true));
                        } else {
                            MobclickAgent.onEvent(context, "wd_wdts_05_2");

                            int type = -1;
                            // Turns corptype into an index: "100" gives 0, "200" gives 1, "300"
                            // gives 2, "50" gives 3, anything else gives -1.
                            switch (resultListBean.corptype) {
                                case "100":
                                    type = 0;
                                    break;
                                case "200":
                                    type = 1;
                                    break;
                                case "300":
                                    type = 2;
                                    break;
                                case "50":
                                    type = 3;
                                    break;
                                default:
                                    type = -1;
                                    break;
                            }
                            // Index 0 opens InvestorDetailActivityV490 with intent_from and
                            // corpzj, 1 opens ChuangYeZheDetailActivity with corpzj only, 2 and 3
                            // show a toast, and -1 does nothing.
                            switch (type) {
                                case 0:
                                    Intent iToLoadInvestorInfoPage = new Intent(context, InvestorDetailActivityV490.class);
                                    iToLoadInvestorInfoPage.putExtra("intent_from", "investor_list");
                                    iToLoadInvestorInfoPage.putExtra("corpzj", resultListBean.zj);
                                    context.startActivity(iToLoadInvestorInfoPage);
                                    break;
                                case 1:
                                    Intent iToLoadAgentInfoPage = new Intent(context, ChuangYeZheDetailActivity.class);
                                    iToLoadAgentInfoPage.putExtra("corpzj", resultListBean.zj);
                                    context.startActivity(iToLoadAgentInfoPage);
                                    break;
                                case 2:
                                    toastInFragment("暂不可查看财务顾问");
                                    break;
                                case 3:
                                    toastInFragment("暂不可查看游客");
                                    break;
                            }

                        }
                    } else {//如果没有登录就跳转到注册页面
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // list is not null here: initAdapter is only called with a new list or with a
            // non-null, non-empty resultList, and setData and addData refuse null.
            return list.size();
        }

        /**
         * Row holder whose fields ButterKnife.inject fills from the inflated row view when the
         * holder is built.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.tv_number)
            TextView tv_number;
            @InjectView(R.id.investor_logo)
            SimpleDraweeView investor_logo;
            @InjectView(R.id.tv_name)
            TextView tv_name;
            @InjectView(R.id.tv_shen_fen)
            TextView tv_shen_fen;
            @InjectView(R.id.tv_introduce)
            TextView tv_introduce;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.iv_investor_logo_hot)
            ImageView iv_investor_logo_hot;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Copies refreshStatus and refreshGeneration when initData creates it, so each reply is
     * handled in the mode of its own request even if a later request has changed refreshStatus.
     */
    private class ProjectListCallback extends BaseStringCallback {
        private final int status = refreshStatus;
        private final int generation = refreshGeneration;

        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // View fields are null before injection and after reset; the reply then has no views
            // to update.
            if (swipeRefreshLayout == null) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            ll_view.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout == null) {
                return;
            }
            // Drops a load-more reply sent before the latest refresh, so rows of an old page are
            // not appended to the new list. Refresh replies are not checked against the
            // generation.
            if (status == TYPE_LOAD_MORE && generation != refreshGeneration) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            // Text that is not JSON stops processing here, after the spinner and footer are reset,
            // leaving the rows and currentPage unchanged.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }

            if (recyclerView == null) {
                return;
            }

            BeanColleague beanMessageSystem = JSON.parseObject(response, BeanColleague.class);

            // Only resultcode 1 updates the total, the rows and currentPage; any other code just
            // hides ll_view.
            if (beanMessageSystem.resultcode == 1) {
                TOTAL_COUNTER = beanMessageSystem.totalCount;
                // A refresh with rows builds a fresh adapter over the returned list; a null or
                // empty list shows the empty layout and keeps the old adapter.
                if (status == TYPE_REFRESH) {
                    if (beanMessageSystem.resultList != null && beanMessageSystem.resultList.size() > 0) {
                        hideEmptyView();
                        initAdapter(beanMessageSystem.resultList);
                    } else {
                        showEmptyView();
                    }
                } else if (status == TYPE_LOAD_MORE) {
                    if (beanMessageSystem.resultList != null && beanMessageSystem.resultList.size() > 0) {
                        xiangMuQingKuangAdapter.addData(beanMessageSystem.resultList);
                    }
                }
                // Advances even when a load-more reply has no rows. Example: page 1 returns 10
                // rows with totalCount 25, currentPage becomes 2, and the scroll listener loads
                // more since 10 < 25.
                currentPage++;
            }
            ll_view.setVisibility(View.GONE);
        }

    }

    /**
     * Runs when the list is scrolled to its end. The Loading footer state acts as a busy flag so
     * only one load-more runs at a time; the callbacks set the footer back to Normal.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // Example: 20 rows shown with TOTAL_COUNTER 25 requests the next page; 25 of 25 shows
            // the end footer instead.
            if (xiangMuQingKuangAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
                        LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Swaps the list for the empty layout; hideEmptyView below does the reverse, and only refresh
     * replies call either.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * Visibility changes start no reload; data is fetched only on setup, on pull refresh and from
     * the scroll listener.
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
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_xiang_mu_qing_kuang;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


}
