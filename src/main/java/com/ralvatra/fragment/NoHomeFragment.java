/*
 * Drives a scrolling home screen. It fetches one combined home payload and renders a banner
 * carousel, a project list, an investor list and a special-topic list, and it runs a rotating
 * activity ticker from a second request. initViewsAndEvents wires listeners and adapters, then
 * starts the ticker request and initData, which may first render the cached payload and then posts
 * getHeadData; that response goes to initHeadData, which fills the adapters and stores total page
 * counts. Pull-to-refresh, mainOnSwipeRefresh and RefershProjectEvent reset the page counters to 1
 * and reload, while each change button bumps one counter and requests a single section. The
 * isLoading flag blocks a second home request while one is pending.
 */
package com.ralvatra.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.adapter.HomeSpecializedAdapter;
import com.ralvatra.adapter.InvestorRecyclerAdapter;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanDongTai;
import com.ralvatra.bean.BeanHomeV450;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanSpeciailized;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.events.reddot.NoLickDialogEvent;
import com.ralvatra.events.reddot.ShowFindGuideEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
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
 * The overridden hooks below only return fixed values; the real setup starts in
 * initViewsAndEvents.
 */
public class NoHomeFragment extends BaseLazyFragment {

    public static final String H5_URL = "__url__";
    public static final String H5_JsPluginClass = "__jspluginclass__";
    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.nsv_home)
    NestedScrollView nsv_home;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_dong_tai)
    LinearLayout ll_dong_tai;
    @InjectView(R.id.tv_dong_tai)
    TextView tv_dong_tai;
    @InjectView(R.id.tv_dong_tai_time)
    TextView tv_dong_tai_time;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    @InjectView(R.id.ll_search)
    LinearLayout ll_search;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.fl_home)
    FrameLayout fl_home;
    @InjectView(R.id.cb_home)
    ConvenientBanner cb_home;
    @InjectView(R.id.rl_du_jia)
    LinearLayout rl_du_jia;
    @InjectView(R.id.ll_tou_tiao)
    LinearLayout ll_tou_tiao;
    @InjectView(R.id.ll_yan_bao)
    LinearLayout ll_yan_bao;
    @InjectView(R.id.ll_huo_dong)
    LinearLayout ll_huo_dong;
    @InjectView(R.id.ll_financing_project)
    LinearLayout ll_financing_project;
    @InjectView(R.id.iv_financing_project_change)
    ImageView iv_financing_project_change;
    @InjectView(R.id.pro_financing_project)
    RecyclerView pro_financing_project;
    @InjectView(R.id.iv_financing_project_more)
    ImageView iv_financing_project_more;
    @InjectView(R.id.ll_investors)
    LinearLayout ll_investors;
    @InjectView(R.id.iv_investors_change)
    ImageView iv_investors_change;
    @InjectView(R.id.rv_investors)
    RecyclerView rv_investors;
    @InjectView(R.id.iv_investors_more)
    ImageView iv_investors_more;
    @InjectView(R.id.ll_hot_special)
    LinearLayout ll_hot_special;
    @InjectView(R.id.rv_hot_special)
    RecyclerView rv_hot_special;
    @InjectView(R.id.iv_hot_special_more)
    ImageView iv_hot_special_more;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    /**
     * Page counters for the change buttons. They only grow between refreshes, and getHeadData
     * folds them into the range 1 to the matching total before sending.
     */
    private int projectPage = 1;
    private int recommInvestorPage = 1;
    private int faPage = 1;
    /**
     * Total page counts copied from the last parsed payload. Zero means unknown and makes
     * getHeadData send page 1. initHeadData overwrites them only with non-zero values.
     */
    public int projectTotalPage;
    public int inveTotalPage;
    public int faTotalPage;
    /**
     * Scroll distance over which the toolbar fades in. It stays 0 until tv_title is first laid
     * out, then it becomes twice tv_title's height.
     */
    private int height = 0;
    /**
     * Banner items shown by cb_home. The first banner load replaces this field with the payload's
     * list and hands that list to the carousel. Later loads clear and refill the same list object
     * in place, so the carousel keeps seeing it.
     */
    private List<BeanAds> datas = new ArrayList<>();
    private ProjectRefreshAdapter refreshAdapter;
    private InvestorRecyclerAdapter investorRecyclerAdapter;
    private HomeSpecializedAdapter homeSpecializedAdapter;
    /**
     * Tab order matters: index 0 shows projects, 1 shows investors and any other index shows hot
     * specials, matching onTabSelect.
     */
    private String[] mTitles = {"融资项目", "投资人", "热门专场"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The ticker task now posted on handler. It is kept so a new ticker response can cancel it
     * before scheduling a replacement.
     */
    private Runnable dongTaiRunnable;
    /**
     * Set when getHeadData posts its request and cleared in that request's response or error.
     * getHeadData and mainOnSwipeRefresh return early while it is true.
     */
    private boolean isLoading;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_no_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true; the two @Subscribe methods at the end of the class only receive events
        // while the fragment is registered with EventBus.
        return true;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @SuppressLint("HardwareIds")
    @Override
    protected void initViewsAndEvents() {
        // Views and adapters must exist before either request starts, because both callbacks write
        // into them. The first load shows the progress dialog and renders any cached payload
        // before the network copy arrives.
        initView();
        initDongTaiData();
        initData("", true, true);
    }

    protected void initView() {
        // Runs once, before any data arrives. Every adapter starts with an empty list, and the
        // callbacks fill them later.
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets all three counters so every section asks for page 1. It
                // reloads without a dialog and without the cache, then restarts the ticker. It
                // does not check isLoading itself; getHeadData does that.
                projectPage = 1;
                recommInvestorPage = 1;
                faPage = 1;
                initData("", false, false);
                initDongTaiData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enabled) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The global layout listener removes itself on its first call, so height is computed once,
        // from tv_title's first laid-out height.
        if (tv_title != null) {
            final ViewTreeObserver viewTreeObserver = tv_title.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (tv_title != null) {
                            ViewTreeObserver viewTreeObserver = tv_title.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                viewTreeObserver.removeGlobalOnLayoutListener(this);
                                height = tv_title.getHeight() * 2;
                            }
                        }
                    }
                });
            }
        }
        // The toolbar starts transparent; from here on the scroll listener controls its alpha and
        // visibility.
        toolbar.setAlpha(0);
        nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha;
                // Example: with height 120 and a toolbar 40 high, the fade runs over 80 px.
                // scrollY 40 gives alpha 0.5, scrollY 80 gives 1, and anything further stays 1. At
                // scrollY 0 or less the toolbar is also set to GONE. Before height is measured,
                // height minus the toolbar height is negative, so any positive scroll falls to the
                // last branch and shows the toolbar fully.
                if (scrollY <= 0) {
                    toolbar.setAlpha(0);
                    toolbar.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= height - toolbar.getHeight()) {
                    alpha = (float) scrollY / (height - toolbar.getHeight());
                    toolbar.setAlpha(alpha);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setAlpha(1);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        // tv_search and ll_search open the same search screen and log the same event, so either
        // part of the search bar responds to a click.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ss_ss_01_1");
                startActivity(new Intent(mContext, SearchInvestorActivity.class));
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ss_ss_01_1");
                startActivity(new Intent(mContext, SearchInvestorActivity.class));
            }
        });
        ll_tou_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TouTiaoActivity.class));
            }
        });
        ll_yan_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, YanBaoActivity.class));
            }
        });
        ll_huo_dong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "sy_hd_01_1");
                startActivity(new Intent(mContext, HuoDongBaoMingActivity.class));
            }
        });
        rl_du_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded first. An empty IM login name sends the user to
                // registration and stops. Role 1000 opens identity selection, and any other role
                // opens FinancingProjectActivity with the tag extra. The same login and role gate
                // guards iv_hot_special_more and investor item clicks.
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_djsf_01_");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                switch (SharedPreferencesUtils.getRole(mContext)) {
                    case 1000:
                        mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                        break;
                    default:
                        Intent intent = new Intent(mContext, FinancingProjectActivity.class);
                        intent.putExtra("tag", "dujiashoufa");
                        startActivity(intent);
                        break;
                }
            }
        });
        //换一批
        iv_financing_project_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "sy_k1xmxq_18_1");
                // Only projectPage moves. getHeadData maps it into 1..projectTotalPage, so
                // repeated clicks cycle through the pages. Title "1" marks a partial load:
                // initHeadData does not hide the banner or scroll to top, and getHeadData does not
                // overwrite the cache.
                projectPage++;
                // Shows the dialog but skips the cache, since the cache holds a full first-page
                // payload.
                initData("1", true, false);
            }
        });
        iv_financing_project_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_k1xmxq_26_");
                Intent intent = new Intent(mContext, FinancingProjectActivity.class);
                startActivity(intent);
            }
        });
        //项目列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        pro_financing_project.setLayoutManager(layoutManager);
        pro_financing_project.setHasFixedSize(true);
        pro_financing_project.setNestedScrollingEnabled(false);
        // Starts empty; initHeadData swaps in server data through setData.
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), mContext, "all_project");
        pro_financing_project.setAdapter(refreshAdapter);
        //热门专场
        iv_hot_special_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                switch (SharedPreferencesUtils.getRole(mContext)) {
                    case 1000:
                        mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                        break;
                    default:
                        startActivity(new Intent(getActivity(), SpecializedActivity.class));
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        rv_hot_special.setLayoutManager(layoutManager2);
        rv_hot_special.setHasFixedSize(true);
        rv_hot_special.setNestedScrollingEnabled(false);
        homeSpecializedAdapter = new HomeSpecializedAdapter(getActivity(), new ArrayList<BeanSpeciailized>());
        rv_hot_special.setAdapter(homeSpecializedAdapter);
        homeSpecializedAdapter.setOnItemClickLitener(new HomeSpecializedAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                MobclickAgent.onEvent(mContext, "sy_tszc_02_1");
                // The item is read from the adapter's current list at the clicked position.
                // activetype "200" opens httpurl in BaseWebActivity with an empty title and no
                // bottom bar, but only when the url is non-empty. "100" opens
                // ProjectListActivityV400 with the item's channel fields, its position as a string
                // and fromtype "2". Any other value does nothing.
                BeanSpeciailized beanSpeciailized = homeSpecializedAdapter.getList().get(position);
                if ("200".equals(beanSpeciailized.activetype)) {
                    //外链
                    if (!TextUtils.isEmpty(beanSpeciailized.httpurl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_TITLE", "");
                        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        bundle.putString("BUNDLE_KEY_URL", beanSpeciailized.httpurl);
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if ("100".equals(beanSpeciailized.activetype)) {
                    //原生
                    Bundle bundle = new Bundle();
                    bundle.putString("tab_zj", beanSpeciailized.channelzj);
                    bundle.putString("intent_type", beanSpeciailized.code);
                    bundle.putString("tab_name", beanSpeciailized.name);
                    bundle.putString("position", position + "");//第几个的参数
                    bundle.putString("fromtype", "2");
                    Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //投资人换一批
        iv_investors_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "sy_k1xmxq_21_1");
                // Only recommInvestorPage moves, and it cycles the same way as projectPage. Title
                // "4" marks a partial load.
                recommInvestorPage++;
                initData("4", true, false);
            }
        });
        iv_investors_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "sy_k1xmxq_36_1");
                Intent intent = new Intent(mContext, InvestorListActivity.class);
                startActivity(intent);
            }
        });
        //投资人列表
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setSmoothScrollbarEnabled(true);
        layoutManager3.setAutoMeasureEnabled(true);
        rv_investors.setLayoutManager(layoutManager3);
        rv_investors.setHasFixedSize(true);
        rv_investors.setNestedScrollingEnabled(false);
        investorRecyclerAdapter = new InvestorRecyclerAdapter(getActivity(), new ArrayList<BeanInvestorV275>(),"investor_list");
        rv_investors.setAdapter(investorRecyclerAdapter);
        investorRecyclerAdapter.setOnItemClickLitener(new InvestorRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Same login and role gate as the other sections. Only the detail branch passes
                // the item's zj as corpzj and records the analytics point, and that point is
                // recorded after the activity is started.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    switch (SharedPreferencesUtils.getRole(mContext)) {
                        case 1000:
                            mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                            break;
                        default:
                            Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                            intent.putExtra("corpzj", investorRecyclerAdapter.getList().get(position).zj);
                            intent.putExtra("intent_from","investor_list");
                            startActivity(intent);
                            PemApplication.getInstance().buryingPointIdentity(mContext, "tzr_tzrlb_03_");
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //tab
        for (int i = 0; i < mTitles.length; i++) {
            // The anonymous tab entity needs an effectively final copy of the loop index to read
            // its title. Both icon getters return 0.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Exactly one of the three sections is visible after a selection, and each
                // section's change button follows its section. Position 2, or any other value,
                // falls to the else branch.
                if (position == 0) {
                    ll_financing_project.setVisibility(View.VISIBLE);
                    iv_financing_project_change.setVisibility(View.VISIBLE);
                    ll_investors.setVisibility(View.GONE);
                    iv_investors_change.setVisibility(View.GONE);
                    ll_hot_special.setVisibility(View.GONE);
                } else if (position == 1) {
                    ll_financing_project.setVisibility(View.GONE);
                    iv_financing_project_change.setVisibility(View.GONE);
                    ll_investors.setVisibility(View.VISIBLE);
                    iv_investors_change.setVisibility(View.VISIBLE);
                    ll_hot_special.setVisibility(View.GONE);
                } else {
                    ll_financing_project.setVisibility(View.GONE);
                    iv_financing_project_change.setVisibility(View.GONE);
                    ll_investors.setVisibility(View.GONE);
                    iv_investors_change.setVisibility(View.GONE);
                    ll_hot_special.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void mainOnSwipeRefresh() {
        // Public entry point for refreshing from outside. It returns immediately while a home
        // request is pending. Otherwise it shows the refresh header through setRefreshingMainTap,
        // jumps to the top, resets the counters, reloads and restarts the ticker.
        if (isLoading) {
            return;
        }
        swipeRefreshLayout.setRefreshingMainTap(true);
        nsv_home.scrollTo(0, 0);
        projectPage = 1;
        recommInvestorPage = 1;
        faPage = 1;
        initData("", false, false);
        initDongTaiData();
    }

    //动态文字
    private Handler handler = new Handler();
    /**
     * Index of the next ticker entry. The ticker task advances and wraps it, and it returns to 0
     * when a new list replaces the old task.
     */
    int i = 0;

    private void initDongTaiData() {
        // Posts an empty body. The response also dismisses the progress dialog, so whichever of
        // the two startup requests answers first closes it.
        Map<String, Object> map2 = new HashMap<>();
        HttpUtils.postJson("http://service.example/api/appointment/dynamic", map2, new BaseStringCallback(mContext) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                NoHomeFragment.this.showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // continueFlag is inherited from BaseStringCallback; when it is false the response
                // is dropped before caching or parsing.
                if (!continueFlag) {
                    return;
                }
                // The raw response is cached before parsing, and only when it passed the JSON
                // check above.
                SharedPreferencesUtils.setHomeDongTaiData(context, response);
                final BeanDongTai bean = JSON.parseObject(response, BeanDongTai.class);
                if (bean.resultcode == 1) {
                    final List<BeanDongTai.ResultListBean> resultList = bean.resultList;
                    if (resultList != null && resultList.size() > 0) {
                        // Cancels the previous ticker before replacing it, so two tasks do not
                        // alternate on the same views. i restarts at 0 because the new list may be
                        // shorter than the old one.
                        if (dongTaiRunnable != null) {
                            handler.removeCallbacks(dongTaiRunnable);
                            i = 0;
                        }
                        dongTaiRunnable = new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                // Once reset has nulled the views, the task returns without
                                // rescheduling itself, which ends the loop.
                                if (ll_dong_tai == null) {//areadyReleased
                                    return;
                                }
                                ll_dong_tai.setVisibility(View.VISIBLE);
                                // Builds styled text from the i-th entry's name1, action and
                                // name2, with its time in a separate view.
                                Spanned dongTai = Html.fromHtml("<font color='#7F7052'>" + resultList.get(i).name1 + "</font><font color='#C1BAAB'>" + resultList.get(i).action + "</font><font color='#7F7052'>" + resultList.get(i).name2 + "</font>");
                                Spanned dongTaiTime = Html.fromHtml("<font color='#FFCB56'>    " + resultList.get(i).time + "</font>");
                                tv_dong_tai.setText(dongTai);
                                tv_dong_tai_time.setText(dongTaiTime);
                                showCommentView();
                                // Removing and then re-posting keeps a single pending copy of this
                                // task. The 1900 ms delay equals the 200 + 1500 + 200 ms animation
                                // in showCommentView, so each entry gets one full slide-and-fade
                                // cycle.
                                handler.removeCallbacks(this);
                                handler.postDelayed(this, 1900);
                                i += 1;
                                // Example: with 3 entries the ticker shows 0, 1, 2, then i wraps
                                // and shows 0 again.
                                if (i == resultList.size()) {
                                    i = 0;
                                }
                            }
                        };
                        // The first entry appears after the same 1900 ms delay.
                        handler.postDelayed(dongTaiRunnable, 1900);
                    } else {
                        // An empty list hides the ticker. A resultcode other than 1 leaves the
                        // ticker as it was.
                        ll_dong_tai.setVisibility(View.GONE);
                    }
                }
            }


        }, mContext);
    }

    private void showCommentView() {
        // Measures with unconstrained specs to get the ticker's natural width l. The animation
        // then slides in from l to 0 in 200 ms, holds alpha 1 for 1500 ms and fades out in 200 ms.
        // Finally, in 0 ms, it moves back to offset l and restores alpha 1, so the next entry
        // starts off to the right and visible.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_dong_tai.measure(w, h);
        float l = ll_dong_tai.getMeasuredWidth();
        ObjectAnimator yBis1 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", l, 0);
        yBis1.setDuration(200);
        ObjectAnimator yBis2 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1.0f);
        yBis2.setDuration(1500);
        ObjectAnimator yBis3 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 1f, 0f);
        yBis3.setDuration(200);
        ObjectAnimator PropertyValuesHolder1 = ObjectAnimator.ofFloat(ll_dong_tai, "translationX", l);
        PropertyValuesHolder1.setDuration(0);
        ObjectAnimator PropertyValuesHolder2 = ObjectAnimator.ofFloat(ll_dong_tai, "alpha", 0f, 1f);
        PropertyValuesHolder2.setDuration(0);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(yBis1, yBis2, yBis3, PropertyValuesHolder1, PropertyValuesHolder2);
        set.start();
    }


    private void initData(String type, boolean showProgress, boolean isLoadLoacalData) {
        // type is passed through as the title for getHeadData. When a cached payload exists, it is
        // rendered and the dialog closed before the network call; the network response then
        // redraws over it. With no cache, the dialog stays open until a callback closes it.
        if (showProgress) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        }
        if (isLoadLoacalData) {
            String local_data = SharedPreferencesUtils.getHomeData(mContext);
            if (!TextUtils.isEmpty(local_data)) {
                showRoundProcessDialogCancel();
                initHeadData(type, local_data);
            }
        }
        getHeadData(type);
    }

    /*
       projectPage	融资项目换一批页标
       recommInvestorPage	推荐投资人换一批页标
       faPage	换一批页标
       总页数未知（为0）时页标传1
       */
    public void getHeadData(final String title) {
        // For each counter the value sent is counter mod total, with 0 mapped back to total and an
        // unknown total of 0 sent as 1, so the page is in 1..total. Example with total 3: counter
        // 1 sends 1, 2 sends 2, 3 sends 3, and 4 sends 1. The title, three dates from preferences,
        // the platform and the app version go in the same body.
        Map<String, Object> map2 = new HashMap<>();
        int p = 0;
        if (projectTotalPage == 0) {
            p = 1;
        } else {
            p = projectPage % projectTotalPage;
        }
        if (p == 0) {
            map2.put("projectPage", projectTotalPage);
        } else {
            if (projectTotalPage == 0) {
                p = 1;
            } else {
                p = projectPage % projectTotalPage;
            }
            map2.put("projectPage", p);
        }
        if (inveTotalPage == 0) {
            p = 1;
        } else {
            p = recommInvestorPage % inveTotalPage;
        }
        if (p == 0) {
            map2.put("recommInvestorPage", inveTotalPage);
        } else {
            if (inveTotalPage == 0) {
                p = 1;
            } else {
                p = recommInvestorPage % inveTotalPage;
            }
            map2.put("recommInvestorPage", p);
        }
        if (faTotalPage == 0) {
            p = 1;
        } else {
            p = faPage % faTotalPage;
        }
        if (p == 0) {
            map2.put("faPage", faTotalPage);
        } else {
            if (faTotalPage == 0) {
                p = 1;
            } else {
                p = faPage % faTotalPage;
            }
            map2.put("faPage", p);
        }
        map2.put("title", title);
        map2.put("zc_time", SharedPreferencesUtils.getTeSeZhuanChangRiQi(mContext));
        map2.put("dj_time", SharedPreferencesUtils.getDuJiaShouFaRiQi(mContext));
        map2.put("bd_time", SharedPreferencesUtils.getBangDanRiQi(mContext));
        map2.put("type", "android");
        map2.put("version", CommonUtils.getVersionName(mContext));
        // Checked after the body is built. An early return sends nothing and leaves isLoading set
        // for the pending request to clear.
        if (isLoading) {
            return;
        }
        isLoading = true;
        HttpUtils.postJson("http://service.example/api/index/450/indexInfo", map2, new BaseStringCallback(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // Cleared first, so the early returns below for a finished activity or invalid
                // JSON do not block later loads.
                isLoading = false;
                super.onResponse(response, id);
                NoHomeFragment.this.showRoundProcessDialogCancel();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The spinner and dialog are already stopped by this point, so skipping here only
                // leaves the views showing their previous data.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // Only full loads with an empty title overwrite the cache, so a partial change
                // response does not become the startup data.
                if (TextUtils.isEmpty(title)) {
                    SharedPreferencesUtils.setHomeData(context, response);
                }
                initHeadData(title, response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On failure the flag is cleared, the spinner and dialog are closed, and the views
                // keep their previous data.
                isLoading = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                NoHomeFragment.this.showRoundProcessDialogCancel();
            }
        }, mContext);
    }

    @SuppressLint("SetTextI18n")
    private void initHeadData(String title, String response) {
        // Shared by the cached and network paths. A resultcode other than 1 changes nothing.
        final BeanHomeV450 bHomeV450 = JSON.parseObject(response, BeanHomeV450.class);
        if (bHomeV450.resultcode == 1) {
            //banner
            if (bHomeV450.bannerList != null && bHomeV450.bannerList.size() > 0) {
                fl_home.setVisibility(View.VISIBLE);
                // On the first banner load the list is handed to the carousel through
                // setHeadViewData. Later loads refill the same list and notify. A missing or empty
                // banner list hides fl_home only on a full load.
                if (datas.size() > 0) {
                    datas.clear();
                    datas.addAll(bHomeV450.bannerList);
                    cb_home.notifyDataSetChanged();
                } else {
                    datas = bHomeV450.bannerList;
                    setHeadViewData();
                }
            } else if (TextUtils.isEmpty(title)) {
                fl_home.setVisibility(View.GONE);
            }
            //融资项目
            if (bHomeV450.resultList != null && bHomeV450.resultList.size() > 0) {
                // Hot words are inserted as an extra row only when at least 8 projects arrived.
                // Example: with 10 projects the hot-words row becomes the 9th item and the list
                // grows to 11.
                if (bHomeV450.resultList.size() >= 8 && bHomeV450.hotwordsList != null && bHomeV450.hotwordsList.size() > 0) {
                    //热门词汇
                    BeanProject beanProject = new BeanProject();
                    beanProject.layout = "filter_keyowrds";
                    beanProject.hotwordsList = bHomeV450.hotwordsList;
                    bHomeV450.resultList.add(8, beanProject);
                }
                // An empty or missing list leaves the previous projects in place; the hot-special
                // list below follows the same rule.
                refreshAdapter.setData(bHomeV450.resultList);
            }
            //热门专场
            if (bHomeV450.hotSpecialList != null && bHomeV450.hotSpecialList.size() > 0) {
                homeSpecializedAdapter.setData(bHomeV450.hotSpecialList);
            }
            //推荐投资人
            if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
                if (bHomeV450.investorList != null && bHomeV450.investorList.size() > 0) {
                    investorRecyclerAdapter.setData(bHomeV450.investorList);
                }
            } else {
                String isView = bHomeV450.isView;
                if ("false".equals(isView)) {
                    if (bHomeV450.investorList != null && bHomeV450.investorList.size() > 0) {
                        investorRecyclerAdapter.setData(bHomeV450.investorList);
                    }
                } else if ("true".equals(isView)) {
                    if (bHomeV450.recommendInvestorList != null && bHomeV450.recommendInvestorList.size() > 0) {
                        investorRecyclerAdapter.setData(bHomeV450.recommendInvestorList);
                    }
                }
            }
            // Only full loads scroll back to the top.
            if (TextUtils.isEmpty(title)) {
                nsv_home.smoothScrollTo(0, 0);
            }
            //pager
            if (bHomeV450.projectTotalPage != 0) {
                this.projectTotalPage = bHomeV450.projectTotalPage;
            }
            if (bHomeV450.faTotalPage != 0) {
                this.faTotalPage = bHomeV450.faTotalPage;
            }
            if (bHomeV450.inveTotalPage != 0) {
                this.inveTotalPage = bHomeV450.inveTotalPage;
            }
            // Every successful parse, cached or from the network, posts ShowFindGuideEvent 10 ms
            // later on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ShowFindGuideEvent());
                }
            }, 10);
        }
    }

    /**
     * 设置轮播数据
     */
    public void setHeadViewData() {
        // Called once, on the first banner load. The pages read from datas, and each page is a
        // LocalImageHolderView built from item_banner.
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
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.icon_dot_normal, R.mipmap.icon_dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cb_home.notifyDataSetChanged();
        //banner的每一项点击事件
        cb_home.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                // linktype 100 opens weburl in BaseWebActivity when the url is non-empty. 200
                // opens the project list with position "0" and fromtype "1". 300 opens
                // EditProjectActivityv3. 400 opens the activity detail with channelcode as its id.
                // Other types open nothing. Every click, whatever its type, is recorded and
                // bannerid is posted to the click counter, whose response is passed only to the
                // base callback.
                BeanAds ads = datas.get(itemIndex);
                int linktype = ads.linktype;
                String channelcode = ads.channelcode;
                String channelname = ads.channelname;
                String topage = ads.topage;
                switch (linktype) {
                    case 100://h5
                        if (!TextUtils.isEmpty(datas.get(itemIndex).weburl)) {
                            //普通h5
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_KEY_TITLE", ads.title);
                            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                            bundle.putString("BUNDLE_KEY_URL", ads.weburl);
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 200://列表 tab_zj intent_type tab_name
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_zj", topage);
                        bundle.putString("intent_type", channelcode);
                        bundle.putString("tab_name", channelname);
                        bundle.putString("position", "0");//第几个的参数
                        bundle.putString("fromtype", "1");
                        Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 300:
                        Intent intent2 = new Intent(mContext, EditProjectActivityv3.class);
                        startActivity(intent2);
                        break;
                    case 400:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("BUNDLE_KEY_activityId", channelcode);
                        Intent intent3 = new Intent(mContext, LuYanHuoDongXiangQingActivity.class);
                        intent3.putExtras(bundle2);
                        mContext.startActivity(intent3);
                        break;
                }
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_banner_01_");
                Map<String, Object> map2 = new HashMap<>();
                map2.put("id", ads.bannerid);
                HttpUtils.postJson("http://service.example/api/index/countBannerClick", map2, new BaseStringCallback(mContext) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                    }

                }, mContext);
            }
        });
        //只有一张时关闭指示器和循环
        if (datas.size() == 1) {
            cb_home.setPointViewVisible(false);
            cb_home.setCanLoop(false);
            cb_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    BeanAds ads = datas.get(0);
                    int linktype = ads.linktype;
                    String channelcode = ads.channelcode;
                    String channelname = ads.channelname;
                    String topage = ads.topage;
                    switch (linktype) {
                        case 100://h5
                            if (!TextUtils.isEmpty(datas.get(0).weburl)) {
                                //普通h5
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_KEY_TITLE", ads.title);
                                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                                bundle.putString("BUNDLE_KEY_URL", ads.weburl);
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case 200://列表 tab_zj intent_type tab_name
                            Bundle bundle = new Bundle();
                            bundle.putString("tab_zj", topage);
                            bundle.putString("intent_type", channelcode);
                            bundle.putString("tab_name", channelname);
                            bundle.putString("position", "0");//第几个的参数
                            bundle.putString("fromtype", "1");
                            Intent intent = new Intent(mContext, ProjectListActivityV400.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            break;
                    }


                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("position", "0");
                    MobclickAgent.onEvent(mContext, "sy_banner_01_", map);
                    //banner计数
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("id", ads.bannerid);
                    HttpUtils.postJson("http://service.example/api/index/countBannerClick", map2, new BaseStringCallback(mContext) {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                        }

                    }, mContext);

                }
            });
        } else {
            cb_home.setPointViewVisible(true);
            cb_home.setCanLoop(true);
            cb_home.startTurning(5000);
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
     * One holder per banner page; initView finds the image view in item_banner, and updateUI loads
     * the item's uri into it through FrescoImageLoader.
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

    @Override
    public void onPause() {
        super.onPause();
        // Turns the main-tab refresh header off when the fragment pauses. The view must still be
        // bound here, because the field is dereferenced without a null check.
        swipeRefreshLayout.setRefreshingMainTap(false);
    }

    @Subscribe
    public void notifyRefreshImRedDot(NoLickDialogEvent event) {
        // adapterPosition indexes refreshAdapter's current list, which includes the inserted
        // hot-words row when one was added.
        refreshAdapter.removeItem(event.adapterPosition);
    }

    @Subscribe
    public void notifyData(RefershProjectEvent event) {
        // Same reset and reload as pull-to-refresh, but it shows the progress dialog; the cache is
        // still skipped.
        projectPage = 1;
        recommInvestorPage = 1;
        faPage = 1;
        initData("", true, false);
        initDongTaiData();
    }


}
