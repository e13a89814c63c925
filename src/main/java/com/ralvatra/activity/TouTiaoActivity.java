/*
 * Shows a paged list of headline news rows with one hot-word row mixed in, first from a cached
 * copy of the last refresh response and then from the server. initViewsAndEvents sets up the
 * views, shows the cache and calls onSwipeRefresh. Pull-to-refresh and the endless-scroll listener
 * both go through initData, which posts a page request whose ProjectFinancingHeadlinesListCallback
 * replaces the adapter on a refresh or appends rows on a load-more. currentPage, refreshStatus,
 * refreshesPending, TOTAL_COUNTER and isfirst are shared between the request side and that
 * callback, which also stores each successful refresh body for the next launch.
 * FinancingHeadlinesAdapter renders news rows and the hot-word grid, and opens the article,
 * project or hot-word screens on click.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanFinancingHeadlines;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 头条列表页面
 */

public class TouTiaoActivity extends BaseActivity {
    private static final String TAG = "TouTiaoActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    /**
     * Inner adapter now on screen; initAdapter replaces it on every refresh, and initData and
     * newsItemCount read its list, so it must be set before the first request.
     */
    private FinancingHeadlinesAdapter financingHeadlinesAdapter;
    /**
     * Sent as pageSize on every request and also handed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Request modes: a refresh replaces the list with page 1, a load-more appends the next page.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Next page to request. onSwipeRefresh resets it to 1 and each response with resultcode 1 adds
     * one, so after a refresh answer it is 2 and the next load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Mode of the most recent initData call; each callback keeps its own mode to decide whether to
     * replace or append.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Number of refreshes sent and not answered yet; no load-more is sent while one is pending.
     */
    private int refreshesPending = 0;
    /**
     * totalCount from the latest successful response; the scroll listener stops asking for pages
     * once the news row count reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Sent as isfirst; it stays "1" until the first response with resultcode 1 sets it to an empty
     * string.
     */
    private String isfirst = "1";

