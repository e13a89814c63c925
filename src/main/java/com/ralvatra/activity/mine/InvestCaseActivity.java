/*
 * Lists the user's investment cases with pull-to-refresh, an empty-state view and a swipe menu on
 * each row. initView sets up the title bar, adapter, menu and list listeners, registers with
 * EventBus, and then calls autoRefresh on the refresh layout. onRefresh and every RefershExEvent
 * post the current page to the list endpoint. initInvestListData takes a fetched BeanInvestList
 * and either replaces the shown items or switches to the empty view. The add button opens
 * InvestCaseAddActivity in add mode, and loadByZj sends a search by zj.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.bean.BeanInvestList;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.network.JsonResponseCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;
import com.universallist.adapter.UniversalAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 投资案例采集
 */
public class InvestCaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.swipe_refresh_layout)
    AutoSwipeRefreshLayout swipe_refresh_layout;

    @InjectView(R.id.investcase_swipe_listview)
    SwipeMenuListView mSwipeMenuListView;

    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;

    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;

    /**
     * Passed to the adapter in initView; initInvestListData updates this same list in place and
     * then calls notifyDataSetChanged.
     */
    List<BeanInvestCase> investList = new ArrayList<BeanInvestCase>();   //投资案例列表
    private UniversalAdapter<BeanInvestCase> adapter;
    /**
     * Sent as the currentPage parameter by loadData.
     */
    private int currentPage = 1;  //当前页码
    public static int pageSize = 10;//每页数量
    public static int firstPage = 1;
    public static int statusActive = 2;
    private int startPage = firstPage;


    /**
     * 初始化菜单
     */
    private void initMenu() {
        /* 创建滑动的Item  */
        InvestMenuCreator creator = new InvestMenuCreator(this);
        /* 设置listview选项的Item  */
        mSwipeMenuListView.setMenuCreator(creator);
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("currentPage", currentPage);

        // The body holds only currentPage; the reply is handled by a JsonResponseCallback built
        // with mContext, not one given this activity.
        HttpUtils.postJson(ApiUrls.INVEST_CASE_LIST, map, new JsonResponseCallback(mContext), mContext);
    }

    @Override
    public void onRefresh() {
        // Called by swipe_refresh_layout, where initView registers this activity as the refresh
        // listener.
        loadData();
    }

    /**
     * Unlike loadData, this goes through the inherited sendRequest, and its callback is given this
     * activity as well as mContext.
     */
    void loadByZj(String zj) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("zj", zj);
        sendRequest(ApiUrls.INVEST_CASE_SEARCH, paramsMap, new InvestSearchCallback(this, mContext));
    }

    /**
     * Receives RefershExEvent posts only after initView has registered this activity with
     * EventBus; each event reloads the list.
     */
    @Subscribe
    public void notifyData(RefershExEvent event) {
        //更新表(加载数据)
        loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_case;
    }

    @Override
    protected void handleEvent(ActivityEvent event) {

    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected void initView() {
        ctitle.setTitle(R.string.activity_personla_info_invest_case);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InvestCaseAddActivity.class);
                intent.putExtra("intent_type", InvestCaseAddActivity.intentType_Add);
                startActivity(intent);
            }
        });

        swipe_refresh_layout.setOnRefreshListener(this);

        // The adapter must exist before setAdapter and before initInvestListData calls
        // notifyDataSetChanged on it.
        adapter = new InvestListAdapter(InvestCaseActivity.this, mContext, investList, R.layout.item_invest_cast);
        //listview
        mSwipeMenuListView.setAdapter(adapter);
        /*   初始化菜单项  */
        initMenu();
        //侧滑菜单的响应事件
        mSwipeMenuListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
        //ListView 的点击事件
        mSwipeMenuListView.setOnItemClickListener(new ItemClickListener(this));
        mSwipeMenuListView.setOnSwipeListener(new SwipeListener(this));
        // Registers before the refresh below, so notifyData can receive events from this point on.
        EventBus.getDefault().register(this);
        swipe_refresh_layout.autoRefresh();
    }

    @Override
    protected void onNetStateChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarShown() {
        return true;
    }

    @Override
    protected boolean isStatusBarTinted() {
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

    /**
     * 没有记录显示空视图
     */
    private void showEmptyView() {
        // Hides the whole refresh container, not just the list, so it cannot be pulled to refresh
        // until hideEmptyView makes it visible again.
        swipe_refresh_layout.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
        tv_empty_tips.setText(R.string.activity_personla_resume_invest_case_empty_tips);
    }

    /**
     * 有记录隐藏空视图
     */
    private void hideEmptyView() {
        swipe_refresh_layout.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }


    /**
     * 初始化投资案例列表视图
     */
    public void initInvestListData(BeanInvestList investList) {
        // A reply that arrives after the screen has begun finishing is dropped before any view is
        // touched.
        if (isFinishing())
            return;
        // Stops the refresh indicator whether the reply is empty or not.
        swipe_refresh_layout.setRefreshing(false);

        // A null or empty resultList shows the empty view but leaves investList and the adapter
        // unchanged: after a 3-item load, a later empty reply hides the list while the 3 items
        // stay in investList.
        if (investList.resultList == null || investList.resultList.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
            // The parameter has the same name as the field, so this. is needed here. Clearing
            // before adding keeps only this reply's items: a 10-item reply after a 3-item one
            // leaves 10, not 13.
            this.investList.clear();
            this.investList.addAll(investList.resultList);
            adapter.notifyDataSetChanged();
        }
    }
}
