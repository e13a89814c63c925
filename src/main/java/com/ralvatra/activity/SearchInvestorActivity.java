/*
 * A search screen for three kinds of results (financing projects, discovered projects and
 * investors), chosen by a tab, which shows hot words and per-user search history while no results
 * are on screen. initViewsAndEvents builds the views, requests both hot-word lists, loads history
 * and wires the listeners. It then picks the starting tab from the "from" extra and either posts a
 * keyword event or opens the keyboard. Every search path funnels into fetchingNewData: editor
 * action, hot word, history tag, tab change, pull refresh, endless scroll and the EventBus keyword
 * event. fetchingNewData picks the URL from currentPos and sends the shared keywords, ishotsearch
 * and currentPage. SearchCallback then uses currentPos and refreshStatus to choose the parser and
 * adapter, replaces or appends the rows, and advances currentPage.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.content.Intent;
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.adapter.InvestorRecyclerAdapter;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.adapter.SearchDataAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHotword;
import com.ralvatra.bean.BeanHotwords;
import com.ralvatra.bean.BeanInvestorListV275;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.bean.BeanSearchDat;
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
 * Description：根据输入信息查找匹配的项目、发现项目或者投资机构
 */
public class SearchInvestorActivity extends BaseActivity {

    @InjectView(R.id.ll_search)
    LinearLayout ll_search;

    @InjectView(R.id.layout_search_default)
    LinearLayout defaultSearchLayout;

    @InjectView(R.id.ll_search_investor)
    LinearLayout ll_search_investor;

    @InjectView(R.id.tv_label_hot)
    TextView hotLabelTv;
    @InjectView(R.id.tcl_hot)
    TagCloudLayout tcl_hot;

    @InjectView(R.id.tv_label_history)
    TextView historyLabelTv;
    @InjectView(R.id.tcl_history)
    TagCloudLayout tcl_history;