    /**
     * isBindEventBusHere returns false, so no events are delivered here and the body stays empty.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tou_tiao;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void initViewsAndEvents() {
        ctitle.setTitle("头条");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search icon logs an analytics event before opening the headline search screen.
        ctitle.setRightImage(R.mipmap.icon_right_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_tt_01_1");
                context.startActivity(new Intent(context, SearchTouTiaoActivity.class));
            }
        });

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull only calls onSwipeRefresh; the distance, enable and complete hooks do nothing.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Installs an empty adapter first, so financingHeadlinesAdapter is non-null before the
        // cache branch or onSwipeRefresh read its list.
        initAdapter(new ArrayList<BeanFinancingHeadlines.ResultListBean>());

        // Attached once; the listener reads whichever adapter initAdapter installed last.
        recyclerView.addOnScrollListener(mOnScrollListener);

        // Raw body of the last successful refresh, shown at once so the screen has rows while page
        // 1 is fetched.
        String financingHeadlinesData = SharedPreferencesUtils.getFinancingHeadlinesData(context);
        if (!TextUtils.isEmpty(financingHeadlinesData)) {
            //保存的本地数据不为空
            BeanFinancingHeadlines beanFinancingHeadlines = JSON.parseObject(financingHeadlinesData, BeanFinancingHeadlines.class);
            // The cache holds the raw response without the hot-word row, so it is rebuilt here as
            // the callback builds it. With 10 news rows it lands at index 5, leaving news at 0-4
            // and 6-10. With 3 rows it is appended at index 3.
            if (beanFinancingHeadlines.resultList != null && beanFinancingHeadlines.resultList.size() > 0) {
                //数组长度大于0, 集合有数据
                if (beanFinancingHeadlines.resultList.size() >= 5) {
                    //结果集合长度大于等于5
                    if (beanFinancingHeadlines.hotwordsList != null && beanFinancingHeadlines.hotwordsList.size() > 0) {
                        //热词不为空的话,在索引5处添加
                        BeanFinancingHeadlines.ResultListBean resultListBean = new BeanFinancingHeadlines.ResultListBean();
                        // This "keyword" type is what getItemViewType and newsItemCount test, and
                        // name carries the hot-word strings for the grid.
                        resultListBean.type = "keyword";
                        resultListBean.name = beanFinancingHeadlines.hotwordsList;
                        beanFinancingHeadlines.resultList.add(5, resultListBean);
                    }
                } else {
                    if (beanFinancingHeadlines.hotwordsList != null && beanFinancingHeadlines.hotwordsList.size() > 0) {
                        //热词不为空的话,在最后面添加
                        BeanFinancingHeadlines.ResultListBean resultListBean = new BeanFinancingHeadlines.ResultListBean();
                        resultListBean.type = "keyword";
                        resultListBean.name = beanFinancingHeadlines.hotwordsList;
                        beanFinancingHeadlines.resultList.add(resultListBean);
                    }
                }
                hideEmptyView();
                initAdapter(beanFinancingHeadlines.resultList);
            } else {
                // A cached response without rows shows the empty layout until the refresh answers;
                // with no cache at all, neither view is toggled here.
                showEmptyView();
            }
        }

        // Page 1 is requested whether or not the cache was shown.
        onSwipeRefresh();
    }

    /**
     * Builds a new inner adapter around the given list and wraps it in
     * HeaderAndFooterRecyclerViewAdapter. A refresh swaps rows by replacing the whole adapter this
     * way, not through setData.
     */
    private void initAdapter(List<BeanFinancingHeadlines.ResultListBean> list) {

        financingHeadlinesAdapter = new FinancingHeadlinesAdapter(context, list);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(financingHeadlinesAdapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets paging before initData, so the refresh asks for page 1.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Posts one page request; the callback keeps this mode to decide how to apply the result, and
     * drops a load-more result once a later refresh has started.
     */
    private void initData(int status) {
        // Must be set before the callback is built below, because the callback copies
        // refreshStatus in its field initializer.
        refreshStatus = status;
        // The matching callback takes this back off in onResponse or onError.
        if (status == TYPE_REFRESH) refreshesPending++;
        //post请求
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        // lasttime is the date of the first row currently held, for example the cached list's top
        // row on launch, since the adapter is only replaced when the answer arrives. With no cache
        // the list is empty and the key is left out.
        if (financingHeadlinesAdapter.getList() != null && financingHeadlinesAdapter.getList().size() > 0) {
            params.put("lasttime", financingHeadlinesAdapter.getList().get(0).date);
        }
        params.put("isfirst", isfirst);
        // The answer arrives later in ProjectFinancingHeadlinesListCallback, which carries this
        // call's mode.
        HttpUtils.postJson("http://headlines.example/api/index/getTopNewsList", params, new ProjectFinancingHeadlinesListCallback(context), context);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Skip while a page request is in flight, so a burst of scroll events does not fire
            // duplicate requests for the same page, and while a refresh (which reset the page to 1)
            // is pending.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading || refreshesPending > 0) {
                return;
            }

            // Compares the news rows held by the adapter, keyword row excluded, with the server's
            // totalCount.
            if (newsItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                // The Loading footer set just above is what the state check sees on later scroll
                // events, until the callback resets it to Normal.
                initData(TYPE_LOAD_MORE);

            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Renders two view types from one list: news rows through ViewHolder and the hot-word row
     * through ViewHolderFilterKeyowrds, told apart by the type "keyword".
     */
    public static class FinancingHeadlinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        /**
         * 条目类型
         */
        private enum ITEM_TYPE {
            /**
             * The ordinals double as view-type ids: ITEM_NEW is 0 and ITEM_KEYWORDS is 1.
             */
            ITEM_NEW,   //新闻条目
            ITEM_KEYWORDS,  //热门关键词条目
        }

        /**
         * Held by reference, so addData appends into the same list object initAdapter passed in,
         * and getList returns it.
         */
        private List<BeanFinancingHeadlines.ResultListBean> list;

        FinancingHeadlinesAdapter(Context context, List<BeanFinancingHeadlines.ResultListBean> list) {
            this.mContext = context;
            this.list = list;
        }

        /**
         * Replaces the rows and redraws them all; null input leaves the current rows in place.
         */
        public void setData(List<BeanFinancingHeadlines.ResultListBean> data) {
            if (data == null) {
                return;
            }

            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends a page in place and redraws. A null page is ignored, and a null list is first
         * replaced with an empty one.
         */
        public void addData(List<BeanFinancingHeadlines.ResultListBean> data) {
            if (data == null) {
                return;
            }

            if (this.list == null) {
                this.list = new ArrayList<>();
            }

            this.list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Any row whose type is "keyword" becomes the grid row; every other type, null
            // included, is a news row.
            if ("keyword".equals(getList().get(position).type)) {
                return ITEM_TYPE.ITEM_KEYWORDS.ordinal();
            }
            return ITEM_TYPE.ITEM_NEW.ordinal();
        }

        @Override
        public int getItemCount() {
            // Counts the keyword row too, so this can exceed the news count that paging compares
            // with TOTAL_COUNTER.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Maps the ordinal back: 1 inflates the hot-word grid layout, anything else a news
            // row.
            if (viewType == ITEM_TYPE.ITEM_KEYWORDS.ordinal()) {
                //热门关键词条目
                return new ViewHolderFilterKeyowrds(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_filter_keywords, parent, false));
            } else {
                //新闻条目
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_financing_headlines, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
            if (holder instanceof ViewHolder) {
                //新闻条目
                bindViewHolder((ViewHolder) holder, position);
            } else if (holder instanceof ViewHolderFilterKeyowrds) {
                //热门关键词条目
                bindViewHolderFilterKeyowrds((ViewHolderFilterKeyowrds) holder, position);
            }
        }

        private void bindViewHolderFilterKeyowrds(final ViewHolderFilterKeyowrds holder, int position) {
            BeanFinancingHeadlines.ResultListBean resultListBean = list.get(position);
            //设置不获得焦点
            holder.keywords_tag_layout.setFocusableInTouchMode(false);
            holder.keywords_tag_layout.requestFocus();
            // With no words, neither a grid adapter nor a click listener is set in this bind.
            if (resultListBean.name != null && resultListBean.name.size() > 0) {
                // Each word fills the hotword text view of one item_filter_hotword cell.
                ZTAdapter<String> ztAdapter = new ZTAdapter<String>(mContext, resultListBean.name, R.layout.item_filter_hotword) {
                    @Override
                    public void convert(com.universallist.adapter.ViewHolder holder, String o, int position) {
                        holder.setText(R.id.hotword, o);
                    }
                };
                holder.keywords_tag_layout.setAdapter(ztAdapter);
                holder.keywords_tag_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MobclickAgent.onEvent(mContext, "fx_rztt_06_1");
                        // Casts the clicked cell to TextView, so the hot-word cell layout's root
                        // must be a TextView. Its text goes to FinancingHeadlinesActivity as the
                        // hotword extra.
                        mContext.startActivity(new Intent(mContext, FinancingHeadlinesActivity.class).putExtra("hotword", ((TextView) view).getText().toString()));
                    }
                });
            }
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(final ViewHolder holder, final int position) {
            final BeanFinancingHeadlines.ResultListBean resultListBean = list.get(position);
            // The update banner shows only on row 0, while isShan is set and unreadcount is
            // positive. unreadcount comes from the refresh callback, which copies the
            // response-level count onto row 0.
            if (position == 0 && resultListBean.isShan && resultListBean.unreadcount > 0) {
                holder.ll_shua_xin_shu.setVisibility(View.VISIBLE);
                // After 3000 ms the banner hides and isShan is cleared on the bean, so a later
                // rebind of row 0 does not show it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.ll_shua_xin_shu.setVisibility(View.GONE);
                        resultListBean.isShan = false;
                    }
                }, 3000);
                holder.tv_shua_xin_shu.setText(resultListBean.unreadcount + "条内容更新");
            } else {
                holder.ll_shua_xin_shu.setVisibility(View.GONE);
            }

