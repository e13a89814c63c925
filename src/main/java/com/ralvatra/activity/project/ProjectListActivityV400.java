/*
 * Loads a channel's list of items and shows it in a RecyclerView, or shows an empty layout when
 * the list is empty. The channel key, type, title and source come from the launch extras:
 * getBundleExtras stores them and initViewsAndEvents reads them, so it must run after
 * getBundleExtras. The first load and every pull-to-refresh post the same JSON request, and its
 * callback replaces the adapter's data. The same response fills logo, remark and shareurl, which
 * the share button later packs into a popup together with a recoloured snapshot of the logo view.
 * Scrolling fades the toolbar in over a range of twice its height.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.MutiLayoutRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.GoOnCheckEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.fresco.MySimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the BaseActivity hooks; most return defaults or are left empty, and the work is in
 * initViewsAndEvents and the network callback.
 */
public class ProjectListActivityV400 extends BaseActivity {

    //刷新标示
    public static int TYPE_REFRESH = 1;
    //更多的刷新标示
    public static int TYPE_LOAD_MORE = 2;

    public static int ONECE_LOAD_SIZE = 10;

    private MutiLayoutRefreshAdapter mutiLayoutRefreshAdapter;
    /**
     * Replaced in initViewsAndEvents by the extra "intent_type", which falls back to an empty
     * string, so this default only lasts until then.
     */
    private String intentType = "type_default";
    private String channelzj;
    private String name;
    private String from;
    /**
     * Extras saved by getBundleExtras; initViewsAndEvents reads the rest of its keys from here.
     */
    private Bundle bundle;

    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.iv_share)
    ImageView iv_share;
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.sdv)
    MySimpleDraweeView sdv;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Null until a well-formed response arrives; shareZhuanChang reads whatever values the latest
     * response left.
     */
    private String logo;
    private String remark;
    private String shareurl;

    /**
     * Sum of dy values since the list was last at its top, in pixels; drives the toolbar fade.
     */
    private int y;

    //分享的渠道及之前选中的二级标签
    private String fromtype;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null, since the next line and initViewsAndEvents read from it.
        bundle = extras;
        from = bundle.getString("from");
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view to use as a loading target; layout_progress
        // serves this role here.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_list_v400;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // 6.0及以上版本开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears the translucent flag after adding it, draws the system bar background and
            // sets a transparent colour; with LAYOUT_FULLSCREEN the content runs under the status
            // bar, so the toolbar overlays it.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);

            StatusBarCompat.setStatusBarColor(ProjectListActivityV400.this, Color.parseColor("#00000000"), false);
        }
        // A missing key yields an empty string, which is then sent unchanged in the request
        // parameters.
        intentType = bundle.getString("intent_type", "");
        channelzj =bundle.getString("tab_zj", "");
        name = bundle.getString("tab_name", "");
        fromtype = bundle.getString("fromtype", "");

        tv_title.setText(name);

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the analytics event before the share popup is built.
                MobclickAgent.onEvent(context, "sy_tszc_04_1");
                shareZhuanChang(v);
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts with an empty list; OtherTabCallback fills it via setData when a non-empty list
        // arrives.
        mutiLayoutRefreshAdapter = new MutiLayoutRefreshAdapter(new ArrayList(), context, intentType);

        recyclerView.setAdapter(mutiLayoutRefreshAdapter);

        mutiLayoutRefreshAdapter.setOnBannerScrollLinster(new MutiLayoutRefreshAdapter.OnBannerScrollLinster() {
            @Override
            public void bannerScroll(int isPlayer) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so y grows as the list moves up.
                y += dy;

                // Example: a toolbar 100 px high gives a fade range of 200 px. At y = 50, scale =
                // 0.25 and alpha = 63.75, cast to 63. The title stays transparent until y passes
                // 200.
                if (y <= 0) {
                    toolbar.setBackgroundColor(Color.argb(0, 41, 41, 41));
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                } else if (y <= toolbar.getHeight() * 2) {
                    //设置颜色和透明度
                    float scale = (float) y / (toolbar.getHeight() * 2);
                    float alpha = scale * 255;
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 41, 41, 41));
                } else {
                    //将标题栏的颜色设置为完全不透明状态
                    toolbar.setBackgroundColor(Color.argb(255, 41, 41, 41));
                    tv_title.setTextColor(Color.argb(255, 255, 255, 255));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //如果RecyclerView滚动到顶部,则标题栏隐藏
                if (!recyclerView.canScrollVertically(-1)) {
                    toolbar.setBackgroundColor(Color.argb(0, 41, 41, 41));
                    tv_title.setTextColor(Color.argb(0, 255, 255, 255));
                    y = 0;
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from may be null when the extra is absent; only "splash" posts GoOnCheckEvent,
                // and every path finishes the activity.
                if (from != null && from.equals("splash")){
                    EventBus.getDefault().post(new GoOnCheckEvent());
                }
                finish();
            }
        });

        // The drawing cache lets shareZhuanChang read the logo as a bitmap; the resize options
        // limit its decode to 500 by 500.
        sdv.setDrawingCacheEnabled(true);
        sdv.setResizeOptions(new ResizeOptions(500, 500));

        // Initial load, through the same path as pull-to-refresh.
        onSwipeRefresh();

    }

    /**
     * Packs the channel data into a JSON message and a ShareContent, then opens the share popup
     * anchored at the clicked view v.
     */
    private void shareZhuanChang(View v) {
        BeanDeliverProjectMsg beanDeliverProjectMsg = new BeanDeliverProjectMsg();

        beanDeliverProjectMsg.channelzj = channelzj;
        beanDeliverProjectMsg.code = intentType;
        beanDeliverProjectMsg.name = name;
        beanDeliverProjectMsg.logo = logo;
        beanDeliverProjectMsg.remark = remark;
        beanDeliverProjectMsg.shareurl = shareurl;
        beanDeliverProjectMsg.fromtype = fromtype;

        String msgJson = JSON.toJSONString(beanDeliverProjectMsg);

        ShareContent shareContent = new ShareContent();

        shareContent.title = name;

        // Example: an 80-character remark becomes its first 50 characters plus "……"; a remark that
        // is null or 50 characters or fewer passes unchanged.
        if (remark != null && remark.length() > 50) {
            shareContent.content = remark.substring(0, 50) + "……";
        } else {
            shareContent.content = remark;
        }
        shareContent.url = shareurl;
        shareContent.id = channelzj;

        //防止分享过来没有图片的情况
        if (!TextUtils.isEmpty(logo)){
            Bitmap dCache = sdv.getDrawingCache();
            dCache = BitmapUtils.changeColor(dCache);

            if (dCache.isRecycled()){
                shareContent.shareBitmap = BitmapUtils.changeColor(sdv.getDrawingCache());
            }else {
                shareContent.shareBitmap = dCache;
            }
        }

        new SharePopupWindow(context, shareContent, 700, msgJson).showAtLocation(v);
    }

    /**
     * No paging: every call requests the full list, and the callback replaces the adapter data.
     */
    public void onSwipeRefresh() {
        fetchingOtherTabData(channelzj, intentType);
    }

    private void fetchingOtherTabData(String zj, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelzj", zj);
        params.put("code", type);
        params.put("fromtype",fromtype);
        // Sends channelzj, code and fromtype; OtherTabCallback handles both outcomes.
        HttpUtils.postJson("http://app.example/api/article/410/get", params, new OtherTabCallback(context), context);
    }

    /**
     * Inner class, so it updates the activity's views and share fields directly.
     */
    class OtherTabCallback extends BaseStringCallback {
        OtherTabCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Once the activity is finishing, the callback skips every view update.
            if (context == null || ProjectListActivityV400.this.isFinishing())
                return;

            // Both outcomes hide the progress layout and stop the refresh spinner.
            layout_progress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (context == null || ProjectListActivityV400.this.isFinishing())
                return;

            layout_progress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // A malformed response returns here, leaving the previous list and share fields in
            // place.
            if (!CommonUtils.isNormalJsonString(response))
                return;
            // Proceeds only while continueFlag is true.
            if (!continueFlag)
                return;
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList beanProjectList = JSON.parseObject(response, BeanProjectList.class);
                // Share fields are overwritten even when the result list is empty.
                logo = beanProjectList.logo;
                remark = beanProjectList.remark;
                shareurl = beanProjectList.shareurl;

                // Only a non-empty list loads the logo into sdv and replaces the adapter data.
                if (beanProjectList.resultList != null && beanProjectList.resultList.size() > 0) {
                    FrescoImageLoader.getInstance().dispaly(beanProjectList.logo,sdv);
                    mutiLayoutRefreshAdapter.setData(beanProjectList.resultList);
                    hideEmptyView();
                } else {
                    // A null or empty list hides the RecyclerView, but its earlier data stays in
                    // the adapter.
                    showEmptyView();
                }
            }
        }
    }

    /**
     * Shows the empty layout in place of the list; hideEmptyView does the reverse.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }
}