    @InjectView(R.id.iv_clear_history)
    ImageView clearHistoryLl;

    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.empty_layout)
    EmptyUniversalLayout empty_layout;

    @InjectView(R.id.tv_clear_history2)
    TextView tv_clear_history2;

    @InjectView(R.id.tl)
    CommonTabLayout commonTabLayout;

    @InjectView(R.id.ll_back)
    LinearLayout ll_back;

    @InjectView(R.id.et_search_content)
    ClearEditText et_search_content;

    /**
     * Intent extra keys. INTENT_FROM is read as an int in initViewsAndEvents; the keyword extra is
     * read there under the literal "keyword", which equals AUTO_KEYWORD.
     */
    public static final String AUTO_KEYWORD = "keyword";           // 将要搜索的关键词
    public static final String INTENT_FROM = "intent_from";       // 意图

    /**
     * Tab titles. The index of each title is the currentPos value for that tab: 0 financing
     * projects, 1 discovered projects, 2 investors.
     */
    private String[] mTitles = {"融资项目", "发现项目", "投资人"};
    /**
     * Page number sent with the next request. search, tab selection and pull refresh reset it to
     * 1, and SearchCallback increments it after each non-empty response.
     */
    private int currentPage = 1;
    /**
     * Page size sent as pageSize; the scroll listener also passes it to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    private String keywords;

    private ZTAdapter<BeanHotword> hotLabelAdapter;
    private ZTAdapter<SearchData> historyLabelAdapter;

    /**
     * Selected tab index, 0 to 2. It decides the request URL in fetchingNewData, the response bean
     * and adapter in SearchCallback, which adapter the scroll listener counts, and whether a
     * hot-word click is flagged as a hot search.
     */
    private int currentPos = 0;
    /**
     * Whether the latest request replaces the list (TYPE_REFRESH) or appends to it
     * (TYPE_LOAD_MORE). fetchingNewData sets it and SearchCallback reads it when a response
     * arrives.
     */
    private int refreshStatus = TYPE_REFRESH;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;


    /**
     * totalCount from the latest parsed response. The scroll listener asks for another page only
     * while the current adapter holds fewer items than this.
     */
    private int TOTAL_COUNTER = 0;

    //适配器
    private SearchDataAdapter searchDataAdapter;          //发现项目适配器
    private InvestorRecyclerAdapter recyclerAdapter;     //投资人适配器
    /**
     * Adapter for tab 0. Each of the three adapters is recreated on every refresh response for its
     * tab, and a load-more response appends to the current one.
     */
    private ProjectRefreshAdapter refreshAdapter;

    //是否搜索来自于热词
    private String ishotsearch;

    /**
     * Parsed hot-word responses. Tabs 0 and 1 show beanHotwordsProject and tab 2 shows
     * beanHotwordsInvestor. Each stays null until its request succeeds, and the fill methods
     * ignore null.
     */
    private BeanHotwords beanHotwordsProject;
    private BeanHotwords beanHotwordsInvestor;

    /**
     * lstHistory is the list handed to historyLabelAdapter. lstAllHistory is rebuilt from storage
     * on each read and then appended to lstHistory, so lstHistory must be cleared before a read or
     * the tags appear twice.
     */
    private List<SearchData> lstHistory = new ArrayList<>();
    private List<SearchData> lstAllHistory = new ArrayList<>();

    /**
     * Called by EndlessRecyclerOnScrollListener to load more. It requests the next page if the
     * server reported more results than are shown, and otherwise marks the footer as the end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {

            super.onLoadNextPage(view);

            if (isFinishing()) {
                return;
            }

            // A footer still in the Loading state means a page request is in flight, so no second
            // request for the same page is sent.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                //正在加载中
                return;
            }

            // Counts the items in the adapter of the current tab. Example: with totalCount 25 and
            // 20 items loaded after two pages, currentPage is 3, so page 3 is requested. With all
            // 25 loaded, the footer switches to TheEnd.
            int itemCount = 0;
            if (currentPos == 1) {
                itemCount = searchDataAdapter.getItemCount();
            } else if (currentPos == 2) {
                itemCount = recyclerAdapter.getItemCount();
            } else {
                itemCount = refreshAdapter.getItemCount();
            }

            if (itemCount < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData(TYPE_LOAD_MORE, false);
            } else {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_investor;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Order matters here: initView creates historyLabelAdapter, which initHistoryDatas notifies,
     * and the hot-word adapter, which the hot-word callbacks fill. Listeners are attached before
     * the starting tab and any keyword search are set.
     */
    @Override
    protected void initViewsAndEvents() {

        initView();

        //热词
        initHotLabelDatas();

        //搜索历史
        initHistoryDatas();

        initListener();

        // currentPos must be set together with the tab, because it chooses the request URL, how
        // the response is parsed and which adapter is used, and before the keyword search below,
        // which starts at once.
        String from = getIntent().getStringExtra("from");
        if ("InvestorFragment".equals(from)) {
            commonTabLayout.setCurrentTab(2);
            currentPos = 2;
        } else if ("FindProjectActivity".equals(from)) {
            commonTabLayout.setCurrentTab(1);
            currentPos = 1;
        } else if ("FinancingProjectActivity".equals(from)) {
            commonTabLayout.setCurrentTab(0);
            currentPos = 0;
        }

        // A non-zero INTENT_FROM posts the "keyword" extra as a ProjectFilterKeywordsClickEvent,
        // which onFilterKeywordCilck handles by filling the box and searching. Otherwise no search
        // starts and the soft keyboard is opened on the search box after 100 ms.
        int extra = getIntent().getIntExtra(INTENT_FROM, 0);

        if (extra != 0) {
            EventBus.getDefault().post(new ProjectFilterKeywordsClickEvent(getIntent().getStringExtra("keyword")));
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.showSoftInput(et_search_content, 0);
                }
            }, 100);
        }

    }

    protected void initListener() {
        //返回
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //文本改变后响应的操作.
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //无内容时,显示搜索历史.
                if (TextUtils.isEmpty(s)) {
                    showHotAndHistoryView();
                    initHistoryDatas();
                    // Clearing keywords means a later tab switch does not re-run the old search,
                    // because onTabSelect only fetches when keywords is non-empty.
                    keywords = "";
                }
            }
        });

        //点击确认键,实现搜索.
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Counted for every editor action, including the key-up of Enter and actions that
                // start no search.
                MobclickAgent.onEvent(context,"ss_ss_05_1");


                // A typed search is never a hot-word search. setText writes the trimmed text back
                // into the box, and setting empty text triggers afterTextChanged, which shows the
                // hot words and history again.
                ishotsearch = "";
                keywords = v.getText().toString().trim();
                et_search_content.setText(keywords);
                //如果输入为空,提示并不作处理.
                if (TextUtils.isEmpty(keywords)) {
                    toast("请输入搜索条件！");
                    return true;
                }

                // Only the search action or the Enter key starts a search. Other actions are
                // returned unconsumed. Enter calls this on key down and key up; only key down
                // searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        //加载数据
                        search(keywords);
                    }
                    return true;
                }

                return false;
            }
        });
    }


    /**
     * Builds the views once: the empty state, the three tabs, the list with its scroll and
     * pull-to-refresh hooks, and the hot-word and history tag clouds with their click handlers.
     */
    protected void initView() {

        // The empty state uses the investor icon and text on every tab.
        empty_layout.getEmptyIcon().setImageResource(R.mipmap.iv_empty_investor);
        empty_layout.getEmptyTips().setText(R.string.tips_searche_investor_empty);

        showHotAndHistoryView();

        //TabLayout
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // One tab entry per title, with no icons (0 for both states). finalI captures the loop
        // index for the anonymous class.
        for (int i = 0; i < mTitles.length; i++) {
            final int finalI = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        commonTabLayout.setTabData(tabEntities);
        // On a tab change, the hot words switch to that tab's list and the page resets to 1. The
        // current keywords are then searched again on the new tab with the progress dialog; with
        // no keywords, only the hot words change.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    MobclickAgent.onEvent(context,"ss_ssjg_01_1");
                    initInvestorHotwordsListData(beanHotwordsProject);
                } else if (position == 1) {
                    MobclickAgent.onEvent(context,"ss_ssjg_02_1");
                    initInvestorHotwordsListData(beanHotwordsProject);
                } else if (position == 2) {
                    MobclickAgent.onEvent(context,"ss_ssjg_03_1");
                    initInvestorHotwordsListData(beanHotwordsInvestor);
                }
                currentPos = position;
                currentPage = 1;
                if (!TextUtils.isEmpty(keywords)) {
                    fetchingNewData(TYPE_REFRESH, true);
                }
            }

            // Reselecting the same tab only stores the index again and fetches nothing.
            @Override
            public void onTabReselect(int position) {
                currentPos = position;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(mOnScrollListener);

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();//使用内置默认的下拉刷新
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Pulling down re-requests page 1 for the current tab and keywords, without the progress
        // dialog.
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

        //热词标签
        hotLabelAdapter = new ZTAdapter<BeanHotword>(context, new ArrayList<BeanHotword>(), R.layout.item_hotword) {
            @Override
            public void convert(ViewHolder holder, BeanHotword data, int position) {
                holder.setText(R.id.hotword, data.words);
            }
        };
        tcl_hot.setAdapter(hotLabelAdapter);
        tcl_hot.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View view) {
                MobclickAgent.onEvent(context,"ss_ss_02_1");
                BeanHotword data = (BeanHotword) hotLabelAdapter.getItem(position);
                //处于融资项目标签时,标记为热词搜索.
                if (currentPos == 0) {
                    ishotsearch = "1";
                } else {
                    ishotsearch = "";
                }
                keywords = data.words;
                et_search_content.setText(keywords);
                search();

            }
        });

        //历史标签
        historyLabelAdapter = new ZTAdapter<SearchData>(context, lstHistory, R.layout.item_history) {
            @Override
            public void convert(ViewHolder holder, final SearchData searchData, int position) {
                holder.setText(R.id.history, searchData.getContent());
                ImageView imageView = (ImageView) holder.getView(R.id.iv_delete_one);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearOneSearchHistory(searchData.getContent());
                        initHistoryDatas();
                    }
                });
            }
        };
        tcl_history.setAdapter(historyLabelAdapter);
        tcl_history.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View view) {
                // A history tag searches through search(String), which also moves the word to the
                // front of the stored history.
                SearchData data = (SearchData) historyLabelAdapter.getItem(position);
                et_search_content.setText(data.getContent());
                ishotsearch = "";
                keywords = data.getContent();
                search(data.getContent());
                MobclickAgent.onEvent(context,"ss_ss_03_1");
            }
        });
        // Clears the stored history, then re-reads storage so the history section shows what is
        // left.
        clearHistoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllSearchHistory();
                readSearchHistory();
                MobclickAgent.onEvent(context,"ss_ss_04_1");
            }
        });
    }

    //初始化搜索的历史
    private void initHistoryDatas() {
        // readSearchHistory appends to lstHistory without clearing it, so clearing here keeps each
        // tag once.
        lstHistory.clear();
        readSearchHistory();
    }

    //按当前关键词加载
    private void search() {
        // Searches the keywords already set, from page 1 with the progress dialog, and closes the
        // keyboard. Nothing is saved to history.
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();
    }

    //按指定关键词加载并保存搜索历史
    private void search(String keywords) {
        // The field is set from the argument first because fetchingNewData sends this.keywords. A
        // non-empty keyword is also saved to history.
        this.keywords = keywords;
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();

        if (!TextUtils.isEmpty(keywords))
            saveSearchHistory(keywords);
    }

    //请求搜索热词数据
    private void initHotLabelDatas() {
        // Both hot-word lists are requested one after the other without waiting. The project list
        // is shown when it arrives, while the investor list is only kept until tab 2 is selected.
        HttpUtils.postJson("http://api.example/api/projectlib/getHotwords", createParamsMap(), new HotwordsCallback(context), context);

        Map<String, Object> params = createParamsMap();
        params.put("type", "200");
        HttpUtils.postJson("http://api.example/api/corpinvestor/getHotwords", params, new InvestorHotwordsCallback(context), context);
    }

    //填充热词列表数据
    public void initHotwordsListData(BeanHotwords beanHotwords) {
        // Returns early while views are gone or the response has not arrived. The label is shown
        // only when resultcode is "1" and the list is non-empty, and then the adapter data is
        // replaced. Otherwise only the label is hidden, and the tag cloud keeps its earlier data.
        if (hotLabelTv == null || beanHotwords == null) return;
        if ("1".equals(beanHotwords.resultcode)) {
            if (beanHotwords.resultList != null && beanHotwords.resultList.size() > 0) {
                hotLabelTv.setVisibility(View.VISIBLE);
                hotLabelAdapter.setData(beanHotwords.resultList);
            } else {
                hotLabelTv.setVisibility(View.GONE);
            }
        } else {
            hotLabelTv.setVisibility(View.GONE);
        }
    }

    //填充热词列表数据
    public void initInvestorHotwordsListData(BeanHotwords beanHotwords) {
        // Follows the same rules as initHotwordsListData. The tab listener passes either stored
        // response, and one still null leaves the hot words unchanged.
        if (hotLabelTv == null || beanHotwords == null) return;
        if ("1".equals(beanHotwords.resultcode)) {
            if (beanHotwords.resultList != null && beanHotwords.resultList.size() > 0) {
                hotLabelTv.setVisibility(View.VISIBLE);
                hotLabelAdapter.setData(beanHotwords.resultList);
            } else {
                hotLabelTv.setVisibility(View.GONE);
            }
        } else {
            hotLabelTv.setVisibility(View.GONE);
        }
    }

    /**
     * 保存指定搜索记录
     */
    private void saveSearchHistory(String keyword) {
        // History is one comma-joined string per login username. The first existing copy of the
        // keyword is removed and the keyword is put in front. Example: stored "a,b,c," with
        // keyword "b" becomes [a,b,c], then [a,c], then [b,a,c], written back as "b,a,c,". split
        // drops the trailing empty piece on the next read.
        String historySearch = SharedPreferencesUtils.getHistorySearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] values = historySearch.split(",");
        List<String> lstValue = new ArrayList<>(Arrays.asList(values));
        if (lstValue.size() > 0) {
            for (int i = 0; i < lstValue.size(); i++) {
                if (keyword.equals(lstValue.get(i))) {
                    lstValue.remove(i);
                    break;
                }
            }
            lstValue.add(0, keyword);
        }
        // Only one element is removed. That keeps the list at 10 as long as storage held at most
        // 10 entries before the keyword was added.
        if (lstValue.size() > 10) {   //只保留10条历史记录
            lstValue.remove(10);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lstValue.size(); i++) {
            sb.append(lstValue.get(i)).append(",");
        }
        SharedPreferencesUtils.setHistorySearch(context, sb.toString(), SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * 读取搜索历史记录
     */
    public void readSearchHistory() {
        // lstAllHistory is rebuilt from storage, and at most the first 10 stored entries are
        // shown. Null or empty stored text hides the tag cloud and clear icon and shows
        // tv_clear_history2 instead.
        if (lstAllHistory.size() > 0) lstAllHistory.clear();
        String historySearch = SharedPreferencesUtils.getHistorySearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        if (TextUtils.isEmpty(historySearch)) {
            hideHistoryView();
        } else {
            showHistoryView();
            String[] split = historySearch.split(",");
            if (split.length >= 10) {
                for (int i = 0; i < 10; i++) {
                    lstAllHistory.add(new SearchData().setContent(split[i]));
                }
            } else {
                for (String string : split) {
                    lstAllHistory.add(new SearchData().setContent(string));
                }
            }
            // This appends rather than replaces, so callers clear lstHistory first.
            // notifyDataSetChanged redraws the tag cloud.
            lstHistory.addAll(lstAllHistory);
            historyLabelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除指定搜索记录
     */
    public void clearOneSearchHistory(String keyword) {
        // Removes only the first entry equal to keyword and rewrites the rest in the same
        // comma-joined form. A keyword not in the list leaves its entries as they were.
        MobclickAgent.onEvent(context,"ss_ss_06_1");
        String historySearch = SharedPreferencesUtils.getHistorySearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] values = historySearch.split(",");
        List<String> lstValue = new ArrayList<>(Arrays.asList(values));
        if (lstValue.size() > 0) {
            for (int i = 0; i < lstValue.size(); i++) {
                if (keyword.equals(lstValue.get(i))) {
                    lstValue.remove(i);
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lstValue.size(); i++) {
            sb.append(lstValue.get(i)).append(",");
        }
        SharedPreferencesUtils.setHistorySearch(context, sb.toString(), SharedPreferencesUtils.getImLoginUsername(context));

    }

    /**
     * 清除所有搜索记录
     */
    public void clearAllSearchHistory() {
        SharedPreferencesUtils.removeHistorySearch(context, SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * Shows the tags, label and clear icon, and hides the alternate clear text. hideHistoryView
     * reverses all of these except the label, which keeps its current visibility.
     */
    private void showHistoryView() {
        tcl_history.setVisibility(View.VISIBLE);
        historyLabelTv.setVisibility(View.VISIBLE);
        clearHistoryLl.setVisibility(View.VISIBLE);
        tv_clear_history2.setVisibility(View.GONE);
    }

    private void hideHistoryView() {
        tcl_history.setVisibility(View.GONE);
        clearHistoryLl.setVisibility(View.GONE);
        tv_clear_history2.setVisibility(View.VISIBLE);
    }

    /**
     * defaultSearchLayout holds the hot words and history. It is hidden once search results arrive
     * and shown again when the search box is emptied.
     */
    private void showHotAndHistoryView() {
        defaultSearchLayout.setVisibility(View.VISIBLE);
    }

    private void hideHotAndHistoryView() {
        defaultSearchLayout.setVisibility(View.GONE);
    }


    /**
     * The empty state and the swipe-refresh list replace each other. Only a refresh response with
     * no results shows the empty state.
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
     * Handles every search response. currentPos and refreshStatus are read when the response
     * arrives, not when the request was made.
     */
    class SearchCallback extends BaseStringCallback {

        /**
         * True when the request showed the progress dialog; showRoundProcessDialogCancel is then
         * called on both success and error.
         */
        private boolean onSearchByBtn;

        SearchCallback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure the footer returns to Normal so a later scroll can ask for the same page
            // again. currentPage is not advanced.
            super.onError(call, e, id);

            if (isFinishing()) {
                return;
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

            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
            }

            swipeRefreshLayout.setRefreshing(false);
            // Invalid JSON, or a false continueFlag from BaseStringCallback, stops here and leaves
            // the hot words and history on screen.
            if (!CommonUtils.isNormalJsonString(response))
                return;

            if (!continueFlag) {
                return;
            }

            // Results replace the hot-word and history section from the first valid response on.
            hideHotAndHistoryView();

            //1.重置加载状态
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            //2.获取json
            if (!TextUtils.isEmpty(response)) {

                // Tab 1 response. The other two branches follow the same steps with their own bean
                // and adapter.
                if (currentPos == 1) {
                    BeanSearchDat data = JSON.parseObject(response, BeanSearchDat.class);
                    TOTAL_COUNTER = data.totalCount;

                    // A refresh builds a new adapter, wraps it for header and footer support and
                    // installs it, which drops the old rows.
                    if (refreshStatus == TYPE_REFRESH) {
                        searchDataAdapter = new SearchDataAdapter(context, new ArrayList<>(), "type_search_project");
                        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(searchDataAdapter);
                        recyclerView.setAdapter(mHeaderAndFooterAdapter);
                        if (data.resultList != null && data.resultList.size() > 0) {
                            // setMatchedProject receives how many leading results have a name
                            // equal to the keywords, up to 3, counting only an unbroken run from
                            // the first result. Example: keywords "Acme" with names Acme, Acme,
                            // Other gives 2; names Other, Acme give 0.
                            if (data.resultList.size() > 2 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name) && keywords.equals(data.resultList.get(2).name)) {
                                searchDataAdapter.setMatchedProject(3);
                            } else if (data.resultList.size() > 1 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name)) {
                                searchDataAdapter.setMatchedProject(2);
                            } else if (keywords.equals(data.resultList.get(0).name)) {
                                searchDataAdapter.setMatchedProject(1);
                            } else {
                                searchDataAdapter.setMatchedProject(0);
                            }
                            hideEmptyView();
                            searchDataAdapter.setData(data.resultList);
                        } else {
                            showEmptyView();
                        }
                    } else if (refreshStatus == TYPE_LOAD_MORE) {
                        // Load-more appends to the adapter created by this tab's last refresh.
                        searchDataAdapter.addData(data.resultList);
                    }
                } else if (currentPos == 2)  {

                    BeanInvestorListV275 data = JSON.parseObject(response, BeanInvestorListV275.class);
                    TOTAL_COUNTER = data.totalCount;

                    if (refreshStatus == TYPE_REFRESH) {
                        recyclerAdapter = new InvestorRecyclerAdapter(context, new ArrayList<BeanInvestorV275>(), "investor_search");
                        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(recyclerAdapter);
                        recyclerView.setAdapter(mHeaderAndFooterAdapter);
                        if (data.resultList != null && data.resultList.size() > 0) {
                            if (data.resultList.size() > 2 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name) && keywords.equals(data.resultList.get(2).name)) {
                                recyclerAdapter.setMatchedProject(3);
                            } else if (data.resultList.size() > 1 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name)) {
                                recyclerAdapter.setMatchedProject(2);
                            } else if (keywords.equals(data.resultList.get(0).name)) {
                                recyclerAdapter.setMatchedProject(1);
                            } else {
                                recyclerAdapter.setMatchedProject(0);
                            }
                            hideEmptyView();
                            recyclerAdapter.setData(data.resultList);
                        } else {
                            showEmptyView();
                        }

                        // The click listener is attached to each new investor adapter at refresh.
                        recyclerAdapter.setOnItemClickLitener(new InvestorRecyclerAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                MobclickAgent.onEvent(context,"ss_ssjg_06_1");

                                // A user with no login name is sent to registration, and a user
                                // whose role is 1000 is sent to identity selection. Only other
                                // users open the investor detail, which is keyed by the clicked
                                // item's zj.
                                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                                    startActivity(new Intent(context, RegisterActivity.class));
                                    return;
                                } else if (SharedPreferencesUtils.getRole(context) == 1000) {
                                    startActivity(SelectIdentityActivity.newIntent(context, false));
                                    return;
                                }

                                Intent intent = new Intent(context, InvestorDetailActivityV490.class);
                                intent.putExtra("corpzj", recyclerAdapter.getList().get(position).zj);
                                intent.putExtra("intent_from", "investor_list");
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });

                    } else if (refreshStatus == TYPE_LOAD_MORE) {
                        recyclerAdapter.addData(data.resultList);
                    }


                } else {
                    //解析
                    BeanProjectList data = JSON.parseObject(response, BeanProjectList.class);
                    TOTAL_COUNTER = data.totalCount;

                    if (refreshStatus == TYPE_REFRESH) {
                        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<>(), context, "search_project");
                        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
                        recyclerView.setAdapter(mHeaderAndFooterAdapter);
                        if (data.resultList != null && data.resultList.size() > 0) {
                            if (data.resultList.size() > 2 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name) && keywords.equals(data.resultList.get(2).name)) {
                                refreshAdapter.setMatchedProject(3);
                            } else if (data.resultList.size() > 1 && keywords.equals(data.resultList.get(0).name) && keywords.equals(data.resultList.get(1).name)) {
                                refreshAdapter.setMatchedProject(2);
                            } else if (keywords.equals(data.resultList.get(0).name)) {
                                refreshAdapter.setMatchedProject(1);
                            } else {
                                refreshAdapter.setMatchedProject(0);
                            }
                            hideEmptyView();
                            refreshAdapter.setData(data.resultList);
                        } else {
                            showEmptyView();
                        }
                    } else if (refreshStatus == TYPE_LOAD_MORE) {
                        refreshAdapter.addData(data.resultList);
                    }
                }

                // Runs for refresh and load-more alike, after any non-empty response, so the next
                // load-more asks for the following page.
                currentPage++;
            }
        }
    }



    public class InvestorHotwordsCallback extends BaseStringCallback {
        InvestorHotwordsCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {

            super.onResponse(response, id);

            if (isFinishing()) {
                return;
            }

            if (!CommonUtils.isNormalJsonString(response))
                return;

            if (!continueFlag) {
                return;
            }
            // Only stored here. The list appears when tab 2 is selected.
            beanHotwordsInvestor = JSON.parseObject(response, BeanHotwords.class);
        }
    }

    public class HotwordsCallback extends BaseStringCallback {

        HotwordsCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {

            super.onResponse(response, id);

            if (isFinishing()) {
                return;
            }

            if (!CommonUtils.isNormalJsonString(response))
                return;

            if (!continueFlag) {
                return;
            }

            // Stored for later tab switches and shown at once, because tabs 0 and 1 both use it.
            beanHotwordsProject = JSON.parseObject(response, BeanHotwords.class);

            initHotwordsListData(beanHotwordsProject);
        }
    }

    @Subscribe
    public void onFilterKeywordCilck(ProjectFilterKeywordsClickEvent event) {
        ishotsearch = "";
        keywords = event.keyword;
        et_search_content.setText(keywords);
        search();
    }

    public void onSwipeRefresh() {
        // Pull-to-refresh: loads page 1 of the current tab, replacing the list, without the
        // progress dialog.
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, false);
    }

    /**
     * Sends one search request. Example: a load-more with currentPos 1 and currentPage 2 posts
     * keywords and ishotsearch with currentPage "2" and pageSize "10" to the searchDate URL.
     * refreshStatus is stored on the activity for SearchCallback. searchByBtn decides whether the
     * progress dialog opens here and closes in the callback.
     */
    private void fetchingNewData(int refreshStatus, boolean searchByBtn) {

        // The investor URL is the default, used for tab 2 and any index other than 0 or 1.
        String url = "http://api.example/api/corpinvestor/queryInvestor";
        if (currentPos == 0) {
            url = "http://api.example/api/projectlib/search";
        } else if(currentPos == 1){
            url = "http://api.example/api/es/v410/searchDate";
        }

        this.refreshStatus = refreshStatus;
        Map<String, Object> params = createParamsMap();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        params.put("keywords", keywords);
        params.put("ishotsearch", ishotsearch);

        HttpUtils.postJson(url, params, new SearchCallback(context, searchByBtn), context);

        if (searchByBtn) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_loading);
        }

    }

    //针对于ed中的触摸事件重写dispathTouch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a finger down is checked, and the event always continues to super, so taps still
        // reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在当前获得焦点的EditText之外，是则隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Hides the keyboard only when an EditText has focus and the touch lies outside its window
        // rectangle; edges count as outside. A null or other focused view returns false, so
        // hideKeyboard is never reached with a null view. Example: a box at (20, 100), 300 by 40,
        // counts as inside for 20 < x < 320 and 100 < y < 140, so a touch at (50, 200) is outside.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view not attached to a window gives a null token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
