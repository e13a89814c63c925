/*
 * Shows the user's orders as a paged pull-to-refresh list, with cancel and pay actions on each
 * order. A refresh sets the page to 1 and posts a list request, and the response callback either
 * replaces the adapter or appends to it, based on the request kind it captured when it was built.
 * Scrolling near the end asks for the next page while fewer items are shown than the server's
 * total count. Subscribed events, a return from a started activity and a cancel response all
 * reload page 1, and back navigation either finishes or restarts the main tab screen.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.adapter.PurchaseRedordsAdapter;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.ClickCallBack;
import com.ralvatra.bean.PurchaseListBean;
import com.ralvatra.bean.PurchaseRecordBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershMyProjectEvent;
import com.ralvatra.events.VipChangedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DesUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the row adapter's click callback: shareClick receives the row position and an action
 * string.
 */
public class PurchaseRecordsActivity extends BaseActivity implements ClickCallBack {

    private static final String TAG = "PurchaseRecordsActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipeRefresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;

    @InjectView(R.id.layout_progress)
    LinearLayout ll_view;

    private PurchaseRedordsAdapter refreshAdapter;
    /**
     * Page to request next: set to 1 by a refresh and advanced after each response with resultcode
     * 1, so after a successful refresh the next load-more asks for page 2.
     */
    private int currentPage = 1;
    public static int TYPE_REFRESH = 0X1;
    /**
     * Equals 2, so it differs from TYPE_REFRESH (1). The callback compares its copy of
     * refreshStatus against both.
     */
    public static int TYPE_LOAD_MORE = 0X01 << 1;
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts refresh requests, so a load-more sent before the latest refresh can be recognised.
     */
    private int refreshGen = 0;
    /**
     * Sent as pageSize with every list request and also passed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Server's total order count from the last successful response; onLoadNextPage compares the
     * adapter's item count against it.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 on any result, whatever the request code, so returning from the
        // payment screen shows the updated orders.
        onSwipeRefresh();
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("我的订单");

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the main screen is visible this only closes; otherwise it clears the app
                // manager's stack and starts the main tab screen in a new task, the same rule the
                // back key follows.
                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        //初始化下拉刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //初始化数据，请求网络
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


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list so the adapter and scroll listener exist before the first
        // response arrives.
        initAdapter(new ArrayList<PurchaseRecordBean>());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap below every item.
                outRect.bottom = DesUtils.dpToPx(10, PurchaseRecordsActivity.this);
            }
        });

        // Loads page 1 as soon as the views are set up.
        onSwipeRefresh();
    }

    /**
     * Builds a new adapter around the given list and wraps it in the header/footer adapter that
     * the footer state helpers work on.
     */
    private void initAdapter(List<PurchaseRecordBean> dateItems) {
        refreshAdapter = new PurchaseRedordsAdapter(context, dateItems, this);
        //包装过的适配器
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new
                HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        //添加滚动监听器
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);

    }

    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void initData(int TYPE) {
        // The callback copies refreshStatus when it is created to decide between replacing and
        // appending.
        this.refreshStatus = TYPE;
        // Incremented before the callback is constructed below, so a refresh's callback captures
        // the new generation while any load-more callback already in flight keeps the old one.
        if (TYPE == TYPE_REFRESH) refreshGen++;
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", ONECE_LOAD_SIZE);
        HttpUtils.postJson("https://shop.example/api/vip/getMyOrderList", params, new PurchaseListCallback(context), context);

    }

    /**
     * Handles list responses; both fields are copied from the activity at construction, which
     * happens inside initData after refreshStatus and refreshGen are set.
     */
    private class PurchaseListCallback extends BaseStringCallback {

        private final int type = refreshStatus;
        private final int gen = refreshGen;

        PurchaseListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Skips all view updates once the activity is finishing.
            if (isFinishing()) return;
            swipeRefreshLayout.setRefreshing(false);
            // Resets the footer so a later scroll can request the page again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            ll_view.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            // Drops a stale load-more: one sent at generation 3 but answered after a refresh moved
            // refreshGen to 4 would otherwise append old-page items to the new list.
            if (type == TYPE_LOAD_MORE && gen != refreshGen) return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // Returns before parsing when the body is not normal JSON or the base callback has
            // cleared continueFlag; in both cases the progress layout is left as it is.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            PurchaseListBean redordsBean = JSON.parseObject(response, PurchaseListBean.class);

            // Only resultcode 1 updates the total, the list and the page number.
            if (redordsBean.resultcode == 1) {
                TOTAL_COUNTER = redordsBean.totalCount;

                if (type == TYPE_REFRESH) {
                    if (redordsBean.resultList != null && redordsBean.resultList.size() > 0) {
                        hideEmptyView();
                        // A non-empty refresh installs a fresh adapter instead of clearing the old
                        // one.
                        initAdapter(redordsBean.resultList);
                    } else {
                        // An empty or missing list on refresh hides the list and shows the empty
                        // layout.
                        showEmptyView();
                    }
                } else if (type == TYPE_LOAD_MORE) {
                    if (redordsBean.resultList != null && redordsBean.resultList.size() > 0) {
                        refreshAdapter.addData(redordsBean.resultList);
                    } else {
                        // An empty page on load-more only shows a toast; the current list stays.
                        toast("没有更多数据了");
                    }
                }
                // Advances even when a load-more page came back empty, so the next request asks
                // for the following page.
                currentPage++;
            }

            ll_view.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the order number to the cancel endpoint; any response toasts and reloads page 1, while
     * an error only toasts.
     */
    public void cancleOrder(String orderNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordernumber", orderNum);
        HttpUtils.postJson("https://shop.example/api/vip/order/cancel", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                toast("订单取消失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                toast("订单取消成功");
                onSwipeRefresh();
            }
        }, context);
    }

    @Override
    public void shareClick(int position, String type) {
        switch (type) {
            case "cancle":
                // position indexes the inner adapter's list, read at the moment the button is
                // tapped.
                final PurchaseRecordBean recordBean = refreshAdapter.getList().get(position);
                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true)
                        .setTitle(R.string.dialog_title_cancle_order)
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                cancleOrder(recordBean.getOrdernumber());
                            }
                        }).setPositiveButton("考虑一下", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                tipsDialog.show();
                break;
            case "pay":
                final PurchaseRecordBean bean = refreshAdapter.getList().get(position);
                Intent intent = new Intent(this, SelectPaymentActivity.class);
                intent.putExtra("package_id", bean.getPackageid());

                // Maps the package name to an index by substring checks in order: the first match
                // wins, and a name matching none keeps 0.
                int index = 0;
                if (bean.getName().contains("基础")) {
                    index = 0;
                } else if (bean.getName().contains("最优")) {
                    index = 1;
                } else if (bean.getName().contains("超值")) {
                    index = 2;
                }
                intent.putExtra("index", index);
                intent.putExtra("orderNum", bean.getOrdernumber());
                // Appending an empty string sends the payment method as a String extra.
                intent.putExtra("payType", bean.getPaymethod() + "");
                // When this activity returns, onActivityResult reloads the list.
                startActivityForResult(intent, 1008);
                break;
        }
    }

    @Subscribe
    public void notifyData2(RefershMyProjectEvent event) {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }


    @Subscribe
    public void updateVipStatus(VipChangedEvent event) {
        // A VIP status change also reloads page 1.
        onSwipeRefresh();
    }


    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }


    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same finish-or-restart rule as the title bar's back button and
        // is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // The footer's Loading state guards against asking for the same page twice while a
            // request is in flight.
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // With a total of 25 and 10 items shown, page 2 is requested; once 25 items are shown
            // the footer switches to TheEnd.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_records;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
