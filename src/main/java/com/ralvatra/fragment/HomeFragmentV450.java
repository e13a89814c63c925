/*
 * Builds a home screen whose sections depend on the role number stored in preferences. initData
 * shows or hides sections for that role, can first replay the cached home payload, and then
 * requests one aggregated home payload. initHeadData hands the lists in that payload to several
 * RecyclerView adapters, the banner and the page totals. A separate request drives a rotating
 * one-line ticker through a Handler. The investor list pages in two modes that share one adapter
 * and the isLoading and refreshStatus fields. Refresh paths reset the page counters to 1, "change"
 * buttons advance them, and getHeadData wraps them against the last known totals.
 */
package com.ralvatra.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.HuoDongBaoMingActivity;
import com.ralvatra.activity.LuYanHuoDongXiangQingActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.SpecializedActivity;
import com.ralvatra.activity.TouTiaoActivity;
import com.ralvatra.activity.YanBaoActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.investfirm.InvestorListActivity;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.FAProjectActivity;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.FindProjectActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.adapter.HomeSpecializedAdapter;
import com.ralvatra.adapter.InvestorMatchRecyclerAdapter;
import com.ralvatra.adapter.InvestorRecyclerAdapter;
import com.ralvatra.adapter.ProjectManagerRecyclerAdapter;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.adapter.SearchDataAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.AccRecInvBean;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanDongTai;
import com.ralvatra.bean.BeanHomeV450;
import com.ralvatra.bean.BeanInvestorListV275;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanSpeciailized;
import com.ralvatra.bean.ResultListBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RMayBeInvestorEvent;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.events.VipChangedEvent;
import com.ralvatra.events.reddot.NoLickDialogEvent;
import com.ralvatra.events.reddot.ShowFindGuideEvent;
import com.ralvatra.utils.CheckDoubleClick;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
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

public class HomeFragmentV450 extends BaseLazyFragment {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    //轮播图
    @InjectView(R.id.fl_home)
    FrameLayout fl_home;
    /**
     * Banner carousel; setHeadViewData fills it again from datas after each home payload that
     * carries a non-empty banner list.
     */
    @InjectView(R.id.cb_home)
    ConvenientBanner cb_home;

    @InjectView(R.id.ll_search)
    LinearLayout ll_search;
    //头条
    @InjectView(R.id.ll_tou_tiao)
    LinearLayout ll_tou_tiao;
    //研报
    @InjectView(R.id.ll_yan_bao)
    LinearLayout ll_yan_bao;
    //活动
    @InjectView(R.id.ll_huo_dong)
    LinearLayout ll_huo_dong;

    //独家首发
    @InjectView(R.id.rl_du_jia)
    LinearLayout rl_du_jia;

    //融资项目
    @InjectView(R.id.iv_financing_project_change)
    ImageView iv_financing_project_change;
    @InjectView(R.id.ll_create_project)
    LinearLayout ll_create_project;
    @InjectView(R.id.iv_financing_project_more)
    ImageView iv_financing_project_more;
    @InjectView(R.id.pro_financing_project)
    RecyclerView pro_financing_project;

    //热门专场
    @InjectView(R.id.iv_hot_special_more)
    ImageView iv_hot_special_more;


    //热门专场
    @InjectView(R.id.rv_hot_special)
    RecyclerView rv_hot_special;

    @InjectView(R.id.iv_maybe_investors_more)
    ImageView iv_maybe_investors_more;
    @InjectView(R.id.rv_maybe_investors)
    RecyclerView rv_maybe_investors;

    //按跟投项目匹配投资人
    @InjectView(R.id.iv_investors_change)
    ImageView iv_investors_change;
    @InjectView(R.id.iv_investors_more)
    ImageView iv_investors_more;
    @InjectView(R.id.rv_investors)
    RecyclerView rv_investors;

    //精准推荐投资人
    @InjectView(R.id.iv_recommended_investors_change)
    ImageView iv_recommended_investors_change;
    @InjectView(R.id.iv_recommended_investors_more)
    ImageView iv_recommended_investors_more;
    @InjectView(R.id.rv_recommended_investors)
    RecyclerView rv_recommended_investors;

    //发现融资项目
    @InjectView(R.id.iv_find_project_more)
    ImageView iv_find_project_more;
    @InjectView(R.id.rv_find_project)
    RecyclerView rv_find_project;

    //我的融资项目
    @InjectView(R.id.iv_my_project_create)
    ImageView iv_my_project_create;
    @InjectView(R.id.iv_my_project_more)
    ImageView iv_my_project_more;
    @InjectView(R.id.rv_my_project)
    RecyclerView rv_my_project;

    //FA专项
    @InjectView(R.id.iv_fa_special_change)
    ImageView iv_fa_special_change;
    @InjectView(R.id.iv_fa_special_more)
    ImageView iv_fa_special_more;
    @InjectView(R.id.rv_fa_special)
    RecyclerView rv_fa_special;

    /**
     * Pull-to-refresh container. Each request callback clears its refreshing state, whether the
     * request succeeds or fails.
     */
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    /**
     * Outer scroller for the whole page. Its scroll position drives the toolbar fade and, for role
     * 200, the investor load-more.
     */
    @InjectView(R.id.nsv_home)
    NestedScrollView nsv_home;

    @InjectView(R.id.ll_fa_special)
    LinearLayout ll_fa_special;
    @InjectView(R.id.ll_recommended_investors)
    LinearLayout ll_recommended_investors;
    /**
     * Spacer that initData makes visible only for role 200.
     */
    @InjectView(R.id.blank_space)
    View blankSpace;
    @InjectView(R.id.ll_financing_project)
    LinearLayout ll_financing_project;
    @InjectView(R.id.ll_investors)
    LinearLayout ll_investors;

    /**
     * Create-project entry under the financing list. It runs the login and visitor checks, then
     * forwards to iv_create_project.
     */
    @InjectView(R.id.icon_create_pro)
    LinearLayout icon_create_pro;
    @InjectView(R.id.iv_create_project)
    ImageView iv_create_project;

    // 动态banner
    @InjectView(R.id.ll_dong_tai)
    LinearLayout ll_dong_tai;
    @InjectView(R.id.tv_dong_tai)
    TextView tv_dong_tai;
    @InjectView(R.id.tv_dong_tai_time)
    TextView tv_dong_tai_time;

    //search
    @InjectView(R.id.tv_search)
    TextView tv_search;

    //顶部搜索栏
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;


    //精准推荐
    @InjectView(R.id.aim_recommend_ll)
    LinearLayout aimLinearLayout;
    @InjectView(R.id.all_recommend_ll)
    LinearLayout allLinearLayout;
    @InjectView(R.id.aim_bottom)
    View aimView;
    @InjectView(R.id.all_bottom)
    View allView;
    @InjectView(R.id.all_recommend_tv)
    TextView allRecommendTv;
    @InjectView(R.id.aim_recommend_tv)
    TextView aimRecommendTv;
    @InjectView(R.id.layout_change)
    LinearLayout layout_change;


    /**
     * Both the financing list and the FA list use ProjectRefreshAdapter; the tag string passed to
     * the constructor is the only difference between them.
     */
    private ProjectRefreshAdapter refreshAdapter;                                    //融资项目适配器
    private InvestorMatchRecyclerAdapter investorMatchRecyclerAdapter;               //投资人匹配项目适配器
    private SearchDataAdapter searchDataAdapter;
    private InvestorRecyclerAdapter investorRecyclerAdapter;                         //投资人列表适配器
    private HomeSpecializedAdapter homeSpecializedAdapter;                           //热门专场适配器
    private ProjectManagerRecyclerAdapter projectManagerRecyclerAdapter; //我的项目

