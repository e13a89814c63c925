/*
 * Runs a project search screen with a keyword box, hot words, recent-search history, three filter
 * bars (phase, round and trade status) and a paged, pull-to-refresh result list. initialize wires
 * the title and keyboard search actions, builds the filter lists from string arrays, sets up the
 * adapters, then starts the hot-word request and the history read. Every search, refresh or filter
 * choice resets currentPage to 1 and calls loadProjects, which posts the keyword plus any chosen
 * filter values; scrolling to the end posts again as a load-more request. Filter choices and
 * project updates arrive as event-bus events, and search history is kept as one comma-joined
 * string in UserPrefs.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.MyLikeProjectActivity;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanHotword;
import com.ralvatra.bean.BeanHotwords;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.EventsFilterItem;
import com.ralvatra.bean.SearchData;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.FilterChooseEvent;
import com.ralvatra.event.ProjectUpdateEvent;
import com.ralvatra.network.JsonCallback;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.ScreenUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterAdapter;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.LimitListView;
import com.ralvatra.view.custompopupwindow.FilterPopupWindow;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as the refresh listener for its own SwipeRefreshLayout, so a pull-down gesture calls
 * onRefresh.
 */
public class SearchProjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows requested per page; it is sent as pageSize with every list request.
     */
    public static int PAGE_SIZE = 10;
    /**
     * Request kinds stored in requestType: NEW for page-one reloads and MORE for end-of-list
     * loads.
     */
    public static int REQUEST_TYPE_NEW = 1;
    public static int REQUEST_TYPE_MORE = 2;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    //搜索框
    @InjectView(R.id.et_search_content)
    ClearEditText et_search_content;
    @InjectView(R.id.ll_phase)
    LinearLayout phaseLl;
    @InjectView(R.id.ll_turn)
    LinearLayout turnLl;
    @InjectView(R.id.ll_trade_status)
    LinearLayout tradeStatusLl;
    @InjectView(R.id.tv_phase)
    TextView phaseTv;
    @InjectView(R.id.tv_turn)
    TextView turnTv;
    @InjectView(R.id.tv_trade_status)
    TextView tradeStatusTv;
    @InjectView(R.id.layout_search_default)
    LinearLayout defaultSearchLayout;
    @InjectView(R.id.layout_top_filter)
    LinearLayout topFilterLayout;
    @InjectView(R.id.tv_label_hot)
    TextView hotLabelTv;
    @InjectView(R.id.gv_hot)
    LimitGridView hotGridView;
    @InjectView(R.id.tv_label_history)
    TextView historyLabelTv;
    @InjectView(R.id.lv_history)
    LimitListView historyListView;
    @InjectView(R.id.tv_clear_history)
    TextView clearHistoryTv;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the result rows. It is wrapped by headerAdapter, and the wrapper is what the
     * RecyclerView shows.
     */
    ProjectRefreshAdapter projectAdapter;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    /**
     * 筛选项
     */
    List<EventsFilterItem> phaseItems;
    /**
     * 轮次筛选条件数据
     */
    List<EventsFilterItem> turnItems;
    /**
     * 交易状态筛选项
     */
    List<EventsFilterItem> tradeStatusItems;
    /**
     * 阶段当前被选项
     */
    EventsFilterItem phaseFilter;
    /**
     * 项目轮次当前被选项
     */
    EventsFilterItem turnFilter;
    /**
     * 交易状态当前被选项
     */
    EventsFilterItem tradeStatusFilter;
    // 筛选项弹窗
    private FilterPopupWindow filterPopup;
    /**
     * Backs the hot-word grid. initHotwordsListData fills it, and it is read by position when a
     * hot word is tapped.
     */
    private com.universallist.adapter.i<BeanHotword> hotwordsAdapter;
    private com.universallist.adapter.i<SearchData> historyAdapter;
    /**
     * This is the exact list handed to HistoryAdapter, so it is changed in place with clear and
     * addAll, followed by notifyDataSetChanged, and never replaced.
     */
    private List<SearchData> filteredHistory = new ArrayList<SearchData>();
    /**
     * Holds up to five of the most recent searches read from UserPrefs; performFiltering derives
     * filteredHistory from it.
     */
    private List<SearchData> allHistory = new ArrayList<SearchData>();
    /**
     * Last search term, sent as keywords. It stays null when a filter is chosen or the list is
     * refreshed before any search has run.
     */
    String keyword;
    /**
     * 列表数据页数
     */
    int currentPage = 1;
    /**
     * 当前数据的请求类型
     */
    int requestType = REQUEST_TYPE_NEW;
    int previousPosition = 0;
    /**
     * 接口地址
     */
    String listUrl = "http://app.example/api/projectlib/search";
    /**
     * Assigned in initViews before it is set on the RecyclerView.
     */
    HeaderAndFooterAdapter headerAdapter = null;

    /**
     * 加载更多
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadMore(int currentPage) {
            // Resends using the current value of the currentPage field; the listener's own
            // currentPage argument is not passed on.
            loadProjects(listUrl, REQUEST_TYPE_MORE);
        }

    };

    @Override
    protected void handleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void onActivityEvent(ActivityEvent event) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initialize() {
        ctitle.setBackRed(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title's search icon and the keyboard's search key below run the same check: the
        // trimmed text must be non-empty, or a toast is shown and no request is made.
        ctitle.setRightImage(R.mipmap.iv_search_red, new OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = et_search_content.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toast("请输入搜索条件");
                } else {
                    search(keyword);
                }
            }
        });
        et_search_content.setHint(R.string.ctitle_et_search_pro_hint);
        et_search_content.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_search_content.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        toast("请输入搜索条件");
                    } else {
                        search(keyword);
                    }
                }
                // Returning false leaves the keyboard action to its default handling after the
                // search has started.
                return false;
            }
        });
        // Order matters here. initViews creates historyAdapter and hotwordsAdapter, which
        // initHistory and the hot-word response use, so it must run before them.
        initFilterItems();
        initViews();

        loadHotwords();
        initHistory();
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // History is filtered on text changes only while the box is unfocused, as when a
                // hot word or history entry is written in by setText. Typing into the focused box
                // does not filter.
                if (!et_search_content.isFocused()) {
                    performFiltering(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    protected void onNetworkConnected(NetType newType) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean registersEventBus() {
        return true;
    }

    @Override
    protected boolean overridesTransition() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    final void initHistory() {
        // readSearchHistory appends to filteredHistory without clearing it, so the list is emptied
        // first to avoid duplicate entries.
        filteredHistory.clear();
        readSearchHistory();
    }

    /**
     * Performs the same page-one reload as onRefresh and also hides the keyboard.
     */
    final void reloadProjects() {
        currentPage = 1;
        loadProjects(listUrl, REQUEST_TYPE_NEW);
        hideInputMethod();
    }

    /**
     * Hot-word and history taps pass their text untrimmed; only the title-icon and keyboard paths
     * trim. The term is saved to history after the request has been sent.
     */
    private void search(String keyword) {
        this.keyword = keyword;
        currentPage = 1;
        loadProjects(listUrl, REQUEST_TYPE_NEW);
        hideInputMethod();
        if (!TextUtils.isEmpty(keyword))
            saveHistory(keyword);
    }

    private void loadHotwords() {
        Map<String, Object> params = getBaseParams();
        // Posts only the base parameters; the reply goes to a JsonCallback bound to this context.
        HttpUtils.postJson(ApiUrls.HOT_WORDS, params, new JsonCallback(this.context), this.context);
    }

    /**
     * Shows the hot-word label and loads the grid only when resultcode is "1" and the list has
     * items. Any other reply hides the label but leaves the grid's earlier data in place.
     */
    public void initHotwordsListData(BeanHotwords result) {
        if ("1".equals(result.resultcode)) {
            if (result.resultList != null && result.resultList.size() > 0 ) {
                hotLabelTv.setVisibility(View.VISIBLE);
                hotwordsAdapter.setData(result.resultList);
            } else {
                hotLabelTv.setVisibility(View.GONE);
            }
        } else {
            hotLabelTv.setVisibility(View.GONE);
        }
    }


    /**
     * Each list starts with a title entry whose value is empty, so choosing it sends no filter
     * parameter. The types 1, 2 and 3 tag phase, round and trade status, and they must match the
     * cases in onFilterChooseSuccessEvent.
     */
    private void initFilterItems() {
        phaseItems = new ArrayList<EventsFilterItem>();
        turnItems = new ArrayList<EventsFilterItem>();
        tradeStatusItems = new ArrayList<EventsFilterItem>();
        phaseItems.add(new EventsFilterItem(MyLikeProjectActivity.PHASE_TITLE, "", 1));
        turnItems.add(new EventsFilterItem(MyLikeProjectActivity.TURN_TITLE, "", 2));
        tradeStatusItems.add(new EventsFilterItem(MyLikeProjectActivity.TRADE_STATUS_TITLE, "", 3));
        String[] phaseNames = getResources().getStringArray(R.array.phase_name);
        String[] phaseValues = getResources().getStringArray(R.array.phase_value);
        String[] turnNames = getResources().getStringArray(R.array.turn_name);
        String[] turnValues = getResources().getStringArray(R.array.turn_value);
        String[] tradeStatusNames = getResources().getStringArray(R.array.trade_status_name);
        String[] traadeStatusValues = getResources().getStringArray(R.array.trade_status_value);
        EventsFilterItem item = null;
        // Names and values are paired by index, so each value array needs at least as many entries
        // as its name array.
        for (int i = 0; i < phaseNames.length; i++) {
            item = new EventsFilterItem(phaseNames[i], phaseValues[i], 1);
            phaseItems.add(item);
        }
        for (int i = 0; i < turnNames.length; i++) {
            item = new EventsFilterItem(turnNames[i], turnValues[i], 2);
            turnItems.add(item);
        }
        for (int i = 0; i < tradeStatusNames.length; i++) {
            item = new EventsFilterItem(tradeStatusNames[i], traadeStatusValues[i], 3);
            tradeStatusItems.add(item);
        }
    }

    protected void initViews() {
        // The screen opens on the default panel, which shows hot words and history.
        showDefaultLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        projectAdapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), context, "fileter_project");
        headerAdapter = new HeaderAndFooterAdapter(projectAdapter);
        recyclerView.setAdapter(headerAdapter);
        // Scrolling toward the end of the list triggers onLoadMore, which requests another page.
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(this);
        // One popup is shared by all three filter bars, and showFilterPopup swaps its data each
        // time it opens.
        filterPopup = new FilterPopupWindow(this.context);

        //筛选项条
        phaseLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar's current choice is passed along so the popup can mark it.
                showFilterPopup(v, phaseItems, phaseFilter);
            }
        });
        turnLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v, turnItems, turnFilter);
            }
        });
        tradeStatusLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v, tradeStatusItems, tradeStatusFilter);
            }
        });
        hotwordsAdapter = new HotwordAdapter(this, this.context, new ArrayList<BeanHotword>(), R.layout.item_hotword);
        hotGridView.setAdapter(hotwordsAdapter);
        hotGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The word is written into the box and the cursor is moved to its end before
                // searching. This setText call also reaches the TextWatcher.
                String hotword = hotwordsAdapter.getitem(position).words;
                et_search_content.setText(hotword);
                et_search_content.setSelection(hotword.length());
                search(hotword);
            }
        });
        // filteredHistory is passed by reference, so later in-place edits to it appear here after
        // notifyDataSetChanged.
        historyAdapter = new HistoryAdapter(this, this.context, filteredHistory, R.layout.item_history);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String historyword = historyAdapter.getitem(position).getContent();
                et_search_content.setText(historyword);
                et_search_content.setSelection(historyword.length());
                search(historyword);
            }
        });
        clearHistoryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored string and then re-reads it, which hides the history views
                // once the read comes back empty.
                clearAllSearchHistory();
                readSearchHistory();
            }
        });
    }

    /**
     * 弹出筛选项弹窗
     */
    private void showFilterPopup(View view, List<EventsFilterItem> items, EventsFilterItem filter) {
        // The popup height is set from whichever view is showing, the result list or the empty
        // view, plus 16 dp.
        hideInputMethod();
        if (swipeRefreshLayout.getVisibility() == View.VISIBLE)
            filterPopup.arrangePopupHeight(swipeRefreshLayout.getHeight() + ScreenUtils.dip2px(context, 16.0F));
        else
            filterPopup.arrangePopupHeight(layout_empty.getHeight() + ScreenUtils.dip2px(context, 16.0F));
        // For an empty item list nothing opens, though the keyboard has already been hidden and
        // the height already set.
        if (items == null || items.size() == 0)
            return;
        // Tapping a bar while the popup is open closes the popup instead of switching its content.
        if (filterPopup.isPopupWindowVisible()) {
            filterPopup.dismissIfNeeded();
        } else {
            filterPopup.setFilterData(items);
            // indexOf gives -1 both when nothing has been chosen and when the choice is not in
            // this list; in either case no row is marked.
            filterPopup.setSelectedPosition(filter == null ? -1 : items.indexOf(filter));
            if (!filterPopup.isPopupWindowVisible())
                filterPopup.showAsDropDown(view);
        }
    }

    @Subscribe
    public void onFilterChooseSuccessEvent(FilterChooseEvent filterChooseEvent) {
        // item.type selects which filter the choice belongs to, using the tags set in
        // initFilterItems. Any other type changes no filter but still triggers a reload.
        switch (filterChooseEvent.item.type) {
            case 1:// 项目阶段
                phaseFilter = filterChooseEvent.item;

                // For the title entry, the name is shown with a prefix the length of ALL_TEXT cut
                // off. Other entries are shown unchanged.
                if (filterChooseEvent.item.name.equals(MyLikeProjectActivity.PHASE_TITLE))
                    phaseTv.setText(filterChooseEvent.item.name.substring(MyLikeProjectActivity.ALL_TEXT.length(), filterChooseEvent.item.name.length()));
                else
                    phaseTv.setText(filterChooseEvent.item.name);
                break;
            case 2:// 轮次阶段
                turnFilter = filterChooseEvent.item;
                if (filterChooseEvent.item.name.equals(MyLikeProjectActivity.TURN_TITLE))
                    turnTv.setText(filterChooseEvent.item.name.substring(MyLikeProjectActivity.ALL_TEXT.length(), filterChooseEvent.item.name.length()));
                else
                    turnTv.setText(filterChooseEvent.item.name);
                break;
            case 3:// 交易状态
                tradeStatusFilter = filterChooseEvent.item;
                if (filterChooseEvent.item.name.equals(MyLikeProjectActivity.TRADE_STATUS_TITLE))
                    tradeStatusTv.setText(filterChooseEvent.item.name.substring(MyLikeProjectActivity.ALL_TEXT.length(), filterChooseEvent.item.name.length()));
                else
                    tradeStatusTv.setText(filterChooseEvent.item.name);
                break;

            default:
                break;
        }
        // Any filter choice restarts from page one with the current keyword and all three filters.
        currentPage = 1;

        loadProjects(listUrl, REQUEST_TYPE_NEW);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadProjects(listUrl, REQUEST_TYPE_NEW);
    }

    /**
     * 加载列表数据
     */
    private void loadProjects(String url, int type) {
        // Records whether this call fetches a fresh page or a continuation before the request goes
        // out.
        requestType = type;
        Map<String, Object> params = getBaseParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + PAGE_SIZE);
        // keywords is put in the map even when it is null.
        params.put("keywords", keyword);
        // A filter is sent only when one has been chosen and its value is non-empty. For example,
        // picking a round with value v adds turnzj=v, while a title entry with an empty value adds
        // nothing.
        if (phaseFilter != null && !TextUtils.isEmpty(phaseFilter.value))
            params.put("phasezj", phaseFilter.value);
        if (turnFilter != null && !TextUtils.isEmpty(turnFilter.value))
            params.put("turnzj", turnFilter.value);
        if (tradeStatusFilter != null && !TextUtils.isEmpty(tradeStatusFilter.value))
            params.put("process", tradeStatusFilter.value);

        // The reply goes to a SearchResultCallback bound to this activity, and the progress dialog
        // is shown right after the request is posted.
        HttpUtils.postJson(url, params, new SearchResultCallback(this, this.context), this.context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_loading);
    }

    //显示默认的搜索界面
    final void showDefaultLayout() {
        // showDefaultLayout and showTopFilterLayout swap between the default search panel and the
        // filter bar, so only one of them is visible at a time.
        defaultSearchLayout.setVisibility(View.VISIBLE);
        topFilterLayout.setVisibility(View.GONE);
    }

    final void showTopFilterLayout() {
        defaultSearchLayout.setVisibility(View.GONE);
        topFilterLayout.setVisibility(View.VISIBLE);
    }

    //空
    final void showEmptyView() {
        // Hides the list and shows the empty view with the no-results tip; showListView reverses
        // this.
        swipeRefreshLayout.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
        tv_empty_tips.setText(R.string.activity_search_project_empty_tips);
    }

    //列表
    final void showListView() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Subscribe
    public void refresh(ProjectUpdateEvent event) {
        // event.position indexes projectAdapter's own list and must be in range, or set throws.
        // Only that one row is redrawn.
        projectAdapter.getList().set(event.position, event.project);
        projectAdapter.notifyItemChanged(event.position);
        LogUtils.pLog("---updatelistview---", "position = " + event.position + " facorflag = " + projectAdapter.getList().get(event.position).favoriteflag + " num = " + projectAdapter.getList().get(event.position).mockfavnum);
    }

    /**
     * Rebuilds filteredHistory from allHistory for the given text and then toggles the history
     * views. Empty text restores all entries. Otherwise a case-insensitive match keeps entries
     * that either start with the text or contain a space-separated word that does.
     */
    public void performFiltering(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (filteredHistory.size() > 0) {
                filteredHistory.clear();
            }
            filteredHistory.addAll(allHistory);
        } else {
            String filterString = text.toString().toLowerCase();
            int count = allHistory.size();
            final List<SearchData> nlist = new ArrayList<SearchData>(count);

            String filterableString = null;

            for (int i = 0; i < count; i++) {
                filterableString = allHistory.get(i).getContent();
                String lowerStr = filterableString.toLowerCase();
                if (lowerStr.contains(filterString)) {

                }
                // With the history entry "Red Apple", the text "red" matches at the start, and the
                // entry is stored lowercased as "red apple". The text "App" fails the start test,
                // but the word "apple" starts with "app", so the entry is stored as "Red Apple".
                if (lowerStr.startsWith(filterString)) {
                    nlist.add(new SearchData().setContent(lowerStr));
                } else {
                    final String[] words = lowerStr.split(" ");
                    final int wordCount = words.length;
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(filterString)) {
                            nlist.add(new SearchData().setContent(filterableString));
                            // break stops after the first matching word, so an entry is added at
                            // most once.
                            break;
                        }
                    }
                }

            }
            // The adapter's list is cleared and refilled rather than replaced.
            if (filteredHistory.size() > 0) {
                filteredHistory.clear();
            }
            filteredHistory.addAll(nlist);
        }

        // Fire the callback to publish the result of the filtering
        historyAdapter.notifyDataSetChanged();
        // Visibility follows the filtered count, so text with no matches hides the label, the list
        // and the clear button.
        if (filteredHistory.size() < 1) {
            hideHistoryViews();
        } else {
            showHistoryViews();
        }
    }

    private void showHistoryViews() {
        historyLabelTv.setVisibility(View.VISIBLE);
        historyListView.setVisibility(View.VISIBLE);
        clearHistoryTv.setVisibility(View.VISIBLE);
    }

    private void hideHistoryViews() {
        historyLabelTv.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        clearHistoryTv.setVisibility(View.GONE);
    }

    // 保存到本地
    private void saveHistory(String keyword) {
        // History is one comma-joined string, newest first, with each entry followed by a comma.
        String history = UserPrefs.getProjectHistory(context);// 读取
        String historyArray[] = history.split(",");
        List<String> historyList = new ArrayList<String>(Arrays.asList(historyArray));
        // split always yields at least one element, so the term is always put first, and an equal
        // earlier entry is removed so the term appears only once. For example, stored "b,a," with
        // keyword "a" gives [b,a], then [b], then [a,b], which is written back as "a,b,".
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (keyword.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, keyword);
        }
        StringBuilder sbBuilder = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            sbBuilder.append(historyList.get(i) + ",");
        }
        UserPrefs.setProjectHistory(context, sbBuilder.toString());// 写入
    }

    /**
     * Loads at most the first five stored entries into allHistory and shows them; an empty stored
     * string hides the history views instead. filteredHistory is appended to here, not cleared,
     * which is why initHistory clears it first.
     */
    public void readSearchHistory() {
        if (allHistory.size() > 0) {
            allHistory.clear();
        }
        String history = UserPrefs.getProjectHistory(context);// 读取
        if (TextUtils.isEmpty(history)) {
            hideHistoryViews();
        } else {
            showHistoryViews();
            String historyArray[] = history.split(",");
            // For the stored string "e,d,c,b,a,f,", only e, d, c, b and a are read. Shorter
            // histories are read in full.
            if (historyArray.length >= 5) {
                for (int i = 0; i < 5; i++) {
                    allHistory.add(new SearchData().setContent(historyArray[i]));
                }
            } else {
                for (int i = 0; i < historyArray.length; i++) {
                    allHistory.add(new SearchData().setContent(historyArray[i]));
                }
            }
            filteredHistory.addAll(allHistory);
            historyAdapter.notifyDataSetChanged();
        }
    }

    // 清空搜索记录
    public void clearAllSearchHistory() {
        // Only removes the stored string. The on-screen lists change when readSearchHistory runs
        // after it.
        UserPrefs.removeProjectHistory(context);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
