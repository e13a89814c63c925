/*
 * Shows a paged, filterable list of financing projects, fetched by POST from one of two endpoints
 * chosen by the intent's "tag" extra. Pull-to-refresh, filter results arriving as @Subscribe
 * events from the drop-down popups, and scrolling to the list end all call fetchingTab0And1Data.
 * That method builds parameters from currentPage, orderType and the shared filter fields, then
 * sends them with a new Tab0And1Callback. The callback replaces or appends adapter rows according
 * to refreshStatus and advances currentPage. latestRequest and refreshPending drop answers to
 * replaced requests and hold off paging during a refresh. Each filter tab closes the other tabs'
 * popups before toggling its own.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.FiltCityEvent;
import com.ralvatra.events.FiltIndustryEvent;
import com.ralvatra.events.FiltNewHotEvent;
import com.ralvatra.events.FiltTurnEvent;
import com.ralvatra.events.reddot.NoLickDialogEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.DefineLoadMoreView;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.custompopupwindow.FiltCityPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltIndustryPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltNewHotDistancePopupWindow;
import com.ralvatra.view.custompopupwindow.FiltNewHotPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltTurnPopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class FinancingProjectActivity extends BaseActivity {


    @InjectView(R.id.ll_back)
    LinearLayout ll_back;// 返回

    @InjectView(R.id.tv_search_content)
    TextView tv_search_content; //搜索框

    @InjectView(R.id.tv_title)
    TextView tv_title;//标题

    //删选数据，热度、新旧、距离、数据
    @InjectView(R.id.ll_filt)
    LinearLayout ll_filt;//筛选最外层的布局
    @InjectView(R.id.ll_filt1)
    LinearLayout ll_filt1;//筛选
    @InjectView(R.id.ll_filt2)
    LinearLayout ll_filt2;
    @InjectView(R.id.ll_filt3)
    LinearLayout ll_filt3;
    @InjectView(R.id.ll_filt4)
    LinearLayout ll_filt4;

    @InjectView(R.id.tv_filt1)
    TextView tv_filt1;//筛选
    @InjectView(R.id.tv_filt2)
    TextView tv_filt2;
    @InjectView(R.id.tv_filt3)
    TextView tv_filt3;
    @InjectView(R.id.tv_filt4)
    TextView tv_filt4;

    @InjectView(R.id.iv_filt1)
    ImageView iv_filt1;//筛选
    @InjectView(R.id.iv_filt2)
    ImageView iv_filt2;
    @InjectView(R.id.iv_filt3)
    ImageView iv_filt3;
    @InjectView(R.id.iv_filt4)
    ImageView iv_filt4;

    private FiltNewHotPopupWindow filtNewHotPopupWindow;
    private FiltNewHotDistancePopupWindow filtNewHotDistancePopupWindow;
    private FiltIndustryPopupWindow filtIndustryPopupWindow;
    private FiltCityPopupWindow filtCityPopupWindow;
    private FiltTurnPopupWindow filtTurnPopupWindow;


    //筛选弹窗框返回的数据
    private String industryData;
    /**
     * Holds copies of the items from the last industry event, so that setData in openPopupWindow2
     * can reopen the popup with the previous choices. industryData is the string sent as fieldzj
     * when it is not empty.
     */
    private List<BeanFieldChildItem> industryList = new ArrayList<>();
    /**
     * Sent as province when not empty; cityList keeps the popup's last selection in the same way
     * as industryList.
     */
    private String cityData;
    private List<BeanFieldChildItem> cityList = new ArrayList<>();
    /**
     * Sent as turnzj when not empty; turnList is handed back to the turn popup together with
     * fundMin and fundMax.
     */
    private String turnData;
    private List<BeanFieldChildItem> turnList = new ArrayList<>();
    /**
     * Sent as minfund and maxfund when not empty. Both are null until the first turn event for
     * this screen arrives.
     */
    private String fundMin, fundMax;//最小值和最大值

    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.pro_financing_project)
    SwipeMenuRecyclerView pro_financing_project;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;


    /**
     * Set to "all_project" or "DJXM" in initViewsAndEvents and passed to ProjectRefreshAdapter.
     */
    private String intentType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_financing_project;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Given to every popup's constructor and compared with each event's tag, so only events
     * carrying this value change the filters here.
     */
    private String tag = "FinancingProjectActivity";
    /**
     * Replaced in initViewsAndEvents by one of the two endpoints before the first request is sent.
     */
    private String url = "http://api.example/api/projectlib/search";
    /**
     * The page number that the next request sends. It is reset to 1 before every refresh and
     * advanced by the callback: page 1 is answered, the value becomes 2, and the next load-more
     * asks for page 2.
     */
    private int currentPage = 1;
    public static final String INTENT_TYPE = "intentType";
    /**
     * Set by fetchingTab0And1Data when a request is sent, and read by the callback when the answer
     * arrives to decide whether rows are replaced or appended.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Number of the latest request issued by fetchingTab0And1Data.
     */
    private int latestRequest;
    /**
     * True while the latest request is a refresh that has not been answered yet.
     */
    private boolean refreshPending;
    /**
     * Sent as pageSize with every request.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    private ProjectRefreshAdapter refreshAdapter;
    private String[] orderItems = new String[]{"100", "300", "200"};// 最热 100，最新 300，距离 200
    /**
     * Sorting starts with the second code, the one the "new" status also selects.
     */
    private String orderType = orderItems[1];

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViewsAndEvents() {
        // An empty or missing "tag" extra selects the full project search; any other value selects
        // the exclusive list.
        String stringExtra = getIntent().getStringExtra("tag");
        if (TextUtils.isEmpty(stringExtra)) {
            tv_title.setText("融资项目");
            url = "http://api.example/api/projectlib/search";
            intentType = "all_project";
        } else {
            // Stores the moment the exclusive list is opened in shared preferences, as a
            // "yyyy-MM-dd HH:mm:ss" string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String data = sdf.format(new Date(System.currentTimeMillis()));
            SharedPreferencesUtils.setDuJiaShouFaRiQi(context, data);
            tv_title.setText("独家首发");
            url = "http://api.example/api/projectlib/getExclusivereCommend_New";
            intentType = "DJXM";
        }


        // Creates the popups that the tab listeners use. It runs before any request, so filter
        // events can be handled from the start.
        initProjectFilter();

        layout_empty.getEmptyIcon().setImageResource(R.mipmap.icon_my_project_empty_state);
        layout_empty.getEmptyTips().setText("暂无符合项目");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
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

        // The DefineLoadMoreView is both the footer and the load-more indicator. mLoadMoreListener
        // is already assigned here, because field initializers run before this method.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        pro_financing_project.setLayoutManager(mLayoutManager);
        pro_financing_project.setHasFixedSize(true);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        pro_financing_project.addFooterView(loadMoreView);
        pro_financing_project.setLoadMoreView(loadMoreView);
        pro_financing_project.setLoadMoreListener(mLoadMoreListener);

        // The adapter starts with no rows and is wrapped for header and footer support.
        // refreshAdapter stays referenced so that the callback and the event handlers can call
        // setData, addData and removeItem directly.
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), context, intentType);
        HeaderAndFooterRecyclerViewAdapter headerAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);

        pro_financing_project.setAdapter(headerAdapter);
        // The list starts out marked as not empty with more to load, so the first scroll to the
        // end can trigger paging.
        pro_financing_project.loadMoreFinish(false, true);

        tv_search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the analytics event id before opening the search screen, with a "from"
                // extra that names this activity.
                MobclickAgent.onEvent(context, "ss_ss_01_1");

                Intent intent = new Intent(context, SearchInvestorActivity.class);
                intent.putExtra("from", "FinancingProjectActivity");
                startActivity(intent);
            }
        });

        // The progress layout covers the first load and is hidden by the callback on success or
        // error. onSwipeRefresh itself passes showEffect false.
        layout_progress.setVisibility(View.VISIBLE);
        onSwipeRefresh();
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType currentNetType) {

    }


    @Override
    protected void onNetworkDisConnected() {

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
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * Sends page 1 with the current filters as a refresh. Does nothing if url is empty.
     */
    public void onSwipeRefresh() {
        if (TextUtils.isEmpty(url)) return;
        currentPage = 1;
        fetchingTab0And1Data(url, TYPE_REFRESH, false);
    }

    /**
     * Builds the five popups once, each with this screen's tag. Each tab listener opens one of
     * them and records the same tracking id.
     */
    private void initProjectFilter() {
        filtNewHotPopupWindow = new FiltNewHotPopupWindow(context, tag);//1
        filtNewHotDistancePopupWindow = new FiltNewHotDistancePopupWindow(context, tag);
        filtIndustryPopupWindow = new FiltIndustryPopupWindow(context, tag);//2
        filtCityPopupWindow = new FiltCityPopupWindow(context, tag);//3
        filtTurnPopupWindow = new FiltTurnPopupWindow(context, tag);//4

        ll_filt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Role 100 gets the sort popup with the distance option; every other role gets the
                // hot/new one. Both are anchored to ll_filt and drive iv_filt1.
                if (SharedPreferencesUtils.getRole(context) != 100) {
                    openPopupWindow1(); //筛选
                } else {
                    openPopupWindow11(); //筛选
                }
                //埋点
                PemApplication.getInstance().buryingPointIdentity(context, "sy_sx_01_");

            }
        });
        ll_filt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopupWindow2();
                //埋点
                PemApplication.getInstance().buryingPointIdentity(context, "sy_sx_01_");
            }
        });
        ll_filt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopupWindow3();
                //埋点
                PemApplication.getInstance().buryingPointIdentity(context, "sy_sx_01_");
            }
        });
        ll_filt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopupWindow4();
                //埋点
                PemApplication.getInstance().buryingPointIdentity(context, "sy_sx_01_");
            }
        });
    }


    /**
     * Closes the industry, city and turn popups, letting their arrows show whether a filter is
     * active. It then toggles the sort popup: if either sort variant is open, it is closed and the
     * method returns.
     */
    private void openPopupWindow1() {
        hideInputMethod();
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtTurnPopupWindow.isPopupWindowVisible()) {
            filtTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }

        // When the sort popup is open, a second tap on the tab only closes it and resets the
        // arrow.
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            return;
        }
        if (filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            return;
        }

        if (!filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.showAsDropDown(ll_filt);
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    /**
     * Same toggle as openPopupWindow1, except that the distance variant is the one shown.
     */
    private void openPopupWindow11() {
        hideInputMethod();
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtTurnPopupWindow.isPopupWindowVisible()) {
            filtTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }

        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            return;
        }
        if (filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            return;
        }

        if (!filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.showAsDropDown(ll_filt);
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }


    /**
     * Closes both sort variants and the city and turn popups, then toggles the industry popup.
     * Before showing, it passes in industryList so the previous selection is restored.
     */
    private void openPopupWindow2() {
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }

        if (filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtTurnPopupWindow.isPopupWindowVisible()) {
            filtTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }

        // A tap while the industry popup is open just closes it. isHideIndustryImage then picks
        // the arrow from whether industryData is set.
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
            return;
        }

        if (!filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.setData(industryList);
            filtIndustryPopupWindow.showAsDropDown(ll_filt);
            iv_filt2.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    /**
     * Same pattern as openPopupWindow2, for the city popup, refilled from cityList.
     */
    private void openPopupWindow3() {
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }

        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtTurnPopupWindow.isPopupWindowVisible()) {
            filtTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }

        if (filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
            return;
        }

        if (!filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.setData(cityList);
            filtCityPopupWindow.showAsDropDown(ll_filt);
            iv_filt3.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    /**
     * Same pattern for the round and funding-range popup, the only one that also receives the min
     * and max values.
     */
    private void openPopupWindow4() {
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtNewHotDistancePopupWindow.isPopupWindowVisible()) {
            filtNewHotDistancePopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }

        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtCityPopupWindow.isPopupWindowVisible()) {
            filtCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }

        if (filtTurnPopupWindow.isPopupWindowVisible()) {
            filtTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
            return;
        }

        if (!filtTurnPopupWindow.isPopupWindowVisible()) {
            // fundMin and fundMax refill the min/max fields with the last confirmed values, which may be
            // null.
            filtTurnPopupWindow.setData(turnList, fundMin, fundMax);
            filtTurnPopupWindow.showAsDropDown(ll_filt);
            iv_filt4.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    /**
     * 判断筛选的筛选的箭头状态
     */
    private void isHideIndustryImage() {

        // An empty or null industryData shows the plain arrow and the default text color. Any
        // value switches both to the highlighted pair.
        if (TextUtils.isEmpty(industryData)) {
            iv_filt2.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt2.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt2.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt2.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    /**
     * Same rule as isHideIndustryImage, keyed on cityData.
     */
    private void isHideCityImage() {

        if (TextUtils.isEmpty(cityData)) {
            iv_filt3.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt3.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt3.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt3.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    private void isHideTurnImage() {

        // The tab counts as active if any one of the three values is set. For example, fundMin
        // "100" alone, with turnData and fundMax empty, highlights it.
        if (TextUtils.isEmpty(turnData) && TextUtils.isEmpty(fundMin) && TextUtils.isEmpty(fundMax)) {
            iv_filt4.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt4.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt4.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt4.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    //1 筛选
    @Subscribe
    public void onfiltNewHotEvent(FiltNewHotEvent filtNewHotEvent) {
        // Only "hot", "new" and "distance" change the order and reload page 1 with the progress
        // view. Any other status, or a foreign tag, leaves orderType unchanged and sends nothing.
        if (filtNewHotEvent.tag.equals(tag)) {

            switch (filtNewHotEvent.status) {
                case "hot":
                    tv_filt1.setText("最热");
                    orderType = orderItems[0];
                    currentPage = 1;
                    fetchingTab0And1Data(url, TYPE_REFRESH, true);
                    break;
                case "new":
                    tv_filt1.setText("最新");
                    orderType = orderItems[1];
                    currentPage = 1;
                    fetchingTab0And1Data(url, TYPE_REFRESH, true);
                    break;
                case "distance":
                    tv_filt1.setText("距离");
                    orderType = orderItems[2];
                    currentPage = 1;
                    fetchingTab0And1Data(url, TYPE_REFRESH, true);
                    break;
            }

        }

        // Runs for every event of this type, whatever its tag, because the sort popup closes after
        // a choice.
        iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
    }

    //2 筛选行业
    @Subscribe
    public void onfiltIndustryEvent(FiltIndustryEvent filtIndustryEvent) {
        if (filtIndustryEvent.tag.equals(tag)) {

            // industryData is taken as sent, so an empty string clears the filter and removes
            // fieldzj from the next request.
            industryData = filtIndustryEvent.industryData;

            industryList.clear();

            // Copies name, code and isSeleccted into new items, so later changes to the event's
            // objects do not alter the stored selection.
            for (BeanFieldChildItem item : filtIndustryEvent.industryList) {

                BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();
                beanFieldChildItem.name = item.name;
                beanFieldChildItem.code = item.code;
                beanFieldChildItem.isSeleccted = item.isSeleccted;
                industryList.add(beanFieldChildItem);
            }

            // A filter change always restarts at page 1 and hides the list behind the progress
            // view until the answer comes.
            currentPage = 1;
            fetchingTab0And1Data(url, TYPE_REFRESH, true);
        }

        // Recomputed even when the tag does not match, from whatever industryData currently holds.
        isHideIndustryImage();
    }

    //3 筛选城市
    @Subscribe
    public void onfiltCityEvent(FiltCityEvent filtCityEvent) {
        if (filtCityEvent.tag.equals(tag)) {
            // As with industryData, an empty cityData drops province from the next request.
            cityData = filtCityEvent.cityData;

            cityList.clear();

            for (BeanFieldChildItem item : filtCityEvent.cityList) {

                BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();
                beanFieldChildItem.name = item.name;
                beanFieldChildItem.code = item.code;
                beanFieldChildItem.isSeleccted = item.isSeleccted;
                cityList.add(beanFieldChildItem);
            }

            currentPage = 1;
            fetchingTab0And1Data(url, TYPE_REFRESH, true);
        }

        isHideCityImage();
    }

    //4 筛选目前轮次与目标融资范围
    @Subscribe
    public void onfiltTurnEvent(FiltTurnEvent filtTurnEvent) {

        if (filtTurnEvent.tag.equals(tag)) {

            turnData = filtTurnEvent.turnData;
            // All three values are replaced together, so a min-only range clears a previous max.
            fundMin = filtTurnEvent.fundMin;
            fundMax = filtTurnEvent.fundMax;

            turnList.clear();
            for (BeanFieldChildItem item : filtTurnEvent.turnList) {
                BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();
                beanFieldChildItem.name = item.name;
                beanFieldChildItem.code = item.code;
                beanFieldChildItem.isSeleccted = item.isSeleccted;
                turnList.add(beanFieldChildItem);
            }

            currentPage = 1;
            fetchingTab0And1Data(url, TYPE_REFRESH, true);
        }

        isHideTurnImage();
        // After 100 ms, hides the soft keyboard from whichever view then has focus. The check runs
        // even when the event's tag did not match.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }, 100);
    }


    /**
     * Handles the answer to one request. requestNo is compared with latestRequest so that only the
     * newest request's response changes the list, currentPage or refreshPending.
     */
    private class Tab0And1Callback extends BaseStringCallback {

        boolean onSearchByBtn;
        final int requestNo;

        Tab0And1Callback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
            // Reads latestRequest after fetchingTab0And1Data has incremented it, so the callback
            // carries the new request's number.
            this.requestNo = latestRequest;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // An error on an older request leaves refreshPending alone, because a newer refresh
            // may still be outstanding.
            if (requestNo == latestRequest) {
                refreshPending = false;
            }

            // On any error the spinner, progress layout and list are reset. currentPage is not
            // advanced, so the next attempt asks for the same page again.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
                //搜索框中的进度条还在，处理一下
            }

            //处理底部加载
            layout_progress.setVisibility(View.GONE);
            pro_financing_project.setVisibility(View.VISIBLE);
            // Re-enables load-more, so a later scroll retries the page that failed.
            pro_financing_project.loadMoreFinish(false, true);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A response to a request that a newer one has replaced is dropped.
            if (requestNo != latestRequest) {
                return;
            }
            refreshPending = false;

            // Once the activity is finishing, the view is left untouched. refreshPending was
            // already cleared above.
            if (isFinishing()) {
                return;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (onSearchByBtn) {
                showRoundProcessDialogCancel();
                //搜索框中的进度条还在，处理一下
            }
            // Malformed JSON leaves the list as it is and does not advance currentPage.
            // layout_progress is hidden and the list shown again.
            if (!CommonUtils.isNormalJsonString(response)) {
                layout_progress.setVisibility(View.GONE);
                pro_financing_project.setVisibility(View.VISIBLE);
                return;
            }
            // A false continueFlag ends handling the same way as malformed JSON: rows and
            // currentPage stay as they are.
            if (!continueFlag) {
                layout_progress.setVisibility(View.GONE);
                pro_financing_project.setVisibility(View.VISIBLE);
                return;
            }

            if (!TextUtils.isEmpty(response)) {
                BeanProjectList parseObject = JSON.parseObject(response, BeanProjectList.class);

                // Only the latest request's response reaches here, so refreshStatus matches the
                // request this response answers.
                if (refreshStatus == TYPE_REFRESH) {
                    if (parseObject.resultList != null && parseObject.resultList.size() > 0) {

                        // With at least 8 results and some hot words, a hot-word row is inserted
                        // at index 8. With 10 results it becomes the ninth of 11 rows; with
                        // exactly 8 it is appended at the end.
                        if (parseObject.resultList.size() >= 8) {
                            if (parseObject.hotwordsList != null && parseObject.hotwordsList.size() > 0) {
                                //附加一个热搜组条
                                BeanProject mBeanProject = new BeanProject();
                                mBeanProject.layout = "filter_keyowrds";
                                mBeanProject.hotwordsList = parseObject.hotwordsList;
                                parseObject.resultList.add(8, mBeanProject);
                            }
                        }

                        if (pro_financing_project != null) {
                            pro_financing_project.smoothScrollToPosition(0);
                            hideEmptyView();
                            refreshAdapter.setData(parseObject.resultList);
                        }
                        // After a refresh with results, more pages are always assumed, whatever
                        // the number of rows returned.
                        pro_financing_project.loadMoreFinish(false, true);
                    } else {//为空的情况

                        // An empty first page shows the empty layout, clears the adapter and marks
                        // the list as having no more, which stops further load-more calls.
                        showEmptyView();

                        refreshAdapter.setData(new ArrayList<BeanProject>());
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {

                    if (parseObject.resultList != null && parseObject.resultList.size() > 0) {

                        // Appends the page. An empty page ends paging through loadMoreFinish(true,
                        // false).
                        refreshAdapter.addData(parseObject.resultList);
                        pro_financing_project.loadMoreFinish(false, true);
                    } else {
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                }

                // Reached for any non-empty, well-formed answer, including an empty result list.
                // Example: page 3 answered, so the next load-more asks for page 4.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one page request for the shared filter state. The url argument shadows the field, and
     * every caller passes the field.
     */
    private void fetchingTab0And1Data(String url, int statusType, boolean showEffect) {
        // Set at send time. Because load-more is refused during a pending refresh, a refresh is
        // never overwritten by a load-more before it is answered.
        this.refreshStatus = statusType;

        Map<String, String> params = new HashMap<>();
        // For example, the first load on the default order sends currentPage "1", pageSize "10"
        // and sorttype "300", with no filter keys.
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        if (!TextUtils.isEmpty(orderType)) {
            params.put("sorttype", orderType);
        }

        // Each filter key is added only when its value is non-empty, so cleared filters disappear
        // from the request rather than being sent blank.
        if (!TextUtils.isEmpty(industryData)) {
            params.put("fieldzj", industryData);
        }
        if (!TextUtils.isEmpty(cityData)) {
            params.put("province", cityData);
        }
        if (!TextUtils.isEmpty(turnData)) {
            params.put("turnzj", turnData);
        }
        if (!TextUtils.isEmpty(fundMin)) {
            params.put("minfund", fundMin);
        }

        if (!TextUtils.isEmpty(fundMax)) {
            params.put("maxfund", fundMax);
        }

        // Must come before the callback is constructed, since the callback copies latestRequest as
        // its own number.
        latestRequest++;
        // A load-more sets this to false. A load-more can only be sent while no refresh is
        // pending, so this never clears a refresh that is still outstanding.
        refreshPending = statusType == TYPE_REFRESH;
        HttpUtils.postJson(url, params, new Tab0And1Callback(context, false), context);

        // Filter changes hide the list and show the progress layout. The callback makes the list
        // visible again in its error and early-return paths, and the refresh branch shows it when
        // results arrive.
        if (showEffect) {
            pro_financing_project.setVisibility(View.GONE);
            layout_progress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Requests the next page with the same filters; currentPage was already advanced by the
     * previous response. While a refresh (page reset to 1) is pending, none is sent and the
     * load-more state is finished so a later scroll can try again.
     */
    SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (refreshPending) {
                pro_financing_project.loadMoreFinish(false, true);
                return;
            }
            fetchingTab0And1Data(url, TYPE_LOAD_MORE, false);
        }
    };

    /**
     * Both helpers do nothing if the list view is null, for example after the injector's reset.
     */
    private void showEmptyView() {
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void notifyRefreshImRedDot(NoLickDialogEvent event) {
        // The event's adapterPosition is passed straight to removeItem on the inner adapter.
        refreshAdapter.removeItem(event.adapterPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the turn popup is closed when the activity pauses; the other popups keep their
        // state.
        filtTurnPopupWindow.dismissIfNeeded();
    }
}