    /**
     * Feeds rv_fa_special from faresultList. It is replaced only when the payload carries a
     * non-empty FA list.
     */
    private ProjectRefreshAdapter FAResultListAdapter;
    /**
     * Total count reported by the aimed-recommendation response. Load-more compares the adapter's
     * item count against it to choose between fetching another page and showing the end footer.
     */
    private int TOTAL_COUNTER_AIM;//总条数
    /**
     * Total count reported by the all-investor query. InvestorListCallback sets it, and load-more
     * compares against it in the same way as the aimed total.
     */
    private int TOTAL_COUNTER_ALL;//总条数
    /**
     * 1-based counter for the financing section. Change taps raise it without an upper bound, and
     * getHeadData folds it back into range before sending it.
     */
    private int projectPage = 1;  //融资项目当前页
    private int recommInvestorPage = 1;//推荐投资人当前页
    /**
     * Page number sent to the aimed-recommendation endpoint. It is incremented after every
     * successful response, so the next load-more asks for the following page.
     */
    private int accurateRecommengPage = 1;  //精准推荐当前页
    /**
     * Page number for the all-investor query. InvestorListCallback increments it after each parsed
     * response, including refreshes.
     */
    private int currentPage = 1; //全部投资人当前页
    private int faPage = 1;  //FA专项当前页
    /**
     * Page totals taken from the last home payload. They are only overwritten by non-zero values,
     * and 0 means unknown, in which case getHeadData sends page 1.
     */
    public int inveTotalPage;         //推荐投资人总页数
    public int projectTotalPage;          //融资项目总页数
    public int faTotalPage;              //融资FA专向项目页数
    /**
     * Twice the measured title height, filled by a one-shot layout listener; it is 0 until the
     * first layout pass. The toolbar fade range is this value minus the toolbar height.
     */
    private  int height =0;

    /**
     * Extra keys under which createH5Intent stores the page name and the JS plugin class.
     */
    public static final String H5_URL = "__url__";
    public static final String H5_JsPluginClass = "__jspluginclass__"; //切换js的插件
    /**
     * Position of the matched-investor item opened last. notifyMayBeInvestorAdapter uses it to
     * update that item's favourite flag when the detail screen reports back. It stays -1 until an
     * item has been clicked.
     */
    private int goPosition = -1; //收藏的item position

    /**
     * Current banner list. It is replaced by the list from each new payload, and banner click
     * handlers look items up in it by position.
     */
    private List<BeanAds> datas = new ArrayList<>();
    /**
     * The ticker runnable currently scheduled. It is kept so that a new ticker response can cancel
     * the old chain before starting a new one.
     */
    private Runnable r;
    /**
     * Index of the next ticker entry to show. It wraps back to 0 at the end of the list and is
     * reset when a new list arrives.
     */
    int i = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment; the
     * ticker runnable is posted and reposted on it.
     */
    private Handler handler = new Handler();
    /**
     * Page size sent to both investor endpoints. It is also passed to the footer-state helper on
     * every load-more.
     */
    public static int ONECE_LOAD_SIZE = 10;     //数据每次加载的个数
    public static int TYPE_REFRESH = 1;     //刷新状态  正常刷新
    public static int TYPE_LOAD_MORE = 2;   //刷新状态   加载更多

    /**
     * Guard shared by the home request and both investor requests. getHeadData and
     * mainOnSwipeRefresh do nothing while it is true, and each of those requests clears it in its
     * callbacks.
     */
    private boolean isLoading;    //是否正在请求服务器数据

    /**
     * Selects which investor source fills the shared list: the aimed VIP recommendations when
     * true, the all-investor query when false. getRecommendInvestors returns at once unless this
     * and isvip are both true.
     */
    public boolean aimSelect = true;

    /**
     * VIP flag taken from the getIsVip response. It is true only when that response's isvip equals
     * 1.
     */
    public boolean isvip = false;

    /**
     * Shared between the two investor requests. Each request writes it before sending, and the
     * callbacks read it to choose between replacing the list and appending to it.
     */
    private int refreshStatus = TYPE_REFRESH; //刷新状态
    /**
     * Held in a field so the dialog's own button listener can dismiss it.
     */
    private UniversalTipsDialogNew  tipsDialogNew;

