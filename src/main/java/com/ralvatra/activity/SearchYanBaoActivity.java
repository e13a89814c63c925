/*
 * Runs a report search screen with a search field, a history tag cloud stored in shared
 * preferences per login username, and a paged result list with pull-to-refresh and load-on-scroll.
 * A search from the keyboard, a history tag or an incoming keyword event sets keywords, resets the
 * page to 1 and posts a request through fetchingNewData. SearchCallback then either replaces the
 * adapter on a refresh or appends on a load more, and advances currentPage. requestSeq,
 * refreshStatus and refreshPending are shared between requests and callbacks, so only the newest
 * response is applied and no load more starts while a refresh is outstanding. A touch outside the
 * focused EditText hides the soft keyboard.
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
import com.ralvatra.bean.BeanYanBao;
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
 * Function:研报搜索页面
 */

public class SearchYanBaoActivity extends BaseActivity {

    /**
     * Intent extras: a non-zero INTENT_FROM makes the screen search AUTO_KEYWORD at once instead
     * of opening the keyboard.
     */
    public static final String INTENT_FROM = "intent_from";
    public static final String AUTO_KEYWORD = "keyword";

    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.et_search_content)
    ClearEditText et_search_content;
    @InjectView(R.id.layout_search_default)
    LinearLayout defaultSearchLayout;

    @InjectView(R.id.tv_label_history)
    TextView historyLabelTv;
    @InjectView(R.id.tcl_history)
    TagCloudLayout tcl_history;
    @InjectView(R.id.iv_clear_history)
    ImageView clearHistoryLl;
    @InjectView(R.id.tv_clear_history2)
    TextView tv_clear_history2;
    @InjectView(R.id.empty_layout)
    EmptyUniversalLayout empty_layout;

    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Current search text, sent as hottag; it is empty after the field is cleared.
     */
    private String keywords;
    /**
     * Next page to request; it is reset to 1 before every refresh and advanced by each applied
     * response.
     */
    private int currentPage = 1;
    /**
     * The callback reads this field when a response arrives. Only the latest request's response is
     * applied, so it always holds that request's mode.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Number of the latest request. Only the response to that request is applied.
     */
    private int requestSeq;
    /**
     * True while the latest request is a refresh that has not been answered yet.
     */
    private boolean refreshPending;
    /**
     * Holds totalCount from the latest applied response; onLoadNextPage requests another page only
     * while the adapter holds fewer items than this.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Replaced by a new instance on every refresh that returns results; a load more appends to
     * whichever instance is current.
     */
    private YanBaoActivity.YanBaoAdapter yanBaoAdapter;

    /**
     * Backs the history tag cloud with lstHistory; lstAllHistory is only the list that
     * readSearchHistory fills before copying it across.
     */
    private ZTAdapter<SearchData> historyLabelAdapter;
    private List<SearchData> lstHistory = new ArrayList<>();
    private List<SearchData> lstAllHistory = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_yan_bao;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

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

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        // initView must run first, because it creates historyLabelAdapter, which readSearchHistory
        // notifies, and also the initial empty results adapter.
        initView();
        initHistoryDatas();
        initListener();

        // The posted event is the type onFilterKeywordCilck subscribes to, so when this activity
        // is registered on the bus the keyword goes to search(), which does not save it to
        // history.
        if (getIntent().getIntExtra(INTENT_FROM, 0) != 0) {
            EventBus.getDefault().post(new ProjectFilterKeywordsClickEvent(getIntent().getStringExtra(AUTO_KEYWORD)));
        } else {
            //待获得焦点后弹出输入法
            new Handler().postDelayed(new Runnable() {
                @Override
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

                // Clearing the field brings back the default layout with fresh history and empties
                // keywords, so a later pull refresh sends an empty hottag.
                if (TextUtils.isEmpty(s)) {
                    showHotAndHistoryView();
                    initHistoryDatas();
                    keywords = "";
                }
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MobclickAgent.onEvent(context, "ss_ss_05_1");
                // The trimmed text is written back so the field shows what is searched; if that
                // leaves the field empty, afterTextChanged shows the history view again.
                keywords = v.getText().toString().trim();

                et_search_content.setText(keywords);

                if (TextUtils.isEmpty(keywords)) {
                    toast("请输入搜索条件！");
                    return true;
                }

                // Accepts both the IME search action and a hardware Enter key. Enter calls this on
                // key down and key up; only key down searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A null event means the IME action itself, which searches at once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search(keywords);
                    }
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;

            }
        });
    }

    protected void initView() {

        // Sets the empty layout's icon and tip once; showEmptyView later only toggles visibility.
        empty_layout.getEmptyIcon().setImageResource(R.mipmap.iv_empty_investor);
        empty_layout.getEmptyTips().setText(R.string.tips_searche_investor_empty);

        showHotAndHistoryView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts with an empty adapter so yanBaoAdapter is never null when the scroll listener
        // calls getItemCount.
        initAdapter(new ArrayList<BeanYanBao.ResultListBean>());

        recyclerView.addOnScrollListener(mOnScrollListener);

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置下拉监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull refresh reloads page 1 without the progress dialog, because the swipe
                // header already shows progress.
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

        //历史搜索
        historyLabelAdapter = new ZTAdapter<SearchData>(context, lstHistory, R.layout.item_history) {

            @Override
            public void convert(ViewHolder holder, final SearchData searchData, int position) {

                holder.setText(R.id.history, searchData.getContent());
                holder.getView(R.id.iv_delete_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes that entry from preferences, then rebuilds the cloud;
                        // initHistoryDatas clears lstHistory first so entries are not duplicated.
                        clearOneSearchHistory(searchData.getContent());
                        initHistoryDatas();
                    }
                });
            }
        };

        tcl_history.setAdapter(historyLabelAdapter);
        tcl_history.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View parent) {
                // search(String) also saves the tapped entry, which moves it to the front of the
                // history.
                SearchData searchData = (SearchData) historyLabelAdapter.getItem(position);
                et_search_content.setText(searchData.getContent());
                keywords = searchData.getContent();
                search(searchData.getContent());
                MobclickAgent.onEvent(context, "ss_ss_03_1");


            }
        });

        clearHistoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereads the history right after the stored string is removed, so the tag cloud's
                // visibility follows what the preference now holds.
                clearAllSearchHistory();
                readSearchHistory();
                MobclickAgent.onEvent(context, "ss_ss_04_1");


            }
        });
    }


    private void initAdapter(List<BeanYanBao.ResultListBean> resultList) {

        // Wraps the list in a HeaderAndFooterRecyclerViewAdapter and sets it as a new adapter on
        // the RecyclerView, which drops the previous results.
        yanBaoAdapter = new YanBaoActivity.YanBaoAdapter(context, resultList);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(yanBaoAdapter);
        recyclerView.setAdapter(adapter);
    }

    private void initHistoryDatas() {

        // readSearchHistory only appends to lstHistory, so the list is cleared here first.
        lstHistory.clear();
        readSearchHistory();
    }

    /**
     * Re-runs the current keywords from page 1 with the progress dialog; unlike search(String), it
     * writes nothing to history.
     */
    private void search() {

        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();
    }

    private void search(String keywords) {

        // The request is sent before the keyword is saved, so history is written even if the
        // request fails.
        this.keywords = keywords;
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, true);
        hideInputMethod();

        if (!TextUtils.isEmpty(keywords)) {
            saveSearchHistory(keywords);
        }

    }

    /**
     * 保存搜索的历史
     */
    private void saveSearchHistory(String searchKey) {

        // History is one comma-joined string with a trailing comma, stored per login username;
        // split drops the trailing empty piece.
        String longhistory = SharedPreferencesUtils.getYanBaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] tmpHistory = longhistory.split(",");
        List<String> list = new ArrayList<String>(
                Arrays.asList(tmpHistory));
        // Moves the key to the front. For example, stored "b,a," with key "a" gives [b, a], then
        // [b] after removing the match, then [a, b], which is written back as "a,b,".
        if (list.size() > 0) {
            int i;
            for (i = 0; i < list.size(); i++) {
                if (searchKey.equals(list.get(i))) {
                    break;
                }
            }

            if (i < list.size()) {
                list.remove(i);
            }
            list.add(0, searchKey);
        }

        // Drops the entry at index 10, which is the oldest once adding to a ten-entry list has
        // made eleven.
        if (list.size() > 10) {
            list.remove(10);
        }
        StringBuilder dataString = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            dataString.append(list.get(i)).append(",");
        }
        SharedPreferencesUtils.setYanBaoSearch(context, dataString.toString(), SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * 读取搜索的历史
     */

    public void readSearchHistory() {

        // Rebuilds lstAllHistory from preferences on each call; lstHistory is appended to rather
        // than replaced, so initHistoryDatas clears it before calling.
        if (lstAllHistory.size() > 0) {

            lstAllHistory.clear();
        }

        String longhistory = SharedPreferencesUtils.getYanBaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        // A null or empty string hides the cloud and the clear icon and shows tv_clear_history2
        // instead.
        if (TextUtils.isEmpty(longhistory)) {
            hideHistoryView();
        } else {

            showHistoryView();

            String[] tmpHistory = longhistory.split(",");
            // Takes at most the first ten pieces, which are the newest entries because saves
            // insert at the front.
            if (tmpHistory.length >= 10) {
                for (int i = 0; i < 10; i++) {
                    SearchData searchData = new SearchData().setContent(tmpHistory[i]);
                    lstAllHistory.add(searchData);
                }
            } else {
                for (String tmpHistory1 : tmpHistory) {
                    SearchData searchData = new SearchData().setContent(tmpHistory1);
                    lstAllHistory.add(searchData);
                }
            }

            lstHistory.addAll(lstAllHistory);
            historyLabelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除搜索的历史—某一个
     */
    public void clearOneSearchHistory(String searchKey) {

        // Removes only the first entry equal to searchKey and rewrites the rest in the same order
        // and format.
        MobclickAgent.onEvent(context, "ss_ss_06_1");

        String longhistory = SharedPreferencesUtils.getYanBaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
        String[] tmpHistory = longhistory.split(",");
        List<String> list = new ArrayList<String>(
                Arrays.asList(tmpHistory));
        if (list.size() > 0) {
            int i;
            for (i = 0; i < list.size(); i++) {
                if (searchKey.equals(list.get(i))) {
                    break;
                }
            }

            if (i < list.size()) {
                list.remove(i);
            }
        }

        StringBuilder dataString = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            dataString.append(list.get(i)).append(",");
        }
        SharedPreferencesUtils.setYanBaoSearch(context, dataString.toString(), SharedPreferencesUtils.getImLoginUsername(context));
    }

    /**
     * 清除搜索的历史
     */
    public void clearAllSearchHistory() {
        SharedPreferencesUtils.removeYanBaoSearch(context, SharedPreferencesUtils.getImLoginUsername(context));
    }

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

    private void showHotAndHistoryView() {

        defaultSearchLayout.setVisibility(View.VISIBLE);

    }

    private void hideHotAndHistoryView() {

        defaultSearchLayout.setVisibility(View.GONE);
    }

    private void showEmptyView() {

        swipeRefreshLayout.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }

    /**
     * Unlike the editor path, the keyword is used as given, without trimming and without saving to
     * history.
     */
    @Subscribe
    public void onFilterKeywordCilck(ProjectFilterKeywordsClickEvent projectFilterKeywordsClickEvent) {

        keywords = projectFilterKeywordsClickEvent.keyword;
        et_search_content.setText(keywords);

        search();
    }

    public void onSwipeRefresh() {
        currentPage = 1;
        fetchingNewData(TYPE_REFRESH, false);
    }

    /**
     * Each call sends one POST with page, page size and keywords as hottag, and builds a
     * SearchCallback that takes the next requestSeq number, which makes all earlier requests
     * stale.
     */
    private void fetchingNewData(int refreshStatus, boolean onSearchByBtn) {

        // Set before the request so the callback reads this mode; a load more clears
        // refreshPending because its request is now the newest.
        this.refreshStatus = refreshStatus;
        refreshPending = refreshStatus == TYPE_REFRESH;
        Map<String, Object> params = createParamsMap();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        params.put("hottag", keywords);
        HttpUtils.postJson("http://reports.example/api/index/getReportList", params, new SearchCallback(context, onSearchByBtn), context);

        // The dialog opened here is closed by the callback that carries the same onSearchByBtn
        // flag.
        if (onSearchByBtn) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_loading);
        }
    }


    //搜索研报的回调
    class SearchCallback extends BaseStringCallback {

        private boolean onSearchByBtn;
        /**
         * Initialised when the callback is built inside fetchingNewData, so each request gets one
         * number and the newest request's number equals requestSeq.
         */
        private final int seq = ++requestSeq;

        SearchCallback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // An error for an older request leaves refreshPending alone, because a newer refresh
            // may still be outstanding.
            if (seq == requestSeq) {
                refreshPending = false;
            }

            if (!isFinishing()) {
                if (onSearchByBtn) {
                    showRoundProcessDialogCancel();
                }

                // The spinner and footer are reset even for a stale request.
                swipeRefreshLayout.setRefreshing(false);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            // Stale responses, and any that arrive after finish, are ignored entirely, including
            // the page count.
            if (!isFinishing() && seq == requestSeq) {
                refreshPending = false;
                if (onSearchByBtn) {
                    showRoundProcessDialogCancel();
                }

                swipeRefreshLayout.setRefreshing(false);

                // An invalid body returns after stopping the spinner but before touching the list
                // or currentPage.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                if (!continueFlag) {
                    return;
                }

                // A valid response hides the default history layout so the results area shows.
                hideHotAndHistoryView();


                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (!TextUtils.isEmpty(response)) {
                    BeanYanBao beanYanBao = JSON.parseObject(response, BeanYanBao.class);

                    TOTAL_COUNTER = beanYanBao.totalCount;

                    if (refreshStatus == TYPE_REFRESH) {
                        if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
                            hideEmptyView();

                            // Replaces the whole list with page 1 through a new adapter.
                            initAdapter(beanYanBao.resultList);
                        } else {
                            // An empty first page hides the list and shows the empty layout with
                            // the icon and tip set in initView.
                            showEmptyView();
                        }

                    } else if (refreshStatus == TYPE_LOAD_MORE) {
                        if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
                            // An empty later page appends nothing, but currentPage still advances
                            // below.
                            yanBaoAdapter.addData(beanYanBao.resultList);
                        }

                    }

                    // For example, a search sends page 1 and moves to 2; the next load more sends
                    // 2 and moves to 3.
                    currentPage++;

                }

            }


        }
    }

    /**
     * When onLoadNextPage is called, this decides between fetching the next page and showing the
     * end footer.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            if (isFinishing()) {
                return;
            }

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight, or a refresh that reset the page is still pending, so
            // no second one is sent.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }

            // For example, with totalCount 25, another page is fetched when 10 or 20 items are
            // loaded; at 25 the footer shows TheEnd.
            if (yanBaoAdapter.getItemCount() < TOTAL_COUNTER) {
                // Setting Loading first blocks a repeat call until the callback resets the footer
                // to Normal.
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData(TYPE_LOAD_MORE, false);

            } else {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    /**
     * 该处主要解决点击非输入框区域自动隐藏软键盘的问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, so the keyboard hides once per touch; the event is always
        // passed on to normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideKeyboard returns false for a null focus, so v is non-null whenever
            // hideKeyboard is reached.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘。
     * 因为当用户点击EditText时无须隐藏键盘。
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch point with the field's box from getLocationInWindow, and edges count
        // as outside. For example, left 20 and width 300 give right 320, so with y inside, x 320
        // hides the keyboard and x 319 does not.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // Focus on anything other than an EditText never hides the keyboard.
        return false;
    }

    /**
     * 关闭输入法
     *
     * @param token TextView中获得
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
