/*
 * Runs a home screen made of a filtered, paged project list, sort tabs, channel chips, a banner
 * carousel, a rotating ticker row and entry tiles. onSwipeRefresh starts up to four POST requests:
 * channels, banner and badge flags, a project page and ticker entries. It can first paint JSON
 * cached in SharedPreferences, and the response handlers check that a bound view is non-null
 * before using it. The list's paging uses currentPage, refreshStatus and requestSeq, which every
 * fetch shares, and only the newest request's response is applied. Tabs, chips, the all button and
 * EventBus events change orderType, searchType or searchCode, go back to page 1 and refetch.
 */
package com.ralvatra.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.BianJiPinDaoAcitivty;
import com.ralvatra.activity.ChaKanXiangMuLiangBangActivity;
import com.ralvatra.activity.HuoDongBaoMingActivity;
import com.ralvatra.activity.LuYanHuoDongXiangQingActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.SpecializedActivity;
import com.ralvatra.activity.TouTiaoActivity;
import com.ralvatra.activity.YanBaoActivity;
import com.ralvatra.activity.investfirm.InvestorListActivity;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectInboxActivity;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.activity.project.RecommendForYouActivity;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.AppBarStateChangeListener;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanDongTai;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanHomeV450;
import com.ralvatra.bean.BeanPinDao;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.events.reddot.HideInboxMessageRedDot;
import com.ralvatra.events.reddot.NoLickDialogEvent;
import com.ralvatra.events.reddot.ShowFindGuideEvent;
import com.ralvatra.events.reddot.ShowInboxMessageRedDot;
import com.ralvatra.events.reddot.ShuaXinShouYePinDaoEvent;
import com.ralvatra.events.reddot.XuanZeShouYePinDaoEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.ToolBarSwipeRefreshLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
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
 * Fragment state below is changed from click handlers, network callbacks and EventBus subscribers.
 * The network callbacks test injected fields for null before touching views.
 */
public class InvestorHomeFragment extends BaseLazyFragment {

