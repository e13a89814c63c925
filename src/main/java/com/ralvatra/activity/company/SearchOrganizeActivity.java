/*
 * Searches organizations by keyword and keeps a short search history. A search starts from the
 * title's search icon, the keyboard's search key or a tapped history entry. Each goes through
 * performSearch, which resets to page 1, posts the keyword, hides the keyboard, moves the keyword
 * to the front of the comma-joined history in UserPrefs and reloads the history. Results fill a
 * RecyclerView behind a header/footer adapter: pull-to-refresh asks for page 1 again, scrolling to
 * the end asks for the next page, and the shared requestType field tells the reply handler which
 * of the two it answers. While the user types, the saved history is filtered by word prefix.
 */
package com.ralvatra.activity.company;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.OrgnizeDetailActivity;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.adapter.SearchOrgnizeRecyclerAdapter;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.SearchData;
import com.ralvatra.bean.SearchOrgBean;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.BaseJSONResponseHandler;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.ClearEditText;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterAdapter;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.LimitListView;
import com.universallist.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

//搜索机构
public class SearchOrganizeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    //关键词匹配相关
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    //搜索框
    @InjectView(R.id.et_search_content)
    ClearEditText et_search_content;
    @InjectView(R.id.tv_label_hot)
    TextView hotLabelTv;
    @InjectView(R.id.gv_hot)
    LimitGridView hotGridView;
    @InjectView(R.id.layout_search_default)
    LinearLayout defaultSearchLayout;
    @InjectView(R.id.tv_label_history)
    TextView historyLabelTv;
    @InjectView(R.id.lv_history)
    LimitListView historyListView;
    @InjectView(R.id.tv_clear_history)
    TextView clearHistoryTv;

    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    //是否显示筛选栏
    @InjectView(R.id.layout_top_filter)
    LinearLayout layout_top_filter;

    //结果显示相关
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * historyList is the list bound to historyAdapter and shown on screen. savedHistory holds up
     * to five entries read from UserPrefs and is the source that performFiltering filters into
     * historyList.
     */
    private List<SearchData> historyList = new ArrayList<>();
    private List<SearchData> savedHistory = new ArrayList<>();
    private com.universallist.adapter.i<SearchData> historyAdapter;

    //搜索关键字
    String keyword;
    //加载分页参数
    int currentPage = 1;
    /**
     * Each request asks for pageSize items. refreshType and loadMoreType mark whether a reply
     * starts the result list over or extends it.
     */
    public static int pageSize = 10;
    public static int refreshType = 0x01;//刷新页面
    public static int loadMoreType = 0x02;//加载更多
    /**
     * Set by requestPage and read when the reply arrives, to tell a refresh reply from a load-more
     * reply.
     */
    int requestType = refreshType;
    int lastType = 0;
    //接口地址：
    String searchUrl = ApiUrls.SEARCH_ORGANIZE;

    @Override
    protected void handleEvent(ActivityEvent event) {

    }

    //recyclerview
    SearchOrgnizeRecyclerAdapter resultAdapter;
    HeaderAndFooterAdapter headerAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //自定搜索点击事件
        ctitle.setRightImage(R.mipmap.iv_search_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the title's search icon and the keyboard's search key trim the text and
                // refuse an empty keyword with a toast, so a search made only of blanks never
                // reaches the request.
                keyword = et_search_content.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    toast("请输入搜索条件");
                }else{
                    performSearch(keyword);
                }
            }
        });
        et_search_content.setHint(R.string.ctitle_et_search_org_hint);

        //搜索框回车处理
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Any other editor action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_search_content.getText().toString().trim();
                    if(TextUtils.isEmpty(keyword)){
                        toast("请输入搜索条件");
                        // Only blanks are cleared; a keyword stays in the field, as with the
                        // right-image button, so the results stay shown without the history.
                        et_search_content.setText("");
                    }else{
                        performSearch(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        //初始化recycleview
        setupRecyclerView();
        //显示历史
        historyAdapter = new com.universallist.adapter.i<SearchData>(context, historyList, R.layout.item_history) {
            @Override
            public void convert(ViewHolder holder, final SearchData data, final int position) {
                holder.setText(R.id.tv_history,data.getContent());
            }
        };
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击keyword
                keyword = ((SearchData) parent.getItemAtPosition(position)).getContent();
                //搜索并更新历史
                performSearch(keyword);
            }
        });

        //清空历史事件点击处理
        clearHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history is removed first, so the read that follows finds nothing and
                // hides the history views.
                clearAllSearchHistory();
                readSearchHistory();
            }
        });

        // Clears historyList and loads the stored history, so the default layout shows it when the
        // screen first opens.
        resetHistory();

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit refilters the history, then afterTextChanged picks the layout: an
                // empty box shows the default layout and any text shows the results area.
                performFiltering(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_search_content.getText().toString())) {
                    showDefaultLayout();
                } else {
                    showResultLayout();
                }
            }
        });
    }

    private void setupRecyclerView(){
        //swipeRefreshLayout 的设置
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green
                , R.color.google_red, R.color.google_yellow);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The result adapter starts empty and is wrapped by HeaderAndFooterAdapter, which is what
        // the RecyclerView displays. Later pages are added through resultAdapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        resultAdapter= new SearchOrgnizeRecyclerAdapter(context,new ArrayList<SearchOrgBean>());
        headerAdapter = new HeaderAndFooterAdapter(resultAdapter);
        recyclerView.setAdapter(headerAdapter);
        // The endless scroll listener drives load-more requests, and this activity's onRefresh
        // drives pull-to-refresh.
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(this);
        //显示默认视图，即搜索历史
        showDefaultLayout();
        //是否显示筛选栏
        layout_top_filter.setVisibility(View.GONE);
        resultAdapter.setOnItemClickLitener(new SearchOrgnizeRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the clicked row in resultAdapter by the position the adapter reports,
                // and passes both the row's key zj and the whole bean to the detail page.
                SearchOrgBean data = resultAdapter.getDataAt(position);
                Bundle b = new Bundle();
                //详情页是网页：页面、插件、机构主键，及其读取的 beanOrgnize
                b.putString(H5_URL, "investfirm_details.html");
                b.putSerializable(H5_JsPluginClass, JSPluginDefault.class);
                b.putString("investfirmzj", data.zj);
                b.putSerializable("beanOrgnize",data);
                toActivity(OrgnizeDetailActivity.class,b);
            }
        });
    }

    @Override
    protected View getHeaderView() {
        return null;
    }
    //刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the current keyword starting from page 1.
        currentPage = 1;
        requestPage(searchUrl,refreshType);
    }

    //执行搜索获取回调结果
    private void performSearch(String query) {
        // keyword is stored before requestPage runs, because requestPage reads the field and not
        // this argument.
        keyword = query;
        currentPage = 1;
        //刷新模式
        requestPage(searchUrl, refreshType);
        //收起键盘
        hideInputMethod();
        //保存/更新搜索历史
        if (!TextUtils.isEmpty(keyword)) saveSearchHistory(keyword);
        // Runs after saveSearchHistory, so the reloaded history already lists the new keyword
        // first.
        resetHistory();
    }

    private void requestPage(String url,int requestType){
        // Kept in a field because the reply handler runs later and checks it to choose between
        // replacing and appending results.
        this.requestType = requestType;
        //添加请求参数
        Map<String, String> params = getRequestParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize",pageSize + "");
        params.put("keywords", keyword);
        HttpUtils.postJson(url, params, new BaseJSONResponseHandler(context) {
            @Override
            public <T> void onGetParsedData(T t) {
                List<SearchOrgBean> list = (List<SearchOrgBean>) t;
                // A non-empty page is shown. A refresh passes true to addAll and stops the
                // spinner, while a load-more uses the one-argument addAll to add to the rows
                // already shown. Pull-to-refresh is turned back on if it was off.
                if (list != null && list.size() > 0) {
                    hideEmptyLayout();
                    if (SearchOrganizeActivity.this.requestType == refreshType) {
                        resultAdapter.addAll(list, true);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        resultAdapter.addAll(list);
                    }
                    if (!swipeRefreshLayout.isEnabled()) {
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {
                    // An empty or null page shows the empty layout only for a refresh. An empty
                    // load-more page leaves the results already shown.
                    if (SearchOrganizeActivity.this.requestType == refreshType) {
                        //如果是下拉刷新或者筛选，则是空的
                        showEmptyLayout();
                    }
                }
            }
            @Override
            public void onAfter(int id) {
                // Runs after any reply or error, so the spinner never stays on.
                super.onAfter(id);
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            protected <T> Object getParsedData(String resultModelString) {

                // Parses the reply body as a JSON array of SearchOrgBean with fastjson. A null
                // body gives a null list, which onGetParsedData treats like an empty page.
                List<SearchOrgBean> list = null;
                if (resultModelString != null) {
                    list = JSON.parseArray(resultModelString, SearchOrgBean.class);
                }
                return list;
            }
        }, context);
    }
    //recyclerView的滚动监听
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            requestType = loadMoreType;
            swipeRefreshLayout.setRefreshing(true);
            SearchOrganizeActivity.this.currentPage = currentPage;
            requestPage(searchUrl, loadMoreType);
        }
    };

    /**
     * Shows the history area and hides the results. The hot label and grid are hidden here, and
     * nothing in this class shows them.
     */
    final void showDefaultLayout() {
        defaultSearchLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        hotLabelTv.setVisibility(View.GONE);
        hotGridView.setVisibility(View.GONE);
    }

    final void showResultLayout() {
        defaultSearchLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * historyList is cleared first because readSearchHistory only appends to it.
     */
    final void resetHistory() {
        historyList.clear();
        readSearchHistory();
    }

    //输入内容变化，筛选数据
    public void performFiltering(CharSequence constraint) {
        // An empty box restores the full saved history.
        if (TextUtils.isEmpty(constraint)) {
            if (historyList.size() > 0) historyList.clear();
            historyList.addAll(savedHistory);
        } else {
            // Both the typed text and each entry are lowercased, so matching ignores case.
            String prefixString = constraint.toString().toLowerCase();

            final int count = savedHistory.size();
            final ArrayList<SearchData> newHistory = new ArrayList<SearchData>(count);

            String value;

            for (int i = 0; i < count; i++) {
                SearchData h =  savedHistory.get(i);
                value = h.getContent();
                String valueText = value.toLowerCase();

                // First match against the whole, non-splitted value
                if (valueText.contains(prefixString)) {

                }
                // A match at the start of the whole value or of a later word adds the original
                // text. For example, with "Alpha Capital" saved, typing "al" or "cap" adds "Alpha
                // Capital".
                if (valueText.startsWith(prefixString)) {
                    newHistory.add(new SearchData().setContent(value));
                } else {
                    // The value is split on single spaces. The first word whose start matches adds
                    // the entry once, and then the loop stops.
                    final String[] words = valueText.split(" ");
                    final int wordCount = words.length;

                    // Start at index 0, in case valueText starts with space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newHistory.add(new SearchData().setContent(value));
                            break;
                        }
                    }
                }
            }
            if (historyList.size() > 0) historyList.clear();
            historyList.addAll(newHistory);
        }

        // The history views follow the filtered count: with no match, the history label, list and
        // clear button are hidden.
        historyAdapter.notifyDataSetChanged();

        if (historyList.size() < 1) {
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

    //用于无数据
    final void showEmptyLayout() {
        // Replaces the results area with the empty layout and its tip text. hideEmptyLayout
        // reverses both.
        swipeRefreshLayout.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
        tv_empty_tips.setText(R.string.activity_search_project_empty_tips);
    }
    final void hideEmptyLayout() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    //保存搜索历史
    private void saveSearchHistory(String keyword) {
        // The history is one comma-joined string with the newest entry first. split returns at
        // least one element, so the keyword's first match is removed if present and the keyword is
        // inserted at index 0. For example, stored "b,a," with keyword "a" gives [b, a], then [b],
        // then [a, b], which is written back as "a,b,". split drops the trailing empty piece when
        // the string is read again.
        String historySearches = UserPrefs.getOrgnizeHistory(context);
        List<String> historyList = new ArrayList<>(Arrays.asList(historySearches.split(",")));
        if (historyList.size() > 0) {
            //检查keyword是否存在，如果存在，则删除位置，并添加到头部
            for(int i=0;i<historyList.size();i++){
                if(keyword.equals(historyList.get(i))){
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0,keyword);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            builder.append(historyList.get(i) + ",");
        }
        UserPrefs.setOrgnizeHistory(context,builder.toString());
    }

    public void readSearchHistory() {
        //检查清空历史
        if (savedHistory.size() > 0) {
            savedHistory.clear();
        }
        String searchHistory = UserPrefs.getOrgnizeHistory(context);
        if(TextUtils.isEmpty(searchHistory)) {
            hideHistoryViews();
        }else{
            showHistoryViews();
            String[] words = searchHistory.split(",");
            // Only the first five entries are kept, and these are the five newest because
            // saveSearchHistory puts each keyword at the front. A stored "a,b," keeps both
            // entries.
            if(words.length>=5) {
                //显示最近的5个
                for (int i = 0; i < 5; i++) {
                    savedHistory.add(new SearchData().setContent(words[i]));
                }
            }else{
                for (int i = 0; i < words.length; i++) {
                    savedHistory.add(new SearchData().setContent(words[i]));
                }
            }
            // Appends to historyList without clearing it. resetHistory clears the list before
            // calling this method.
            historyList.addAll(savedHistory);
            historyAdapter.notifyDataSetChanged();
        }
    }
    //清空全部历史
    public void clearAllSearchHistory() {
        // Only the stored string is removed. savedHistory and historyList keep their entries until
        // readSearchHistory runs.
        UserPrefs.removeOrgnizeHistory(context);
    }

    @Override
    protected void onNetworkChanged(NetType phoneNetType) {

    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
