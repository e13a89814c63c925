/*
 * Shows a paged, filterable list of investors: it posts the page number, sort key and filter
 * selections as JSON to a list endpoint and fills a RecyclerView from each reply. Pull-to-refresh,
 * a filter change and the first load all restart at page 1 and replace the list, while an
 * endless-scroll listener asks for the next page and appends it. Four filter headers each toggle a
 * popup, and the popups report choices back as tagged events that update the stored filters and
 * start a new search. The fields currentPage, refreshStatus, refreshGen and TOTAL_COUNTER are
 * shared between the requests and the callbacks that handle their replies.
 */
package com.ralvatra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.adapter.InvestorRecyclerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanInvestorListV275;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.FiltCityEvent;
import com.ralvatra.events.FiltIndustryEvent;
import com.ralvatra.events.FiltNewHotEvent;
import com.ralvatra.events.FiltTurnEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.custompopupwindow.FiltIndustryPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltInvestorCityPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltInvestorTurnPopupWindow;
import com.ralvatra.view.custompopupwindow.FiltNewHotPopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class InvestorFragment extends BaseLazyFragment {
    /**
     * Given to every filter popup and compared with the tag of each incoming filter event, so only
     * events from this fragment's own popups change its filters.
     */
    private String tag = "InvestorFragment";
    /*定义RecyclerView*/
    @InjectView(R.id.org_recycler_view)
    RecyclerView recyclerView;
    /**
     * Wraps refreshAdapter so header and footer views can surround the items; positions reported
     * by it include headers, which is why onItemClick subtracts the header count.
     */
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private InvestorRecyclerAdapter refreshAdapter;
    @InjectView(R.id.tv_search_content)
    TextView tv_search_content;
    /**
     * One-based page number of the next request. Every refresh resets it to 1 and each parsed
     * reply adds one, so after the first refresh returns, a load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Kind of the latest request, TYPE_REFRESH or TYPE_LOAD_MORE; each callback copies it when
     * created so its reply either replaces or extends the list.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts the refreshes sent, so a load-more reply that a later refresh overtook is dropped.
     */
    private int refreshGen = 0;
    /**
     * Sent as pageSize on every request and passed to the footer helper when its state changes.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * totalCount from the last parsed reply. Load-more only runs while the adapter holds fewer
     * items than this, so before the first reply (value 0) scrolling to the end shows the end
     * footer.
     */
    private int TOTAL_COUNTER = 0;
    private String url = "http://investapp.example/api/corpinvestor/queryInvestor";
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    /*swipeRefreshLayout*/
    @InjectView(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.lottie_animation_view)
    LottieAnimationView lottie_animation_view;
    @InjectView(R.id.ll_filt)
    LinearLayout ll_filt;
    @InjectView(R.id.ll_filt1)
    LinearLayout ll_filt1;
    @InjectView(R.id.ll_filt2)
    LinearLayout ll_filt2;
    @InjectView(R.id.ll_filt3)
    LinearLayout ll_filt3;
    @InjectView(R.id.ll_filt4)
    LinearLayout ll_filt4;
    @InjectView(R.id.tv_filt1)
    TextView tv_filt1;
    @InjectView(R.id.tv_filt2)
    TextView tv_filt2;
    @InjectView(R.id.tv_filt3)
    TextView tv_filt3;
    @InjectView(R.id.tv_filt4)
    TextView tv_filt4;
    @InjectView(R.id.iv_filt1)
    ImageView iv_filt1;
    @InjectView(R.id.iv_filt2)
    ImageView iv_filt2;
    @InjectView(R.id.iv_filt3)
    ImageView iv_filt3;
    @InjectView(R.id.iv_filt4)
    ImageView iv_filt4;
    private FiltNewHotPopupWindow filtNewHotPopupWindow;
    private FiltIndustryPopupWindow filtIndustryPopupWindow;
    private FiltInvestorCityPopupWindow filtInvestorCityPopupWindow;
    private FiltInvestorTurnPopupWindow filtInvestorTurnPopupWindow;
    /**
     * Sort key sent as orderitem; set from orderItems.
     */
    private String orderType;
    /**
     * Comma-separated selections from the filter popups. fetchingNewData splits each non-empty one
     * into a list (fundData is sent as it is), and the isHide methods use them to decide whether a
     * header looks active.
     */
    private String industryData;
    private String cityData;
    private String turnData;
    private String fundData;
    /**
     * Copies of the popups' item lists with their selected flags, handed back to a popup before it
     * opens so it reopens showing the previous choice.
     */
    private List<BeanFieldChildItem> industryList = new ArrayList<>();
    private List<BeanFieldChildItem> cityList = new ArrayList<>();
    private List<BeanFieldChildItem> turnList = new ArrayList<>();
    /**
     * When 1, a header tap opens its popup at once; any other value delays the opening by 300 ms.
     */
    int appBarStatus = 0;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    /**
     * Index 0 is sent for the "new" sort event; index 1 is sent for "hot" and is also the initial
     * sort.
     */
    private String[] orderItems = new String[]{"publishtime", "lastlogintime", "ranktype"};
    //最新，最热，默认全部

    public static InvestorFragment newInstance(int index) {
        // The index is stored both in the arguments bundle and through setIndex.
        InvestorFragment fragment = new InvestorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.setIndex(index);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_investor;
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
    protected boolean isUnResetButterKnifeHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 本类的监听回调事件的接收函数。
     *
     * @param event
     */
    @Override
    protected void eventComming(EventCenter event) {
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    protected void initView() {
        LinearLayoutManager streamingLayoutManager = new LinearLayoutManager(mContext);
        streamingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Back finishes the hosting activity rather than popping this fragment.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Records an analytics event, then opens the investor search screen with a "from" extra
        // naming this fragment.
        tv_search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ss_ss_01_1");
                Intent intent = new Intent(getActivity(), SearchInvestorActivity.class);//去投资方搜索
                intent.putExtra("from", "InvestorFragment");
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh acts: a pull restarts at page 1 without the full-screen loading
        // animation.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        // Vertical list by default, since the layout manager is created without an orientation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutmanager);
        /*创建适配器*/
        refreshAdapter = new InvestorRecyclerAdapter(getActivity(), new ArrayList<BeanInvestorV275>(), "investor_list");
        // The adapter starts empty; refresh replies replace its data and load-more replies append
        // to it.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        //将适配器和RecyclerView关联
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        // Without this listener no further pages are ever requested.
        recyclerView.addOnScrollListener(mOnScrollListener);
        //整条布局的单击事件
        refreshAdapter.setOnItemClickLitener(new InvestorRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, final int position) {
                // Converts the wrapper position to an index in the adapter's list; with one
                // header, position 3 maps to list item 2. Detail is only opened once an IM login
                // username is stored; otherwise registration opens instead.
                int realPosition = position - mHeaderAndFooterRecyclerViewAdapter.getHeaderViewsCount();//减去头部view的数量
                //如果要进详情，先看看是不是有登陆im，如果没有就注册
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                // A stored role of 1000 sends the user to identity selection instead of the detail
                // screen.
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    startActivity(SelectIdentityActivity.newIntent(mContext, false));
                    return;
                }
                Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                // The detail screen receives the tapped record's zj value as "corpzj".
                intent.putExtra("corpzj", refreshAdapter.getList().get(realPosition).zj);
                intent.putExtra("intent_from", "investor_list");
                startActivity(intent);
                // Analytics is logged only on the path that actually starts the detail screen.
                PemApplication.getInstance().buryingPointIdentity(mContext, "tzr_tzrlb_03_");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        initProjectFilter();
        // The sort key is set before the first request so that request already carries it.
        orderType = orderItems[1];//默认最热
        onSwipeRefresh();//发起刷新的请求
    }

    private void initProjectFilter() {
        // All four popups share this fragment's tag, which comes back on their selection events.
        filtNewHotPopupWindow = new FiltNewHotPopupWindow(mContext, tag);
        filtIndustryPopupWindow = new FiltIndustryPopupWindow(mContext, tag);
        filtInvestorCityPopupWindow = new FiltInvestorCityPopupWindow(mContext, tag);
        filtInvestorTurnPopupWindow = new FiltInvestorTurnPopupWindow(mContext, tag);
        // Each header tap opens its popup at once when appBarStatus is 1, otherwise posts the
        // opening 300 ms later; the same analytics point is logged either way.
        ll_filt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarStatus == 1) {
                    openPopupWindow1();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPopupWindow1();
                        }
                    }, 300);
                }
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_sx_04_");
            }
        });
        ll_filt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarStatus == 1) {
                    openPopupWindow2();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPopupWindow2();
                        }
                    }, 300);
                }
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_sx_04_");
            }
        });
        ll_filt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarStatus == 1) {
                    openPopupWindow3();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPopupWindow3();
                        }
                    }, 300);
                }
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_sx_04_");
            }
        });
        ll_filt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarStatus == 1) {
                    openPopupWindow4();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPopupWindow4();
                        }
                    }, 300);
                }
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_sx_04_");
            }
        });
    }

    private void openPopupWindow1() {
        // Closes any of the other three popups and restores their header icons from the stored
        // filters, then toggles the sort popup: a tap while it is open closes it and resets its
        // arrow.
        hideInputMethod();
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtInvestorCityPopupWindow.isPopupWindowVisible()) {
            filtInvestorCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtInvestorTurnPopupWindow.isPopupWindowVisible()) {
            filtInvestorTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        } else if (!filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.showAsDropDown(ll_filt);
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    private void openPopupWindow2() {
        // Same pattern for the industry popup, which receives industryList first so it shows the
        // last selection.
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtInvestorCityPopupWindow.isPopupWindowVisible()) {
            filtInvestorCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtInvestorTurnPopupWindow.isPopupWindowVisible()) {
            filtInvestorTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        } else if (!filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.setData(industryList);
            filtIndustryPopupWindow.showAsDropDown(ll_filt);
            iv_filt2.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    private void openPopupWindow3() {
        // Same pattern for the city popup, fed cityList before it is shown.
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtInvestorTurnPopupWindow.isPopupWindowVisible()) {
            filtInvestorTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        }
        if (filtInvestorCityPopupWindow.isPopupWindowVisible()) {
            filtInvestorCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        } else if (!filtInvestorCityPopupWindow.isPopupWindowVisible()) {
            filtInvestorCityPopupWindow.setData(cityList);
            filtInvestorCityPopupWindow.showAsDropDown(ll_filt);
            iv_filt3.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    private void openPopupWindow4() {
        // Same pattern for the turn popup, which receives both turnList and the current fundData.
        hideInputMethod();
        if (filtNewHotPopupWindow.isPopupWindowVisible()) {
            filtNewHotPopupWindow.dismissIfNeeded();
            iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
        }
        if (filtIndustryPopupWindow.isPopupWindowVisible()) {
            filtIndustryPopupWindow.dismissIfNeeded();
            isHideIndustryImage();
        }
        if (filtInvestorCityPopupWindow.isPopupWindowVisible()) {
            filtInvestorCityPopupWindow.dismissIfNeeded();
            isHideCityImage();
        }
        if (filtInvestorTurnPopupWindow.isPopupWindowVisible()) {
            filtInvestorTurnPopupWindow.dismissIfNeeded();
            isHideTurnImage();
        } else if (!filtInvestorTurnPopupWindow.isPopupWindowVisible()) {
            filtInvestorTurnPopupWindow.setData(turnList, fundData);
            filtInvestorTurnPopupWindow.showAsDropDown(ll_filt);
            iv_filt4.setImageResource(R.mipmap.icon_screen_arrow_selected);
        }
    }

    private void isHideIndustryImage() {
        // With no industry filter the header shows the plain arrow and the default text color; any
        // non-empty industryData switches it to the selected icon and the highlight color.
        if (TextUtils.isEmpty(industryData)) {
            iv_filt2.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt2.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt2.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt2.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    private void isHideCityImage() {
        // Same rule for the city header, driven by cityData.
        if (TextUtils.isEmpty(cityData)) {
            iv_filt3.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt3.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt3.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt3.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    private void isHideTurnImage() {
        // The turn header counts as active when either turnData or fundData is non-empty.
        if (TextUtils.isEmpty(turnData) && TextUtils.isEmpty(fundData)) {
            iv_filt4.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
            tv_filt4.setTextColor(Color.parseColor("#404040"));
        } else {
            iv_filt4.setImageResource(R.mipmap.icon_screen_lower_selected);
            tv_filt4.setTextColor(Color.parseColor("#FD9846"));
        }
    }

    /*排序状态改变事件*/
    @Subscribe
    public void onfiltNewHotEvent(FiltNewHotEvent event) {
        // Events carrying another tag change nothing here except resetting the arrow below.
        if (event.tag.equals(tag)) {
            // A status other than "hot" or "new" keeps the current orderType but still re-runs the
            // search.
            if (event.status.equals("hot")) {
                orderType = orderItems[1];
                tv_filt1.setText("最热");
            } else if (event.status.equals("new")) {
                orderType = orderItems[0];
                tv_filt1.setText("最新");
            }
            // Restarts at page 1 and shows the loading animation while the request is out.
            onSearchByBtn();
        }
        // Runs for every event, so the arrow is reset even when the popup was closed by another
        // fragment's event.
        iv_filt1.setImageResource(R.mipmap.icon_screen_arrow_un_selected);
    }

    @Subscribe
    public void onfiltIndustryEvent(FiltIndustryEvent event) {
        if (event.tag.equals(tag)) {
            // Each item is copied into a new object so the stored list does not share objects with
            // the event.
            industryData = event.industryData;
            industryList.clear();
            for (BeanFieldChildItem item : event.industryList) {
                BeanFieldChildItem o = new BeanFieldChildItem();
                o.name = item.name;
                o.code = item.code;
                o.isSeleccted = item.isSeleccted;
                industryList.add(o);
            }
            onSearchByBtn();
        }
        // Re-derives the header look from industryData for any event, matching tag or not.
        isHideIndustryImage();
    }

    @Subscribe
    public void onfiltCityEvent(FiltCityEvent event) {
        if (event.tag.equals(tag)) {
            // Stored as the comma-separated string that fetchingNewData later splits into
            // areasList.
            cityData = event.cityData;
            cityList.clear();
            for (BeanFieldChildItem item : event.cityList) {
                BeanFieldChildItem o = new BeanFieldChildItem();
                o.name = item.name;
                o.code = item.code;
                o.isSeleccted = item.isSeleccted;
                cityList.add(o);
            }
            onSearchByBtn();
        }
        isHideCityImage();
    }

    @Subscribe
    public void onfiltTurnEvent(FiltTurnEvent event) {
        if (event.tag.equals(tag)) {
            turnData = event.turnData;
            // The event's fundMin field is kept as the fund filter and sent as "fund".
            fundData = event.fundMin;
            // The previous selection is discarded before the event's items are copied in.
            turnList.clear();
            for (BeanFieldChildItem item : event.turnList) {
                BeanFieldChildItem o = new BeanFieldChildItem();
                o.name = item.name;
                o.code = item.code;
                o.isSeleccted = item.isSeleccted;
                turnList.add(o);
            }
            onSearchByBtn();
        }
        isHideTurnImage();
        // After 100 ms, hides the soft keyboard if some view in the activity still holds focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View v = getActivity().getCurrentFocus();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }, 100);
    }

    private void onSearchByBtn() {
        // A filter-driven search: restarts at page 1 and asks fetchingNewData to show the loading
        // animation.
        currentPage = 1;
        fetchingNewData(url, TYPE_REFRESH, true);
    }

    public void onSwipeRefresh() {
        // Pull-to-refresh and the first load also restart at page 1 but leave the list visible.
        currentPage = 1;
        fetchingNewData(url, TYPE_REFRESH, false);
    }

    private void fetchingNewData(String url, int refreshStatus, boolean onSearchByBtn) {
        // An empty url sends no request and leaves every state untouched.
        if (TextUtils.isEmpty(url))
            return;
        // Both fields are updated before the callback is built, because the callback copies
        // refreshStatus and refreshGen in its field initializers.
        this.refreshStatus = refreshStatus;
        // Only refreshes advance the generation, so a load-more reply can tell that a newer
        // refresh has started since it was sent.
        if (refreshStatus == TYPE_REFRESH) refreshGen++;
        Map<String, Object> params = new HashMap<>();
        // Numbers are sent as strings.
        params.put("currentPage", "" + this.currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderitem", orderType);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderitem", orderType);
        }
        if (!TextUtils.isEmpty(industryData)) {
            // For example, industryData "a,b" becomes fieldList ["a", "b"].
            String[] industry = industryData.split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, industry);
            params.put("fieldList", list);
        }
        if (!TextUtils.isEmpty(cityData)) {
            String[] city = cityData.split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, city);
            params.put("areasList", list);
        }
        if (!TextUtils.isEmpty(turnData)) {
            String[] turn = turnData.split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, turn);
            params.put("turnList", list);
        }
        if (!TextUtils.isEmpty(fundData)) {
            // fund is sent as a single string, not split like the other filters.
            params.put("fund", fundData);
        }
        // The request is asynchronous; results arrive in InvestorListCallback.
        HttpUtils.postJson(url, params, new InvestorListCallback(getActivity(), onSearchByBtn), getActivity());
        // The list is hidden behind the animation until the callback ends the search loading.
        if (onSearchByBtn) {
            recyclerView.setVisibility(View.GONE);
            lottie_animation_view.setVisibility(View.VISIBLE);
        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A footer already in Loading means a page request is out, so no second request is
            // sent.
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // For example, 20 items of a total of 25 fetches the next page, while 25 of 25 shows
            // the end footer.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData(url, TYPE_LOAD_MORE, false);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void showEmptyView() {
        // The empty view and the list are always switched together so only one of them is visible.
        layout_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        layout_empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the reply to one list request; its fields snapshot the request kind and refresh
     * generation at the moment it is created.
     */
    private class InvestorListCallback extends BaseStringCallback {
        private boolean onSearchByBtn;
        private final int requestStatus = refreshStatus;
        private final int gen = refreshGen;

        private void endSearchLoading() {
            // Only undoes the loading animation when the request came from a filter change, since
            // only then was the list hidden.
            if (onSearchByBtn) {
                recyclerView.setVisibility(View.VISIBLE);
                lottie_animation_view.setVisibility(View.GONE);
            }
        }

        InvestorListCallback(Context context, boolean onSearchByBtn) {
            super(context);
            this.onSearchByBtn = onSearchByBtn;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Stops if the activity is gone or the views were already cleared by reset.
            if (getActivity() == null || getActivity().isFinishing())
                return;
            if (swipeRefreshLayout == null)
                return;
            // Clears the pull spinner and the loading footer so a failed request does not leave
            // either one spinning.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            lottie_animation_view.setVisibility(View.GONE);
            endSearchLoading();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            try {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (swipeRefreshLayout == null)
                    return;
                // The spinner and footer are cleared before the stale check, so even a dropped
                // reply ends their loading state.
                swipeRefreshLayout.setRefreshing(false);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                // A load-more reply is dropped when a refresh started after it: sent with
                // generation 3, then a pull raises refreshGen to 4, so its page is not appended to
                // the new list.
                if (requestStatus == TYPE_LOAD_MORE && gen != refreshGen)
                    return;
                if (!CommonUtils.isNormalJsonString(response)) {
                    endSearchLoading();
                    return;
                }
                // continueFlag must be set for the reply to be used; otherwise only the search
                // animation is ended.
                if (!continueFlag) {
                    endSearchLoading();
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    BeanInvestorListV275 beanInvestorList = JSON.parseObject(response, BeanInvestorListV275.class);
                    // The total is updated from every parsed reply, which is what decides whether
                    // scrolling loads more.
                    TOTAL_COUNTER = beanInvestorList.totalCount;
                    // A refresh replaces the whole list; an empty or missing result clears the
                    // adapter and shows the empty view.
                    if (requestStatus == TYPE_REFRESH) {
                        if (beanInvestorList.resultList != null && beanInvestorList.resultList.size() > 0) {
                            hideEmptyView();
                            refreshAdapter.setData(beanInvestorList.resultList);
                        } else {
                            refreshAdapter.setData(new ArrayList<BeanInvestorV275>());
                            showEmptyView();
                        }
                    } else if (requestStatus == TYPE_LOAD_MORE) {
                        // A load-more only appends non-empty pages and never switches to the empty
                        // view.
                        if (beanInvestorList.resultList != null && beanInvestorList.resultList.size() > 0)
                            refreshAdapter.addData(beanInvestorList.resultList);
                    }
                    // The page advances after every parsed reply, including an empty load-more
                    // page.
                    currentPage++;
                    // After a filter search the list scrolls back to its first item.
                    if (onSearchByBtn)
                        recyclerView.smoothScrollToPosition(0);
                    recyclerView.setVisibility(View.VISIBLE);
                    lottie_animation_view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // 解析或界面更新失败时结束加载动画
                endSearchLoading();
            }
        }
    }

    /**
     * Request kinds kept in refreshStatus and copied by each callback to choose between replacing
     * and appending.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    @Override
    public void onPause() {
        super.onPause();
        // Only the turn popup is closed when the fragment pauses.
        filtInvestorTurnPopupWindow.dismissIfNeeded();
    }

    public static final int Position_RightNowDeliver = 11;
}