    /**
     * Besides pulling to refresh, this field is the null test that getHeadData's callbacks and
     * Tab0And1Callback use before they touch any view.
     */
    @InjectView(R.id.pro_swipe_refresh_layout)
    ToolBarSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.abl_title)
    AppBarLayout abl_title;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    //项目列表
    @InjectView(R.id.rv_item)
    RecyclerView rv_item;
    @InjectView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.fl_home)
    FrameLayout fl_home;
    @InjectView(R.id.cb_home)
    ConvenientBanner cb_home;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.rl_special_features)
    RelativeLayout rl_special_features;
    @InjectView(R.id.ll_recommended_for_you)
    LinearLayout ll_recommended_for_you;
    @InjectView(R.id.ll_tou_tiao)
    LinearLayout ll_tou_tiao;
    @InjectView(R.id.ll_yan_bao)
    LinearLayout ll_yan_bao;
    @InjectView(R.id.ll_huo_dong)
    LinearLayout ll_huo_dong;
    @InjectView(R.id.rl_du_jia)
    RelativeLayout rl_du_jia;
    @InjectView(R.id.ll_touziren)
    LinearLayout ll_touziren;
    @InjectView(R.id.rl_bangdan)
    RelativeLayout rl_bangdan;
    @InjectView(R.id.ll_search)
    LinearLayout ll_search;
    @InjectView(R.id.tv_zui_xin)
    TextView tv_zui_xin;
    @InjectView(R.id.tv_zui_re)
    TextView tv_zui_re;
    @InjectView(R.id.tv_ju_li)
    TextView tv_ju_li;
    @InjectView(R.id.rv_xuan_ze_ling_xu)
    RecyclerView rv_xuan_ze_ling_xu;
    @InjectView(R.id.tv_all)
    TextView tv_all;
    @InjectView(R.id.iv_geng_duo)
    ImageView iv_geng_duo;
    @InjectView(R.id.ll_dong_tai)
    LinearLayout ll_dong_tai;
    @InjectView(R.id.tv_dong_tai)
    TextView tv_dong_tai;
    @InjectView(R.id.tv_dong_tai_time)
    TextView tv_dong_tai_time;
    @InjectView(R.id.iv_special_features_new)
    ImageView iv_special_features_new;
    @InjectView(R.id.iv_du_jia_new)
    ImageView iv_du_jia_new;
    @InjectView(R.id.iv_bangdan_new)
    ImageView iv_bangdan_new;
    //收件箱
    @InjectView(R.id.rl_shoujianxiang)
    RelativeLayout rl_shoujianxiang;
    /**
     * Inbox badge container. ShowInboxMessageRedDot shows it, and HideInboxMessageRedDot makes it
     * INVISIBLE, which keeps its space in the layout.
     */
    @InjectView(R.id.rl_shoujianxiang_new)
    RelativeLayout rl_shoujianxiang_new;
    @InjectView(R.id.iv_shoujianxiang_new)
    ImageView iv_shoujianxiang_new;
    @InjectView(R.id.tv_shoujianxiang_new)
    TextView tv_shoujianxiang_new;
    @InjectView(R.id.rl_qidai)
    RelativeLayout rl_qidai;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it. Each showJuLiTiShi call
     * replaces it with a new dialog.
     */
    private UniversalTipsDialogNew permissionTipsDialog;
    /**
     * Channel chip adapter. xuanZeShouYePinDao searches its list for the chosen code, and each of
     * its rows reads searchCode when it binds.
     */
    private HomeFieldAdapter homeFieldAdapter;

    /**
     * Page size sent as pageSize on every list request and passed to the footer helper whenever
     * the footer state changes.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Values stored in refreshStatus: a refresh replaces the list, and a load-more appends to it.
     */
    public static int TYPE_REFRESH = 0x01;
    public static int TYPE_LOAD_MORE = 0x02;

    /**
     * Page number the next list request sends. It is reset to 1 before each refresh and advanced
     * by one after each applied response.
     */
    private int currentPage = 1;
    /**
     * Kind of the most recent list request. The callback reads this field at response time rather
     * than a copy, which matches because only the most recent request's response is applied.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Number of the latest list request. Only the response to that request is applied.
     */
    private int requestSeq = 0;

    /**
     * Total reported by the latest applied list response. Load-more keeps requesting while the
     * adapter holds fewer items than this.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Banner entries behind cb_home. The click listeners index into this same list by page
     * position, so it must be the list handed to setPages.
     */
    private List<BeanAds> datas = new ArrayList<>();
    private ProjectRefreshAdapter refreshAdapter;
    /**
     * Set while a getHeadData request is pending. It makes a second getHeadData and any
     * mainOnSwipeRefresh return at once, and both callbacks clear it.
     */
    private boolean isLoading;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_investor_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // iscan is set true only in the EXPANDED state and false in every other state. The compact
        // toolbar is hidden when the bar is expanded and shown otherwise.
        abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    swipeRefreshLayout.iscan = true;
                    toolbar.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    swipeRefreshLayout.iscan = false;
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    swipeRefreshLayout.iscan = false;
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Only onRefresh does any work; the other pull callbacks are left empty.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onRefresh() {
                // A user pull reads no cache before going to the network, though onSwipeRefresh
                // still saves the project list response to cache.
                onSwipeRefresh(false);

            }

            @Override
            public void onComplete() {
            }
        });
        //设置title
        if (tv_title != null) {
            // The stored role code picks the title and which tiles appear. Code 100 shows ll_top
            // and rl_bangdan, 200 and 300 hide both, and any other value shows ll_top and hides
            // rl_bangdan.
            if (SharedPreferencesUtils.getRole(mContext) == 100) {
                tv_title.setText("投资");
                ll_top.setVisibility(View.VISIBLE);
                rl_bangdan.setVisibility(View.VISIBLE);
            } else if (SharedPreferencesUtils.getRole(mContext) == 200) {
                tv_title.setText("融资");
                ll_top.setVisibility(View.GONE);
                rl_bangdan.setVisibility(View.GONE);
            } else if (SharedPreferencesUtils.getRole(mContext) == 300) {
                tv_title.setText("首页");
                ll_top.setVisibility(View.GONE);
                rl_bangdan.setVisibility(View.GONE);
            } else {
                tv_title.setText("首页");
                ll_top.setVisibility(View.VISIBLE);
                rl_bangdan.setVisibility(View.GONE);
            }
        }
        //搜索
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                MobclickAgent.onEvent(mContext, "ss_ss_01_1");
                startActivity(new Intent(mContext, SearchInvestorActivity.class));
            }
        });
        //搜索
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                MobclickAgent.onEvent(mContext, "ss_ss_01_1");
                startActivity(new Intent(mContext, SearchInvestorActivity.class));
            }
        });
        //特色专场
        rl_special_features.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check is shared by the rl_special_features, ll_recommended_for_you,
                // ll_tou_tiao, ll_yan_bao and ll_huo_dong tiles. An empty IM login name opens
                // RegisterActivity, and role 1000 opens identity selection. Only when neither
                // applies does the tile open its own screen.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(
                            SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                //特色专场
                MobclickAgent.onEvent(mContext, "sy_tszc_01_1");
                startActivity(new Intent(getActivity(), SpecializedActivity.class));
                // The badge is hidden locally on click. initHeadData shows it again if the next
                // header response still has zc_update set.
                iv_special_features_new.setVisibility(View.INVISIBLE);
            }
        });
        //为你推荐
        ll_recommended_for_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(
                            SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                Intent intent = new Intent(mContext, RecommendForYouActivity.class);
                intent.putExtra("intentType", "match_project");
                MobclickAgent.onEvent(mContext, "sy_wntj_01_2");
                startActivity(intent);
            }
        });
        //独家首发
        rl_du_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tiles guarded above, this tile opens without the login and role
                // checks.
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_djsf_01_");
                Intent intent = new Intent(mContext, FinancingProjectActivity.class);
                intent.putExtra("tag", "dujiashoufa");
                startActivity(intent);
                iv_du_jia_new.setVisibility(View.INVISIBLE);
            }
        });
        //头条
        ll_tou_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(
                            SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                startActivity(new Intent(mContext, TouTiaoActivity.class));
            }
        });
        //研报
        ll_yan_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(
                            SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                startActivity(new Intent(mContext, YanBaoActivity.class));
            }
        });
        //活动报名
        ll_huo_dong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(
                            SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                startActivity(new Intent(mContext, HuoDongBaoMingActivity.class));
            }
        });
        //投资人
        ll_touziren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_tzr_01_");
                Intent intent = new Intent(mContext, InvestorListActivity.class);
                startActivity(intent);
            }
        });
        //榜单
        rl_bangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //榜单
                MobclickAgent.onEvent(mContext, "sy_bd_01_2");
                startActivity(new Intent(mContext, ChaKanXiangMuLiangBangActivity.class));
                // Stays hidden until a later header response sets bd_update.
                iv_bangdan_new.setVisibility(View.INVISIBLE);
            }
        });
        //收件箱
        rl_shoujianxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收件箱
                MobclickAgent.onEvent(mContext, "lt_xmsjx_01_2");
                startActivity(new Intent(mContext, ProjectInboxActivity.class));
            }
        });
        //最新
        tv_zui_xin.getPaint().setFakeBoldText(true);
        // The three sort tabs follow one pattern. They reset to page 1, pick an orderItems entry
        // and reset the footer. Then they refetch without cache and restyle the tabs so the chosen
        // one is dark and bold.
        tv_zui_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_px_01_");
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                // currentPage must be reset before the fetch, because fetchingTab0And1Data reads
                // it when it builds the request.
                currentPage = 1;
                // orderItems[2] is also the initial orderType, which is why this tab starts out
                // bold.
                orderType = orderItems[2];
                // Clears a TheEnd footer left by the previous ordering, so load-more can fire
                // again for the new one.
                RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                fetchingTab0And1Data(TYPE_REFRESH, false, false);
                //设置选中样式
                tv_zui_xin.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                tv_zui_xin.getPaint().setFakeBoldText(true);
                //设置默认样式
                tv_zui_re.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                tv_zui_re.getPaint().setFakeBoldText(false);
                tv_ju_li.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                tv_ju_li.getPaint().setFakeBoldText(false);
            }
        });
        //最热
        tv_zui_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_px_02_");
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                currentPage = 1;
                // tv_zui_re sorts by orderItems[0].
                orderType = orderItems[0];
                RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                fetchingTab0And1Data(TYPE_REFRESH, false, false);
                //设置选中样式
                tv_zui_xin.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                tv_zui_xin.getPaint().setFakeBoldText(false);
                tv_zui_re.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                tv_zui_re.getPaint().setFakeBoldText(true);
                //设置默认样式
                tv_ju_li.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                tv_ju_li.getPaint().setFakeBoldText(false);
            }
        });
        //距离
        tv_ju_li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击时先判断有没有定位权限
                boolean loActivityPermission = PermissionChecker.checkPermission(
                        mContext, "android.permission.ACCESS_FINE_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid(), mContext.getPackageName())
                        == PermissionChecker.PERMISSION_GRANTED;
                // The permission is checked on every tap, so a grant or revoke made in system
                // settings applies to the next tap.
                if (loActivityPermission) {
                    PemApplication.getInstance().buryingPointIdentity(mContext, "sy_px_03_");
                    showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                    currentPage = 1;
                    // tv_ju_li sorts by orderItems[1]. Without the permission the current order
                    // and styling stay as they are and the settings prompt appears instead.
                    orderType = orderItems[1];
                    RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                    fetchingTab0And1Data(TYPE_REFRESH, false, false);
                    //设置选中样式
                    tv_zui_xin.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                    tv_zui_xin.getPaint().setFakeBoldText(false);
                    tv_zui_re.setTextColor(getResources().getColor(R.color.default_text_color_74787f));
                    tv_zui_re.getPaint().setFakeBoldText(false);
                    tv_ju_li.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                    tv_ju_li.getPaint().setFakeBoldText(true);
                } else { //如果没有定位权限
                    showJuLiTiShi();
                }
            }
        });

        //全部
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "sy_pd_01_2");
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                // With both filters emptied, the request sends empty type and code strings, and
                // the rebind below drops the highlight from any chip whose code is not empty.
                searchCode = "";
                searchType = "";
                tv_all.setTextColor(getResources().getColor(R.color.default_text_color_FFC231));
                homeFieldAdapter.notifyDataSetChanged();
                currentPage = 1;
                RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                fetchingTab0And1Data(TYPE_REFRESH, false, false);
            }
        });
        //编辑选择频道
        iv_geng_duo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "sy_pd_02_2");
                Intent intent = new Intent(mContext, BianJiPinDaoAcitivty.class);
                intent.putExtra("searchCode", searchCode);
                startActivity(intent);
            }
        });
        //ling xu选择领域
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        // The channel chips scroll horizontally. The list starts empty and is filled from cache or
        // from the channel request.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_xuan_ze_ling_xu.setLayoutManager(layoutManager2);
        homeFieldAdapter = new HomeFieldAdapter(getActivity(), new ArrayList<BeanFieldChildItem>());
        rv_xuan_ze_ling_xu.setAdapter(homeFieldAdapter);
        //项目列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_item.setLayoutManager(layoutManager);
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), getActivity(), "INVESTOR_HOME_PROJECT");
        // The project adapter is wrapped so a loading footer can be attached. Footer state calls
        // elsewhere go through rv_item, not through refreshAdapter.
        HeaderAndFooterRecyclerViewAdapter refresh_adapter=new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        rv_item.setAdapter(refresh_adapter);
        // Registers the load-more listener. The initial onSwipeRefresh(true) that follows reads
        // every cache first, so the screen fills before the network answers.
        rv_item.addOnScrollListener(mOnScrollListener);
        //获取
        onSwipeRefresh(true);
    }

    /**
     * Prompts about the missing location permission and offers to open settings. The message
     * format receives the app name for both of its slots.
     */
    private void showJuLiTiShi() {
        String msg = String.format(getString(R.string.dialog_no_rw_permission_tips_3)
                , getString(R.string.app_name)
                , getString(R.string.app_name));
        permissionTipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(R.string.dialog_title_string10)
                .setSecondaryMessage(msg)
                .setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转权限设置界面
                        try {
                            // Opens this app's details page in system settings. If starting that
                            // intent throws, the general settings screen opens instead.
                            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                        // The dialog is dismissed on both paths, including after the fallback.
                        permissionTipsDialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionTipsDialog.dismiss();
                    }
                }).create();
        permissionTipsDialog.show();
    }

    /**
     * 展开顶部并刷新
     */
    public void mainOnSwipeRefresh() {
        // Because isLoading is checked here, the getHeadData call inside onSwipeRefresh is not
        // skipped, and that call's callback is what turns the refresh indicator off again.
        if (isLoading) {
            return;
        }
        abl_title.setExpanded(true, false);
        swipeRefreshLayout.setRefreshingMainTap(true);
        onSwipeRefresh(false);
    }

    /**
     * 下拉刷新
     *
     * @param isHuanCun 是否使用缓存
     */
    public void onSwipeRefresh(boolean isHuanCun) {
        //频道和banner
        initFieldData(isHuanCun);
        initBannerData(isHuanCun);
        // Paging is reset before the list request, which reads currentPage. The channel response
        // may start a second refresh, and requestSeq then discards this request's result.
        currentPage = 1;
        RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
        // The list response is always saved here. isHuanCun only decides whether the cached list
        // is shown first.
        fetchingTab0And1Data(TYPE_REFRESH, true, isHuanCun);
        //获取动态
        initDongTaiData();
    }

    /**
     * 初始化动态数据
     */
    private void initDongTaiData() {
        String data = SharedPreferencesUtils.getHomeDongTaiData(mContext);
        if (!TextUtils.isEmpty(data)) {
            BeanDongTai beanDongTai = JSON.parseObject(data, BeanDongTai.class);

        }
        // The ticker is always requested from the network, whatever the cache holds.
        getDongTaiData();
    }


    /**
     * Fetches the ticker entries. On success it caches the raw JSON, cancels any running ticker
     * and schedules a new Runnable that cycles through the entries. A response with an empty list
     * hides the ticker row.
     */
    private void getDongTaiData() {
        Map map = new HashMap<String, Object>();
        HttpUtils.postJson("https://api.app.example/api/appointment/dynamic", map, new BaseStringCallback(mContext) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A null ll_dong_tai means the views are gone, so the response is ignored.
                if (ll_dong_tai == null) {
                    return;
                }
                // Closes the shared progress dialog for any response, including one that is
                // rejected just below.
                showRoundProcessDialogCancel();
                //判断是否是json数据
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                // When BaseStringCallback's continueFlag is false, nothing is cached or shown.
                if (!continueFlag) {
                    return;
                }
                //业务操作
                SharedPreferencesUtils.setHomeDongTaiData(context, response);
                // The JSON is cached before resultcode is checked, so a result other than 1 still
                // replaces the cached ticker data.
                BeanDongTai resultObj = JSON.parseObject(response, BeanDongTai.class);
                if (resultObj.resultcode == 1) {
                    if (resultObj.resultList != null && resultObj.resultList.size() > 0) {
                        // Only one ticker may run at a time. The previous Runnable is unscheduled,
                        // and the shared index i restarts at 0 before the new list is used, so it
                        // cannot point past the end of a shorter list.
                        if (r != null) {
                            handler.removeCallbacks(r);
                            i = 0;
                        }
                        // Held in a final local so the Runnable keeps this response's entries even
                        // after a later response installs another ticker.
                        final List<BeanDongTai.ResultListBean> resultList = resultObj.resultList;
                        r = new Runnable() {
                            @SuppressLint("SetTextI18n")
                            public void run() {
                                // Stops once the views are gone; since it then does not repost
                                // itself, the cycle ends.
                                if (ll_dong_tai == null) {
                                    return;
                                }
                                ll_dong_tai.setVisibility(View.VISIBLE);
                                // Each entry shows name1, action and name2 in alternating colours,
                                // with time on a second view. Every value goes through htmlText
                                // first.
                                Spanned sp = Html.fromHtml("<font color='#7F7052'>" + htmlText(resultList.get(i).name1) + "</font>" +
                                        "<font color='#C1BAAB'>" + htmlText(resultList.get(i).action) + "</font>"
                                        + "<font color='#7F7052'>" + htmlText(resultList.get(i).name2) + "</font>");
                                Spanned sp2 = Html.fromHtml("<font color='#FFCB56'>    " + htmlText(resultList.get(i).time) + "</font>");
                                tv_dong_tai.setText(sp);
                                tv_dong_tai_time.setText(sp2);
                                showCommentView();
                                // Calling removeCallbacks before postDelayed leaves at most one
                                // pending copy of this Runnable. The 1900 ms delay equals the full
                                // length of the showCommentView animation.
                                handler.removeCallbacks(this);
                                handler.postDelayed(this, 1900);
                                i++;
                                //重新循环
                                if (i == resultList.size()) {
                                    // Wraps the index. With three entries the order shown is 0, 1,
                                    // 2, 0, 1 and so on.
                                    i = 0;
                                }
                            }
                        };
                        // The first entry appears only after 1900 ms.
                        handler.postDelayed(r, 1900);
                    } else {
                        // A null or empty list hides the ticker row.
                        ll_dong_tai.setVisibility(View.GONE);
                    }
                }
            }
        }, mContext);
    }

    /**
     * Index of the next ticker entry to show, shared with whichever ticker Runnable is current.
     */
    int i = 0;
    /**
     * Schedules the ticker steps. It is kept in a field so the current Runnable r can be removed
     * from it.
     */
    private Handler handler = new Handler();
    /**
     * The ticker Runnable currently scheduled, or null before the first non-empty response.
     */
    private Runnable r;

    /**
     * Turns any value into display text. String.valueOf gives "null" for a null field, and
     * htmlEncode escapes characters such as < and & so Html.fromHtml shows server text as text,
     * not as markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
    /**
     * 数据
     *
     * @param isHuanCun 是否使用缓存
     */
    private void initFieldData(boolean isHuanCun) {
        // When isHuanCun is true, the cached channel list is painted at once. The network request
        // in getFieldData is made either way.
        if (isHuanCun) {
            String data = SharedPreferencesUtils.getHomePinDaoData(mContext);
            if (!TextUtils.isEmpty(data)) {
                BeanPinDao vSelectFieldItemV440 = JSON.parseObject(data, BeanPinDao.class);
                homeFieldAdapter.setData(vSelectFieldItemV440.resultList);
            }
        }
        getFieldData();
    }

    /**
     * Fetches the channel list and caches it. The current filter is kept only if its code is still
     * in the new list; otherwise the filter falls back to all channels and page 1 is reloaded.
     */
    private void getFieldData() {
        Map map = new HashMap<String, Object>();
        HttpUtils.postJson("https://api.app.example/api/corpinvestor/getMyChannelList", map, new BaseStringCallback(mContext) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Uses ll_dong_tai as its check that the views still exist, like the ticker
                // request.
                if (ll_dong_tai == null) {
                    return;
                }
                showRoundProcessDialogCancel();
                //判断是否是json数据
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                if (!continueFlag) {
                    return;
                }
                //业务操作
                SharedPreferencesUtils.setHomePinDaoData(context, response);
                BeanPinDao resultObj = JSON.parseObject(response, BeanPinDao.class);
                if (resultObj.resultcode == 1) {
                    List<BeanFieldChildItem> resultList = resultObj.resultList;
                    boolean contain = false;
                    // An empty searchCode skips the search and leaves contain false. So with no
                    // channel selected, every successful channel response also triggers a list
                    // refresh.
                    if (!TextUtils.isEmpty(searchCode)) {
                        for (int i = 0; i < resultList.size(); i++) {
                            if (resultList.get(i).code.equals(searchCode)) {
                                contain = true;
                            }
                        }
                    }
                    // Example: the filter is channel X and the new list lacks X. The filter is
                    // cleared, the chips scroll back to the start, the all button turns
                    // highlighted and page 1 is requested again.
                    if (!contain) {
                        searchType = "";
                        searchCode = "";
                        rv_xuan_ze_ling_xu.smoothScrollToPosition(0);
                        tv_all.setTextColor(getResources().getColor(R.color.default_text_color_FFC231));
                        currentPage = 1;
                        fetchingTab0And1Data(TYPE_REFRESH, false, false);
                    }
                    // Set after the reset so the chips bind against the updated searchCode.
                    homeFieldAdapter.setData(resultList);
                }
            }
        }, mContext);

    }

    /**
     * 数据
     *
     * @param isHuanCun 是否使用缓存
     */
    private void initBannerData(boolean isHuanCun) {
        // When isHuanCun is true and a cached header exists, the cached banner and badges are
        // shown and the progress dialog is closed before the live request.
        if (isHuanCun) {
            String data = SharedPreferencesUtils.getHomeData(mContext);
            if (!TextUtils.isEmpty(data)) {
                showRoundProcessDialogCancel();
                initHeadData(data);
            }
        }
        // Always passes true, so a successful live response replaces the cached header.
        getHeadData(true);
    }

    /**
     * 获取首页的广告和更新标记
     */
    public void getHeadData(final boolean isHuanCun) {
        // isLoading stops this method from running twice at once. A second call while one is
        // pending returns at once, and only the first call's response is used.
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map map = new HashMap<String, Object>();
        // Three stored dates are sent along with platform and version. The response's zc_update,
        // dj_update and bd_update flags then drive the badges in initHeadData.
        map.put("zc_time", SharedPreferencesUtils.getTeSeZhuanChangRiQi(mContext));
        map.put("dj_time", SharedPreferencesUtils.getDuJiaShouFaRiQi(mContext));
        map.put("bd_time", SharedPreferencesUtils.getBangDanRiQi(mContext));
        map.put("type", "android");
        map.put("version", CommonUtils.getVersionName(mContext));
        HttpUtils.postJson("https://api.app.example/api/index/450/indexInfo", map, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The flag is cleared on failure too; otherwise later header requests and
                // mainOnSwipeRefresh would keep returning early.
                isLoading = false;
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // Cleared before anything else, including the null-view return below, so a
                // response never leaves the flag set.
                isLoading = false;
                super.onResponse(response, id);
                if (swipeRefreshLayout == null) {
                    return;
                }
                showRoundProcessDialogCancel();
                //结束刷新动画
                swipeRefreshLayout.setRefreshing(false);
                // Besides the view check, a missing or finishing activity also ends processing
                // here.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //判断是否是json数据
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // The header is cached only after the JSON check passes, so text that fails the
                // check does not replace the cached header.
                if (isHuanCun) {
                    SharedPreferencesUtils.setHomeData(context, response);
                }
                initHeadData(response);
            }
        }, mContext);
    }

    /**
     * Parses the header JSON. When resultcode is 1 it shows or hides the banner area, passes a
     * non-empty banner list to setHeadViewData and sets the three badges. It then posts
     * ShowFindGuideEvent.
     */
    @SuppressLint("SetTextI18n")
    private void initHeadData(String data) {
        //业务操作
        BeanHomeV450 resultObj = JSON.parseObject(data, BeanHomeV450.class);
        if (resultObj.resultcode == 1) {
            if (resultObj.bannerList != null && resultObj.bannerList.size() > 0) {
                fl_home.setVisibility(View.VISIBLE);
                //广告
                if (datas.size() > 0) {
                    datas.clear();
                    datas = resultObj.bannerList;
                    setHeadViewData();
                } else {
                    datas = resultObj.bannerList;
                    setHeadViewData();
                }
            } else {
                fl_home.setVisibility(View.GONE);
            }
            // A true flag shows the badge, and false uses INVISIBLE rather than GONE, so the badge
            // keeps its space in the tile.
            if (resultObj.zc_update) {
                //特色专场
                iv_special_features_new.setVisibility(View.VISIBLE);
            } else {
                iv_special_features_new.setVisibility(View.INVISIBLE);
            }
            if (resultObj.dj_update) {
                //独家首发
                iv_du_jia_new.setVisibility(View.VISIBLE);
            } else {
                iv_du_jia_new.setVisibility(View.INVISIBLE);
            }
            if (resultObj.bd_update) {
                //榜单
                iv_bangdan_new.setVisibility(View.VISIBLE);
            } else {
                iv_bangdan_new.setVisibility(View.INVISIBLE);
            }
            // Subscribers receive ShowFindGuideEvent about 10 ms later, not during this call.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new ShowFindGuideEvent());
                }
            }, 10);

        }
    }

    /**
     * Carousel page holder: initView finds the SimpleDraweeView in item_banner, and updateUI loads
     * the banner's uri into it through FrescoImageLoader.
     */
    public class LocalImageHolderView extends Holder<BeanAds> {
        private SimpleDraweeView sdv;

        LocalImageHolderView(View view) {
            super(view);
        }

        @Override
        protected void initView(View itemView) {
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv);
        }

        @Override
        public void updateUI(BeanAds data) {
            FrescoImageLoader.getInstance().dispaly(data.uri, sdv);
        }
    }

    /**
     * Rebuilds the carousel from datas and wires its clicks. It runs again for every banner
     * response, replacing the pages and listeners each time.
     */
    public void setHeadViewData() {
        //设置广告滚动
        cb_home.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }
                }, datas)
                .setPageIndicator(new int[]{R.mipmap.icon_dot_normal, R.mipmap.icon_dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cb_home.notifyDataSetChanged();
        //设置点击广告
        cb_home.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                //100:链接地址,200:项目列表,300:新增项目,400:路演,500:项目详情
                BeanAds beanAds = datas.get(position);
                // Dispatch is by linktype. Types not listed open nothing, but the click is still
                // counted below.
                int type = beanAds.linktype;
                String channelCode = beanAds.channelcode;
                String channelName = beanAds.channelname;
                String zhuanJia = beanAds.topage;
                switch (type) {
                    case 100:
                        // Type 100 without a weburl opens nothing.
                        if (!TextUtils.isEmpty(datas.get(position).weburl)) {
                            //跳转网页
                            Bundle bundle = new Bundle();
                            bundle.putString(BaseWebActivity.BUNDLE_KEY_TITLE, beanAds.title);
                            bundle.putBoolean(BaseWebActivity.BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
                            bundle.putString(BaseWebActivity.BUNDLE_KEY_URL, beanAds.weburl);
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 200:
                        // Type 200 opens the project list with topage, channelcode and channelname
                        // under tab_zj, intent_type and tab_name. position and fromtype are fixed
                        // strings.
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_zj", zhuanJia);
                        bundle.putString("intent_type", channelCode);
                        bundle.putString("tab_name", channelName);
                        bundle.putString("position", "0");
                        bundle.putString("fromtype", "1");
                        Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 300:
                        Intent intent1 = new Intent(mContext, EditProjectActivityv3.class);
                        startActivity(intent1);
                        break;
                    case 400:
                        Bundle bundle1 = new Bundle();
                        // For type 400, the channelcode field carries the activity id.
                        bundle1.putString("BUNDLE_KEY_activityId", channelCode);
                        Intent intent2 = new Intent(mContext, LuYanHuoDongXiangQingActivity.class);
                        intent2.putExtras(bundle1);
                        mContext.startActivity(intent2);
                        break;
                    case 500:
                        Intent intent3 = new Intent(mContext, ProjectDetailActivityV530.class);
                        intent3.putExtra("__url__", "project_details.html");
                        intent3.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
                        // Project extras are added only when the banner has a project; the other
                        // extras are always set.
                        if (datas.get(position).project != null) {
                            intent3.putExtra("project_detail", datas.get(position).project);
                            intent3.putExtra("projectzj", datas.get(position).project.projectlibzj);
                        }
                        intent3.putExtra("project_detail_intent_type", "all_project");
                        intent3.putExtra(ProjectDetailActivityV530.PREVIEW, false);
                        intent3.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
                        intent3.putExtra("position", "all_project");
                        mContext.startActivity(intent3);
                        break;
                }

                // Every item click is recorded twice: as an analytics event and as a POST of the
                // bannerid, whose empty callback ignores the result.
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_banner_01_");
                Map map = new HashMap<String, Object>();
                map.put("id", beanAds.bannerid);
                HttpUtils.postJson("https://api.app.example/api/index/countBannerClick", map, new BaseStringCallback(mContext) {
                }, mContext);
            }
        });
        //点击事件
        if (datas.size() == 1) {
            //单个的时候去掉focus
            cb_home.setPointViewVisible(false);
            // With one banner, the dots are hidden and looping is off. A separate click listener
            // is also set on cb_home itself, and it handles only types 100 and 200.
            cb_home.setCanLoop(false);
            cb_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //100:链接地址,200:项目列表
                    BeanAds beanAds = datas.get(0);
                    int type = beanAds.linktype;
                    String channelCode = beanAds.channelcode;
                    String channelName = beanAds.channelname;
                    String zhuanJia = beanAds.topage;
                    switch (type) {
                        case 100:
                            if (!TextUtils.isEmpty(datas.get(0).weburl)) {
                                //跳转网页
                                Bundle bundle = new Bundle();
                                bundle.putString(BaseWebActivity.BUNDLE_KEY_TITLE, beanAds.title);
                                bundle.putBoolean(BaseWebActivity.BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
                                bundle.putString(BaseWebActivity.BUNDLE_KEY_URL, beanAds.weburl);
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case 200:
                            Bundle bundle = new Bundle();
                            bundle.putString("tab_zj", zhuanJia);
                            bundle.putString("intent_type", channelCode);
                            bundle.putString("tab_name", channelName);
                            bundle.putString("position", "0");
                            bundle.putString("fromtype", "1");
                            Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("position", "0");
                    // This listener logs its analytics event with a fixed position of 0.
                    MobclickAgent.onEvent(mContext, "sy_banner_01_", map);
                    Map mapd = new HashMap<String, Object>();
                    mapd.put("id", beanAds.bannerid);
                    HttpUtils.postJson("https://api.app.example/api/index/countBannerClick", mapd, new BaseStringCallback(mContext) {
                    }, mContext);
                }
            });
        } else {
            // Otherwise the dots show, looping is on and pages turn every 5000 ms.
            cb_home.setPointViewVisible(true);
            cb_home.setCanLoop(true);
            cb_home.startTurning(5000);
        }
    }

    /**
     * tab0-1数据
     *
     * @param type      刷新或加载更多
     * @param isHuanCun 是否保存到缓存
     * @param readCache 是否读取缓存
     */
    private void fetchingTab0And1Data(int type, final boolean isHuanCun, boolean readCache) {
        //读取缓存
        if (readCache) {
            // readCache paints the saved list at once if it is non-empty. An empty cached list
            // leaves the views unchanged.
            String dataCache = SharedPreferencesUtils.getInvestHomeListData(mContext);
            if (!TextUtils.isEmpty(dataCache)) {
                //业务操作
                BeanProjectList listResult = JSON.parseObject(dataCache, BeanProjectList.class);
                if (listResult.resultList != null && listResult.resultList.size() > 0) {
                    ll_empty_view.setVisibility(View.GONE);
                    rv_item.setVisibility(View.VISIBLE);
                    rv_item.smoothScrollToPosition(0);
                    refreshAdapter.setData(listResult.resultList);
                }
            }
        }
        // The callback reads refreshStatus when the response arrives, so this records the kind of
        // request now in flight.
        refreshStatus = type;
        // Must come before the callback is built. The callback's seq field copies requestSeq at
        // construction, so incrementing afterwards would mark the live request as outdated.
        requestSeq++;
        Map map = new HashMap<String, Object>();
        // Request fields are page and page size as strings, the sort code from orderType, and the
        // channel filter as type and code, which are empty strings when no channel is chosen.
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + ONECE_LOAD_SIZE);
        map.put("sorttype", orderType);
        map.put("type", searchType);
        map.put("code", searchCode);
        HttpUtils.postJson("https://api.app.example/api/projectlib/search", map, new Tab0And1Callback(getActivity(), isHuanCun), getActivity());
    }

    /**
     * Sort codes sent as sorttype. tv_zui_re uses index 0, tv_ju_li index 1 and tv_zui_xin index
     * 2, which is also the default.
     */
    private String[] orderItems = {"100", "200", "300"};

    private String orderType = orderItems[2];
    /**
     * Channel filter sent with every list request. Both are empty when all channels are shown, and
     * searchCode also decides chip selection in HomeFieldAdapter.
     */
    private String searchType = "";
    private String searchCode = "";

    /**
     * Handles one list request. It remembers whether to cache and which request it answers, then
     * either replaces or extends the project list.
     */
    private class Tab0And1Callback extends BaseStringCallback {
        boolean isHuanCun;
        /**
         * Initialised when the callback is constructed, which happens right after requestSeq++ in
         * fetchingTab0And1Data.
         */
        private final int seq = requestSeq;

        public Tab0And1Callback(Context context, boolean isHuanCun) {
            super(context);
            this.isHuanCun = isHuanCun;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // An error only closes the dialog and sets the footer back to Normal so load-more can
            // try again. currentPage is not advanced, so a retry asks for the same page.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (swipeRefreshLayout == null) {
                return;
            }
            showRoundProcessDialogCancel();
            RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (swipeRefreshLayout == null) {
                return;
            }
            showRoundProcessDialogCancel();
            //判断是否是json数据
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // A false continueFlag drops the response without caching it or advancing the page.
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                //保存到本地
                if (isHuanCun) {
                    // Caching happens before the sequence check, so with isHuanCun set, a
                    // superseded response is still written to the cache.
                    SharedPreferencesUtils.setInvestHomeListData(context, response);
                }
                // A response to an older request is not applied to the list or the page.
                if (seq != requestSeq) {
                    return;
                }
                BeanProjectList listResult = JSON.parseObject(response, BeanProjectList.class);
                // Taken from each applied response, so it follows the current filter and sort.
                TOTAL_COUNTER = listResult.totalCount;
                if (refreshStatus == TYPE_REFRESH) {
                    if (listResult.resultList != null && listResult.resultList.size() > 0) {
                        if (rv_item != null) {
                            ll_empty_view.setVisibility(View.GONE);
                            rv_item.setVisibility(View.VISIBLE);
                            rv_item.smoothScrollToPosition(0);
                            refreshAdapter.setData(listResult.resultList);
                        }
                    } else {
                        // An empty first page shows the empty view and clears the adapter, so
                        // items from the previous filter do not remain.
                        ll_empty_view.setVisibility(View.VISIBLE);
                        rv_item.setVisibility(View.GONE);
                        refreshAdapter.setData(new ArrayList<BeanProject>());
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (listResult.resultList != null && listResult.resultList.size() > 0) {
                        // Load-more appends the page and resets the footer. An empty page switches
                        // the footer to TheEnd instead.
                        refreshAdapter.addData(listResult.resultList);
                        RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                    } else {
                        // This cast requires the activity passed to fetchingTab0And1Data to be a
                        // BaseActivity.
                        RecyclerViewStateUtils.setFooterViewState((BaseActivity) context, rv_item, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                    }
                }
                // Advanced after any parsed response to the latest request, empty or not. Example:
                // a refresh requests page 1 and moves to 2, and each load-more then asks for the
                // next page.
                currentPage++;
            }
        }
    }

    /**
     * 滚动的相关方法
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 正在加载更多时不重复请求
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_item);
            // A footer already in Loading means a load-more is pending, so reaching the end again
            // sends no second request.
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // 还有更多数据
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER)  {
                // 显示加载中
                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_item, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                // Example with TOTAL_COUNTER 25: the refresh leaves 10 items and currentPage at 2.
                // Two load-mores bring the count to 20 and then 25, after which it is no longer
                // below 25 and the footer shows TheEnd.
                fetchingTab0And1Data(TYPE_LOAD_MORE, false, false);

            }else {
                // 显示加载完毕
                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_item, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    //动态滑入并淡出的动画
    private void showCommentView() {
        // Plays one ticker cycle on ll_dong_tai. It slides in from its measured width to 0 over
        // 200 ms, holds at full alpha for 1500 ms and fades out over 200 ms. It then jumps back
        // off to the right and restores alpha at once: 200 + 1500 + 200 = 1900 ms, matching the
        // ticker delay.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the row's natural width even before layout, and
        // that width is the slide distance.
        ll_dong_tai.measure(w, h);
        int width = ll_dong_tai.getMeasuredWidth();
        ObjectAnimator animator20 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", width, 0);
        animator20.setDuration(200);
        ObjectAnimator animator30 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1);
        animator30.setDuration(1500);
        ObjectAnimator animator50 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1, 0);
        animator50.setDuration(200);
        // The two zero-length steps leave the row off to the right and opaque, ready for the next
        // slide-in.
        ObjectAnimator animator60 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", width);
        animator60.setDuration(0);
        ObjectAnimator animator70 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 0,1);
        animator70.setDuration(0);
        AnimatorSet animSet = new AnimatorSet();
        // playSequentially runs the five animators one after another in the listed order.
        animSet.playSequentially(animator20, animator30, animator50,animator60,animator70);
        animSet.start();
    }

    /**
     * 移除项目
     *
     * @param event
     */
    @Subscribe
    public void notifyRefreshImRedDot(NoLickDialogEvent event) {
        // Removes the project at the position carried by the event, so that position must refer to
        // refreshAdapter's data.
        refreshAdapter.removeItem(event.adapterPosition);
    }

    /**
     * 通知刷新
     *
     * @param event
     */
    @Subscribe
    public void notifyData(RefershProjectEvent event) {
        // A full refresh that reads no caches: channels, banner, page 1 of the list and the
        // ticker.
        onSwipeRefresh(false);
    }

    /**
     * 刷新首页频道
     *
     * @param event
     */
    @Subscribe
    public void shuaXinShouYePinDao(ShuaXinShouYePinDaoEvent event) {
        // Reloads only the channels, from the network, which may reset the filter if the selected
        // channel is gone.
        initFieldData(false);
    }

    /**
     * 选择首页频道
     *
     * @param event
     */
    @Subscribe
    public void xuanZeShouYePinDao(XuanZeShouYePinDaoEvent event) {
        // Applies a channel chosen elsewhere. It takes type and code from the event and scrolls
        // the chips to that code, using the last match if there are several. If the code is absent
        // it falls back to all channels, then reloads page 1.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        searchType = event.simpleTitleTip.getType();
        searchCode = event.simpleTitleTip.getTipCode();
        int position = -1;
        for (int i = 0; i < homeFieldAdapter.getList().size(); i++) {
            if (homeFieldAdapter.getList().get(i).code.equals(searchCode)) {
                position = i;
            }
        }
        if (position == -1) {
            searchType = "";
            searchCode = "";
            rv_xuan_ze_ling_xu.smoothScrollToPosition(0);
            tv_all.setTextColor(getResources().getColor(R.color.default_text_color_FFC231));
        } else {
            rv_xuan_ze_ling_xu.smoothScrollToPosition(position);
            tv_all.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
        }
        homeFieldAdapter.notifyDataSetChanged();
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH, false, false);
    }

    /**
     * Adapter for the horizontal channel chips. Selection is not stored per row but derived from
     * the fragment's searchCode on each bind.
     */
    public class HomeFieldAdapter extends RecyclerView.Adapter<HomeFieldAdapter.ViewHolder> {
        private Context context;
        private List<BeanFieldChildItem> list;

        HomeFieldAdapter(Context context, List<BeanFieldChildItem> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * A null list is ignored and the current data is kept. Otherwise the given list object
         * becomes the backing list and every row rebinds.
         */
        public void setData(List<BeanFieldChildItem> list) {
            if (list == null) {
                return;
            }
            this.list = list;
            this.notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating it first if absent. Null input is ignored.
         */
        public void addData(List<BeanFieldChildItem> addList) {
            if (addList == null) {
                return;
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(addList);
            this.notifyDataSetChanged();
        }

        @Override
        public HomeFieldAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_home_field, parent, false);
            return new HomeFieldAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final HomeFieldAdapter.ViewHolder holder, int position) {
            final BeanFieldChildItem beanFieldChildItem = list.get(position);
            // Selection is recomputed on every bind, so changing searchCode and calling
            // notifyDataSetChanged is enough to move the highlight.
            if (searchCode.equals(beanFieldChildItem.code)) {
                //设置选中状态
                holder.tv_field.setSelected(true);
            } else {
                //设置非选中状态
                holder.tv_field.setSelected(false);
            }
            holder.tv_field.setText(beanFieldChildItem.name);
            holder.tv_field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "sy_pd_01_2");
                    showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                    tv_all.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                    // notifyDataSetChanged runs before searchType and searchCode change. The rows
                    // rebind in a later layout pass, by which time this handler has stored the new
                    // code.
                    notifyDataSetChanged();
                    currentPage = 1;
                    searchType = beanFieldChildItem.type;
                    searchCode = beanFieldChildItem.code;
                    RecyclerViewStateUtils.setFooterViewState(rv_item, LoadingFooter.State.Normal);
                    // The tapped chip becomes the filter, and page 1 is reloaded without cache.
                    fetchingTab0And1Data(TYPE_REFRESH, false, false);

                }
            });
        }

        public List<BeanFieldChildItem> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_field)
            TextView tv_field;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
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

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 显示未读消息数
     *
     * @param event
     */
    @SuppressLint("SetTextI18n")
    @Subscribe
    public void notifyRefreshRedDot1(ShowInboxMessageRedDot event) {
        rl_shoujianxiang_new.setVisibility(View.VISIBLE);
        // Counts above 99 show a dots placeholder instead of the number: 120 shows the dots, and 7
        // shows "7".
        if (event.deliverCount > 99) {
            tv_shoujianxiang_new.setText("···");
        } else {
            tv_shoujianxiang_new.setText("" + event.deliverCount);
        }
    }

    /**
     * 隐藏未读消息提示
     *
     * @param event
     */
    @SuppressLint("SetTextI18n")
    @Subscribe
    public void notifyRefreshRedDot2(HideInboxMessageRedDot event) {
        // INVISIBLE keeps the badge's space in the layout.
        rl_shoujianxiang_new.setVisibility(View.INVISIBLE);

    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
