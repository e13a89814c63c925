/*
 * Screen that lists the user's package orders in a RecyclerView. initViewsAndEvents sets up the
 * title bar and list, then initData posts a request for the order list. Its callback switches
 * between the list and the empty layout and, when orders exist, fetches the full package list; the
 * adapter is built from both lists only after that second response. The list and beans fields are
 * shared by the callbacks, the adapter and shareClick, which reads an order's name and id to open
 * the detail screen for a repurchase.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.MyPackageListAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.ClickCallBack;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageOrderBean;
import com.ralvatra.bean.PackageOrderRequestBean;
import com.ralvatra.bean.PackageRequestBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DesUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyPackageActivity extends BaseActivity
        implements ClickCallBack {

    private static final String TAG = "MyPackageActivity";

    /**
     * The four annotated view fields are set by MyPackageActivity$$ViewInjector and set to null
     * again by its reset.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    /**
     * 数据适配器
     */
    private MyPackageListAdapter recordsAdapter;
    /**
     * 购买记录数据源
     */
    private List<PackageOrderBean> list;
    /**
     * 套餐数据源
     */
    private List<PackageBean> beans;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both lists start empty, and the response callbacks later replace them with the parsed
        // result lists.
        beans = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_package;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("我的套餐");
        ctitle.setBackRed(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("购买记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyPackageActivity.this, PurchaseRecordsActivity.class));
            }
        });
        // The progress layout is hidden at setup, and both callback paths hide it again.
        layout_progress.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, 10 dp converted to pixels for this screen, which
                // puts a gap below every item.
                outRect.bottom = DesUtils.dpToPx(10, MyPackageActivity.this);
            }
        });
        initData();
    }

    /**
     * Replaces any earlier adapter; this activity is passed as the ClickCallBack, so item clicks
     * arrive in shareClick.
     */
    private void initAdapter(List<PackageOrderBean> list, List<PackageBean> beans) {
        recordsAdapter = new MyPackageListAdapter(this.context, list, beans, this);
        recyclerView.setAdapter(recordsAdapter);
    }

    private void initData() {
        // Posts an empty body, and ProjectFinancingHeadlinesListCallback handles the reply.
        HttpUtils.postJson("http://shop.example/api/vip/getMyVipPackageList", "",
                new ProjectFinancingHeadlinesListCallback(this.context), this.context);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void shareClick(int position, String type) {
        // Only the "repurchase" type is handled; any other type does nothing.
        switch (type) {
            case "repurchase":
                Intent iVipActivity = new Intent(this, PackageDetailActivity.class);//再次购买
                // 确定显示套餐
                int index = 2;
                if (list.get(position).getName().contains("基础")) {
                    index = 0;
                } else if (list.get(position).getName().contains("最优")) {
                    index = 1;
                }
                iVipActivity.putExtra("index", index);
                // Passes the order's package id, or 0 when the list is null or empty.
                iVipActivity.putExtra("package_id", list != null && list.size() > 0 ? list.get(position).getPackageid() : 0);
                startActivity(iVipActivity);
                break;
        }
    }

    /**
     * The list and the empty layout are shown one at a time by this method and hideEmptyView.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * 套餐订单列表回调
     */
    private class ProjectFinancingHeadlinesListCallback extends BaseStringCallback {

        ProjectFinancingHeadlinesListCallback(Context context) {
            super(context);
        }

        /**
         * On failure only the progress layout is hidden; the list and empty views keep their
         * current state.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String bean, int id) {
            super.onResponse(bean, id);
            // A response that arrives after the activity has started finishing is dropped, so no
            // views are touched.
            if (isFinishing()) {
                return;
            }
            // A body that is not normal JSON is ignored, and progress visibility is left
            // unchanged.
            if (!CommonUtils.isNormalJsonString(bean)) {
                return;
            }
            // continueFlag comes from BaseStringCallback; when it is false the response is
            // skipped.
            if (!continueFlag) {
                return;
            }
            final PackageOrderRequestBean packageOrderRequestBean = JSON.parseObject(bean, PackageOrderRequestBean.class);
            // Only resultcode 1 updates the list; any other code just hides the progress layout.
            if (packageOrderRequestBean.resultcode == 1) {//套餐订单列表
                if (packageOrderRequestBean.resultList != null && packageOrderRequestBean.resultList.size() > 0) {
                    hideEmptyView();
                    // The order list is stored before the second request, so its callback builds
                    // the adapter from it.
                    list = packageOrderRequestBean.resultList;
                    // Requests all packages with an empty body. The adapter is created only in
                    // this callback's onResponse, so an error here leaves the list without an
                    // adapter.
                    HttpUtils.postJson("http://shop.example/api/vip/getVipPackageList", "",
                            new BaseStringCallback(context) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    super.onError(call, e, id);
                                }

                                @Override
                                public void onResponse(String bean, int id) {
                                    super.onResponse(bean, id);
                                    // Parsed without the finishing and JSON checks used for the
                                    // first response; its resultList becomes beans.
                                    PackageRequestBean packageRequestBean = JSON.parseObject(bean, PackageRequestBean.class);
                                    beans = packageRequestBean.resultList;
                                    initAdapter(list, beans);
                                }
                            }, context);
                } else {
                    // A null or empty resultList shows the empty layout instead of the list.
                    showEmptyView();
                }
            }
            // Reached by every response that passes the three early returns, whatever its
            // resultcode.
            layout_progress.setVisibility(View.GONE);
        }
    }

}
