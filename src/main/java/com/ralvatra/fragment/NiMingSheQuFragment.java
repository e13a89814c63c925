/*
 * Shows a paged, pull-to-refresh list of anonymous posts under a header with label filters, a
 * publish button and an unread-notification badge. Setup first renders the page-1 JSON cached in
 * SharedPreferences, then requests page 1. ProjectNiMingSheQuListCallback either replaces or
 * appends the adapter's list, depending on refreshStatus, and then advances currentPage. The
 * fields isLoading, currentPage, label and TOTAL_COUNTER are shared by pull-to-refresh, label
 * clicks, goTopAndRefresh and the endless-scroll listener. The inner adapter binds each post's
 * images, first two comments, optional project card and like, unlike and share actions. EventBus
 * subscribers refresh the list, bump share counts and drive the notification badge.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.find.FaBuNiMingXinXiActivity;
import com.ralvatra.activity.find.FindPhotoViewActivity;
import com.ralvatra.activity.find.NiMingSheQuActivity;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.adapter.ProjectLabelRecyclerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanNiMingBiaoQian;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.bean.BeanNiMingSheQuTongZhi;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.bean.NiMingSheQuTongZhiCountEvent;
import com.ralvatra.bean.RefreshNiMingSheQuEvent;
import com.ralvatra.bean.RefreshNiMingSheQuTongZhiEvent;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.ChuanDiResultListBeanEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.NiMingSheQuNotifyDataSetChangedEvent;
import com.ralvatra.events.ShareOkEvent;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 匿名动态碎片类
 */
public class NiMingSheQuFragment extends BaseLazyFragment {

    private static final String TAG = "NiMingSheQuFragment";

    /**
     * Page size sent as "pageSize" with every list request and also passed to the footer-state
     * calls. Because it is public, static and not final, any code can change it, and later
     * requests and footer updates use the new value.
     */
    public static int ONECE_LOAD_SIZE = 10;
    //下拉刷新
    public static int TYPE_REFRESH = 1;
    //上拉加载更多
    public static int TYPE_LOAD_MORE = 2;

    /**
     * True from the moment initData sends a list request until either callback path clears it.
     * onLoadNextPage and goTopAndRefresh return early while it is set.
     */
    private boolean isLoading;
    /**
     * One-based page number for the next list request. onSwipeRefresh resets it to 1, and every
     * response with resultcode 1 increments it. After a refresh of page 1 it holds 2, so the next
     * load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Kind of request last issued by initData. The shared response callback reads it to choose
     * between replacing the list and appending to it. It holds whatever value the most recent
     * initData call stored.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * totalCount from the last successful list response. onLoadNextPage compares it with the
     * adapter size: with 20 items loaded and a total of 23 another page is requested, while 23 of
     * 23 sets the footer to TheEnd.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Header view inflated once in initHeadView and added above the posts. The header publish
     * button, the notification badge and the label strip are all looked up inside it.
     */
    private View head;                                  //头部标签
    /**
     * Unread-notification badge in the header. Its text and visibility are set only by the
     * NiMingSheQuTongZhiCountEvent subscriber.
     */
    private TextView tv_ni_ming_tong_zhi;
    /**
     * Header publish button. The scroll listener shows it when the list is at the top and makes it
     * invisible while the toolbar is showing, so the toolbar's own publish button takes over.
     */
    private ImageView iv_fabu;           //发布
    /**
     * Label filter strip. Its labels are replaced on every successful label request, and clicking
     * one sets label and reloads page 1.
     */
    private LabelsView lv_label;

    /**
     * Adapter position of the item last opened or shared. shareOkSuccess increments sharecount at
     * this index, so a ShareOkEvent updates whichever item set it most recently. It starts at -1.
     */
    private int sharePosition = -1;//分享的位置

    /**
     * Publish button in the fading toolbar. It applies the same login check and targets as the
     * header's iv_fabu.
     */
    @InjectView(R.id.iv_fabu_title)
    ImageView iv_fabu_title;

