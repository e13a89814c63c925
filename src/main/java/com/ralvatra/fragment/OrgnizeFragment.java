/*
 * Lazily loaded fragment that lists organizations for one project under one of four tabs; the tab
 * index chosen in newInstance selects which list endpoint onCreate stores in apiUrl. initData
 * builds the swipe-refresh layout, a recycler view wrapped in a header-and-footer adapter, and a
 * header whose text shows totals. Pull-to-refresh and a DeliverStatusEvent reset currentPage to 1
 * and post the project key, page and page size; the reply goes to OrgnizeListCallback, which is
 * given this fragment. An InvestorChangedEvent instead posts a one-record request to
 * OrgnizeTotalCallback, and updateHeader rewrites the header from a list bean. initView must run
 * before any load or header update, because it creates adapter and totalText.
 */
package com.ralvatra.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.adapter.ManagerProDetailRecyclerAdapter;
import com.ralvatra.bean.BeanManagerProDetailOrgnizeList;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.DeliverStatusEvent;
import com.ralvatra.event.InvestorChangedEvent;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderViewHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrgnizeFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.swipe_refresh_layout)
    AutoSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.org_recycler_view)
    RecyclerView recyclerView;
    ManagerProDetailRecyclerAdapter adapter;
    /**
     * Wraps adapter so a header view can sit above the list rows; it is created in initView.
     */
    HeaderAndFooterAdapter headerAdapter = null;
    /**
     * Page number sent with each list request; every path shown resets it to 1 before loading.
     */
    int currentPage = 1;
    /**
     * Public static and mutable, so a change here affects the page size of every instance.
     */
    public static int defaultPageSize = 100;
    public static int refreshMode = 1;
    public static int loadMoreMode = 2;
    /**
     * Holds the mode of the most recent loadList call; overlapping requests share this one field.
     */
    int currentMode = refreshMode;
    int tempIndex = 0;
    /**
     * Defaults to the delivered list, which is what remains when the index is outside 0 to 3.
     */
    String apiUrl = ApiUrls.DELIVERED_ORGNIZE_LIST;
    private BeanMyProject project;

    @InjectView(R.id.ll_tips)
    LinearLayout ll_tips;
    @InjectView(R.id.iv_tips)
    ImageView iv_tips;
    @InjectView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Stores the index and the Serializable project in the arguments, so they survive recreation,
     * and also sets the index directly.
     */
    public static OrgnizeFragment newInstance(int index, BeanMyProject project) {
        OrgnizeFragment fragment = new OrgnizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("project", project);
        fragment.setArguments(bundle);
        fragment.setIndex(index);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments built by newInstance; without them getArguments() returns null and
        // this line throws.
        project = (BeanMyProject) getArguments().getSerializable("project");
        // Index 0 to 3 maps to the delivered, applied, intent and signed endpoints; any other
        // value keeps the default.
        switch (getIndex()) {
            case 0:
                apiUrl = ApiUrls.DELIVERED_ORGNIZE_LIST;
                break;
            case 1:
                apiUrl = ApiUrls.APPLY_ORGNIZE_LIST;
                break;
            case 2:
                apiUrl = ApiUrls.INTENT_ORGNIZE_LIST;
                break;
            case 3:
                apiUrl = ApiUrls.SIGNED_ORGNIZE_LIST;
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        swipeRefreshLayout.autoRefresh();
    }

    @Override
    protected void onPageHidden() {
    }

    @Override
    protected void onPageShown() {
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected void onProjectEvent(ActivityEvent event) {
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orgnize;
    }

    /**
     * Built at field initialization with a reference to this fragment, then registered on the
     * recycler view in initView.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new OrgnizeScrollListener(this);

    /**
     * EventBus handler. Only the log depends on the event index; every instance that receives the
     * event reloads page 1. When the indices match, adapter is read for the log, so initView must
     * already have run.
     */
    @Subscribe
    public void refershOrgnizeList(DeliverStatusEvent event) {
        if (getIndex() == event.index) {
            LogUtils.pLog("refershOrgnizeList", "index=" + event.index + " size=" + adapter.getList().size());
        }

        currentPage = 1;
        loadList(apiUrl, refreshMode);
    }

    @Subscribe
    public void refershOrgnizeListTotal(InvestorChangedEvent event) {
        // Sends only the count request and leaves currentPage and currentMode untouched.
        loadTotal(apiUrl);
    }

    /**
     * showTips and showList switch between the tips panel and the list, so only one of them is
     * visible at a time.
     */
    final void showTips() {
        ll_tips.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    final void showList() {
        ll_tips.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    protected void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The list's size does not depend on its adapter contents, so this lets RecyclerView skip
        // re-measuring it when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list; rows come later from the list callback.
        adapter = new ManagerProDetailRecyclerAdapter(getActivity(),
                new ArrayList<>(), getIndex(), project);

        headerAdapter = new HeaderAndFooterAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        // The header is attached only after the wrapping adapter has been installed on the
        // recycler view.
        addHeaderView();
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(this);

        // LinkMovementMethod makes any link spans in the tips text respond to clicks.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from the first page in refresh mode.
        currentPage = 1;
        loadList(apiUrl, refreshMode);
    }

    final void loadList(String apiUrl, int mode) {
        // Stored before the request goes out, so it names the mode of the latest call when a reply
        // arrives.
        currentMode = mode;
        Map<String, Object> params = new HashMap<>();
        // The server key of the project; project must be non-null, so onCreate has to run first.
        params.put("zj", project.projectlibzj);
        // 当前页数
        params.put("currentPage", currentPage + "");
        // 每页显示的记录条数
        params.put("pageSize", defaultPageSize + "");

        // Numbers are sent as strings; for example, a first refresh posts currentPage "1" and
        // pageSize "100".
        HttpUtils.postJson(apiUrl, params, new OrgnizeListCallback(this, getActivity()), getActivity());
    }

    private void loadTotal(String apiUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("zj", project.projectlibzj);
        // Asks for one record on page 1, so the reply serves mainly for its total count.
        params.put("currentPage", "1");
        params.put("pageSize", "1");

        HttpUtils.postJson(apiUrl, params, new OrgnizeTotalCallback(this, getActivity()), getActivity());
    }

    /**
     * Set in addHeaderView and rewritten by updateHeader.
     */
    private TextView totalText;

    private void addHeaderView() {
        // Passing the recycler view with attach set to false lets the header take layout params
        // from that parent without being added to it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_orgnize_list_headview, recyclerView, false);
        totalText = (TextView) headView.findViewById(R.id.tv_total);
        HeaderViewHelper.setHeaderView(recyclerView, headView);
    }

    /**
     * setText resets the header and the appends rebuild it, with each number in orange. For
     * example, on tab 1 with totalCount 12 and applying 3 the text reads 共计12条记录，3条未处理. Tab 1
     * reads applymap and tab 2 reads intentmap, so those must be non-null on those tabs; any other
     * index leaves the text unchanged.
     */
    void updateHeader(BeanManagerProDetailOrgnizeList data) {
        LogUtils.pLog("headview", "index = " + getIndex() + " totalCount = " + data.totalCount);
        switch (getIndex()) {
            case 0:// 已投递
                totalText.setText("共计");
                String totalCount = data.totalCount + "";
                SpannableString spstr0 = new SpannableString(totalCount);
                // The span covers the whole number string, from 0 to its length.
                spstr0.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, totalCount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr0);
                totalText.append("条记录");
                break;
            case 1:// 申请信息
                totalText.setText("共计");
                totalCount = data.totalCount + "";
                SpannableString spstr1 = new SpannableString(totalCount);
                spstr1.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, totalCount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr1);

                totalText.append("条记录，");
                // Pending-application count shown after the total on the apply tab.
                String applying = data.applymap.applying + "";

                SpannableString spstr1_2 = new SpannableString(applying);
                spstr1_2.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, applying.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr1_2);
                totalText.append("条未处理");
                LogUtils.pLog("headview", "index = " + getIndex() + " applying = " + data.applymap.applying);
                break;
            case 2:// 意向信息
                totalText.setText("共计");
                totalCount = data.totalCount + "";
                SpannableString spstr2 = new SpannableString(totalCount);
                spstr2.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, totalCount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr2);

                totalText.append("条记录，");
                // Pending-intent count shown after the total on the intent tab.
                String intenting = data.intentmap.intenting + "";

                SpannableString spstr2_2 = new SpannableString(intenting);
                spstr2_2.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, intenting.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr2_2);
                totalText.append("条未处理");
                LogUtils.pLog("headview", "index = " + getIndex() + " intenting = " + data.intentmap.intenting);
                break;
            case 3:// 签约信息
                totalText.setText("共计");
                totalCount = data.totalCount + "";
                SpannableString spstr3 = new SpannableString(totalCount);
                spstr3.setSpan(new ForegroundColorSpan(Color.parseColor("#f5830a")), 0, totalCount.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                totalText.append(spstr3);
                totalText.append("条记录");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
