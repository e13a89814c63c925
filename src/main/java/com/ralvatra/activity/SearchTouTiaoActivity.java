/*
 * Drives a headline search screen made of two parts: a default panel of server hot words and
 * locally stored history tags, and a paged, pull-to-refresh result list that takes over once a
 * search succeeds. Setup runs through initViewsAndEvents. Every search path (editor action, tag
 * click, bus event, swipe, scroll) ends in fetchingNewData, which posts the query and hands the
 * reply to a SearchCallback. Refreshes restart at page 1 and replace the list adapter, while
 * scroll loads append to it. The shared fields currentPage, requestSeq, refreshPending,
 * hotwordRowCount and TOTAL_COUNTER tie callbacks to the latest refresh and decide when paging
 * stops.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFinancingHeadlines;
import com.ralvatra.bean.BeanHotword;
import com.ralvatra.bean.BeanHotwords;
import com.ralvatra.bean.SearchData;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ProjectFilterKeywordsClickEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 头条--- 搜索页
 */
public class SearchTouTiaoActivity extends BaseActivity {
    /**
     * A non-zero int under this extra makes the screen search the AUTO_KEYWORD string at once
     * instead of opening the keyboard.
     */
    public static final String INTENT_FROM = "intent_from";
    /**
     * The same string also marks the synthetic hot-word row that SearchCallback inserts into
     * refresh results (bean.type).
     */
    public static final String AUTO_KEYWORD = "keyword";
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.et_search_content)
    ClearEditText et_search_content;
    @InjectView(R.id.layout_search_default)
    LinearLayout defaultSearchLayout;

    //热词
    @InjectView(R.id.tv_label_hot)
    TextView hotLabelTv;
    @InjectView(R.id.tcl_hot)
    TagCloudLayout tcl_hot;
    /**
     * Starts empty and is filled by initHotwordsListData when the hot-word request answers.
     */
    private ZTAdapter<BeanHotword> hotLabelAdapter;

    //历史
    @InjectView(R.id.tv_label_history)
    TextView historyLabelTv;
    @InjectView(R.id.tcl_history)
    TagCloudLayout tcl_history;
    @InjectView(R.id.iv_clear_history)
    ImageView clearHistoryLl;
    @InjectView(R.id.tv_clear_history2)
    TextView tv_clear_history2;
    /**
     * Wraps lstHistory itself, so readSearchHistory refreshes the tags by appending to that list
     * and calling notifyDataSetChanged.
     */
    private ZTAdapter<SearchData> historyLabelAdapter;

    // SwipeRefreshLayout
    @InjectView(R.id.refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    // RecyclerView
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.empty_layout)
    EmptyUniversalLayout empty_layout;
    /**
     * Replaced by initAdapter on every successful non-empty refresh; load-more appends to
     * whichever instance is current.
     */
    private TouTiaoActivity.FinancingHeadlinesAdapter financingHeadlinesAdapter;


    /**
     * Page number sent with the next request. search and onSwipeRefresh reset it to 1, and each
     * applied non-empty response increments it.
     */
    private int currentPage = 1;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * fetchingNewData sets this and SearchCallback reads it. Responses to requests issued before
     * the latest refresh are dropped, so it always matches the response being applied.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Raised by every refresh. A response whose request was issued before the latest refresh is dropped.
     */
    private int requestSeq = 0;
    /**
     * True while a refresh is in flight. Load-more waits for it.
     */
    private boolean refreshPending = false;
    /**
     * Number of hot-word rows in the current adapter, left out when comparing with TOTAL_COUNTER.
     */
    private int hotwordRowCount = 0;
    /**
     * Sent as pageSize and also passed to the footer utility when its state changes.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * totalCount from the most recent applied response, of either type; onLoadNextPage stops
     * paging once the shown results reach it.
     */
    private int TOTAL_COUNTER = 0;
    private List<SearchData> lstHistory = new ArrayList<>();
    /**
     * Rebuilt from storage on each readSearchHistory call, holding at most the first 10 stored
     * terms.
     */
    private List<SearchData> lstAllHistory = new ArrayList<>();//历史记录 全量

    /**
     * Sent to the server as hottag. It is set by the editor action, by tag clicks and by bus
     * events, and becomes "" when the field is emptied.
     */
    private String keywords; //搜索关键词

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_tou_tiao;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initHotLabelDatas();
        initHistoryDatas();
        initListener();
        // Defaults to 0 when the extra is missing. Otherwise the keyword is posted on the default
        // bus, where onFilterKeywordCilck handles it if this activity is registered.
        if (getIntent().getIntExtra(INTENT_FROM, 0) != 0) {
            EventBus.getDefault().post(new ProjectFilterKeywordsClickEvent(getIntent().getStringExtra(AUTO_KEYWORD)));
        } else {
            //延时弹出输入法
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    manager.showSoftInput(et_search_content, 0);
                }

            }, 100);
        }


    }

    protected void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field brings back the default panel and reloads history from
                // storage. It does not touch the result list or its adapter.
                if (TextUtils.isEmpty(s)) {
                    showHotAndHistoryView();
                    //重新加载历史记录
                    initHistoryDatas();
                    keywords = "";
                }
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MobclickAgent.onEvent(context, "ss_ss_05_1");

                // Runs for every editor action, including Enter's key-up. The trimmed text is
                // written back to the field. An empty field falls back to the hint, which
                // initHotwordsListData sets to the first hot word. setText("") fires
                // afterTextChanged and blanks keywords, which is why the hint is read after that
                // call.
                keywords = v.getText().toString().trim();
                et_search_content.setText(keywords);
                if (TextUtils.isEmpty(keywords)) {
                    keywords = v.getHint().toString().trim();
                    et_search_content.setText(keywords);
                }

                // Only search or Enter is consumed here. Other editor actions return false and get
                // the default handling. Enter calls this on key down and key up; only key down
                // searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 修改回车键功能

                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search(keywords);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    protected void initView() {
        // The empty layout is set up once here and shown by showEmptyView when a refresh returns
        // no results.
        empty_layout.getEmptyIcon().setImageResource(R.mipmap.iv_empty_investor);
        empty_layout.getEmptyTips().setText(R.string.tips_searche_investor_empty);

        showHotAndHistoryView();

        //list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Installs an empty wrapped adapter so the list and its footer exist before the first
        // search.
        initAdapter(new ArrayList<BeanFinancingHeadlines.ResultListBean>());

        // mOnScrollListener is an instance field, so it is assigned during construction, before
        // this setup runs.
        recyclerView.addOnScrollListener(mOnScrollListener);

        //list的SwipeRefreshLayout
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 without the progress dialog; the other listener
                // callbacks are unused.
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

        /**
         * 初始化热词
         */
        hotLabelAdapter = new ZTAdapter<BeanHotword>(context, new ArrayList<BeanHotword>(), R.layout.item_hotword) {
            @Override
            public void convert(ViewHolder holder, BeanHotword bean, int position) {
                holder.setText(R.id.hotword, bean.words);
            }
        };
        tcl_hot.setAdapter(hotLabelAdapter);
        // A hot tag searches through search(), which does not record the word in history.
        tcl_hot.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View clickView) {
                MobclickAgent.onEvent(context, "ss_ss_02_1");
                BeanHotword bean = hotLabelAdapter.getItem(position);
                keywords = bean.words;
                et_search_content.setText(keywords);
                search();
            }
        });


        // Each history tag's delete icon removes that term from storage. initHistoryDatas then
        // clears and rebuilds the shown list.
        historyLabelAdapter = new ZTAdapter<SearchData>(context, lstHistory, R.layout.item_history) {
            @Override
            public void convert(ViewHolder holder, final SearchData data, int position) {
                holder.setText(R.id.history, data.getContent());
                ImageView iv_delete_one = holder.getView(R.id.iv_delete_one);
                iv_delete_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearOneSearchHistory(data.getContent());
                        initHistoryDatas();
                    }
                });
            }
        };
        tcl_history.setAdapter(historyLabelAdapter);
        // A history tag goes through search(String), which saves the term again and so moves it to
        // the front of the stored list.
        tcl_history.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View clickView) {
                SearchData item = historyLabelAdapter.getItem(position);
                et_search_content.setText(item.getContent());

                keywords = item.getContent();
                search(item.getContent());

                MobclickAgent.onEvent(context, "ss_ss_03_1");
            }
        });
        // Removes the stored history, then rereads storage so the history views' visibility
        // follows what remains.
        clearHistoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 将数据清空 */
                clearAllSearchHistory();

                /** 重新读取搜索记录 */
                readSearchHistory();

                MobclickAgent.onEvent(context, "ss_ss_04_1");
            }
        });
    }

    /**
     * 初始化
     *
     * @param resultListBeans
     */
    private void initAdapter(List<BeanFinancingHeadlines.ResultListBean> resultListBeans) {
        // A new adapter is built on each call, so refresh results replace the list instead of
        // adding to it.
        financingHeadlinesAdapter = new TouTiaoActivity.FinancingHeadlinesAdapter(context, resultListBeans);
        HeaderAndFooterRecyclerViewAdapter adapterWrapper = new HeaderAndFooterRecyclerViewAdapter(financingHeadlinesAdapter);

        recyclerView.setAdapter(adapterWrapper);
    }


    /**
     * 历史记录数据
     */
    private void initHistoryDatas() {
        // readSearchHistory only appends to lstHistory, so the list is cleared first to avoid
        // duplicate tags.
        lstHistory.clear();
        readSearchHistory();
    }

    /**
     * 点击搜索
     */
    private void search() {
        //重置
        currentPage = 1;
        // Used by hot tags and bus events: the first page is fetched with the progress dialog, and
        // nothing is saved to history.
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();
    }

    /**
     * 点击搜索  并保存搜索记录
     */
    private void search(String key) {
        // Sets keywords itself, so callers may pass any term. Non-empty terms are saved after the
        // request is sent.
        keywords = key;
        //重置
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();

        if (!TextUtils.isEmpty(key)) {//为空 不保存
            /** 保存搜索记录 */
            saveSearchHistory(key);
        }
    }


    /**
     * 初始化热词
     */
    private void initHotLabelDatas() {
        // createParamsMap supplies the shared request parameters; the reply is handled by
        // HotwordsCallback.
        HttpUtils.postJson("http://headlines.example/api/index/getTopNewsSearchList", createParamsMap(), new HotwordsCallback(context), context);
    }

    /**
     * 热词API回调
     */
    public class HotwordsCallback extends BaseStringCallback {
        HotwordsCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {
            // The base callback runs first; continueFlag, checked below, comes from it.
            super.onResponse(response, id);

            // A reply that arrives after the activity starts finishing, or that is not normal
            // JSON, is ignored.
            if (isFinishing()) {
                return;
            }

            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }


            BeanHotwords retVal = JSON.parseObject(response, BeanHotwords.class);
            initHotwordsListData(retVal);
        }
    }


    /**
     * Returns early when the label view is null, as it is after the injector's reset.
     */
    public void initHotwordsListData(BeanHotwords beanHotwords) {
        if (hotLabelTv == null) {
            return;
        }

        // Only resultcode "1" with a non-empty list shows the label, fills the tags and sets the
        // hint. Any other reply hides the label but leaves tcl_hot's visibility as it was.
        if ("1".equals(beanHotwords.resultcode)) {
            if (beanHotwords.resultList != null && beanHotwords.resultList.size() > 0) {
                hotLabelTv.setVisibility(View.VISIBLE);
                hotLabelAdapter.setData(beanHotwords.resultList);
                //预置首个热词
                et_search_content.setHint(beanHotwords.resultList.get(0).words);
            } else {
                hotLabelTv.setVisibility(View.GONE);
            }

        } else {
            hotLabelTv.setVisibility(View.GONE);
        }
    }

    /**
     * 保存历史搜索记录
     * 用户点击回车时触发
     */
    private void saveSearchHistory(String search) {
        // Stored history is read for the current login username. For a stored string "a,b,c," and
        // search "b", the list becomes [b, a, c] and is saved as "b,a,c,". String.split drops the
        // trailing empty piece.
        String history = SharedPreferencesUtils.getTouTiaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] array = history.split(",");

        List<String> temp = new ArrayList<String>(Arrays.asList(array));
        if (temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                // Only the first equal entry is removed before the term is put at index 0, so
                // re-searching a term moves it to the front.
                if (search.equals(temp.get(i))) {
                    temp.remove(i);
                    break;
                }
            }
            temp.add(0, search);
        }

        // One insert can grow the list by at most one, so dropping index 10 keeps 10 entries. For
        // example, 10 stored terms plus a new one gives 11, and the oldest is dropped.
        if (temp.size() > 10) {
            temp.remove(10);
        }

        StringBuilder buffer = new StringBuilder();
        for (int j = 0; j < temp.size(); j++) {
            buffer.append(temp.get(j) + ",");
        }
        // Every term is followed by a comma, including the last, and the string is saved under the
        // same username key.
        SharedPreferencesUtils.setTouTiaoSearch(context, buffer.toString(), SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * 读取搜索记录
     */
    public void readSearchHistory() {
        if (lstAllHistory.size() > 0) {
            lstAllHistory.clear();
        }

        // Storage holds one comma-joined string per login username. An empty value hides the tags
        // and the clear icon and returns before lstHistory changes.
        String history = SharedPreferencesUtils.getTouTiaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        if (TextUtils.isEmpty(history)) {
            hideHistoryView();
            return;
        }
        showHistoryView();

        String[] array = history.split(",");
        // Only the first 10 stored terms are shown; 12 stored terms give 10 tags.
        if (array.length >= 10) {
            for (int i = 0; i < 10; i++) {
                lstAllHistory.add(new SearchData().setContent(array[i]));
            }
        } else {
            for (String item : array) {
                lstAllHistory.add(new SearchData().setContent(item));
            }
        }

        lstHistory.addAll(lstAllHistory);
        historyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * 清楚当前搜索记录
     *
     * @param cur 当前搜索词
     */
    public void clearOneSearchHistory(String cur) {
        // Removes the first entry equal to cur and rewrites the rest in the same comma-joined
        // form. The caller reloads the tags afterwards.
        MobclickAgent.onEvent(context, "ss_ss_06_1");
        String history = SharedPreferencesUtils.getTouTiaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] array = history.split(",");

        List<String> temp = new ArrayList<String>(Arrays.asList(array));
        if (temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                if (cur.equals(temp.get(i))) {
                    temp.remove(i);
                    break;
                }
            }
        }

        StringBuilder buffer = new StringBuilder();
        for (int j = 0; j < temp.size(); j++) {
            buffer.append(temp.get(j) + ",");
        }
        SharedPreferencesUtils.setTouTiaoSearch(context, buffer.toString(), SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * 删除搜索记录
     */
    public void clearAllSearchHistory() {
        SharedPreferencesUtils.removeTouTiaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
    }

    private void showHistoryView() {
        tcl_history.setVisibility(View.VISIBLE);
        historyLabelTv.setVisibility(View.VISIBLE);
        clearHistoryLl.setVisibility(View.VISIBLE);
        tv_clear_history2.setVisibility(View.GONE);
    }

    /**
     * Leaves historyLabelTv visible and shows tv_clear_history2 in place of the tags;
     * showHistoryView reverses the last two changes.
     */
    private void hideHistoryView() {
        tcl_history.setVisibility(View.GONE);
        clearHistoryLl.setVisibility(View.GONE);
        tv_clear_history2.setVisibility(View.VISIBLE);
    }

    private void showHotAndHistoryView() {
        defaultSearchLayout.setVisibility(View.VISIBLE);
    }

    private void hideHotAndHistoryView() {
        defaultSearchLayout.setVisibility(View.GONE);
    }

    /**
     * The empty view and the refresh layout are always toggled as a pair, so only one of them is
     * visible at a time.
     */
    private void showEmptyView() {
        swipeRefreshLayout.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }


    /**
     * Reached by the intent path in initViewsAndEvents and by any other poster of this event. The
     * keyword is searched without being saved to history.
     */
    @Subscribe
    public void onFilterKeywordCilck(ProjectFilterKeywordsClickEvent event) {
        keywords = event.keyword;
        et_search_content.setText(keywords);

        search();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isFinishing()) {
                return;
            }

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A footer already Loading means a page request is in flight. A pending refresh would
            // replace the adapter, so loading is skipped in both cases.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }

            // Compares the results shown, without the hot-word row, with the server total from the
            // last response. The footer switches to TheEnd once they meet.
            final boolean hasMoreData = financingHeadlinesAdapter.getItemCount() - hotwordRowCount < TOTAL_COUNTER;
            // For example, 11 items with one hot-word row and TOTAL_COUNTER 25 give 10 < 25, so
            // page 2 is fetched. Later, 26 items give 25, which is not < 25, so the footer turns
            // to TheEnd.
            if (hasMoreData) {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData(TYPE_LOAD_MORE, false);
            } else {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * 刷新
     */
    public void onSwipeRefresh() {
        // Also driven by the pull listener. No progress dialog is shown, so its SearchCallback
        // never dismisses one.
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, false);
    }


    /**
     * 加载数据
     *
     * @param type          刷新或加载更多
     * @param onSearchByBtn 是否点击搜索触发
     */
    private void fetchingNewData(int type, boolean onSearchByBtn) {
        // Only refreshes raise requestSeq. A load-more carries the current value, so a refresh
        // started while it is in flight makes its reply stale.
        refreshStatus = type;
        if (type == TYPE_REFRESH) {
            requestSeq++;
            refreshPending = true;
        }

        Map map = createParamsMap();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + ONECE_LOAD_SIZE);
        // keywords may be "" after the field is cleared; it is sent as is.
        map.put("hottag", keywords);

        SearchCallback callback = new SearchCallback(context, onSearchByBtn);
        // The sequence number is captured when the request is issued and compared with requestSeq
        // when the reply arrives.
        callback.seq = requestSeq;
        HttpUtils.postJson("http://headlines.example/api/index/getTopNewsList", map, callback, context);

        // The dialog opens only for button-style searches; either callback closes it when
        // onSearchByBtn is set.
        if (onSearchByBtn) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_loading);
        }
    }

    /**
     * 搜索API回调
     */
    class SearchCallback extends BaseStringCallback {
        /**
         * 是否是点击搜索按钮进行搜索 ------  true  如果是 网络请求继续后需要关闭旋转等待
         */
        private boolean onSearchByBtn = false;
        int seq;

        SearchCallback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            // Only the newest refresh's failure clears refreshPending, so a stale failure cannot
            // unblock load-more while a newer refresh runs. The dialog, spinner and footer are
            // reset for any failure.
            if (seq == requestSeq) {
                refreshPending = false;
            }

            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
            }
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            if (isFinishing()) {
                return;
            }
            // Stale replies are dropped before any UI change, so the newer request's callback owns
            // the dialog and the spinner.
            if (seq != requestSeq) {
                return;
            }
            refreshPending = false;

            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
            }
            // The spinner stops and the dialog closes before the JSON checks, so they also end on
            // an unusable reply.
            swipeRefreshLayout.setRefreshing(false);

            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }

            // A usable reply switches from the default panel to the results and returns the footer
            // from Loading to Normal.
            hideHotAndHistoryView();//掩藏搜索头部
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            if (!TextUtils.isEmpty(response)) {
                BeanFinancingHeadlines retVal = JSON.parseObject(response, BeanFinancingHeadlines.class);
                TOTAL_COUNTER = retVal.totalCount; //总共的条数
                if (refreshStatus == TYPE_REFRESH) {
                    if (retVal.resultList != null && retVal.resultList.size() > 0) {
                        // The server's unreadcount is attached to the first row only.
                        retVal.resultList.get(0).unreadcount = retVal.unreadcount; //加入【未读消息数】
                        int realCount = retVal.resultList.size();
                        // The hot-word row goes at index 5 when there are at least 5 results,
                        // otherwise at the end. With 10 results it becomes the sixth of 11 rows;
                        // with 3 results it is the fourth row. No row is added when hotwordsList
                        // is empty.
                        if (retVal.resultList.size() >= 5) {
                            if (retVal.hotwordsList != null && retVal.hotwordsList.size() > 0) {
                                BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                                bean.type = AUTO_KEYWORD;
                                bean.name = retVal.hotwordsList;
                                retVal.resultList.add(5, bean);
                            }

                        } else {
                            if (retVal.hotwordsList != null && retVal.hotwordsList.size() > 0) {//热词为空的时候不显示
                                BeanFinancingHeadlines.ResultListBean bean = new BeanFinancingHeadlines.ResultListBean();
                                bean.type = AUTO_KEYWORD;
                                bean.name = retVal.hotwordsList;
                                retVal.resultList.add(bean);
                            }
                        }


                        hideEmptyView();
                        // This comes to 1 when a hot-word row was inserted and 0 otherwise;
                        // onLoadNextPage subtracts it.
                        hotwordRowCount = retVal.resultList.size() - realCount;
                        initAdapter(retVal.resultList);
                    } else {
                        // With no results, the adapter and hotwordRowCount keep their values from
                        // the previous refresh.
                        showEmptyView();
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (retVal.resultList != null && retVal.resultList.size() > 0) {
                        // Load-more pages are appended without a hot-word row.
                        financingHeadlinesAdapter.addData(retVal.resultList);
                    }
                }
                // Increments after every parsed reply, including empty refreshes and empty
                // load-more pages.
                currentPage++;
            }
        }
    }

    /**
     * 触摸消息事件分发
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. The event is always passed on, so touches still
        // reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // v is non-null whenever isShouldHideKeyboard returns true, because that requires an
            // EditText.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch point with the focused field's window bounds. With left 20 and width
        // 300, only 20 < x < 320 counts as inside, so a touch exactly on an edge hides the
        // keyboard.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as for a detached view, skips the call; HIDE_NOT_ALWAYS is the flag passed
        // to hideSoftInputFromWindow.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