    @InjectView(R.id.pro_recycler_view)
    RecyclerView pro_recycler_view;
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    /**
     * Full-screen progress overlay. A label click shows it, and both list-callback paths hide it.
     */
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    /**
     * Shown when a refresh returns no posts, or when the cached first page is empty. It is hidden
     * when posts arrive.
     */
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    /**
     * Toolbar whose alpha and visibility the scroll listener drives from the accumulated scroll
     * offset. goTopAndRefresh resets it to hidden.
     */
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Inner adapter that owns the post list. It is wrapped by HeaderAndFooterRecyclerViewAdapter
     * so the header view can sit above the posts.
     */
    private NiMingSheQuAdapter niMingSheQuAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ni_ming_she_qu;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Each time the fragment becomes visible again, this posts the event that this fragment's own
     * subscriber turns into a notification-count request, so the badge is refreshed on return.
     */
    @Override
    protected void onUserVisible() {
        EventBus.getDefault().post(new RefreshNiMingSheQuTongZhiEvent());

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Filter value sent as "label" with each list request, where an empty string means no filter.
     * initLableData resets it to empty, and label clicks set it.
     */
    private String label;

    /**
     * Order matters here. initHeadView must run before the adapter wrapper is built, because the
     * wrapper gets the header view. The cached page is drawn before the network request so the
     * list is not blank while waiting.
     */
    @Override
    protected void initViewsAndEvents() {

        iv_fabu_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty IM login username is treated as signed out, and such users are sent to
                // RegisterActivity instead of the publish screen. The same check guards the badge,
                // like, unlike, share and project-card actions.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    startActivity(new Intent(mContext, FaBuNiMingXinXiActivity.class));


                }

            }
        });

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull reloads the labels first. Because initLableData clears label synchronously before
        // onSwipeRefresh runs, a pull always fetches the unfiltered page 1, even if a label was
        // selected.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                initLableData();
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


        initHeadView();

        // A single vertical LinearLayoutManager. Endless scrolling relies on the scroll listener
        // attached below.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        pro_recycler_view.setHasFixedSize(true);
        pro_recycler_view.setLayoutManager(mLayoutManager);
        niMingSheQuAdapter = new NiMingSheQuAdapter(mContext, new ArrayList<BeanNiMingSheQu.ResultListBean>());
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(niMingSheQuAdapter);
        pro_recycler_view.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The header is added to the wrapper, not to NiMingSheQuAdapter, so the inner adapter's
        // getItemCount counts posts only. onLoadNextPage compares that count with TOTAL_COUNTER.
        headerAndFooterRecyclerViewAdapter.addHeaderView(head);

        pro_recycler_view.addOnScrollListener(mOnScrollListener);

        // Raw JSON of the last successful refresh response, written in the list callback. An empty
        // cached list shows the empty view. If nothing is cached, neither view is touched and the
        // list waits for the request below.
        String niMingSheQuData = SharedPreferencesUtils.getNiMingSheQuData(mContext);
        if (!TextUtils.isEmpty(niMingSheQuData)) {
            BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(niMingSheQuData, BeanNiMingSheQu.class);
            if (beanNiMingSheQu.resultList != null && beanNiMingSheQu.resultList.size() > 0) {
                hideEmptyView();
                niMingSheQuAdapter.setData(beanNiMingSheQu.resultList);
            } else {
                showEmptyView();
            }
        }
        // Always fetches page 1 after setup, whether or not cached data was drawn, so cached items
        // are soon replaced.
        onSwipeRefresh();
    }

    /**
     * Running sum of vertical scroll deltas, used as the list offset for the toolbar fade. Only
     * goTopAndRefresh resets it to 0.
     */
    private int scrollY;

    /**
     * Combines the toolbar fade, driven by onScrolled, with endless paging, driven by
     * onLoadNextPage when the list reaches its end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
            // At or above the top, the toolbar is fully transparent and gone, and the header
            // publish button is shown. The middle branch runs only with scrollY greater than 0, so
            // a toolbar height of 0 falls through to the last branch and never divides by zero.
            if (scrollY <= 0) {
                toolbar.setAlpha(0);
                toolbar.setVisibility(View.GONE);
                iv_fabu.setVisibility(View.VISIBLE);
            } else if (scrollY <= (toolbar.getHeight() * 2)) {
                // Alpha ramps linearly over twice the toolbar height. With a 50 px toolbar the
                // ramp spans 100 px: scrollY 40 gives alpha 0.4, and anything above 100 reaches
                // the last branch with alpha 1.
                float scale = (float) scrollY / (toolbar.getHeight() * 2);
                toolbar.setAlpha(scale);
                toolbar.setVisibility(View.VISIBLE);
                iv_fabu.setVisibility(View.INVISIBLE);
            } else {
                toolbar.setAlpha(1);
                toolbar.setVisibility(View.VISIBLE);
                iv_fabu.setVisibility(View.INVISIBLE);
            }

        }


        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Skips when a list request is in flight or the footer already shows Loading, so
            // repeated end-of-list callbacks do not start duplicate page requests.
            if (isLoading || RecyclerViewStateUtils.getFooterViewState(pro_recycler_view) == LoadingFooter.State.Loading) {
                return;
            }

            // getItemCount here excludes the header, so it is the number of posts loaded. While it
            // is below the server total the footer shows Loading and the next page is requested
            // with currentPage as left by the last success.
            if (niMingSheQuAdapter.getItemCount() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), pro_recycler_view, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                // Everything the server counted is already loaded, so the footer is switched to
                // TheEnd and no request is made.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), pro_recycler_view, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    /**
     * Inflates the header and wires its publish button, notification badge and label strip. It
     * finishes by requesting the label list.
     */
    @SuppressLint("InflateParams")
    private void initHeadView() {

        // Inflated with a null parent, so the layout's root layout parameters are not applied. The
        // view gets its parameters only when the wrapper adapter places it.
        head = LayoutInflater.from(mContext).inflate(R.layout.head_ni_ming_tong_zhi, null);

        iv_fabu = (ImageView) head.findViewById(R.id.iv_fabu);
        tv_ni_ming_tong_zhi = (TextView) head.findViewById(R.id.tv_ni_ming_tong_zhi);


        // Same login check and targets as the toolbar's publish button.
        iv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    startActivity(new Intent(mContext, FaBuNiMingXinXiActivity.class));


                }

            }
        });

        // Records an analytics event, then sends signed-out users to registration and others to
        // the notification list.
        tv_ni_ming_tong_zhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "fx_nmsq_11_1");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    Intent intent = new Intent(mContext, NiMingTongZhiActivity.class);
                    startActivity(intent);

                }

            }
        });

        lv_label = (LabelsView) head.findViewById(R.id.lv_label);
        // Position 0 always clears the filter, whatever its bean holds. Any other position filters
        // by that label's value. There is no isLoading check, so a click starts a new page-1
        // request even while another is pending, and the overlay stays up until a list response or
        // error arrives.
        lv_label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView labelView, Object data, int position) {
                MobclickAgent.onEvent(mContext, "tc_tc_01_1");
                layout_progress.setVisibility(View.VISIBLE);
                BeanNiMingBiaoQian.ResultListBean resultListBean = (BeanNiMingBiaoQian.ResultListBean) data;
                if (position == 0) {
                    label = "";
                } else {
                    label = resultListBean.value;
                }
                onSwipeRefresh();
            }
        });
        lv_label.setFocusableInTouchMode(false);
        lv_label.requestFocus();

        pro_recycler_view.setFocusableInTouchMode(false);
        pro_recycler_view.requestFocus();
        // Fires the label request once while the header is built. Pulls and goTopAndRefresh repeat
        // it.
        initLableData();

    }

    /**
     * Clears label synchronously, then fetches every label and replaces the strip's contents. An
     * invalid JSON body, or continueFlag false in the base callback, leaves the existing labels
     * unchanged.
     */
    private void initLableData() {
        label = "";
        final Map<String, String> params = new HashMap<>();

        HttpUtils.postJson("http://app.example/api/anonymous/getAllLabel", params, new BaseStringCallback(mContext) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) return;
                BeanNiMingBiaoQian beanNiMingBiaoQian = JSON.parseObject(response, BeanNiMingBiaoQian.class);
                lv_label.setLabels(beanNiMingBiaoQian.resultList,
                        new LabelsView.LabelTextProvider<BeanNiMingBiaoQian.ResultListBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, BeanNiMingBiaoQian.ResultListBean data) {
                                // The label whose name equals the fixed text "全部" is shown bare.
                                // Every other label shows its count: name "A" with count 5 renders
                                // as "A(5)".
                                if ("全部".equals(data.name)) {
                                    return data.name;
                                } else {
                                    return data.name + "(" + data.count + ")";
                                }

                            }
                        });


            }

        }, mContext);


    }


    /**
     * Scrolls to the first row and puts scrollY, the toolbar and the header button into their
     * at-top state. It starts the refresh indicator before the isLoading check, so when a request
     * is already pending the indicator is stopped by that pending request's callback instead of a
     * new one.
     */
    public void goTopAndRefresh() {
        pro_recycler_view.scrollToPosition(0);
        scrollY = 0;
        toolbar.setAlpha(0);
        toolbar.setVisibility(View.GONE);
        iv_fabu.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshingMainTap(true);
        if (isLoading) return;
        initLableData();
        onSwipeRefresh();

    }

    /**
     * Restarts paging from page 1 with the current label. It has no isLoading check, so callers
     * such as label clicks and RefreshNiMingSheQuEvent start a request regardless of one in
     * flight.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Records the request kind and marks loading before sending, so the scroll listener is blocked
     * at once. A first refresh sends currentPage "1", pageSize "10" and label "", all as strings.
     */
    private void initData(int status) {
        refreshStatus = status;
        isLoading = true;

        final Map<String, String> params = new HashMap<>();

        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        params.put("label", label);

        // A new callback is created per request, but it reads the fragment's refreshStatus,
        // currentPage and adapter when the response arrives, not when it was sent.
        HttpUtils.postJson("http://app.example/api/anonymous/list", params, new ProjectNiMingSheQuListCallback(mContext), mContext);


    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Holds whichever tip dialog the adapter built most recently. The dismiss handlers close it
     * through this field, so each new dialog replaces the reference.
     */
    private UniversalTipsDialogNew tipsDialog;

    private void showEmptyView() {
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * Applies list responses to the adapter and resets the refresh indicator, footer, progress
     * overlay and isLoading on both success and failure.
     */
    private class ProjectNiMingSheQuListCallback extends BaseStringCallback {

        ProjectNiMingSheQuListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Returns without touching anything when the injected refresh layout is null, so a
            // response that arrives after the views are gone does nothing.
            if (swipeRefreshLayout == null) return;

            // On failure, currentPage is left unchanged, so the next load-more or retry asks for
            // the same page again.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(pro_recycler_view, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
            isLoading = false;
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (swipeRefreshLayout == null) return;
            // The loading state and spinners are cleared before the body is validated, so even an
            // invalid response ends the spinner and lets a new load start.
            RecyclerViewStateUtils.setFooterViewState(pro_recycler_view, LoadingFooter.State.Normal);
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            layout_progress.setVisibility(View.GONE);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) return;

            BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
            // Only resultcode 1 changes anything. Other codes leave the list, TOTAL_COUNTER and
            // currentPage as they were.
            if (beanNiMingSheQu.resultcode == 1) {


                TOTAL_COUNTER = beanNiMingSheQu.totalCount;

                if (refreshStatus == TYPE_REFRESH) {
                    pro_recycler_view.scrollTo(0, 0);
                    // Only refresh responses, which are always page 1, are cached.
                    // initViewsAndEvents draws this cache the next time the fragment sets up.
                    SharedPreferencesUtils.setNiMingSheQuData(context, response);
                    if (beanNiMingSheQu.resultList != null && beanNiMingSheQu.resultList.size() > 0) {
                        hideEmptyView();
                        niMingSheQuAdapter.setData(beanNiMingSheQu.resultList);
                    } else {
                        showEmptyView();
                        // An empty refresh still replaces the list with an empty one, so posts
                        // from an earlier filter or page do not linger behind the empty view.
                        niMingSheQuAdapter.setData(new ArrayList<BeanNiMingSheQu.ResultListBean>());

                    }
                    //刷新通知
                    EventBus.getDefault().post(new RefreshNiMingSheQuTongZhiEvent());
                } else if (refreshStatus == TYPE_LOAD_MORE) {

                    // A non-empty page is appended. An empty page sets the footer to TheEnd, even
                    // if TOTAL_COUNTER says more items exist.
                    if (beanNiMingSheQu.resultList != null && beanNiMingSheQu.resultList.size() > 0) {
                        niMingSheQuAdapter.addData(beanNiMingSheQu.resultList);

                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), pro_recycler_view, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                    }
                }
                // Advances after every successful response of either kind, including an empty
                // load-more. A refresh leaves it at 2, and loading page 2 leaves it at 3.
                currentPage++;
            }

        }
    }


    /**
     * Binds posts from a list it keeps by reference. setData adopts the given list itself, so
     * later addData calls append into that same object, and getList exposes it for in-place edits.
     */
    public class NiMingSheQuAdapter extends RecyclerView.Adapter<NiMingSheQuAdapter.ViewHolder> {

        private List<BeanNiMingSheQu.ResultListBean> list;
        private Context mContext;

        NiMingSheQuAdapter(Context context, List<BeanNiMingSheQu.ResultListBean> list) {
            this.mContext = context;
            this.list = list;
        }

        /**
         * A null argument is ignored and the current items stay. Otherwise the list reference is
         * swapped and every row is rebound.
         */
        public void setData(List<BeanNiMingSheQu.ResultListBean> data) {
            if (data == null) return;
            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends in place and rebinds every row. It creates an empty list first only if none is
         * held.
         */
        public void addData(List<BeanNiMingSheQu.ResultListBean> data) {
            if (data == null) return;
            if (this.list == null) this.list = new ArrayList<>();
            this.list.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Uses a single view type, so every row inflates the same layout. Sections inside it are
         * shown or hidden during binding.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ni_ming_she_qu, parent, false);

            ViewHolder holder = new ViewHolder(itemView);

            return holder;
        }


        @SuppressLint({"RecyclerView", "SetTextI18n"})
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final BeanNiMingSheQu.ResultListBean resultListBean = list.get(position);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Recorded on open as well as on share, so a ShareOkEvent that arrives after
                    // the detail screen is opened increments this item.
                    sharePosition = position;

                    MobclickAgent.onEvent(mContext, "fx_nmsq_04_1");
                    MobclickAgent.onEvent(mContext, "fx_nmsq_05_1");
                    // The bean goes to the detail screen as an intent extra and again as an event
                    // 50 ms later. The Handler is created on the click thread, which is the main
                    // thread. EventBus.post is not sticky, so the event reaches only subscribers
                    // already registered when it fires.
                    Intent intent = new Intent(mContext, NiMingSheQuActivity.class);
                    intent.putExtra("BeanNiMingSheQu.ResultListBean", resultListBean);
                    mContext.startActivity(intent);
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ChuanDiResultListBeanEvent(resultListBean));
                        }
                    };
                    handler.postDelayed(runnable, 50);// 延迟把数据传给新打开的Activity

                }
            });

            holder.tv_fa_bu_ren.setText(resultListBean.name);
            if (resultListBean.iconList != null && resultListBean.iconList.size() > 0) {


                holder.rv_icon.setVisibility(View.VISIBLE);
                // The icon strip is sized to fit its icons. Each icon adds its width plus a 10 px
                // gap, and the height is the tallest icon. Icons of 40x20 and 30x24 give 90x24.
                int width = 0;
                int height = 0;
                for (BeanProjectLabel label : resultListBean.iconList) {
                    width = width + label.width + 10;
                    height = Math.max(height, label.height);

                }

                int densityDpi = DisplayUtils.getDensityDpi(mContext);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rv_icon.getLayoutParams();
                // At densityDpi above 325 both sizes grow by half, so 90x24 becomes 135x36. At 325
                // or below the raw sums are used as pixel sizes.
                lp.width = densityDpi > 325 ? width * 3 / 2 : width;
                lp.height = densityDpi > 325 ? height * 3 / 2 : height;
                holder.rv_icon.setLayoutParams(lp);


                ProjectLabelRecyclerAdapter labelAdapter = null;
                // On API 17 and above the icons are copied into a new ArrayList. On older versions
                // the bean's own list is passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ArrayList<BeanProjectLabel> arrayList = new ArrayList<>(resultListBean.iconList);
                    labelAdapter = new ProjectLabelRecyclerAdapter(mContext, arrayList);
                } else {
                    labelAdapter = new ProjectLabelRecyclerAdapter(mContext, resultListBean.iconList);
                }
                // A new horizontal layout manager and adapter are created on every bind, so a
                // recycled holder never shows the previous post's icons.
                holder.rv_icon.setHasFixedSize(true);
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(mContext);
                labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_icon.setLayoutManager(labelLayoutManager);
                holder.rv_icon.setAdapter(labelAdapter);


            } else {
                holder.rv_icon.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(resultListBean.content)) {
                holder.tv_zheng_wen.setVisibility(View.GONE);
            } else {
                holder.tv_zheng_wen.setVisibility(View.VISIBLE);
                // The content goes through EaseSmileUtils before display, so the TextView receives
                // the spannable that getSmiledText returns instead of the raw string.
                holder.tv_zheng_wen.setText(EaseSmileUtils.getSmiledText(mContext, resultListBean.content));
            }


            // The project card appears only when the post carries a project with a non-empty name.
            // Otherwise the whole card is hidden.
            if (resultListBean.project != null && !TextUtils.isEmpty(resultListBean.project.name)) {

                holder.ll_project_item.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(resultListBean.project.name)) {
                    holder.tv_pro_name.setText(resultListBean.project.name);
                } else {
                    holder.tv_pro_name.setText("");
                }
                FrescoImageLoader.getInstance().dispaly(resultListBean.project.logo, holder.sdv_pro_logo);

                if (!TextUtils.isEmpty(resultListBean.project.turn)) {
                    holder.tv_turn.setVisibility(View.VISIBLE);
                    holder.v_turn.setVisibility(View.VISIBLE);
                    holder.tv_turn.setText(resultListBean.project.turn);
                } else {
                    holder.tv_turn.setVisibility(View.GONE);
                    holder.v_turn.setVisibility(View.GONE);
                    holder.tv_turn.setText("");
                }

                // The funds field and its divider v_fund are hidden when empty or equal to the
                // literal "0".
                if (!TextUtils.isEmpty(resultListBean.project.raisefunds) && !"0".equals(resultListBean.project.raisefunds)) {
                    holder.tv_fund.setVisibility(View.VISIBLE);
                    holder.v_fund.setVisibility(View.VISIBLE);
                    holder.tv_fund.setText(resultListBean.project.raisefunds);
                } else {
                    holder.tv_fund.setVisibility(View.GONE);
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_fund.setText("");
                }

                if (!TextUtils.isEmpty(resultListBean.project.city)) {
                    holder.tv_address.setText(resultListBean.project.city);
                } else {
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_address.setText("");
                }


                // Routing order: signed-out users, and projects with userflag 0, go to
                // registration. For userflag 1, role 300 goes through the offline check and other
                // roles open the owner preview. For any other userflag, role 1000 picks an
                // identity, roles 100, 300 and 50 go through the offline check, role 200 sees a
                // tip dialog, and any other role goes to registration.
                holder.ll_project_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                            return;
                        }
                        if (resultListBean.project.userflag == 0) {
                            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                            return;
                        }
                        if (resultListBean.project.userflag == 1) {
                            if (SharedPreferencesUtils.getRole(mContext) == 300) {
                                investorAuthSuccessCheckNew(resultListBean.project);
                            } else {

                                // The preview is keyed on projectlibzj, so it is copied from zj on
                                // the shared bean before the intent is built.
                                resultListBean.project.projectlibzj = resultListBean.project.zj;
                                intentToProjectPreview(resultListBean.project.projectlibzj, resultListBean.project);
                            }

                            return;
                        }
                        if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                            mContext.startActivity(SelectIdentityActivity.newIntent(mContext,true));
                        } else if (SharedPreferencesUtils.getRole(mContext) == 100) {
                            investorAuthSuccessCheckNew(resultListBean.project);

                        } else if (SharedPreferencesUtils.getRole(mContext) == 300 || SharedPreferencesUtils.getRole(mContext) == 50) {
                            investorAuthSuccessCheckNew(resultListBean.project);

                        } else if (SharedPreferencesUtils.getRole(mContext) == 200) {


                            tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle(R.string.dialog_title_string37)
                                    .setPositiveButton("我知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();


                        } else {
                            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                        }

                    }
                });


            } else {
                holder.ll_project_item.setVisibility(View.GONE);

            }

            xianshitupian(holder, resultListBean.image, resultListBean);


            holder.tv_shi_jian.setText(resultListBean.createtime);
            holder.ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    MobclickAgent.onEvent(mContext, "fx_nmsq_02_1");

                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                        startActivity(new Intent(mContext, RegisterActivity.class));
                    } else {
                        like(resultListBean);
                    }
                }
            });
            // islike 0 shows the unselected icon, and any other value shows the selected one.
            // isunlike below follows the same rule.
            if (resultListBean.islike == 0) {
                holder.iv_zan.setImageResource(R.mipmap.icon_zan_u);
            } else {
                holder.iv_zan.setImageResource(R.mipmap.icon_zan_s);
            }
            // Appending "" makes the count a String. TextView.setText with an int would treat the
            // number as a string resource id.
            holder.tv_zan.setText(resultListBean.likecount + "");
            holder.ll_cai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                        startActivity(new Intent(mContext, RegisterActivity.class));
                    } else {
                        cai(resultListBean);
                    }
                }
            });
            if (resultListBean.isunlike == 0) {
                holder.iv_cai.setImageResource(R.mipmap.icon_cai_u);
            } else {
                holder.iv_cai.setImageResource(R.mipmap.icon_cai_s);
            }
            holder.tv_cai.setText(resultListBean.unlikecount + "");


            holder.tv_zhuan.setText(resultListBean.sharecount + "");

            holder.tv_ping.setText(resultListBean.commentcount + "");

            xianshipinglun(holder, resultListBean.comment);


            // The share bitmap comes from the drawing cache of the first image shown: sdv_tu_pian0
            // for a single image, sdv_tu_pian1 for a grid. With no images none is set. The title
            // falls back to fixed text when the post is empty, and the body quotes the first
            // comment when there is one.
            holder.ll_zhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(mContext, "fx_nmsq_03_1");

                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                        startActivity(new Intent(mContext, RegisterActivity.class));
                    } else {
                        sharePosition = position;
                        ShareContent shareContent = new ShareContent();
                        if (resultListBean.image != null) {
                            if (resultListBean.image.size() == 1) {
                                Bitmap resource = holder.sdv_tu_pian0.getDrawingCache();
                                shareContent.shareBitmap = BitmapUtils.changeColor(resource);
                            } else if (resultListBean.image.size() > 1) {
                                Bitmap resource = holder.sdv_tu_pian1.getDrawingCache();
                                shareContent.shareBitmap = BitmapUtils.changeColor(resource);
                            }
                        }
                        if (TextUtils.isEmpty(resultListBean.content)) {
                            shareContent.title = "快看！竟然还有这种事，有图有真相啊";
                        } else {
                            shareContent.title = resultListBean.content;
                        }

                        if (resultListBean.comment != null && resultListBean.comment.size() > 0) {
                            shareContent.content = "热评：" + resultListBean.comment.get(0).comment;
                        } else {
                            shareContent.content = "这条吐槽有点意思！";
                        }
                        shareContent.url = resultListBean.url;
                        shareContent.id = "" + resultListBean.id;
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), shareContent, 600);
                        sharePopupWindow.showAtLocation(v);
                        // Stores the shared post's id in SharedPreferences right after the popup
                        // opens.
                        SharedPreferencesUtils.setShareNiMingId(mContext, resultListBean.id + "");
                    }
                }
            });


            // Both the single-image view and the first grid cell open the viewer at index 0. Each
            // other cell sdv_tu_pianN shows list item N-1, so it opens at N-1: sdv_tu_pian5 opens
            // at 4.
            holder.sdv_tu_pian0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 1);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 2);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 3);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 4);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 5);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 6);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 7);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });
            holder.sdv_tu_pian9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picturesList = new ArrayList<>(resultListBean.image);
                    Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
                    intent.putExtra("selected_image_position", 8);
                    intent.putExtra("extra_image_items", picturesList);
                    mContext.startActivity(intent);
                }
            });


        }

        /**
         * Opens the owner-side preview page project_owndetails.html with preview "true" and the
         * given project id, and attaches the project bean. It starts through the fragment's
         * startActivity rather than mContext.
         */
        private void intentToProjectPreview(String projectId, BeanProject detailResultList) {
            Map<String, String> map = new HashMap<>();
            map.put("projectzj", projectId);
            map.put("preview", "true");
            Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html", map, JsPluginForProjectDetail.class);

            intent.putExtra("project", detailResultList);

            startActivity(intent);

        }

        /**
         * Puts the page name and JS plugin class under the fixed keys "__url__" and
         * "__jspluginclass__", then copies every param as a String extra. Params are written last,
         * so a param with one of those key names would replace it.
         */
        public Intent createH5Intent(Class<?> intentClass, String indexUrl, Map<String, String> params,
                                          Class<?> jsPluginClass) {
            Intent intent = new Intent(mContext, intentClass);

            intent.putExtra("__url__", indexUrl);
            intent.putExtra("__jspluginclass__", jsPluginClass);

            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());

                }
            }


            return intent;
        }

        /**
         * Copies zj into projectlibzj on the bean held by the list before checking it, so the copy
         * persists even when the offline dialog is shown. Only a publishstatus of exactly "300"
         * shows the dialog; anything else opens the detail page.
         */
        private void investorAuthSuccessCheckNew(BeanProject detailResultList) {
            detailResultList.projectlibzj = detailResultList.zj;
            //发布状态为300时，弹出项目下架的提示
            if ("300".equals(detailResultList.publishstatus)) {

                tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(R.string.dialog_universal_offline_tips)
                        .setNegativeButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();

            } else {
                intentProjectDetailNew(detailResultList);
            }


        }


        /**
         * Builds the detail intent with projectzj taken from projectlibzj, so callers must set
         * that field first, as investorAuthSuccessCheckNew does.
         */
        private void intentProjectDetailNew(BeanProject detailResultList) {
            Map<String, String> map = new HashMap<>();
            map.put("projectzj", detailResultList.projectlibzj);
            map.put("position", "Type_TuCao");

            map.put("layoutprojectid", detailResultList.layoutprojectid);


            Intent intent = createH5Intent2(map, detailResultList, JsPluginForProjectDetail.class);
            mContext.startActivity(intent);

        }

        /**
         * Always targets ProjectDetailActivityV530 with project_details.html, with preview false
         * and list position -1. The params are copied last and can overwrite any fixed extra that
         * shares their key.
         */
        private Intent createH5Intent2(Map<String, String> params, BeanProject project, Class<?> jsPluginClass) {
            Intent intent = new Intent(mContext, ProjectDetailActivityV530.class);


            intent.putExtra("__url__", "project_details.html");
            intent.putExtra("__jspluginclass__", jsPluginClass);

            intent.putExtra("project_detail", project);
            intent.putExtra("project_detail_intent_type", "Type_TuCao");
            intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
            intent.putExtra(ProjectDetailActivityV530.LV_POSITION, -1);
            intent.putExtra("deliverid", project.deliverid);


            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());

                }
            }


            return intent;
        }


        /**
         * Shows a progress dialog and posts the post id. A response with resultcode 1 overwrites
         * both counts and both flags from the server, so the bean shows the server's state rather
         * than a local guess. All rows are then rebound. An error only closes the dialog.
         */
        private void like(final BeanNiMingSheQu.ResultListBean resultListBean) {
            // 动态ID

            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

            final Map<String, String> params = new HashMap<>();
            params.put("id", resultListBean.id + "");

            HttpUtils.postJson("http://app.example/api/anonymous/like", params, new BaseStringCallback(mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    showRoundProcessDialogCancel();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    showRoundProcessDialogCancel();
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return;
                    }
                    if (!continueFlag) return;
                    BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
                    if (beanNiMingSheQu.resultcode == 1) {
                        resultListBean.likecount = beanNiMingSheQu.likecount;
                        resultListBean.unlikecount = beanNiMingSheQu.unlikecount;
                        resultListBean.islike = beanNiMingSheQu.islike;
                        resultListBean.isunlike = beanNiMingSheQu.isunlike;
                        notifyDataSetChanged();
                    }


                }
            }, mContext);


        }

        /**
         * Mirrors like against the unlike endpoint. It overwrites the same four fields on success,
         * so a like that the server cancels in the same call is shown too.
         */
        private void cai(final BeanNiMingSheQu.ResultListBean resultListBean) {
            // 动态ID
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

            final Map<String, String> params = new HashMap<>();
            params.put("id", resultListBean.id + "");

            HttpUtils.postJson("http://app.example/api/anonymous/unlike", params, new BaseStringCallback(mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    showRoundProcessDialogCancel();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    showRoundProcessDialogCancel();
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return;
                    }
                    if (!continueFlag) return;
                    BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
                    if (beanNiMingSheQu.resultcode == 1) {
                        resultListBean.likecount = beanNiMingSheQu.likecount;
                        resultListBean.unlikecount = beanNiMingSheQu.unlikecount;
                        resultListBean.islike = beanNiMingSheQu.islike;
                        resultListBean.isunlike = beanNiMingSheQu.isunlike;
                        notifyDataSetChanged();
                    }


                }
            }, mContext);

        }

        /**
         * Chooses the image layout by count. One image uses sdv_tu_pian0, sized to its aspect
         * ratio. Two to nine images fill sdv_tu_pian1 onward in rows of three: ll_tu_pian1 for
         * cells 1 to 3, ll_tu_pian2 for 4 to 6, ll_tu_pian3 for 7 to 9. Unused rows are GONE,
         * while unused cells in a shown row are INVISIBLE so the row keeps its spacing.
         */
        private void xianshitupian(ViewHolder holder, List<String> list, BeanNiMingSheQu.ResultListBean resultListBean) {
            // The drawing cache is enabled on the two views the share action reads bitmaps from.
            holder.sdv_tu_pian0.setDrawingCacheEnabled(true);
            holder.sdv_tu_pian1.setDrawingCacheEnabled(true);

            //当没有传入列表信息，或者列表长度为0的时候
            if (list == null || list.size() == 0) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.GONE);
                holder.ll_tu_pian2.setVisibility(View.GONE);
                holder.ll_tu_pian3.setVisibility(View.GONE);
                holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有一张图片的时候
            if (list.size() == 1) {
                holder.sdv_tu_pian0.setVisibility(View.VISIBLE);
                holder.ll_tu_pian1.setVisibility(View.GONE);
                holder.ll_tu_pian2.setVisibility(View.GONE);
                holder.ll_tu_pian3.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.sdv_tu_pian0.getLayoutParams();
                int item1_tu_pian_height = 144;
                //按图片宽高比算出宽度
                int item1_tu_pian_wdith = (int) (resultListBean.width / (float) resultListBean.height * item1_tu_pian_height);

                layoutParams.width = DisplayUtils.dip2px(mContext, item1_tu_pian_wdith);
                layoutParams.height = DisplayUtils.dip2px(mContext, item1_tu_pian_height);

                holder.sdv_tu_pian0.setLayoutParams(layoutParams);
                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian0);
                holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }


            //当有两张图片的时候
            if (list.size() == 2) {
                // Two and three images use only the first row, with cells past the count
                // INVISIBLE. The later branches open one more row at four and seven images.
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.GONE);
                holder.ll_tu_pian3.setVisibility(View.GONE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有三张图片的时候
            if (list.size() == 3) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.GONE);
                holder.ll_tu_pian3.setVisibility(View.GONE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有四张图片的时候
            if (list.size() == 4) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.GONE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);
                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有五张图片的时候
            if (list.size() == 5) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.GONE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);


                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);

                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);


                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);


                FrescoImageLoader.getInstance().dispaly(list.get(4), holder.sdv_tu_pian5);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }


            //当有六张图片的时候
            if (list.size() == 6) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.GONE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);
                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);
                FrescoImageLoader.getInstance().dispaly(list.get(4), holder.sdv_tu_pian5);
                FrescoImageLoader.getInstance().dispaly(list.get(5), holder.sdv_tu_pian6);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有七张图片的时候
            if (list.size() == 7) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.VISIBLE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);
                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);
                FrescoImageLoader.getInstance().dispaly(list.get(4), holder.sdv_tu_pian5);
                FrescoImageLoader.getInstance().dispaly(list.get(5), holder.sdv_tu_pian6);
                FrescoImageLoader.getInstance().dispaly(list.get(6), holder.sdv_tu_pian7);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }
            //当有八张图片的时候
            if (list.size() == 8) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.VISIBLE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);
                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);
                FrescoImageLoader.getInstance().dispaly(list.get(4), holder.sdv_tu_pian5);
                FrescoImageLoader.getInstance().dispaly(list.get(5), holder.sdv_tu_pian6);
                FrescoImageLoader.getInstance().dispaly(list.get(6), holder.sdv_tu_pian7);
                FrescoImageLoader.getInstance().dispaly(list.get(7), holder.sdv_tu_pian8);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
                return;
            }

            //当有九张图片的时候
            if (list.size() == 9) {
                holder.sdv_tu_pian0.setVisibility(View.GONE);
                holder.ll_tu_pian1.setVisibility(View.VISIBLE);
                holder.ll_tu_pian2.setVisibility(View.VISIBLE);
                holder.ll_tu_pian3.setVisibility(View.VISIBLE);


                FrescoImageLoader.getInstance().dispaly(list.get(0), holder.sdv_tu_pian1);
                FrescoImageLoader.getInstance().dispaly(list.get(1), holder.sdv_tu_pian2);
                FrescoImageLoader.getInstance().dispaly(list.get(2), holder.sdv_tu_pian3);
                FrescoImageLoader.getInstance().dispaly(list.get(3), holder.sdv_tu_pian4);
                FrescoImageLoader.getInstance().dispaly(list.get(4), holder.sdv_tu_pian5);
                FrescoImageLoader.getInstance().dispaly(list.get(5), holder.sdv_tu_pian6);
                FrescoImageLoader.getInstance().dispaly(list.get(6), holder.sdv_tu_pian7);
                FrescoImageLoader.getInstance().dispaly(list.get(7), holder.sdv_tu_pian8);
                FrescoImageLoader.getInstance().dispaly(list.get(8), holder.sdv_tu_pian9);

                holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian8.setVisibility(View.VISIBLE);
                holder.sdv_tu_pian9.setVisibility(View.VISIBLE);
                return;
            }
            // More than nine images falls through to here and hides every image view, the same as
            // having none.
            holder.sdv_tu_pian0.setVisibility(View.GONE);
            holder.ll_tu_pian1.setVisibility(View.GONE);
            holder.ll_tu_pian2.setVisibility(View.GONE);
            holder.ll_tu_pian3.setVisibility(View.GONE);
            holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
            holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
        }

        /**
         * Shows no comment block, one line, or two lines. With three or more comments the first
         * two are shown plus tv_cha_kan_ping_lun. Each line reads "name：comment", and the colour
         * span runs from 0 to the name length plus one, so for name "abc" it covers "abc：".
         */
        @SuppressLint("SetTextI18n")
        private void xianshipinglun(ViewHolder holder, List<BeanNiMingSheQu.ResultListBean.CommentBean> comment) {
            //当没有评论的时候
            if (comment == null || comment.size() == 0) {
                holder.ll_ping_lun.setVisibility(View.GONE);
                holder.ll_ping_lun1.setVisibility(View.GONE);
                holder.tv_ping_lun1.setVisibility(View.GONE);
                holder.ll_ping_lun2.setVisibility(View.GONE);
                holder.tv_ping_lun2.setVisibility(View.GONE);
                holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);
                return;
            }

            if (comment.size() == 1) {
                holder.ll_ping_lun.setVisibility(View.VISIBLE);
                holder.ll_ping_lun1.setVisibility(View.VISIBLE);
                holder.tv_ping_lun1.setVisibility(View.VISIBLE);
                holder.ll_ping_lun2.setVisibility(View.GONE);
                holder.tv_ping_lun2.setVisibility(View.GONE);
                holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);

                String string = comment.get(0).name + "：" + comment.get(0).comment;
                Spannable sp = EaseSmileUtils.getSmiledText(mContext, string);
                //用户名改色
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_ping_lun1.setText(sp);

                return;
            }


            if (comment.size() == 2) {
                holder.ll_ping_lun.setVisibility(View.VISIBLE);
                holder.ll_ping_lun1.setVisibility(View.VISIBLE);
                holder.tv_ping_lun1.setVisibility(View.VISIBLE);
                holder.ll_ping_lun2.setVisibility(View.VISIBLE);
                holder.tv_ping_lun2.setVisibility(View.VISIBLE);
                holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);

                String string = comment.get(0).name + "：" + comment.get(0).comment;
                Spannable sp = EaseSmileUtils.getSmiledText(mContext, string);
                //用户名改色
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_ping_lun1.setText(sp);


                String string2 = comment.get(1).name + "：" + comment.get(1).comment;
                Spannable sp2 = EaseSmileUtils.getSmiledText(mContext, string2);
                //用户名改色
                sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(1).name.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_ping_lun2.setText(sp2);
                return;

            }

            holder.ll_ping_lun.setVisibility(View.VISIBLE);
            holder.ll_ping_lun1.setVisibility(View.VISIBLE);
            holder.tv_ping_lun1.setVisibility(View.VISIBLE);
            holder.ll_ping_lun2.setVisibility(View.VISIBLE);
            holder.tv_ping_lun2.setVisibility(View.VISIBLE);
            holder.tv_cha_kan_ping_lun.setVisibility(View.VISIBLE);

            String string = comment.get(0).name + "：" + comment.get(0).comment;
            Spannable sp = EaseSmileUtils.getSmiledText(mContext, string);
            //用户名改色
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_ping_lun1.setText(sp);


            String string2 = comment.get(1).name + "：" + comment.get(1).comment;
            Spannable sp2 = EaseSmileUtils.getSmiledText(mContext, string2);
            //用户名改色
            sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(1).name.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_ping_lun2.setText(sp2);
            return;
        }

        /**
         * Returns the live list, not a copy. shareOkSuccess increments a count through it
         * directly.
         */
        public List<BeanNiMingSheQu.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // The list is never null here: the constructor in this file receives a new ArrayList,
            // and setData ignores null.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.ll_item)
            LinearLayout ll_item;

            @InjectView(R.id.sdv_pro_logo)
            SimpleDraweeView sdv_pro_logo;                                //项目logo
            @InjectView(R.id.tv_pro_name)
            TextView tv_pro_name;                                        //项目名称
            @InjectView(R.id.v_turn)
            View v_turn;
            @InjectView(R.id.tv_turn)
            TextView tv_turn;                                            //项目轮次
            @InjectView(R.id.v_fund)
            View v_fund;
            @InjectView(R.id.tv_fund)
            TextView tv_fund;                                            //项目目标金额
            @InjectView(R.id.tv_address)
            TextView tv_address;                                            //项目地址
            @InjectView(R.id.ll_project_item)
            LinearLayout ll_project_item;

            @InjectView(R.id.tv_fa_bu_ren)
            TextView tv_fa_bu_ren;

            @InjectView(R.id.tv_zheng_wen)
            TextView tv_zheng_wen;


            //1张图
            @InjectView(R.id.sdv_tu_pian0)
            SimpleDraweeView sdv_tu_pian0;
            @InjectView(R.id.ll_tu_pian1)
            LinearLayout ll_tu_pian1;
            @InjectView(R.id.sdv_tu_pian1)
            SimpleDraweeView sdv_tu_pian1;
            @InjectView(R.id.sdv_tu_pian2)
            SimpleDraweeView sdv_tu_pian2;
            @InjectView(R.id.ll_tu_pian2)
            LinearLayout ll_tu_pian2;

            @InjectView(R.id.sdv_tu_pian3)
            SimpleDraweeView sdv_tu_pian3;
            @InjectView(R.id.sdv_tu_pian4)
            SimpleDraweeView sdv_tu_pian4;
            @InjectView(R.id.sdv_tu_pian5)
            SimpleDraweeView sdv_tu_pian5;
            @InjectView(R.id.ll_tu_pian3)
            LinearLayout ll_tu_pian3;

            @InjectView(R.id.sdv_tu_pian6)
            SimpleDraweeView sdv_tu_pian6;
            @InjectView(R.id.sdv_tu_pian7)
            SimpleDraweeView sdv_tu_pian7;
            @InjectView(R.id.sdv_tu_pian8)
            SimpleDraweeView sdv_tu_pian8;
            @InjectView(R.id.sdv_tu_pian9)
            SimpleDraweeView sdv_tu_pian9;

            //显示时间
            @InjectView(R.id.tv_shi_jian)
            TextView tv_shi_jian;
            @InjectView(R.id.rv_icon)
            RecyclerView rv_icon;

            @InjectView(R.id.ll_zan)
            LinearLayout ll_zan;
            @InjectView(R.id.tv_zan)
            TextView tv_zan;
            @InjectView(R.id.iv_zan)
            ImageView iv_zan;
            @InjectView(R.id.ll_cai)
            LinearLayout ll_cai;
            @InjectView(R.id.tv_cai)
            TextView tv_cai;
            @InjectView(R.id.iv_cai)
            ImageView iv_cai;


            @InjectView(R.id.tv_zhuan)
            TextView tv_zhuan;
            @InjectView(R.id.iv_zhuan)
            ImageView iv_zhuan;
            @InjectView(R.id.ll_zhuan)
            LinearLayout ll_zhuan;

            @InjectView(R.id.tv_ping)
            TextView tv_ping;

            @InjectView(R.id.iv_ping)
            ImageView iv_ping;

            @InjectView(R.id.ll_ping)
            LinearLayout ll_ping;
            @InjectView(R.id.tv_cha_kan_ping_lun)
            TextView tv_cha_kan_ping_lun;

            @InjectView(R.id.ll_ping_lun)
            LinearLayout ll_ping_lun;
            @InjectView(R.id.ll_ping_lun1)
            LinearLayout ll_ping_lun1;
            @InjectView(R.id.tv_ping_lun1)
            TextView tv_ping_lun1;
            @InjectView(R.id.ll_ping_lun2)
            LinearLayout ll_ping_lun2;
            @InjectView(R.id.tv_ping_lun2)
            TextView tv_ping_lun2;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }

        }
    }


    //刷新
    @Subscribe
    public void NotifyDataSetChangedSuccess(NiMingSheQuNotifyDataSetChangedEvent notifyDataSetChangedEvent) {
        // Rebinds every row from the beans currently in the list.
        niMingSheQuAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void SwipeRefreshSuccess(RefreshNiMingSheQuEvent refreshNiMingSheQuEvent) {
        // Reloads page 1 with the current label. Unlike a pull, it does not reload the labels, so
        // an active filter is kept.
        onSwipeRefresh();
    }


    @SuppressLint("SetTextI18n")
    @Subscribe
    public void shareOkSuccess(ShareOkEvent shareOkEvent) {
        // Increments sharecount on the item at sharePosition and rebinds, so the new count shows
        // without a request.
        niMingSheQuAdapter.getList().get(sharePosition).sharecount++;
        niMingSheQuAdapter.notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    @Subscribe
    public void SwipeRefreshSuccess(NiMingSheQuTongZhiCountEvent niMingSheQuTongZhiCountEvent) {

        // A count of 0 or less hides the badge. A count from 1 to 99 is shown exactly, so 5 reads
        // "5条吐槽通知". A count of 100 or more is capped at "99+".
        if (niMingSheQuTongZhiCountEvent.noreadcount <= 0) {

            tv_ni_ming_tong_zhi.setVisibility(View.GONE);


        } else if (niMingSheQuTongZhiCountEvent.noreadcount < 100) {
            tv_ni_ming_tong_zhi.setVisibility(View.VISIBLE);
            tv_ni_ming_tong_zhi.setText(niMingSheQuTongZhiCountEvent.noreadcount + "条吐槽通知");
        } else {
            tv_ni_ming_tong_zhi.setVisibility(View.VISIBLE);
            tv_ni_ming_tong_zhi.setText("99+条吐槽通知");
        }


    }

    @Subscribe
    public void SwipeRefreshSuccess(RefreshNiMingSheQuTongZhiEvent refreshNiMingSheQuTongZhiEvent) {
        // EventBus dispatches by parameter type, so the three methods named SwipeRefreshSuccess
        // each receive a different event. This one starts the unread-count request.
        refreshNiMingSheQuTongZhi();
    }


    /**
     * Requests the unread-notification count with no parameters. On resultcode 1 it posts
     * NiMingSheQuTongZhiCountEvent, which this fragment's badge subscriber and any other
     * subscriber receive. Invalid bodies and other result codes leave the badge as it was.
     */
    private void refreshNiMingSheQuTongZhi() {

        HttpUtils.postJson("http://app.example/api/anonymous/notice/new", new HashMap<String, String>(), new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) return;
                BeanNiMingSheQuTongZhi beanNiMingSheQuTongZhi = JSON.parseObject(response, BeanNiMingSheQuTongZhi.class);
                if (beanNiMingSheQuTongZhi.resultcode == 1) {
                    EventBus.getDefault().post(new NiMingSheQuTongZhiCountEvent(beanNiMingSheQuTongZhi.noreadcount));
                }

            }
        }, mContext);

    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