    //推荐投资人列表滑到底部时加载更多
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer already in the Loading state marks a request in flight, so repeated bottom
            // callbacks do not stack requests; the callbacks set the footer back to Normal.
            if (RecyclerViewStateUtils.getFooterViewState(rv_recommended_investors) == LoadingFooter.State.Loading) {
                return;
            }
            if (aimSelect) {
                // Example: with 10 items loaded and a total of 23, the footer switches to Loading
                // and the next page is requested. With 23 of 23 loaded, the footer shows TheEnd
                // instead.
                if (investorRecyclerAdapter.getItemCount() < TOTAL_COUNTER_AIM) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                    getRecommendInvestors("http://app.example/api/vip/recommendinvester", TYPE_LOAD_MORE);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                }
            } else if (investorRecyclerAdapter.getItemCount() < TOTAL_COUNTER_ALL) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                fetchingNewData("http://app.example/api/corpinvestor/queryInvestor", TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };



    /**
     * isView flag from the last home payload, used for role 300. When it is "false", the change
     * button requests section "4" and investorList fills the shared list; any other value requests
     * section "2", and "true" fills the list from recommendInvestorList.
     */
    private String isView;
    @SuppressLint("HardwareIds")
    @Override
    protected void initViewsAndEvents() {
        projectPage = 1;
        recommInvestorPage = 1; //推荐投资人当前页
        accurateRecommengPage = 1;
        currentPage = 1; //全部投资人当前页
        faPage = 1;
        initView();
        initData("", true,true);
        initDongTaiData();

    }

    /**
     * A VIP change rebuilds the whole screen. initView creates fresh, empty adapters, which stay
     * empty until the new responses arrive.
     */
    @Subscribe
    public void updateVipStatus(VipChangedEvent vipChangedEvent) {
        initViewsAndEvents();
    }
    /**
     * Called only from initData for role 200. The response sets up the investor tabs to match VIP
     * status and loads the first page of whichever source is active.
     */
    public void getUserVipStatus(){
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        HttpUtils.postJson("http://app.example/api/vip/getIsVip", "", new BaseStringCallback(getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On failure only the dialog is dismissed; the investor section keeps whatever
                // state it already had.
                showRoundProcessDialogCancel();
            }



            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                isvip = beanResult.isvip == 1 ? true : false;
                if (isvip) {

                    ll_recommended_investors.setVisibility(View.VISIBLE);
                    ll_recommend_vps.setVisibility(View.GONE);
                    aimLinearLayout.setVisibility(View.VISIBLE);
                    allLinearLayout.setVisibility(View.GONE);
                    allLinearLayout.setVisibility(View.VISIBLE);
                    // The current tab choice survives refreshes. The aimed tab loads VIP
                    // recommendations and the other tab loads the all-investor query; both use
                    // TYPE_REFRESH, so the list is replaced rather than extended.
                    if(aimSelect){
                        allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_a7a7a7));
                        allRecommendTv.setTextSize(16);
                        allRecommendTv.setText("热门投资人");
                        aimView.setVisibility(View.VISIBLE);
                        allView.setVisibility(View.GONE);
                        // This method does not reset accurateRecommengPage; the calling refresh
                        // paths set it to 1 before initData runs.
                        getRecommendInvestors("http://app.example/api/vip/recommendinvester",TYPE_REFRESH);
                    }else{
                        allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_41403E));
                        allRecommendTv.setTextSize(16);
                        allRecommendTv.setText("热门投资人");
                        aimView.setVisibility(View.GONE);
                        allView.setVisibility(View.VISIBLE);
                        fetchingNewData("http://app.example/api/corpinvestor/queryInvestor",TYPE_REFRESH);
                    }
                } else {
                    ll_recommended_investors.setVisibility(View.VISIBLE);
                    allLinearLayout.setVisibility(View.VISIBLE);
                    allRecommendTv.setText("热门投资人");
                    allView.setVisibility(View.GONE);
                    aimView.setVisibility(View.GONE);
                    allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_41403E));
                    allRecommendTv.setTextSize(20);
                    aimLinearLayout.setVisibility(View.GONE);
                    ll_recommend_vps.setVisibility(View.VISIBLE);

                    // Assigned on every non-VIP response, each time replacing the previous
                    // listener. The click records an analytics event and opens the membership
                    // package screen.
                    ll_recommend_vps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getActivity(), "sy_tcrk_01_3");
                            Intent entryIntent = new Intent(getContext(), MemberPackageActivity.class);
                            startActivity(entryIntent);
                        }
                    });
                    fetchingNewData("http://app.example/api/corpinvestor/queryInvestor",TYPE_REFRESH);
                }
            }
        }, getContext());
    }
    /**
     * Membership entry. It is hidden for VIP users and for role 300.
     */
    @InjectView(R.id.ll_recommend_investors)
    LinearLayout ll_recommend_vps;


    /**
     * Sets up the role-dependent visibility, pull-to-refresh, toolbar fading and every click
     * handler. It also creates a new adapter for each list, which replaces any list contents shown
     * before.
     */
    protected void initView() {
        // 根据角色判断 影响展示内容
        if (SharedPreferencesUtils.getRole(mContext) == 100) {
            ll_create_project.setVisibility(View.GONE);
        }
        else if (SharedPreferencesUtils.getRole(mContext) == 200) {
            ll_create_project.setVisibility(View.GONE);
        } else if (SharedPreferencesUtils.getRole(mContext) == 300) { //FA
            ll_create_project.setVisibility(View.GONE);
            ll_recommend_vps.setVisibility(View.GONE);


        } else {
            ll_create_project.setVisibility(View.GONE);

        }
        //处理Swipe刷新控件
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // Pull-to-refresh resets all page counters and reloads every section. It passes no
        // foreground dialog and skips the cache, since content is already on screen.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                projectPage = 1;
                recommInvestorPage = 1; //推荐投资人当前页
                currentPage = 1; //全部投资人当前页
                accurateRecommengPage = 1;
                faPage = 1;
                initData("", false,false);
                initDongTaiData();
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

        // The listener removes itself on its first call, so the title is measured only once.
        // Example: a 48px title gives height 96.
        if (tv_title != null) {
            ViewTreeObserver vTree = tv_title.getViewTreeObserver();
            if (vTree != null) vTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tv_title != null) {
                        ViewTreeObserver vTree = tv_title.getViewTreeObserver();
                        if (vTree != null) {
                            vTree.removeGlobalOnLayoutListener(this);
                            height = tv_title.getHeight()*2;
                        }
                    }
                }
            });
        }
        //设置顶部搜索获取隐藏显示
        toolbar.setAlpha(0);

        nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three bands of scrollY. At 0 or above the top, the toolbar is hidden. Inside the
                // fade range, alpha is scrollY divided by (height minus toolbar height); beyond
                // it, the toolbar is opaque. Example: height 96 and toolbar 40 give a range of 56,
                // so scrollY 28 gives alpha 0.5. While height is still 0 the range is negative, so
                // any positive scroll reaches the opaque branch and no division happens.
                if(scrollY <= 0){
                    toolbar.setAlpha(0);
                    toolbar.setVisibility(View.GONE);
                }else if (scrollY > 0 && scrollY <= height - toolbar.getHeight()) {
                    float scale = (float)scrollY / (float)(height - toolbar.getHeight());
                    toolbar.setAlpha(scale);
                    toolbar.setVisibility(View.VISIBLE);
                }else {
                    toolbar.setAlpha(1);
                    toolbar.setVisibility(View.VISIBLE);
                }
                //自动加载更多
                if(SharedPreferencesUtils.getRole(mContext) == 200){
                    View contentChild = nsv_home.getChildAt(0);
                    if (scrollY == (contentChild.getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (RecyclerViewStateUtils.getFooterViewState(rv_recommended_investors) == LoadingFooter.State.Loading) {
                            return;
                        }
                        // The aimed path needs both aimSelect and isvip. A non-VIP user whose
                        // aimSelect is still true pages the all-investor list.
                        if(aimSelect && isvip){
                            //判断 是全部还是精选
                            if (investorRecyclerAdapter.getItemCount() < TOTAL_COUNTER_AIM) {
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                                getRecommendInvestors("http://app.example/api/vip/recommendinvester",TYPE_LOAD_MORE);
                            } else {
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                            }
                        }else{
                            if (investorRecyclerAdapter.getItemCount() < TOTAL_COUNTER_ALL) {
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                                fetchingNewData("http://app.example/api/corpinvestor/queryInvestor",TYPE_LOAD_MORE);
                            } else {
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_recommended_investors, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                            }

                        }
                    }

                }

                }
        });

        //搜索
        tv_search.setOnClickListener(v->{
           // A fast double tap is ignored, so the search screen cannot be opened twice.
           if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "ss_ss_01_1");
            Intent intent = new Intent(mContext, SearchInvestorActivity.class);
            startActivity(intent);
        });
        ll_search.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "ss_ss_01_1");
            Intent intent = new Intent(mContext, SearchInvestorActivity.class);
            startActivity(intent);
        });
        //头条
        ll_tou_tiao.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            Intent intent = new Intent(mContext, TouTiaoActivity.class);
            startActivity(intent);
        });
        //研报
        ll_yan_bao.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            Intent intent = new Intent(mContext, YanBaoActivity.class);
            startActivity(intent);
        });
        //活动
        ll_huo_dong.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_hd_01_1");
            Intent intent = new Intent(mContext, HuoDongBaoMingActivity.class);
            startActivity(intent);
        });

        //独家首发
        rl_du_jia.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }

            // Records an analytics point through the application helper before the login checks,
            // so taps from users who are not logged in are counted too.
            PemApplication.getInstance().buryingPointIdentity(mContext, "sy_djsf_01_");

            // Shared gate used by several entries: an empty IM login username sends the user to
            // registration, role 1000 opens identity selection, and only other users reach the
            // target screen.
            if (TextUtils.isEmpty(SharedPreferencesUtils
                    .getImLoginUsername(mContext))) {
                startActivity(new Intent(mContext, RegisterActivity.class));
                return;
            }
            if (SharedPreferencesUtils.getRole(mContext) == 1000) {// 游客
                mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                return;
            }


            Intent intent = new Intent(mContext, FinancingProjectActivity.class);
            // This extra marks the entry as coming from this block; the more button opens the same
            // screen without any tag.
            intent.putExtra("tag","dujiashoufa");
            startActivity(intent);


        });

        //融资项目下面的创建项目入口
        icon_create_pro.setOnClickListener(v -> {

            PemApplication.getInstance().buryingPointIdentity(mContext, "sy_djsf_01_");

            if (TextUtils.isEmpty(SharedPreferencesUtils
                    .getImLoginUsername(mContext))) {
                startActivity(new Intent(mContext, RegisterActivity.class));
                return;
            }
            if (SharedPreferencesUtils.getRole(mContext) == 1000) {// 游客
                mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                return;
            }
            // Reuses the create-project handler through performClick, including its double-click
            // guard and the server-side project count check.
            iv_create_project.performClick();


        });


        //切换到精准推荐投资人
        aimLinearLayout.setOnClickListener(v -> {
            // Acts only when switching away from the all tab; tapping the already active tab does
            // nothing. It resets the aimed page to 1 and replaces the list.
            if(!aimSelect){
                aimSelect =true;
                aimRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_41403E));
                aimView.setVisibility(View.VISIBLE);
                allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_a7a7a7));
                // INVISIBLE rather than GONE keeps the underline's space in the layout, so the tab
                // row does not change size.
                allView.setVisibility(View.INVISIBLE);
                allRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                aimRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                accurateRecommengPage =1;
                getRecommendInvestors("http://app.example/api/vip/recommendinvester",TYPE_REFRESH);

            }
        });
        //热门投资人布局
        allLinearLayout.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            // The mirror of the aimed-tab switch. It resets currentPage to 1 and replaces the
            // shared list with the first page of the all-investor query.
            if(aimSelect){
                aimSelect = false;
                aimRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_a7a7a7));
                aimView.setVisibility(View.INVISIBLE);
                allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_41403E));
                allRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                aimRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                allView.setVisibility(View.VISIBLE);
                currentPage = 1;
                fetchingNewData("http://app.example/api/corpinvestor/queryInvestor",TYPE_REFRESH);
            }
        });



        //创建项目
        iv_create_project.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_22_3");
            //已创建项目时只提示，否则进入创建
            HttpUtils.postJson("http://app.example/api/projectlib/getEmpAllCreateProjectCount", "", new BaseStringCallback(getContext()) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    BeanResult result = JSON.parseObject(response,
                            BeanResult.class);

                    if (result.projectcount >= 1) {
                        tipsDialogNew = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle(R.string.dialog_title_create_project_tip)
                                .setNegativeButton("好的",new View.OnClickListener(){

                                    @Override
                                    public void onClick(View v) {
                                        tipsDialogNew.dismiss();
                                    }
                                }).create();
                        tipsDialogNew.show();
                        return;
                    }

                    Intent intent = new Intent(mContext, EditProjectActivityv3.class);
                    startActivity(intent);
                }
            }, getContext());




        });

        //切换融资项目
        iv_financing_project_change.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_18_1");
            // Advances the financing page and requests only section "1", with the dialog shown and
            // no cache. getHeadData wraps the page past the last known total.
            projectPage += 1;
            initData("1",true,false);
        });
        //更多融资项目
        iv_financing_project_more.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            PemApplication.getInstance().buryingPointIdentity(mContext, "sy_k1xmxq_26_");
            Intent intent = new Intent(mContext, FinancingProjectActivity.class);
            startActivity(intent);
        });

        //融资项目
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        pro_financing_project.setLayoutManager(manager);
        pro_financing_project.setHasFixedSize(true);
        pro_financing_project.setNestedScrollingEnabled(false);

        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<>(), mContext,"all_project");
        pro_financing_project.setAdapter(refreshAdapter);
        //热门专场最近查看和热门推荐
        iv_hot_special_more.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            //如果没登录，拦截掉登录或者注册
            if(TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))){
                startActivity(new Intent(mContext,RegisterActivity.class));
                return;
            }
            if(SharedPreferencesUtils.getRole(mContext) == 1000){
                mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                return;
            }
            Intent intent = new Intent(getActivity(), SpecializedActivity.class);
            startActivity(intent);
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        rv_hot_special.setLayoutManager(manager1);
        rv_hot_special.setHasFixedSize(true);
        rv_hot_special.setNestedScrollingEnabled(false);
        homeSpecializedAdapter = new HomeSpecializedAdapter(getActivity(), new ArrayList<>());
        rv_hot_special.setAdapter(homeSpecializedAdapter);
        homeSpecializedAdapter.setOnItemClickLitener(new HomeSpecializedAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(mContext, "sy_tszc_02_1");
                // The activetype string picks the target. "200" opens the web page, but only when
                // httpurl is non-empty; "100" opens the project list with channel data, the
                // clicked position and fromtype "2". Any other value does nothing.
                BeanSpeciailized speciailized = homeSpecializedAdapter.getList().get(position);
                if ("200".equals(speciailized.activetype)) { //html5  投资界/新三板/四板市场动态
                    if (TextUtils.isEmpty(speciailized.httpurl)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "");
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", speciailized.httpurl);
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("100".equals(speciailized.activetype)) {//项目方列表
                    Bundle bundle = new Bundle();
                    bundle.putString("tab_zj", speciailized.channelzj);
                    bundle.putString("intent_type", speciailized.code);
                    bundle.putString("tab_name",speciailized.name);
                    bundle.putString("position", position + "");
                    bundle.putString("fromtype","2");
                    Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        //热点推荐投资人
        iv_maybe_investors_more.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext,"sy_k1xmxq_36_1"); //首页 更多投资人
            Intent intent = new Intent(mContext, InvestorListActivity.class);
            startActivity(intent);
        });

        LinearLayoutManager manager0 = new LinearLayoutManager(mContext);
        manager0.setSmoothScrollbarEnabled(true);
        manager0.setAutoMeasureEnabled(true);
        manager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_maybe_investors.setLayoutManager(manager0);
        rv_maybe_investors.setHasFixedSize(true);
        rv_maybe_investors.setNestedScrollingEnabled(false);
        investorMatchRecyclerAdapter = new InvestorMatchRecyclerAdapter(mContext, new ArrayList<>());
        rv_maybe_investors.setAdapter(investorMatchRecyclerAdapter);

        investorMatchRecyclerAdapter.setOnItemClickLitener(new InvestorMatchRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the analytics point first. Unlike the other investor list, this handler
                // runs the login and visitor gate after recording, and sends visitors to identity
                // selection with false.
                PemApplication.getInstance().buryingPointIdentity(mContext, "tzr_tzrlb_03_");

                if (TextUtils.isEmpty(SharedPreferencesUtils
                        .getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {// 游客
                    startActivity(SelectIdentityActivity.newIntent(mContext, false));
                    return;
                }
                // Remembered so that the favourite-status event that comes back later can update
                // this exact row.
                goPosition = position;
                Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                intent.putExtra("corpzj",investorMatchRecyclerAdapter.getList().get(position).zj);
                intent.putExtra("intent_from","investor_list");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //跟投项目匹配比较的投资人
        iv_investors_change.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_21_1");
            // Increments the same counter as the recommended-investor change button, then requests
            // section "4".
            recommInvestorPage     += 1;
            initData("4",true,false);
        });
        iv_investors_more.setOnClickListener(v -> {
            //首页 更多投资人
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_36_1");
            Intent intent = new Intent(mContext, InvestorListActivity.class);
            startActivity(intent);
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);
        rv_investors.setLayoutManager(manager2);
        rv_investors.setHasFixedSize(true);
        rv_investors.setNestedScrollingEnabled(false);


        iv_recommended_investors_change.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_21_1");

            recommInvestorPage     += 1;
            // Both branches advance the same counter. isView only decides which section key is
            // requested.
            if("false".equals(isView)){
                initData("4",true,false);
            }else {
                initData("2", true,false);
            }

        });

        iv_recommended_investors_more.setOnClickListener(v -> {
            //首页 更多投资人
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_36_1");
            Intent intent = new Intent(mContext, InvestorListActivity.class);
            startActivity(intent);
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setSmoothScrollbarEnabled(true);
        manager3.setAutoMeasureEnabled(true);
        rv_recommended_investors.setLayoutManager(manager3);
        rv_recommended_investors.setHasFixedSize(true);
        rv_recommended_investors.setNestedScrollingEnabled(false);

        // One adapter serves two lists: rv_investors uses it directly, and
        // rv_recommended_investors uses it wrapped in a header/footer adapter that hosts the
        // load-more footer. Both therefore always show the same data, and initData's role checks
        // decide which section is visible.
        investorRecyclerAdapter = new InvestorRecyclerAdapter(getActivity(), new ArrayList<>(), "investor_list");
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(investorRecyclerAdapter);
        rv_investors.setAdapter(investorRecyclerAdapter);
        rv_recommended_investors.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        investorRecyclerAdapter.setOnItemClickLitener(new InvestorRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(SharedPreferencesUtils
                        .getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (SharedPreferencesUtils.getRole(mContext) == 1000) {// 游客
                    mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                    return;
                }
                // Opens the investor detail screen with the clicked row's key, then records the
                // analytics point after the screen has been started.
                Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                intent.putExtra("corpzj",investorRecyclerAdapter.getList().get(position).zj);
                intent.putExtra("intent_from","investor_list");

                startActivity(intent);
                PemApplication.getInstance().buryingPointIdentity(mContext, "tzr_tzrlb_03_");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //发现融资项目 更多
        iv_find_project_more.setOnClickListener(v -> {
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_25_3");
            Intent intent = new Intent(mContext, FindProjectActivity.class);
            startActivity(intent);
        });
        LinearLayoutManager manager4 = new LinearLayoutManager(mContext);
        manager4.setSmoothScrollbarEnabled(true);
        manager4.setAutoMeasureEnabled(true);
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_find_project.setLayoutManager(manager4);
        rv_find_project.setHasFixedSize(true);
        rv_find_project.setNestedScrollingEnabled(false);

        // Horizontal list for found projects. initHeadData sets fromType to 1 on each item before
        // passing the list in.
        searchDataAdapter = new SearchDataAdapter(mContext, new ArrayList<>(), "type_discovery_project");
        rv_find_project.setAdapter(searchDataAdapter);

        //我的融资项目  发布
        iv_my_project_create.setOnClickListener(v -> {
            //点击+号埋点
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_22_3");
            Intent intent = new Intent(mContext, EditProjectActivityv3.class);
            startActivity(intent);
        });
        //我的融资项目 更多
        iv_my_project_more.setOnClickListener(v -> {
            //首页 更多我的项目埋点
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_23_3");
            startActivity(new Intent(getActivity(), ProjectManagerActivity.class));
            MobclickAgent.onEvent(mContext, "wd_wdxm_01_3");
        });


        LinearLayoutManager manager5 = new LinearLayoutManager(mContext);
        manager5.setSmoothScrollbarEnabled(true);
        manager5.setAutoMeasureEnabled(true);
        rv_my_project.setLayoutManager(manager5);
        rv_my_project.setHasFixedSize(true);
        rv_my_project.setNestedScrollingEnabled(false);

        projectManagerRecyclerAdapter = new ProjectManagerRecyclerAdapter(mContext, new ArrayList<>());
        rv_my_project.setAdapter(projectManagerRecyclerAdapter);

        projectManagerRecyclerAdapter.setOnItemClickLitener(new ProjectManagerRecyclerAdapter.OnItemClickLitener() {


            @Override
            public void onItemClick(View view, int position) {
                // fstatus 510 or 300 opens the published-detail screen with the project object;
                // 100 opens the editor with its key; every other value opens the web preview.
                BeanProject project = projectManagerRecyclerAdapter.getList().get(position);
                if ( project.fstatus == 510 || project.fstatus == 300 ) {
                    //跳转到我的项目 发布详情
                    Intent intent = new Intent(mContext, ProjectManagerDetailActivityV300.class);
                     intent.putExtra("project", project);
                     intent.putExtra("intent_from_my_pro_list", true);
                    startActivity(intent);

                } else if (project.fstatus == 100) {
                    Intent intent = new Intent(mContext, EditProjectActivityv3.class);
                    intent.putExtra("projectzj", project.projectlibzj);
                    startActivity(intent);
                } else { //未发布的详情
                    intentToProjectPreview(project.projectlibzj, project);
                }
            }
        });

        //FA专项
        iv_fa_special_change.setOnClickListener(v->{
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_19_4");

            // Advances the FA page and requests only section "3"; getHeadData wraps the page
            // against faTotalPage.
            faPage++;
            initData("3",true,false);
        });
        //fa更多
        iv_fa_special_more.setOnClickListener(v->{
            if(CheckDoubleClick.isFastDoubleClick()){
                return;
            }
            MobclickAgent.onEvent(mContext, "sy_k1xmxq_20_4");
            Intent intent = new Intent(mContext,FAProjectActivity.class);
            startActivity(intent);
        });

        //fa专项一级 FA专项
        LinearLayoutManager manager6 = new LinearLayoutManager(mContext);
        manager6.setSmoothScrollbarEnabled(true);
        manager6.setAutoMeasureEnabled(true);
        rv_fa_special.setLayoutManager(manager6);
        rv_fa_special.setHasFixedSize(true);
        rv_fa_special.setNestedScrollingEnabled(false);
        FAResultListAdapter = new ProjectRefreshAdapter(new ArrayList<>(), mContext,"fa_project_list");
        rv_fa_special.setAdapter(FAResultListAdapter);

    }

    /**
     * Opens the unreleased-project screen through createH5Intent. The page name, the project key
     * and preview set to "true" go in as string extras, and the project object is added
     * afterwards.
     */
    private void intentToProjectPreview(String projectzj, BeanProject beanProject) {
        Map<String, String> param = new HashMap<>();
        param.put("projectzj", projectzj);
        param.put("preview", "true");
        String url = "project_owndetails.html";
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, url, param, JsPluginForProjectDetail.class);
        intent.putExtra("project",beanProject);

        startActivity(intent);
    }


    /**
     * The page name and plugin class go under fixed keys; the Class object is stored as a
     * Serializable extra. Map entries are copied in afterwards, so an entry whose key equals
     * H5_URL or H5_JsPluginClass overwrites it. A null map adds nothing.
     */
    public Intent createH5Intent(Class<?> clz, String url, Map<String, String> extraData, Class<?> jsPluginClass) {
        Intent i = new Intent(mContext, clz);
        i.putExtra(H5_URL, url);
        i.putExtra(H5_JsPluginClass, jsPluginClass);
        if (extraData != null) {
            for (Map.Entry<String, String> entry : extraData.entrySet()) {
                i.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return i;
    }

    /**
     * Programmatic refresh. It is ignored while a request holds isLoading. Otherwise it shows the
     * refresh header, jumps to the top, resets every page counter and reloads all sections without
     * the dialog or the cache.
     */
    public void mainOnSwipeRefresh() {
        if (isLoading) return;
        swipeRefreshLayout.setRefreshingMainTap(true); //主要用于滑动完顶部恢复按钮点击范围
        nsv_home.scrollTo(0,0);
        projectPage = 1;
        recommInvestorPage = 1; //推荐投资人当前页
        accurateRecommengPage= 1;
        currentPage = 1; //全部投资人当前页
        faPage = 1;
        initData("", false,false);
        initDongTaiData();
    }
    /**
     * Performs exactly the same steps as mainOnSwipeRefresh.
     */
    public void mainOnSwipeRefresh1() {
        if (isLoading) return;
        swipeRefreshLayout.setRefreshingMainTap(true); //主要用于滑动完顶部恢复按钮点击范围
        nsv_home.scrollTo(0,0);
        projectPage = 1;
        recommInvestorPage = 1; //推荐投资人当前页
        accurateRecommengPage= 1;
        currentPage = 1; //全部投资人当前页
        faPage = 1;
        initData("", false,false);
        initDongTaiData();
    }
    /**
     * Reads the stored ticker payload, then always requests fresh data; only getDongTaiData's
     * response starts or hides the ticker.
     */
    private void initDongTaiData() {
        String dongTaiData = SharedPreferencesUtils.getHomeDongTaiData(mContext);
        if (!TextUtils.isEmpty(dongTaiData)) {
            final BeanDongTai beanDongTai = JSON.parseObject(dongTaiData, BeanDongTai.class);

        }
        getDongTaiData();
    }
    private void getDongTaiData() {
        // No error override is given, so a failed ticker request leaves the current ticker state
        // as it is.
        HttpUtils.postJson("http://app.example/api/appointment/dynamic", new HashMap<>(), new BaseStringCallback(mContext) {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Dismisses the shared loading dialog, which initData may have shown for the home
                // request.
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if(!continueFlag){
                    return;
                }
                // The raw response is stored only after it passes the JSON check, and before any
                // of it is used.
                SharedPreferencesUtils.setHomeDongTaiData(context, response);
                final BeanDongTai beanDongTai = JSON.parseObject(response, BeanDongTai.class);

                if (beanDongTai.resultcode == 1) {
                    final List<BeanDongTai.ResultListBean> resultList = beanDongTai.resultList;
                    if (resultList != null && resultList.size() > 0) {
                        // Cancels the pending post of the old runnable and resets the index, so a
                        // repeat refresh replaces the ticker chain instead of running two chains
                        // on the same views.
                        if (r != null) {
                            handler.removeCallbacks(r);
                            i=0;
                        }
                        // The runnable captures resultList. It shows entry i, starts the
                        // animation, reposts itself 1900 ms later and advances i with wraparound.
                        // Example: with 3 entries, i cycles 0, 1, 2, 0.
                        r = new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                // Stops the chain once the injected view is gone; no further post
                                // is made, so the loop ends there.
                                if (ll_dong_tai == null) {
                                    return;
                                }
                                ll_dong_tai.setVisibility(View.VISIBLE);
                                Spanned tempDongTai = Html.fromHtml("<font color='#7F7052'>" + resultList.get(i).name1 + "</font>" + "<font color='#C1BAAB'>" + resultList.get(i).action + "</font>"
                                        + "<font color='#7F7052'>" + resultList.get(i).name2 + "</font>");
                                Spanned tempDongTaiTime = Html.fromHtml("<font color='#FFCB56'>    " + resultList.get(i).time + "</font>");
                                tv_dong_tai.setText(tempDongTai);
                                tv_dong_tai_time.setText(tempDongTaiTime);
                                showCommentView();
                                // 每条动态的动画共 1900 毫秒，结束后切换到下一条
                                handler.removeCallbacks(this);
                                handler.postDelayed(this, 1900);
                                i++;
                                if (i == resultList.size()) {
                                    i = 0;
                                }
                            }
                        };
                        // The first entry appears 1900 ms after the response, not immediately.
                        handler.postDelayed(r, 1900);
                    } else {
                        // An empty or missing list hides the ticker row. A resultcode other than 1
                        // changes nothing.
                        ll_dong_tai.setVisibility(View.GONE);
                    }
                }
            }
        }, mContext);
    }

    /**
     * Measures the row with UNSPECIFIED specs to get its natural width even before layout. The
     * sequence is: slide in from that width over 200 ms, hold 1500 ms at full alpha, fade out over
     * 200 ms, then jump back off-screen and restore alpha instantly. That totals 200 + 1500 + 200
     * = 1900 ms, matching the repost delay.
     */
    private void showCommentView() {
        int dongTaiWidth;
        // 测量动态控件宽度
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // This local height shadows the toolbar-fade field; the field is not changed here.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_dong_tai.measure(width, height);
        dongTaiWidth = ll_dong_tai.getMeasuredWidth();
        // 正常显示动画
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", dongTaiWidth, 0);
        objectAnimator1.setDuration(200);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1f);
        objectAnimator2.setDuration(1500);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1f, 0f);
        objectAnimator3.setDuration(200);
        // With only a target value and 0 ms, these last two animators reset position and alpha in
        // one step, ready for the next slide-in.
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", dongTaiWidth);
        objectAnimator4.setDuration(0);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 0f, 1f);
        objectAnimator5.setDuration(0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
        animatorSet.start();
    }
    /**
     *
     * @param project  ""表示全部请求 1: 表示融资项目 2: 推荐的项目 3:fa专向项目 4:按跟投项目匹配
     * @param isBackFront 表示是否进行前台loading
     * @param isUserCahce  用于用户没有点击刷新时获取本地缓存数据
     */
    private void initData(String project,boolean isBackFront,boolean isUserCahce) {

        // Checked first because initData also runs from EventBus handlers and the change buttons,
        // when the injected views may no longer be present. Each role shows its own combination of
        // sections and title.
        if (tv_title != null) {
            if (SharedPreferencesUtils.getRole(mContext) == 100) {
                tv_title.setText("投资");
                ll_fa_special.setVisibility(View.GONE);
                ll_recommended_investors.setVisibility(View.GONE);
                ll_financing_project.setVisibility(View.VISIBLE);
                ll_investors.setVisibility(View.GONE);
                rl_du_jia.setVisibility(View.VISIBLE);

            } else if (SharedPreferencesUtils.getRole(mContext) == 200) {
                tv_title.setText("融资");
                rl_du_jia.setVisibility(View.GONE);
                ll_fa_special.setVisibility(View.GONE);
                ll_recommended_investors.setVisibility(View.VISIBLE);
                ll_financing_project.setVisibility(View.GONE);
                ll_investors.setVisibility(View.GONE);
                icon_create_pro.setVisibility(View.VISIBLE);
                iv_recommended_investors_change.setVisibility(View.GONE);
                blankSpace.setVisibility(View.VISIBLE);

                // Role 200 also starts the VIP check, which loads the investor list through its
                // own request alongside the home request.
                getUserVipStatus();

            } else if (SharedPreferencesUtils.getRole(mContext) == 300) { //fa方
                tv_title.setText("首页");
                ll_fa_special.setVisibility(View.VISIBLE);
                aimLinearLayout.setVisibility(View.GONE);
                allRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ll_recommended_investors.setVisibility(View.VISIBLE);
                ll_financing_project.setVisibility(View.VISIBLE);
                ll_investors.setVisibility(View.GONE);
                rl_du_jia.setVisibility(View.VISIBLE);
            } else if (SharedPreferencesUtils.getRole(mContext) == 50) {
                tv_title.setText("首页");
                ll_fa_special.setVisibility(View.GONE);
                ll_recommended_investors.setVisibility(View.GONE);
                ll_financing_project.setVisibility(View.VISIBLE);
                ll_investors.setVisibility(View.VISIBLE);
                rl_du_jia.setVisibility(View.VISIBLE);
            } else {
                tv_title.setText("首页");
                ll_fa_special.setVisibility(View.GONE);
                ll_recommended_investors.setVisibility(View.GONE);
                ll_financing_project.setVisibility(View.VISIBLE);
                ll_investors.setVisibility(View.VISIBLE);
                rl_du_jia.setVisibility(View.VISIBLE);
            }
        }
        if (isBackFront) {//是否显示前台loading
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        }

        // Only the first build passes true. A non-empty cache is drawn at once and the dialog is
        // dismissed; the network response then redraws the same sections.
        if (isUserCahce) {
            String cacheData = SharedPreferencesUtils.getHomeData(mContext);
            if (!TextUtils.isEmpty(cacheData)) {
                // 展示缓存的数据
                showRoundProcessDialogCancel();
                initHeadData(project, cacheData);
            }
        }

        // Always sends the network request, whether or not the cache was shown.
        getHeadData(project);//根据project的值来判断哪一块不用数据
    }

    /**
     * Builds the parameters, then sends nothing if a request already holds isLoading. isLoading is
     * cleared in both callbacks, so a failed request does not block later ones.
     */
    public void getHeadData(String project) {
        Map<String, Object> map = new HashMap<>();
        //页码按总页数循环
        map.put("projectPage", projectTotalPage == 0 ? 1 : projectPage % projectTotalPage == 0 ? projectTotalPage : projectTotalPage == 0 ? 1 : projectPage % projectTotalPage);
        map.put("recommInvestorPage", inveTotalPage == 0 ? 1 : recommInvestorPage % inveTotalPage == 0 ? inveTotalPage : inveTotalPage == 0 ? 1 : recommInvestorPage % inveTotalPage);
        map.put("faPage", faTotalPage == 0 ? 1 : faPage % faTotalPage == 0 ? faTotalPage : faTotalPage == 0 ? 1 : faPage % faTotalPage);
        // The section key; empty means every section.
        map.put("title", project);
        map.put("zc_time", SharedPreferencesUtils.getTeSeZhuanChangRiQi(mContext));
        map.put("dj_time", SharedPreferencesUtils.getDuJiaShouFaRiQi(mContext));
        map.put("bd_time", SharedPreferencesUtils.getBangDanRiQi(mContext));
        map.put("type", "android");
        map.put("version", CommonUtils.getVersionName(mContext));
        if(isLoading){
            return;
        }
        isLoading=true;
        HttpUtils.postJson("http://app.example/api/index/450/indexInfo", map, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isLoading=false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                isLoading=false;
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Skips all view updates once the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // Only full responses are stored, so the cache always holds a complete payload for
                // initData to replay.
                if(TextUtils.isEmpty(project)) {//只缓存全部请求的数据
                    SharedPreferencesUtils.setHomeData(context, response);
                }
                initHeadData(project, response);


            }
        }, mContext);
    }

    @SuppressLint("SetTextI18n")
    private void initHeadData(String project, String response) {
        // Nothing changes unless resultcode is 1. Each list is handed to its adapter only when it
        // is non-null and non-empty, so after a section request the other adapters keep their
        // previous content.
        BeanHomeV450 beanHome = JSON.parseObject(response, BeanHomeV450.class);
        if (beanHome.resultcode == 1) {
            //循环背景图片
            if (beanHome.bannerList != null && beanHome.bannerList.size() > 0) {
                fl_home.setVisibility(View.VISIBLE);
                // Both branches end with datas pointing at the new list. clear() first empties the
                // previous list object.
                if (datas.size() > 0) {
                    datas.clear();
                    datas = beanHome.bannerList;
                    setHeadViewData();
                } else {
                    datas = beanHome.bannerList;
                    setHeadViewData();
                }
            } else {
                // Only a full request hides the banner frame; section requests leave it as it was.
                if(TextUtils.isEmpty(project)) {
                    fl_home.setVisibility(View.GONE);
                }
            }
            //融资项目，满8条时在第8条后插入热词
            if (beanHome.resultList != null && beanHome.resultList.size() > 0) {
                // The marker row is inserted at index 8, which requires at least 8 items. Example:
                // 10 projects become 11 rows, with the marker as the ninth. The adapter receives
                // the marker through its layout field.
                if (beanHome.resultList !=null && beanHome.resultList.size() >= 8 && beanHome.hotwordsList != null && beanHome.hotwordsList.size() > 0) {
                    BeanProject project1 = new BeanProject();
                    project1.layout="filter_keyowrds";
                    project1.hotwordsList = beanHome.hotwordsList;
                    beanHome.resultList.add(8, project1);
                }
                refreshAdapter.setData(beanHome.resultList);
            }

            // If the user is not logged in, investorList fills the shared investor adapter.
            // Logged-in role 100 fills the horizontal matched list, and role 300 chooses its list
            // by isView. Other logged-in roles change no investor list here; role 200 loads it
            // through the VIP check instead.
            if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
                if (beanHome.investorList != null && beanHome.investorList.size() > 0) {
                    investorRecyclerAdapter.setData(beanHome.investorList);
                }

            } else {//登录

                if (SharedPreferencesUtils.getRole(mContext) == 100) {
                    if (beanHome.recommendInvestorList != null && beanHome.recommendInvestorList.size() > 0) {
                        investorMatchRecyclerAdapter.setData(beanHome.recommendInvestorList);
                    }
                } else if (SharedPreferencesUtils.getRole(mContext) == 300) {
                    iv_recommended_investors_more.setVisibility(View.VISIBLE);
                    allRecommendTv.setTextColor(getContext().getResources().getColor(R.color.default_text_color_41403E));
                    allRecommendTv.setTextSize(20);

                    isView = beanHome.isView;
                    if("false".equals(isView)){//走初始化
                        if (beanHome.investorList != null && beanHome.investorList.size() > 0) {
                            investorRecyclerAdapter.setData(beanHome.investorList);
                        }
                    }else if ("true".equals(isView)){//走推荐
                        if (beanHome.recommendInvestorList != null && beanHome.recommendInvestorList.size() > 0) {
                            investorRecyclerAdapter.setData(beanHome.recommendInvestorList);
                        }
                    }

                }
            }

            //发现融资项目
            if (beanHome.findFoundList != null && beanHome.findFoundList.size() > 0) {
                for (ResultListBean resultListBean:beanHome.findFoundList){
                    resultListBean.fromType=1;
                }
                searchDataAdapter.setData(beanHome.findFoundList);
            }

            //我的融资项目
            if (SharedPreferencesUtils.getRole(mContext) == 200) {

                if (beanHome.myProjectList != null && beanHome.myProjectList.size() > 0) {
                    if(TextUtils.isEmpty(project)) {
                        ll_create_project.setVisibility(View.GONE);
                        if (beanHome.isDisplay){
                            iv_my_project_more.setVisibility(View.VISIBLE);
                        }else {
                            iv_my_project_more.setVisibility(View.GONE);
                        }
                    }
                    projectManagerRecyclerAdapter.setData(beanHome.myProjectList);
                }else {
                    if(TextUtils.isEmpty(project)) {
                        ll_create_project.setVisibility(View.GONE);
                    }
                }


            }
            //专项融资
            if (beanHome.faresultList != null && beanHome.faresultList.size() > 0) {
                FAResultListAdapter.setData(beanHome.faresultList);
            }
            // Only a full reload scrolls back to the top; a section request keeps the reader's
            // position.
            if(TextUtils.isEmpty(project)) {//刷新到顶层
                nsv_home.smoothScrollTo(0,0);
            }
            //不为0时才采用最新的
            if (beanHome.projectTotalPage !=0){
                projectTotalPage=beanHome.projectTotalPage;
            }
            if (beanHome.faTotalPage != 0){
                faTotalPage=beanHome.faTotalPage;
            }
            if (beanHome.inveTotalPage != 0){
                inveTotalPage=beanHome.inveTotalPage;
            }

            // Posts the guide event 10 ms later through a new Handler on the current thread's
            // looper, so it runs after this update pass finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ShowFindGuideEvent());
                }
            }, 10);
        }

    }

    //初始化轮播图
    public void setHeadViewData() {
        // The page holder factory and the current datas list are passed again on every payload,
        // followed by notifyDataSetChanged.
        cb_home.setPages(new CBViewHolderCreator() {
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
        //set item click lister
        cb_home.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // linktype: 100 普通链接  200 项目列表  300 发布项目  400 活动
               final BeanAds ads = datas.get(position);
                int linktype = ads.linktype;
                String channelcode = ads.channelcode;
                String channelname = ads.channelname;
                String topage = ads.topage;
                // Type 100 opens a web page only when weburl is non-empty. Type 200 opens the
                // project list with fromtype "1". Type 300 opens the editor, and 400 opens the
                // activity detail with channelcode as the activity id. Any other value opens
                // nothing, but the analytics point and the click count are still recorded.
                switch (linktype) {
                    case 100://普通
                        if (TextUtils.isEmpty(datas.get(position).weburl)) {
                            break;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("BUNDLE_KEY_TITLE", ads.title);
                        bundle1.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        bundle1.putString("BUNDLE_KEY_URL", ads.weburl);
                        Intent intent11 = new Intent(getActivity(), BaseWebActivity.class);
                        intent11.putExtras(bundle1);
                        startActivity(intent11);

                        break;
                    case 200://项目列表
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_zj", topage);
                        bundle.putString("intent_type", channelcode);
                        bundle.putString("tab_name", channelname);
                        bundle.putString("position",0+"");
                        bundle.putString("fromtype","1");
                        Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 300://发布项目
                        Intent intent1 = new Intent(mContext, EditProjectActivityv3.class);
                        startActivity(intent1);
                        break;
                    case 400://活动列表
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("BUNDLE_KEY_activityId", channelcode);
                        Intent intent3 = new Intent(mContext, LuYanHuoDongXiangQingActivity.class);
                        intent3.putExtras(bundle3);
                        mContext.startActivity(intent3);
                        break;

                }


                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_banner_01_");


                // Reports every tap to the server with the banner id, whatever the link type; the
                // empty callback ignores the response.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("id", ads.bannerid);
                HttpUtils.postJson("http://app.example/api/index/countBannerClick", map1, new BaseStringCallback(mContext) {
                }, mContext);
            }
        });
        //如果为1个的时候
        if (datas.size() == 1) {
            cb_home.setPointViewVisible(false);
            cb_home.setCanLoop(false);
            cb_home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //第一个
                    final BeanAds ads = datas.get(0);
                    int linktype = ads.linktype;
                    String channelcode = ads.channelcode;
                    String channelname = ads.channelname;
                    String topage = ads.topage;
                    switch (linktype) {
                        case 100://普通

                            if (TextUtils.isEmpty(datas.get(0).weburl)) {
                                break;
                            }
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("BUNDLE_KEY_TITLE", ads.title);
                            bundle1.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                            bundle1.putString("BUNDLE_KEY_URL", ads.weburl);
                            Intent intent11 = new Intent(getActivity(), BaseWebActivity.class);
                            intent11.putExtras(bundle1);
                            startActivity(intent11);
                            break;
                        case 200://项目列表
                            Bundle bundle = new Bundle();
                            bundle.putString("tab_zj", topage);
                            bundle.putString("intent_type", channelcode);
                            bundle.putString("tab_name", channelname);
                            bundle.putString("position",0+"");
                            bundle.putString("fromtype","1");
                            Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;

                    }

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("position", 0 + "");
                    MobclickAgent.onEvent(mContext, "sy_banner_01_", map);

                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", ads.bannerid);
                    HttpUtils.postJson("http://app.example/api/index/countBannerClick", map1, new BaseStringCallback(mContext) {
                    }, mContext);
                }
            });
        } else {
            cb_home.setPointViewVisible(true);
            cb_home.setCanLoop(true);
            //设置轮播时间
            cb_home.startTurning(5000);
        }


    }

    /**
     * Page holder for one banner: initView looks up the image view, and updateUI loads each
     * banner's uri into it through the Fresco loader.
     */
    public class LocalImageHolderView extends Holder<BeanAds> {
        private SimpleDraweeView sdv;

        LocalImageHolderView(View itemView) {
            super(itemView);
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

    @Subscribe
    public void notifyRefreshImRedDot(NoLickDialogEvent event) {
        // 从融资项目列表中移除对应项
        refreshAdapter.removeItem(event.adapterPosition);
    }

    @Subscribe
    public void notifyData(RefershProjectEvent event) {
        projectPage = 1;
        accurateRecommengPage = 1;
        recommInvestorPage = 1; //推荐投资人当前页
        currentPage = 1; //全部投资人当前页
        faPage = 1;
        initData("", true,false);
        initDongTaiData();
    }

    @Subscribe
    public void notifyMayBeInvestorAdapter(RMayBeInvestorEvent event){
        if("100".equals(event.favStatus)){
            investorMatchRecyclerAdapter.getList().get(goPosition).isFavorite=true;
        }else if("300".equals(event.favStatus)){
            investorMatchRecyclerAdapter.getList().get(goPosition).isFavorite=true;
        }else{
            investorMatchRecyclerAdapter.getList().get(goPosition).isFavorite=false;
        }
        investorMatchRecyclerAdapter.notifyDataSetChanged();
    }



    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 判断和控制 EventBus 的状态
     *
     * @return true: register EventBus
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 事件的处理结果回调
     *
     * @param eventCenter
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_fragment_v450;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }


    /**
     * 用户可见时执行的操作
     */
    @Override
    protected void onUserVisible() {

    }

    /**
     * 用户不可见执行的操作
     */
    @Override
    protected void onUserInvisible() {
    }

    /**
     * 懒加载，仅当用户可见切view初始化结束后才会执行
     */
    @Override
    protected void onFirstUserVisible() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the main-tap refresh state when the fragment leaves the foreground.
        swipeRefreshLayout.setRefreshingMainTap(false); //主要用于滑动完顶部恢复按钮点击范围
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Callback for the all-investor query. On a valid response it sets TOTAL_COUNTER_ALL, then
     * either replaces the list (empty when no results came back) or appends a page, depending on
     * refreshStatus. Exceptions thrown while parsing or updating are caught and end the callback
     * quietly.
     */
    private class InvestorListCallback extends BaseStringCallback {
        InvestorListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();
            if(getActivity() == null || getActivity().isFinishing()){
                return;
            }
            if (swipeRefreshLayout == null) return;
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            // Setting the footer back to Normal lets the next scroll to the bottom start another
            // load.
            RecyclerViewStateUtils.setFooterViewState(rv_recommended_investors, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            showRoundProcessDialogCancel();
            isLoading = false;
            try {
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                RecyclerViewStateUtils.setFooterViewState(rv_recommended_investors, LoadingFooter.State.Normal);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if(!continueFlag){
                    return;
                }
                if(!TextUtils.isEmpty(response)) {
                    BeanInvestorListV275 beanInvestorList  = JSON.parseObject(response, BeanInvestorListV275.class);

                    TOTAL_COUNTER_ALL = beanInvestorList.totalCount;

                    //  1: 正常刷新 2:加载更多
                        if (refreshStatus == TYPE_REFRESH) {
                            if (beanInvestorList.resultList != null && beanInvestorList.resultList.size() > 0) {
                                investorRecyclerAdapter.setData(beanInvestorList.resultList);
                            }else{
                                investorRecyclerAdapter.setData(new ArrayList<>());
                            }

                        } else if (refreshStatus == TYPE_LOAD_MORE) {
                            if (beanInvestorList.resultList != null && beanInvestorList.resultList.size() > 0) {
                                investorRecyclerAdapter.addData(beanInvestorList.resultList);
                            }

                        }
                        // Incremented after refreshes as well as loads. Example: a refresh that
                        // sends page 1 leaves currentPage at 2, so the next load-more asks for
                        // page 2 and then leaves 3.
                        currentPage++;

                }
            }catch (Exception e){
            }
        }
    }



    /**
     * 获取精准推荐投资人数据
     *
     * @param refreshStatus 刷新的状态
     */

    public void getRecommendInvestors(String url, final int refreshStatus) {
        if(!isvip || !aimSelect){
            return;
        }
        this.refreshStatus = refreshStatus;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentPage",accurateRecommengPage+"");
        paramsMap.put("pageSize", ONECE_LOAD_SIZE + "");
        isLoading =false;
        if(isLoading){
            return;
        }
        // isLoading is shared with getHeadData, so a home request started while this one is
        // pending is dropped.
        isLoading=true;
        HttpUtils.postJson(url, paramsMap, new BaseStringCallback(getContext()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                showRoundProcessDialogCancel();
                isLoading = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showRoundProcessDialogCancel();

                RecyclerViewStateUtils.setFooterViewState(rv_recommended_investors, LoadingFooter.State.Normal);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                isLoading = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                RecyclerViewStateUtils.setFooterViewState(rv_recommended_investors, LoadingFooter.State.Normal);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                AccRecInvBean bean = JSON.parseObject(response, AccRecInvBean.class);

                TOTAL_COUNTER_AIM = bean.totalCount;
                    // Reads the shared field rather than the parameter, so the mode comes from the
                    // most recent investor request made.
                    if (HomeFragmentV450.this.refreshStatus == TYPE_REFRESH) {
                        if (bean.resultList != null && bean.resultList.size() > 0) {
                            investorRecyclerAdapter.setData(bean.resultList);
                        }else{
                            investorRecyclerAdapter.setData(new ArrayList<>());
                        }

                    } else if (HomeFragmentV450.this.refreshStatus == TYPE_LOAD_MORE) {
                        if (bean.resultList != null && bean.resultList.size() > 0) {
                            investorRecyclerAdapter.addData(bean.resultList);

                        }

                    }
                    rv_recommended_investors.setVisibility(View.VISIBLE);
                    // Advanced after every valid response, so after a refresh the next load-more
                    // requests page 2.
                    accurateRecommengPage++;
            }
        }, getContext());

    }

    /**
     * An empty url does nothing. The list is sorted by last login time and paged by currentPage,
     * and the response goes to InvestorListCallback. Unlike getRecommendInvestors, this method
     * neither checks nor sets isLoading.
     */
    private void fetchingNewData(String url, int refreshStatus) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Written before sending so InvestorListCallback knows whether to replace or append.
        this.refreshStatus = refreshStatus;
        Map<String,String> map=new HashMap<>();
        map.put("currentPage",currentPage+"");
        map.put("pageSize",ONECE_LOAD_SIZE+"");
        map.put("orderitem","lastlogintime");
        HttpUtils.postJson(url, map, new HomeFragmentV450.InvestorListCallback(getActivity()), getActivity());
    }
}
