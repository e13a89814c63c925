/*
 * Shows a paged list of headline items in a pull-to-refresh RecyclerView. On start it installs an
 * empty adapter and shows the last cached refresh response, then always sends a fresh refresh. A
 * refresh resets the page to 1 and replaces the adapter with the new first page. Scrolling to the
 * end sends load-more requests that append pages while fewer headlines are shown than the server's
 * total. Each reply goes to a callback that snapshots the request type and refresh generation, so
 * a load-more reply overtaken by a refresh is dropped. The nested adapter draws headline rows plus
 * one keyword row holding a grid of hot words, which is inserted into each first page.
 */
package com.ralvatra.fragment;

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
import com.ralvatra.R;
import com.ralvatra.activity.FinancingHeadlinesActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanFinancingHeadlines;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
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
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FinancingHeadlinesFragment extends BaseLazyFragment {
    private static final String TAG = "FinancingHeadlinesFragment";

    @InjectView(R.id.swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycler_list_financing)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    /**
     * Next page number to request: reset to 1 by onSwipeRefresh and advanced only after a reply
     * with resultcode 1.
     */
    private int currentPage = 1;
    /**
     * initData sets this just before building each callback, whose field initializer copies it.
     * Afterwards it only reflects the latest request.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts the refreshes sent, so a load-more reply that a later refresh overtook is dropped.
     */
    private int refreshGen = 0;

    /**
     * Taken from the server's totalCount. The load-more listener compares it with the number of
     * headlines shown (the keyword row left out) to decide between another page and the end
     * footer.
     */
    private int TOTAL_COUNTER = 0;
    private FinancingHeadlinesAdapter financingHeadlinesAdapter;
    /**
     * Sent as "isfirst"; it stays "1" until the first reply with resultcode 1 and is then cleared
     * to an empty string for the rest of this fragment's life.
     */
    private String isfirst = "1";
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    /**
     * Used both as the pageSize request parameter and as the count passed to the footer-state
     * utility.
     */
    public static int ONECE_LOAD_SIZE = 10;

    public static int TYPE_REFRESH = 1;

    public static int TYPE_LOAD_MORE = 2;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_financing_headlines;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Nothing happens on visibility changes; the first request is sent from initViewsAndEvents.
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
    protected boolean isUnResetButterKnifeHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh acts; the pull-distance, enable and completion hooks are left empty.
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

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // An empty adapter goes in first so that financingHeadlinesAdapter is non-null when
        // initData reads its list at the end of this method, even when there is no cache.
        initAdapter(new ArrayList<BeanFinancingHeadlines.ResultListBean>());
        recyclerView.addOnScrollListener(mOnScrollListener);

        //查找缓存
        String financingHeadlinesData = SharedPreferencesUtils.getFinancingHeadlinesData(mContext);

        // The cache holds the raw text of the last successful refresh reply. Because that text
        // never contains the keyword row, the row is rebuilt here with the same rule the callback
        // uses.
        if(!TextUtils.isEmpty(financingHeadlinesData)) {
            BeanFinancingHeadlines FinancingHeadlinesBean = JSON.parseObject(financingHeadlinesData, BeanFinancingHeadlines.class);

            if(FinancingHeadlinesBean.resultList != null && FinancingHeadlinesBean.resultList.size() > 0) {
                // With five or more items, the keyword row goes at index 5, after the first five
                // headlines. For example, 8 items give headlines at 0–4, keywords at 5 and
                // headlines at 6–8. With 3 items it is appended at index 3. Either way, index 0
                // stays a headline.
                if(FinancingHeadlinesBean.resultList.size() >= 5) {
                    if(FinancingHeadlinesBean.hotwordsList != null && FinancingHeadlinesBean.hotwordsList.size() > 0) {
                        BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                        bean.type = "keyword";
                        bean.name = FinancingHeadlinesBean.hotwordsList;
                        FinancingHeadlinesBean.resultList.add(5, bean);
                    }
                } else {
                    if(FinancingHeadlinesBean.hotwordsList != null && FinancingHeadlinesBean.hotwordsList.size() > 0) {
                        BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                        bean.type = "keyword";
                        bean.name = FinancingHeadlinesBean.hotwordsList;
                        FinancingHeadlinesBean.resultList.add(bean);
                    }
                }

                // Must run before the adapter swap so the list is visible even if the previous
                // state was the empty view.
                hideEmptyView();

                initAdapter(FinancingHeadlinesBean.resultList);
            } else {
                // A cached reply with no items shows the empty view until the refresh below
                // replies.
                showEmptyView();
            }
        }

        // A refresh is sent whether or not a cache was found; with a cache, its lasttime comes
        // from the cached first item.
        onSwipeRefresh();
    }

    /**
     * The new adapter keeps the given list itself, not a copy, and replaces the previous one
     * entirely. As a result, financingHeadlinesAdapter always refers to the adapter on screen.
     */
    private void initAdapter(List<BeanFinancingHeadlines.ResultListBean> list){
        financingHeadlinesAdapter = new FinancingHeadlinesAdapter(mContext, list);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(financingHeadlinesAdapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared by the pull listener and the startup path; the page is reset before initData builds
     * the request.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }


    /**
     * Each callback keeps the type it was sent with; a load-more response that arrives after a
     * refresh was started is dropped.
     */
    private void initData(final int type){
        // Both fields must be updated before the callback is constructed below, because its field
        // initializers copy them; only refreshes advance the generation.
        refreshStatus = type;
        if (type == TYPE_REFRESH) refreshGen++;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", ONECE_LOAD_SIZE + "");
        // lasttime is the date of the current list's first item, which is a headline in lists
        // built here. The parameter is omitted while the list is empty.
        if (financingHeadlinesAdapter.getList() != null && financingHeadlinesAdapter.getList().size() > 0) {
            map.put("lasttime", financingHeadlinesAdapter.getList().get(0).date);
        }
        map.put("isfirst", isfirst);
        String url = "http://headlines.example/api/index/getTopNewsList";
        // The callback object created here carries the snapshot of type and generation for this
        // single request.
        HttpUtils.postJson(url, map, new ProjectFinancingHeadlinesListCallback(mContext), mContext);
    }

    /**
     * Fires when the list is scrolled to its end and decides between fetching the next page and
     * showing the end footer.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A Loading footer means a load-more request is still in flight; both callback paths
            // put it back to Normal, so this stops duplicate requests.
            if(state == LoadingFooter.State.Loading) {
                return;
            }

            // Counts only headline rows, not the keyword row. For example, 10 shown and a total of
            // 25 loads page 2, while 25 shown and 25 total shows the end footer.
            if(countHeadlines() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                // TOTAL_COUNTER starts at 0, so scrolling to the end before any successful reply
                // also lands here.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Holds the rows in a single list in which a "keyword"-type entry becomes the hot-word grid
     * row and every other entry becomes a headline row.
     */
    public static class FinancingHeadlinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanFinancingHeadlines.ResultListBean> list;
        /**
         * The ordinals (ITEM_NEW 0, ITEM_KEYWORDS 1) serve as RecyclerView view-type values.
         */
        private enum ITEM_TYPE {
            ITEM_NEW,
            ITEM_KEYWORDS
        }

        public FinancingHeadlinesAdapter(Context context, List<BeanFinancingHeadlines.ResultListBean> list) {
            mContext = context;
            this.list = list;
        }

        /**
         * Replaces the list reference without copying; a null argument leaves the current list and
         * display untouched.
         */
        public void setData(List<BeanFinancingHeadlines.ResultListBean> data) {
            if (data == null) {
                return;
            }

            this.list = data;

            notifyDataSetChanged();
        }

        /**
         * Appends in place, creating a list first if none is held; null input is ignored, and any
         * other input redraws the whole list.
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

            // The view type comes only from the entry's type string, so any entry typed "keyword"
            // is drawn as the grid row.
            if ("keyword".equals(getList().get(position).type)) {
                return ITEM_TYPE.ITEM_KEYWORDS.ordinal();
            } else {
                return ITEM_TYPE.ITEM_NEW.ordinal();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType ==  ITEM_TYPE.ITEM_KEYWORDS.ordinal()) {
                return new ViewHolderFilterKeyowrds(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_filter_keywords, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_financing_headlines,parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class created in onCreateViewHolder, which itself followed
            // getItemViewType.
            if (holder instanceof ViewHolder) {
                bindViewHolder((ViewHolder) holder, position);

            } else if (holder instanceof ViewHolderFilterKeyowrds) {
                bindViewHolderFilterKeyowrds((ViewHolderFilterKeyowrds) holder, position);
            }
        }


        /**
         * 数据绑定
         */
        private void bindViewHolderFilterKeyowrds(ViewHolderFilterKeyowrds holder, int position) {
            // For a keyword entry, name holds the hot-word list rather than a title.
            final BeanFinancingHeadlines.ResultListBean resultListBean = list.get(position);

            holder.keywords_tag_layout.setFocusableInTouchMode(false);
            holder.keywords_tag_layout.requestFocus();

            // Keyword entries are only created with a non-empty hot-word list, so this check
            // passes for every entry built in this class.
            if (resultListBean.name != null && resultListBean.name.size() > 0) {
                ZTAdapter<String> hotWordAdapter = new ZTAdapter<String>(mContext, resultListBean.name, R.layout.item_filter_hotword) {
                    @Override
                    public void convert(com.universallist.adapter.ViewHolder holder, String item, int position) {
                        holder.setText(R.id.hotword, item);
                    }
                };
                holder.keywords_tag_layout.setAdapter(hotWordAdapter);
                holder.keywords_tag_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MobclickAgent.onEvent(mContext, "fx_rztt_06_1");
                        // The cast requires each grid cell's root view to be a TextView; the
                        // tapped word's text is passed as the "hotword" extra.
                        mContext.startActivity(new Intent(mContext, FinancingHeadlinesActivity.class)
                                .putExtra("hotword", ((TextView) view).getText().toString()));
                    }
                });
            }
        }

        /**
         * 数据绑定
         */
        @SuppressLint("SetTextI18n")
        private void bindViewHolder(final ViewHolder holder, final int position) {
            // Each click listener below captures this entry and position at bind time.
            final BeanFinancingHeadlines.ResultListBean resultListBean = list.get(position);
            // The banner shows only on the first row, while isShan is set and there is at least
            // one unread item. isShan comes with the item, and unreadcount is set on item 0 by the
            // refresh callback.
            if (position == 0 && resultListBean.isShan && resultListBean.unreadcount > 0) {
                holder.ll_shua_xin_shu.setVisibility(View.VISIBLE);
                // After 3000 ms the banner is hidden and isShan cleared, so any later bind of
                // position 0 takes the hiding branch.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.ll_shua_xin_shu.setVisibility(View.GONE);
                        resultListBean.isShan = false;
                    }
                }, 3000);
                // The text is the count followed by a fixed suffix, for example 7 gives "7条内容更新".
                holder.tv_shua_xin_shu.setText(resultListBean.unreadcount + "条内容更新");
            } else {
                holder.ll_shua_xin_shu.setVisibility(View.GONE);
            }
            holder.tv_news_title.setText(resultListBean.title);
            // The meta line is the entry type, four spaces, then the date.
            holder.tv_news_content.setText(resultListBean.type + "    " + resultListBean.date);

            if (resultListBean.tags != null && resultListBean.tags.size() > 0) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                // Only the first tag is shown, however many there are.
                holder.tv_tag.setText(resultListBean.tags.get(0));
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }

            // Drawing cache is turned on so the click handler can read the rendered image back out
            // of the view.
            holder.sdv_news_image.setDrawingCacheEnabled(true);
            if (TextUtils.isEmpty(resultListBean.icon)) {
                holder.sdv_news_image.setVisibility(View.GONE);
            } else {
                holder.sdv_news_image.setVisibility(View.VISIBLE);
                FrescoImageLoader.getInstance().dispaly(resultListBean.icon, holder.sdv_news_image);
            }

            // Both analytics events fire on every tap, but the web page opens only when the entry
            // has a url.
            holder.ll_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "fx_rztt_07_1");//点击统计
                    MobclickAgent.onEvent(mContext, "fx_rztt_02_1");//点击统计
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

                        // The bitmap extra is added only when an icon was shown; it is the drawing
                        // cache run through BitmapUtils.changeColor. If the result is already
                        // recycled, the conversion is repeated once.
                        if (!TextUtils.isEmpty(resultListBean.icon)) {
                            Bitmap bitmp = BitmapUtils.changeColor(holder.sdv_news_image.getDrawingCache());
                            if (bitmp.isRecycled()) {
                                bitmp = BitmapUtils.changeColor(holder.sdv_news_image.getDrawingCache());
                            }
                            intent.putExtra("bitmap", bitmp);
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });

            // The project block is shown only when the item carries a project object; otherwise it
            // is hidden so a recycled row does not keep an earlier project.
            if (resultListBean.projectObj != null) {
                holder.ll_project.setVisibility(View.VISIBLE);
                FrescoImageLoader.getInstance().dispaly(resultListBean.projectObj.projectlogo, holder.sdv_pro_logo);
                holder.tv_pro_name.setText(resultListBean.projectObj.projectname);
                holder.tv_pro_content.setText(resultListBean.projectObj.summarymemo);
                holder.ll_project.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The project id travels both inside a BeanProject and as the "projectzj"
                        // extra, together with the adapter position captured at bind time.
                        Intent mIntent = new Intent(mContext, ProjectDetailActivityV530.class);
                        mIntent.putExtra("__url__", "project_details.html");
                        mIntent.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
                        BeanProject projectBean = new BeanProject();
                        projectBean.projectlibzj = resultListBean.projectObj.projectzj;
                        mIntent.putExtra("project_detail", projectBean);
                        mIntent.putExtra("project_detail_intent_type", "news_project");
                        mIntent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
                        mIntent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
                        mIntent.putExtra("projectzj", resultListBean.projectObj.projectzj);
                        mIntent.putExtra("position", "news_project");
                        mContext.startActivity(mIntent);
                    }
                });
            } else {
                holder.ll_project.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the live list, which initData and countHeadlines read directly.
         */
        public List<BeanFinancingHeadlines.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // On every path in this class the list is non-null, since initAdapter receives either
            // a new list or a checked non-null reply list.
            return list.size();
        }

        /**
         * Holder for headline rows; ButterKnife.inject in its constructor fills the annotated
         * fields from itemView.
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

        /**
         * Holder for the keyword row; only the grid is bound, and its adapter is set at bind time.
         */
        class ViewHolderFilterKeyowrds extends RecyclerView.ViewHolder {
            @InjectView(R.id.keywords_tag_layout)
            GridView keywords_tag_layout;

            ViewHolderFilterKeyowrds(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * 融资头条Callback
     */
    private class ProjectFinancingHeadlinesListCallback extends BaseStringCallback {
        /**
         * Field initializers run as the object is built, snapshotting the values initData has just
         * set for this request.
         */
        private final int type = refreshStatus;
        private final int gen = refreshGen;

        ProjectFinancingHeadlinesListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Unlike onResponse, this does not check the generation, so a failed stale request
            // still stops the spinner and resets the footer.
            super.onError(call, e, id);

            // reset sets the injected views to null; when that has happened, this returns before
            // touching them.
            if(swipeRefreshLayout == null) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);

            // Putting the footer back to Normal lets the next scroll to the end send the request
            // again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            // The footer is reset before the stale check, so a dropped load-more reply still
            // releases the Loading state.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            // For example, a load-more sent at generation 3 followed by a refresh that raises it
            // to 4 is ignored here. Refresh replies are never dropped by this check.
            if (type == TYPE_LOAD_MORE && gen != refreshGen) {
                return;
            }
            // A reply that is not valid JSON stops the spinner and the progress layout, with no
            // other change.
            if (!CommonUtils.isNormalJsonString(response)) {
                swipeRefreshLayout.setRefreshing(false);
                layout_progress.setVisibility(View.GONE);
                return;
            }
            // When continueFlag is false for a JSON response, the spinner and the progress layout
            // are left as they are.
            if (!continueFlag) {
                return;
            }

            swipeRefreshLayout.setRefreshing(false);

            BeanFinancingHeadlines FinancingHeadlidesBean = JSON.parseObject(response, BeanFinancingHeadlines.class);

            // Any other result code changes no data, and the page counter does not advance; only
            // the progress layout is hidden below.
            if (FinancingHeadlidesBean.resultcode == 1) {
                // Later requests send an empty isfirst.
                isfirst = "";

                // Updated on successful replies of either type, so the load-more check always uses
                // the latest total.
                TOTAL_COUNTER = FinancingHeadlidesBean.totalCount;

                if (type == TYPE_REFRESH) {
                    //保存缓存
                    SharedPreferencesUtils.setFinancingHeadlinesData(context, response);

                    // The text saved to cache is the unmodified reply, which is why the startup
                    // path rebuilds the keyword row from it.
                    if(FinancingHeadlidesBean.resultList != null && FinancingHeadlidesBean.resultList.size() > 0) {
                        // The reply's top-level unread count goes onto the first item, the only
                        // row where bindViewHolder shows the banner. This happens before the
                        // keyword row is inserted.
                        FinancingHeadlidesBean.resultList.get(0).unreadcount = FinancingHeadlidesBean.unreadcount;
                        // Same placement rule as the cache path: index 5 with five or more items,
                        // otherwise appended after the headlines.
                        if(FinancingHeadlidesBean.resultList.size() >= 5) {
                            if(FinancingHeadlidesBean.hotwordsList != null && FinancingHeadlidesBean.hotwordsList.size() > 0) {
                                BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                                bean.type = "keyword";
                                bean.name = FinancingHeadlidesBean.hotwordsList;
                                FinancingHeadlidesBean.resultList.add(5, bean);
                            }
                        } else {
                            if(FinancingHeadlidesBean.hotwordsList != null && FinancingHeadlidesBean.hotwordsList.size() > 0) {
                                BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                                bean.type = "keyword";
                                bean.name = FinancingHeadlidesBean.hotwordsList;
                                FinancingHeadlidesBean.resultList.add(bean);
                            }
                        }

                        hideEmptyView();
                        // A refresh replaces the adapter rather than merging, so earlier pages are
                        // dropped.
                        initAdapter(FinancingHeadlidesBean.resultList);
                    } else {
                        // An empty first page keeps the previous adapter and list behind the
                        // hidden RecyclerView.
                        showEmptyView();
                    }
                } else if (type == TYPE_LOAD_MORE) {
                    if(FinancingHeadlidesBean.resultList != null && FinancingHeadlidesBean.resultList.size() > 0) {
                        // Later pages are appended as they are; no keyword row is added for them.
                        financingHeadlinesAdapter.addData(FinancingHeadlidesBean.resultList);
                    }
                }
                // Advancing only here means a failed or non-1 reply asks for the same page next
                // time. After a refresh the next request is page 2.
                currentPage++;
            }
            // Reached on every path of this method that gets past the early returns.
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the rows that are not the keyword row; for example, a list of 11 that includes the
     * keyword row gives 10.
     */
    private int countHeadlines() {
        int count = 0;
        for (BeanFinancingHeadlines.ResultListBean item : financingHeadlinesAdapter.getList()) {
            if (!"keyword".equals(item.type)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The two views swap visibility so that exactly one of the list and the empty layout is shown.
     */
    private void showEmptyView(){
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView(){
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }
}