            holder.tv_news_title.setText(resultListBean.title);
            // The second line reads as the row type, four spaces, then the date.
            holder.tv_news_content.setText(resultListBean.type + "    " + resultListBean.date);
            if (resultListBean.tags != null && resultListBean.tags.size() > 0) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                // Only the first tag is shown.
                holder.tv_tag.setText(resultListBean.tags.get(0));
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            // Keeps a drawing cache so the click handler can take the loaded image as a bitmap.
            holder.sdv_news_image.setDrawingCacheEnabled(true);
            if (TextUtils.isEmpty(resultListBean.icon)) {
                holder.sdv_news_image.setVisibility(View.GONE);
            } else {
                holder.sdv_news_image.setVisibility(View.VISIBLE);
                FrescoImageLoader.getInstance().dispaly(resultListBean.icon, holder.sdv_news_image);
            }

            //item点击事件,查看文章详情
            holder.ll_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "fx_rztt_07_1");
                    MobclickAgent.onEvent(mContext, "fx_rztt_02_1");
                    // Rows without a url still log both analytics events but open nothing.
                    if (!TextUtils.isEmpty(resultListBean.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_TITLE", resultListBean.title);
                        bundle.putString("BUNDLE_KEY_CONTENT", resultListBean.contents);
                        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        bundle.putBoolean("BUNDLE_KEY_SHOW_SHARE", true);
                        bundle.putString("BUNDLE_KEY_URL", resultListBean.url);
                        bundle.putString("BUNDLE_SHARE_URL", resultListBean.shareurl);
                        bundle.putString("BUNDLE_SHARE_ID", resultListBean.id);
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        // The bitmap extra is added only when the row has an icon. It is the image
                        // view's drawing cache after BitmapUtils.changeColor, and the conversion
                        // runs once more if the first result is recycled.
                        if (!TextUtils.isEmpty(resultListBean.icon)) {
                            Bitmap bitmap = BitmapUtils.changeColor(holder.sdv_news_image.getDrawingCache());
                            intent.putExtra("bitmap", bitmap.isRecycled() ? BitmapUtils.changeColor(holder.sdv_news_image.getDrawingCache()) : bitmap);
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });

            //项目详情
            if (resultListBean.projectObj != null) {
                // The project block appears only when projectObj is present; otherwise it is
                // hidden, so a recycled holder does not keep an earlier row's project.
                holder.ll_project.setVisibility(View.VISIBLE);
                FrescoImageLoader.getInstance().dispaly(resultListBean.projectObj.projectlogo, holder.sdv_pro_logo);
                holder.tv_pro_name.setText(resultListBean.projectObj.projectname);
                holder.tv_pro_content.setText(resultListBean.projectObj.summarymemo);
                //项目点击事件,进入项目详情
                holder.ll_project.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ProjectDetailActivityV530.class);
                        intent.putExtra("__url__", "project_details.html");
                        intent.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
                        // The project key is passed both inside a BeanProject and as the projectzj
                        // extra, along with this row's adapter position.
                        BeanProject bean_project = new BeanProject();
                        bean_project.projectlibzj = resultListBean.projectObj.projectzj;
                        intent.putExtra("project_detail", bean_project);
                        intent.putExtra("project_detail_intent_type", "news_project");
                        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
                        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);

                        intent.putExtra("projectzj", resultListBean.projectObj.projectzj);
                        intent.putExtra("position", "news_project");
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.ll_project.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the live list, not a copy; initData and newsItemCount read it.
         */
        public List<BeanFinancingHeadlines.ResultListBean> getList() {
            return list;
        }

        /**
         * 热门关键词条目
         */
        class ViewHolderFilterKeyowrds extends RecyclerView.ViewHolder {
            @InjectView(R.id.keywords_tag_layout)
            GridView keywords_tag_layout;

            /**
             * Binding runs in the constructor, so the grid field is set before onBindViewHolder
             * uses the holder.
             */
            ViewHolderFilterKeyowrds(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }

        /**
         * 项目头条条目
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_shua_xin_shu)
            LinearLayout ll_shua_xin_shu;
            @InjectView(R.id.tv_shua_xin_shu)
            TextView tv_shua_xin_shu;
            @InjectView(R.id.ll_news)
            LinearLayout ll_news;
            @InjectView(R.id.tv_news_title)
            TextView tv_news_title;
            @InjectView(R.id.tv_news_content)
            TextView tv_news_content;
            @InjectView(R.id.tv_tag)
            TextView tv_tag;
            @InjectView(R.id.sdv_news_image)
            SimpleDraweeView sdv_news_image;
            @InjectView(R.id.ll_project)
            LinearLayout ll_project;
            @InjectView(R.id.sdv_pro_logo)
            SimpleDraweeView sdv_pro_logo;
            @InjectView(R.id.tv_pro_name)
            TextView tv_pro_name;
            @InjectView(R.id.tv_pro_content)
            TextView tv_pro_content;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * Skips the keyword row. For example, 10 news rows plus the hot-word row give 10, and the
     * scroll listener loads more only while this is below TOTAL_COUNTER.
     */
    private int newsItemCount() {
        int count = 0;
        for (BeanFinancingHeadlines.ResultListBean bean : financingHeadlinesAdapter.getList()) {
            if (!"keyword".equals(bean.type)) count++;
        }
        return count;
    }

    /**
     * Swaps the list out for the empty layout; hideEmptyView does the reverse.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空视图
     */
    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * 项目融资头条
     */
    private class ProjectFinancingHeadlinesListCallback extends BaseStringCallback {

        /**
         * Copied from refreshStatus when initData builds the callback, so later initData calls
         * cannot change the mode this response is applied as.
         */
        private final int status = refreshStatus;

        ProjectFinancingHeadlinesListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed refresh still counts as answered, so it no longer holds back load-more.
            super.onError(call, e, id);
            if (status == TYPE_REFRESH) refreshesPending--;
            // Null once the bound views were reset, in which case no view is touched.
            if (swipeRefreshLayout == null) return;
            swipeRefreshLayout.setRefreshing(false);
            // Putting the footer back to Normal lets the scroll listener try again on the next
            // scroll.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            if (TouTiaoActivity.this.isFinishing()) {
                return;
            }
            if (status == TYPE_REFRESH) refreshesPending--;

            // Runs before the drop and parse checks below, so a dropped or unparsable response
            // still clears the Loading footer.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            // A load-more response arriving after a refresh has started is dropped.
            if (status == TYPE_LOAD_MORE && refreshStatus == TYPE_REFRESH) return;

            // A body that fails this check is ignored, leaving the refresh spinner and progress
            // layout as they are.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            // When continueFlag is false, the rest is skipped in the same way.
            if (!continueFlag) return;

            swipeRefreshLayout.setRefreshing(false);

            BeanFinancingHeadlines projectFinancingHeadlines = JSON.parseObject(response, BeanFinancingHeadlines.class);
            // Only resultcode 1 changes paging or rows; any other code just hides the progress
            // layout below.
            if (projectFinancingHeadlines.resultcode == 1) {
                isfirst = "";
                TOTAL_COUNTER = projectFinancingHeadlines.totalCount;
                if (status == TYPE_REFRESH) {
                    //下拉刷新
                    SharedPreferencesUtils.setFinancingHeadlinesData(context, response);
                    if (projectFinancingHeadlines.resultList != null && projectFinancingHeadlines.resultList.size() > 0) {
                        // Row 0 gets the response-level unreadcount that drives the banner in
                        // bindViewHolder.
                        projectFinancingHeadlines.resultList.get(0).unreadcount = projectFinancingHeadlines.unreadcount;
                        //数组长度大于0, 集合有数据
                        if (projectFinancingHeadlines.resultList.size() >= 5) {
                            //结果集合长度大于等于5
                            if (projectFinancingHeadlines.hotwordsList != null && projectFinancingHeadlines.hotwordsList.size() > 0) {
                                //热词不为空的话,在索引5处添加
                                BeanFinancingHeadlines.ResultListBean resultListBean = new BeanFinancingHeadlines.ResultListBean();
                                resultListBean.type = "keyword";
                                resultListBean.name = projectFinancingHeadlines.hotwordsList;
                                projectFinancingHeadlines.resultList.add(5, resultListBean);
                            }
                        } else {
                            if (projectFinancingHeadlines.hotwordsList != null && projectFinancingHeadlines.hotwordsList.size() > 0) {
                                //热词不为空的话,在最后面添加
                                BeanFinancingHeadlines.ResultListBean resultListBean = new BeanFinancingHeadlines.ResultListBean();
                                resultListBean.type = "keyword";
                                resultListBean.name = projectFinancingHeadlines.hotwordsList;
                                projectFinancingHeadlines.resultList.add(resultListBean);
                            }
                        }
                        hideEmptyView();
                        // A refresh installs a new adapter rather than calling setData, so
                        // financingHeadlinesAdapter now points at this list.
                        initAdapter(projectFinancingHeadlines.resultList);
                    } else {
                        showEmptyView();
                    }
                } else if (status == TYPE_LOAD_MORE) {
                    //上拉加载更多
                    if (projectFinancingHeadlines.resultList != null && projectFinancingHeadlines.resultList.size() > 0) {
                        // An empty page appends nothing but still advances currentPage below.
                        financingHeadlinesAdapter.addData(projectFinancingHeadlines.resultList);
                    }
                }
                // For example, a refresh answer moves the page from 1 to 2, and each page appended
                // after that moves it one further.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }
}
