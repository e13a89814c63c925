/*
 * Shows one of several paged project lists for the current user, chosen by the "intentType" extra,
 * which sets the title and the endpoint kept in listUrl. Pull-to-refresh and filter choices feed
 * loadProjects, which posts the page number, page size and any non-empty filter values to that
 * endpoint and hands the reply to ProjectListCallback. The four filter bars open one shared
 * FilterPopupWindow. A FilterChooseEvent received on the event bus stores the choice in the
 * matching filter field and reloads from the first page. A ProjectUpdateEvent replaces a single
 * row in place.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.EventsFilterItem;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.FilterChooseEvent;
import com.ralvatra.event.ProjectUpdateEvent;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterAdapter;
import com.ralvatra.view.custompopupwindow.FilterPopupWindow;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLikeProjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ALL_TEXT is the prefix of each filter's catch-all title. onFilterChooseSuccessEvent strips
     * exactly ALL_TEXT.length() characters from these titles, so they must keep starting with it.
     */
    public static String ALL_TEXT = "全部";
    public static String PHASE_TITLE = ALL_TEXT + "阶段";
    public static String TURN_TITLE = ALL_TEXT + "轮次";
    public static String TRADE_STATUS_TITLE = ALL_TEXT + "交易状态";
    public static String APPLY_STATUS_TITLE = ALL_TEXT + "申请状态";

    /**
     * PAGE_SIZE is sent as pageSize with every list request; FIRST_PAGE is the request type that
     * refresh and filter changes pass in.
     */
    public static int PAGE_SIZE = 10;
    public static int FIRST_PAGE = 1;
    public static int SECOND_PAGE = 2;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_phase)
    LinearLayout phaseLl;
    @InjectView(R.id.ll_turn)
    LinearLayout turnLl;
    @InjectView(R.id.ll_trade_status)
    LinearLayout tradeStatusLl;
    @InjectView(R.id.ll_apply_status)
    LinearLayout applyStatusLl;
    @InjectView(R.id.divider_apply_status)
    View applyStatusDivider;
    @InjectView(R.id.tv_phase)
    TextView phaseTv;
    @InjectView(R.id.tv_turn)
    TextView turnTv;
    @InjectView(R.id.tv_trade_status)
    TextView tradeStatusTv;
    @InjectView(R.id.tv_apply_status)
    TextView applyStatusTv;
    @InjectView(R.id.swipe_refresh_layout)
    AutoSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;

    /**
     * Read from the intent extra, replaced by a placeholder for unknown types, and passed to the
     * adapter.
     */
    private String intentType;
    ProjectRefreshAdapter adapter;
    String listUrl;

    private FilterPopupWindow filterPopup;
    List<EventsFilterItem> phaseItems, turnItems, tradeStatusItems, applyStatusItems;
    /**
     * Hold the last item chosen for each bar. They stay null until a choice arrives, and are read
     * both by loadProjects and by the popup to find its selected row.
     */
    EventsFilterItem phaseFilter, turnFilter, tradeStatusFilter, applyStatusFilter;

    /**
     * Sent as the page number; onRefresh and filter changes reset it to 1.
     */
    int currentPage = 1;
    //请求的页面类型
    int requestType = FIRST_PAGE;
    int loadState = 0;
    HeaderAndFooterAdapter headerAdapter = null;
    /**
     * Created with this activity during field initialisation, before any view is injected; it is
     * attached to the list in initViews.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessScrollListener(this);

    /**
     * The type string selects the list shown. It must match one of the five cases in
     * initViewsAndEvents; otherwise the activity finishes itself.
     */
    public static Intent newIntent(Context context,String type) {
        Intent intent = new Intent(context, MyLikeProjectActivity.class);
        intent.putExtra("intentType",type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_like_pro;
    }

    @Override
    protected void initViewsAndEvents() {
        // newIntent always sets this extra. An intent without extras makes getExtras() return null
        // and this line throw, and a missing key makes the switch on a null string throw.
        intentType = getIntent().getExtras().getString("intentType");
        switch (intentType) {
            case "favorite_project":
                ctitle.setTitle(R.string.fragment_mine_my_like_project);
                listUrl = "http://app.example/api/myfavorite/getFavoriteList";
                break;
            case "intent_project":
                ctitle.setTitle(R.string.fragment_mine_my_intention_project);
                listUrl = "http://app.example/api/intentinvestor/list";
                break;
            case "abandon_project":
                ctitle.setTitle(R.string.fragment_mine_my_giveup_project);
                listUrl = "http://app.example/api/myfavorite/getAbandonList";
                break;
            case "apply_project":
                // Only this list type makes the apply-status filter bar and its divider visible
                // here; the other types leave them as the layout defines them.
                applyStatusDivider.setVisibility(View.VISIBLE);
                applyStatusLl.setVisibility(View.VISIBLE);
                ctitle.setTitle(R.string.fragment_mine_my_apply_check_project);
                listUrl = "http://app.example/api/projectapply/getApplyList";
                break;
            case "deliver_project":
                ctitle.setTitle(R.string.fragment_mine_my_sendtome_project);
                listUrl = "http://app.example/api/projectdeliver/list";
                break;
            default:
                intentType = "type_default";
                finish();
        }
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initFilterData runs before initViews, so the item lists the bars open are filled before
        // the first load starts and before any bar can be tapped.
        initFilterData();
        initViews();
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {

    }

    /**
     * Each list starts with a catch-all item whose title is the matching title constant and whose
     * value is empty, followed by one item per name/value resource pair. The type number (1 phase,
     * 2 turn, 3 trade status, 4 apply status) is what onFilterChooseSuccessEvent switches on to
     * tell which filter was chosen.
     */
    private void initFilterData() {
        phaseItems = new ArrayList<>();
        turnItems = new ArrayList<>();
        tradeStatusItems = new ArrayList<>();
        applyStatusItems = new ArrayList<>();
        phaseItems.add(new EventsFilterItem(PHASE_TITLE, "", 1));
        turnItems.add(new EventsFilterItem(TURN_TITLE, "", 2));
        tradeStatusItems.add(new EventsFilterItem(TRADE_STATUS_TITLE, "", 3));
        applyStatusItems.add(new EventsFilterItem(APPLY_STATUS_TITLE,"",4));
        String[] phaseName = getResources().getStringArray(R.array.phase_name);
        String[] phaseValue = getResources().getStringArray(R.array.phase_value);
        String[] turnName = getResources().getStringArray(R.array.turn_name);
        String[] turnValue = getResources().getStringArray(R.array.turn_value);
        String[] tradeStatusName = getResources().getStringArray(R.array.trade_status_name);
        String[] tradeStatusValue = getResources().getStringArray(R.array.trade_status_value);
        String[] applyStatusName = getResources().getStringArray(R.array.apply_status_name);
        String[] applyStatusValue = getResources().getStringArray(R.array.apply_status_value);
        EventsFilterItem item;
        // Names and values are paired by index, so each value array needs at least as many entries
        // as its name array, or these loops throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < phaseName.length; i++) {
            item = new EventsFilterItem(phaseName[i],phaseValue[i],1);
            phaseItems.add(item);
        }
        for (int i = 0;i < turnName.length;i++) {
            item = new EventsFilterItem(turnName[i],turnValue[i],2);
            turnItems.add(item);
        }
        for (int i = 0;i < tradeStatusName.length;i++){
            item = new EventsFilterItem(tradeStatusName[i],tradeStatusValue[i],3);
            tradeStatusItems.add(item);
        }
        for (int i = 0;i < applyStatusName.length;i++){
            item = new EventsFilterItem(applyStatusName[i],applyStatusValue[i],4);
            applyStatusItems.add(item);
        }
    }

    protected void initViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list and receives intentType. It is wrapped in a
        // HeaderAndFooterAdapter, and the RecyclerView displays the wrapper, not the inner
        // adapter.
        adapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), mContext,intentType);
        headerAdapter = new HeaderAndFooterAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        // The listener is registered before autoRefresh is called, so any refresh that call starts
        // finds onRefresh in place; listUrl must already be set by this point.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();

        filterPopup = new FilterPopupWindow(mContext);
        // Each bar passes its own item list and its selection field, read at click time, so the
        // popup is given the latest choice.
        phaseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v,phaseItems,phaseFilter);
            }
        });
        turnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v,turnItems,turnFilter);
            }
        });
        tradeStatusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v,tradeStatusItems,tradeStatusFilter);
            }
        });
        applyStatusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v,applyStatusItems,applyStatusFilter);
            }
        });
    }

    /**
     * One popup is shared by all four bars. A tap while it is showing only dismisses it, even when
     * a different bar is tapped, so opening the other list takes a second tap.
     */
    private void showFilterPopup(View popAnchorView,List<EventsFilterItem> filters,EventsFilterItem selectFilter) {
        // Sizing runs on every call, before the guards, so the popup height follows the current
        // height of the refresh layout.
        filterPopup.arrangePopupHeight(swipeRefreshLayout.getHeight());
        if (filters == null || filters.size() == 0) {
            return;
        }
        if (filterPopup.isPopupWindowVisible()) {
            filterPopup.dismissIfNeeded();
            return;
        }
        filterPopup.setFilterData(filters);
        // indexOf compares with equals. Before any choice the selection field is null, and -1 is
        // passed.
        int index = selectFilter == null ? -1 : filters.indexOf(selectFilter);
        filterPopup.setSelectedPosition(index);
        if (!filterPopup.isPopupWindowVisible()) {
            filterPopup.showAsDropDown(popAnchorView);
        }
    }


    /**
     * Stores the chosen item in the field matching its type, updates that bar's label, then
     * reloads page 1 with every stored filter. A type outside 1 to 4 changes no field but still
     * reloads.
     */
    @Subscribe
    public void onFilterChooseSuccessEvent(FilterChooseEvent event) {
        switch (event.item.type) {
            case 1:
                phaseFilter = event.item;
                // The catch-all item's label drops the ALL_TEXT prefix: for a title made of
                // ALL_TEXT plus a suffix, substring from ALL_TEXT.length() to the end leaves only
                // the suffix. Any other item shows its name unchanged.
                if (event.item.name.equals(PHASE_TITLE)) {
                    phaseTv.setText(event.item.name.substring(ALL_TEXT.length(),event.item.name.length()));
                } else {
                    phaseTv.setText(event.item.name);
                }
                break;
            case 2:
                turnFilter = event.item;
                if (event.item.name.equals(TURN_TITLE)) {
                    turnTv.setText(event.item.name.substring(ALL_TEXT.length(),event.item.name.length()));
                } else {
                    turnTv.setText(event.item.name);
                }
                break;
            case 3:
                tradeStatusFilter = event.item;
                if (event.item.name.equals(TRADE_STATUS_TITLE)) {
                    tradeStatusTv.setText(event.item.name.substring(ALL_TEXT.length(),event.item.name.length()));
                } else {
                    tradeStatusTv.setText(event.item.name);
                }
                break;
            case 4:
                applyStatusFilter = event.item;
                if (event.item.name.equals(APPLY_STATUS_TITLE)) {
                    applyStatusTv.setText(event.item.name.substring(ALL_TEXT.length(),event.item.name.length()));
                }else{
                    applyStatusTv.setText(event.item.name);
                }
                break;
        }
        // Resetting the page first makes the filtered list start over from page 1 instead of
        // continuing the earlier paging.
        currentPage = 1;
        loadProjects(listUrl, FIRST_PAGE);
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadProjects(listUrl, FIRST_PAGE);
    }

    /**
     * Records the request type on the activity, then builds parameters from getRequestParams() and
     * adds currentPage and pageSize as strings. A filter is sent only when one is chosen and its
     * value is non-empty, so the catch-all items, whose value is empty, leave their key out.
     * Example: on page 1 with a phase item of value v chosen and nothing else, the body carries
     * currentPage "1", pageSize "10" and phasezj v. ProjectListCallback handles the reply.
     */
    void loadProjects(String url, int requestType) {
        this.requestType = requestType;
        Map<String, Object> params = getRequestParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + PAGE_SIZE);
        if (phaseFilter != null && !TextUtils.isEmpty(phaseFilter.value)) {
            params.put("phasezj", phaseFilter.value);
        }
        if (turnFilter != null && !TextUtils.isEmpty(turnFilter.value)) {
            params.put("turnzj", turnFilter.value);
        }
        if (tradeStatusFilter != null && !TextUtils.isEmpty(tradeStatusFilter.value)){
            params.put("process", tradeStatusFilter.value);
        }
        if (applyStatusFilter != null && !TextUtils.isEmpty(applyStatusFilter.value)){
            params.put("applystatus" , applyStatusFilter.value);
        }
        HttpUtils.postJson(url, params, new ProjectListCallback(this,mContext),mContext);
    }

    @Override
    protected void onNetworkConnected(NetType netType) {

    }

    /**
     * Replaces the row at event.position with the updated project and redraws only that row. The
     * position must lie within the adapter's list, or set throws IndexOutOfBoundsException.
     */
    @Subscribe
    public void refresh(ProjectUpdateEvent event) {
        adapter.getList().set(event.position, event.project);
        adapter.notifyItemChanged(event.position);
        LogUtils.pLog("---updatelistview---", "position = " + event.position + " facorflag = " + adapter.getList().get(event.position).favoriteflag + " num = " + adapter.getList().get(event.position).mockfavnum);
    }

    /**
     * Posts only the project's objzj, under the key zj, to the invest endpoint; InvestCallback
     * handles the reply.
     */
    private void requestInvest(BeanProject project) {
        Map<String, Object> params = new HashMap<>();
        params.put("zj", project.objzj);
        HttpUtils.postJson(ApiUrls.INVEST_URL, params, new InvestCallback(this,mContext), mContext);
    }

    /**
     * The refresh layout and the empty layout are shown one at a time: this hides the list and
     * shows the empty view, and hideEmptyView does the reverse.
     */
    final void showEmptyView() {
        swipeRefreshLayout.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    final void hideEmptyView() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onActivityEvent(ActivityEvent event) {
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected boolean isPendingTransitionEnabled() {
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
