/*
 * Shows one person's profile, chosen by the key passed in the CORP_ZJ extra, and lists the
 * projects that person has published. initViewsAndEvents sets up the collapsing header, the work
 * and education adapters and the paged project list, then starts two independent requests.
 * InvestorDetailCallback fills the header, summary and history through initData, and
 * Tab0And1Callback fills the project list page by page. The loaded investorDetail is shared by the
 * chat flow (checkIsSeduced, startChatActivity, localCheckChatSceneExist) and by the follow icon,
 * whose click listener setCollectClick rebuilds from each server reply.
 */
package com.ralvatra.activity.investfirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.AppBarStateChangeListener;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.bean.BeanInvestorCollect;
import com.ralvatra.bean.BeanInvestorDetail;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RMayBeInvestorEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LimitListView;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 创业者详情
 */
public class ChuangYeZheDetailActivity extends BaseActivity {

    /**
     * These view fields are filled by ChuangYeZheDetailActivity$$ViewInjector.inject and nulled by
     * its reset. For that reason, callbacks that may arrive after teardown check layout_progress
     * for null.
     */
    @InjectView(R.id.abl_title)
    AppBarLayout abl_title;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.iv_background)
    ImageView iv_background;

    @InjectView(R.id.sdv_headview)
    SimpleDraweeView sdv_headview;
    @InjectView(R.id.iv_collect)
    ImageView iv_collect;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_position)
    TextView tv_position;

    @InjectView(R.id.tv_ge_ren_jian_jie)
    TextView tv_ge_ren_jian_jie;
    @InjectView(R.id.tv_ge_ren_jian_jie_empty)
    TextView tv_ge_ren_jian_jie_empty;
    @InjectView(R.id.lv_work_ex)
    LimitListView lv_work_ex;
    @InjectView(R.id.tv_work_ex_empty)
    TextView tv_work_ex_empty;
    @InjectView(R.id.lv_edu_ex)
    LimitListView lv_edu_ex;
    @InjectView(R.id.tv_edu_ex_empty)
    TextView tv_edu_ex_empty;
    @InjectView(R.id.rv_have_seen)
    RecyclerView rv_have_seen;
    @InjectView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.tv_chat)
    TextView tv_chat;
    @InjectView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it. A new dialog replaces
     * it on each tap of the follow icon while the confirm mode is set.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Holds the published projects. Its item count is compared with TOTAL_COUNTER to decide
     * whether another page exists.
     */
    private ProjectRefreshAdapter refreshAdapter;
    /**
     * Page number sent with the next project request. onSwipeRefresh resets it to 1, and
     * Tab0And1Callback increments it after each parsed reply. So once page 1 has arrived it is 2,
     * and the next load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Written by fetchingTab0And1Data and read by the shared Tab0And1Callback to choose between
     * replacing and appending. Only one value is held, so a reply is handled in the mode of the
     * most recent request.
     */
    private int refreshStatus = TYPE_REFRESH;

    /**
     * Total count from the last project-list reply. It stays 0 until a reply arrives, and while it
     * is 0 the scroll listener shows the end footer instead of loading.
     */
    public int TOTAL_COUNTER = 0;
    /**
     * Sent as pageSize and passed to the footer helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Request modes stored in refreshStatus.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    private ZTAdapter<BeanWorkEx> workExAdapter;
    private ZTAdapter<BeanEduEx> eduExAdapter;
    /**
     * Key of the person shown. It starts as the intent extra and is replaced by the detail's zj in
     * initData. It is sent as empzj, userzj, passiveUserzj and objzj, used as the chat user id,
     * and compared with the logged-in IM username to detect the user's own profile.
     */
    private String corpZj;
    /**
     * Null until a detail reply parses. The chat button checks it and its detail before starting a
     * chat, because localCheckChatSceneExist reads the name and logo from it.
     */
    private BeanInvestorDetail investorDetail;

    /**
     * Intent extra keys. CORP_ZJ must be non-empty, and a non-empty FROM makes the chat button
     * close the screen instead of starting a chat.
     */
    public static final String CORP_ZJ = "corpzj";
    public static final String FROM = "from";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chuang_ye_zhe_detail;
    }

    /**
     * Returns false. This screen posts to EventBus in collectInvestor but handles no events, and
     * eventComming is empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Order matters here: the adapters and list wiring are created before the two requests at the
     * end, because their callbacks feed those adapters.
     */
    @Override
    protected void initViewsAndEvents() {
        // From API 23 on, content is laid out under a transparent status bar so the background
        // image shows behind it. The translucent flag is added and then cleared, which leaves
        // DRAWS_SYSTEM_BAR_BACKGROUNDS with a transparent colour. The boolean passed to
        // StatusBarCompat picks the icon style: false for the expanded header, true once it
        // collapses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置状态栏颜色，及黑白样式
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), false);
        }

        // Without a non-empty CORP_ZJ extra there is no one to show, so the screen closes.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CORP_ZJ))) {
            corpZj = getIntent().getExtras().getString(CORP_ZJ);
        } else {
            finish();
        }

        // The title starts transparent because the header starts expanded. The offset listener
        // below makes it visible.
        tv_title.setTextColor(getResources().getColor(R.color.transparent));
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the fully expanded state gets the transparent toolbar, hidden title and white back
        // icon. Both the collapsed state and every in-between state get the white toolbar,
        // coloured title and black icon. So any scroll away from fully expanded already shows the
        // solid toolbar.
        abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setBackgroundResource(R.color.transparent);
                    tv_title.setTextColor(getResources().getColor(R.color.transparent));
                    iv_back.setImageResource(R.mipmap.iv_back_white);
                    StatusBarCompat.setStatusBarColor(context, Color.parseColor("#00000000"), false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setBackgroundResource(R.color.white);
                    tv_title.setTextColor(getResources().getColor(R.color.ctitle_title));
                    iv_back.setImageResource(R.mipmap.iv_baike_black);
                    //设置状态栏颜色，及黑白样式
                    StatusBarCompat.setStatusBarColor(context, Color.parseColor("#00000000"), true);
                } else {
                    //中间状态
                    toolbar.setBackgroundResource(R.color.white);
                    tv_title.setTextColor(getResources().getColor(R.color.ctitle_title));
                    iv_back.setImageResource(R.mipmap.iv_baike_black);
                    //设置状态栏颜色，及黑白样式
                    StatusBarCompat.setStatusBarColor(context, Color.parseColor("#00000000"), true);
                }
            }
        });

        // Both history lists reuse one row layout, with the title in tv_title and the date range
        // in tv_content1.
        workExAdapter = new ZTAdapter<BeanWorkEx>(context, new ArrayList<BeanWorkEx>(), R.layout
                .item_investor_detail_invest_case) {
            @Override
            public void convert(ViewHolder holder, BeanWorkEx workEx, int position) {
                if (!TextUtils.isEmpty(workEx.orgname) && !TextUtils.isEmpty(workEx.positionname)) {
                    holder.setText(R.id.tv_title, workEx.orgname + "（" + workEx.positionname + "）");
                } else {
                    holder.setText(R.id.tv_title, "");
                }
                if (!TextUtils.isEmpty(workEx.starttime)) {
                    if (!TextUtils.isEmpty(workEx.endtime)) {
                        holder.setText(R.id.tv_content1, TimeUtils.parseDateyyyyMM(Long.parseLong
                                (workEx.starttime)) +
                                "~" + TimeUtils.parseDateyyyyMM(Long.parseLong(workEx.endtime)));
                    } else {
                        holder.setText(R.id.tv_content1, TimeUtils.parseDateyyyyMM(Long.parseLong
                                (workEx.starttime)) + "~至今");
                    }
                } else {
                    holder.setText(R.id.tv_content1, "");
                }
            }
        };
        lv_work_ex.setAdapter(workExAdapter);
        // Follows the same rules as the work rows, using school, subject, begintime and endtime.
        eduExAdapter = new ZTAdapter<BeanEduEx>(context, new ArrayList<BeanEduEx>(), R.layout
                .item_investor_detail_invest_case) {
            @Override
            public void convert(ViewHolder holder, BeanEduEx eduEx, int position) {
                if (!TextUtils.isEmpty(eduEx.school) && !TextUtils.isEmpty(eduEx.subject)) {
                    holder.setText(R.id.tv_title, eduEx.school + "（" + eduEx.subject + "）");
                } else {
                    holder.setText(R.id.tv_title, "");
                }

                if (!TextUtils.isEmpty(eduEx.begintime)) {
                    if (!TextUtils.isEmpty(eduEx.endtime)) {
                        holder.setText(R.id.tv_content1, TimeUtils.parseDateyyyyMM(Long.parseLong
                                (eduEx.begintime)) +
                                "~" + TimeUtils.parseDateyyyyMM(Long.parseLong(eduEx.endtime)));
                    } else {
                        holder.setText(R.id.tv_content1, TimeUtils.parseDateyyyyMM(Long.parseLong
                                (eduEx.begintime)) + "~至今");
                    }
                } else {
                    holder.setText(R.id.tv_content1, "");
                }
            }
        };
        lv_edu_ex.setAdapter(eduExAdapter);

        // The bottom chat bar and the follow icon are shown only when the stored role-apply status
        // is 200 or 100. For any other value both are hidden.
        if (SharedPreferencesUtils.getRoleApplyStatus(context) == 200 || SharedPreferencesUtils
                .getRoleApplyStatus(context) == 100) {
            ll_bottom.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
        }

        // The project adapter is wrapped in HeaderAndFooterRecyclerViewAdapter so that
        // RecyclerViewStateUtils can show the loading footer below its items.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rv_have_seen.setHasFixedSize(true);
        rv_have_seen.setLayoutManager(mLayoutManager);
        refreshAdapter = new ProjectRefreshAdapter(new ArrayList<>(), context, "seeprojectlis");
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new
                HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        rv_have_seen.setAdapter(headerAndFooterRecyclerViewAdapter);

        rv_have_seen.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                final LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_have_seen);
                if (state == LoadingFooter.State.Loading) {
                    return;
                }

                if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(context, rv_have_seen, ONECE_LOAD_SIZE,
                            LoadingFooter.State.Loading, null);
                    fetchingTab0And1Data(TYPE_LOAD_MORE);
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(context, rv_have_seen, ONECE_LOAD_SIZE,
                            LoadingFooter.State.TheEnd, null);
                }
            }

        });

        // With no FROM extra, a tap tries to start a chat. It is refused on the user's own
        // profile, it reloads the detail if that is not there yet, and otherwise it asks the
        // server through checkIsSeduced. With FROM set, the tap only closes this screen.
        tv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getIntent().getExtras().getString(FROM))) {
                    MobclickAgent.onEvent(context, "wd_wdts_06_2");
                    if (!TextUtils.isEmpty(corpZj)) {
                        if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                            toast("不能生成与自己的对话哦");
                        } else if (investorDetail == null || investorDetail.detail == null) {
                            // A new chat record takes its name and logo from the detail, so the
                            // detail is loaded again first.
                            toast("正在加载信息，请稍后再试");
                            getInvestorDetail();
                        } else {
                            checkIsSeduced();
                        }
                    }
                } else {
                    finish();
                }
            }
        });

        // Both requests start together. Each callback updates only its own part of the screen.
        getInvestorDetail();
        onSwipeRefresh();
    }

    /**
     * The progress dialog shown here is dismissed when InvestorDetailCallback gets its reply or
     * an error.
     */
    private void getInvestorDetail() {
        // Sends corpZj as empzj. InvestorDetailCallback handles the reply and runs initData only
        // on resultcode 1.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("empzj", corpZj);
        HttpUtils.postJson("http://app.example/api/corpinvestor/getEmpDetail", paramsMap,
                new InvestorDetailCallback(context), context);
    }

    /**
     * Fills the screen from investorDetail, which the callback has already checked for null.
     * Header fields are set only when detail exists. The summary, work and education sections each
     * fall back to their empty-text view when their data is missing or empty. The method ends by
     * dismissing the progress dialog.
     */
    private void initData() {
        if (investorDetail.detail != null) {
            // The server's key replaces corpZj, so later chat and follow requests use it.
            corpZj = investorDetail.detail.zj;
            if (!TextUtils.isEmpty(investorDetail.detail.name)) {
                tv_name.setText(investorDetail.detail.name);
                tv_title.setText(investorDetail.detail.name);
            }
            // Builds the corp and position line. Corp A with position B gives "A | B", corp alone
            // gives "A", position alone gives "B", and neither gives empty text.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(investorDetail.detail.corpname)) {
                sb.append(investorDetail.detail.corpname);
                if (!TextUtils.isEmpty(investorDetail.detail.position)) {
                    sb.append(" | ").append(investorDetail.detail.position);
                }
            } else if (!TextUtils.isEmpty(investorDetail.detail.position)) {
                sb.append(investorDetail.detail.position);
            }
            tv_position.setText(sb.toString());

            FrescoImageLoader.getInstance().dispalyInvestorImg(investorDetail.detail.logo, sdv_headview,
                    investorDetail.detail.zj);

            FrescoImageLoader.getInstance().dispalyInvestorImgBg(context,investorDetail.detail.logo, iv_background,
                    investorDetail.detail.zj);
            // favStatus chooses both the icon and the click mode. "100" and "300" each get their
            // own icon plus a click that asks for confirmation first. Any other value, empty
            // included, gets the plain follow icon and a direct click.
            if (!TextUtils.isEmpty(investorDetail.detail.favStatus) && "100".equals(investorDetail.detail.favStatus)) {
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_yiguanzhu);
                setCollectClick(true);
            } else if (!TextUtils.isEmpty(investorDetail.detail.favStatus) && "300".equals(investorDetail.detail
                    .favStatus)) {
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_huguan);
                setCollectClick(true);
            } else {
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_guanzhu);
                setCollectClick(false);
            }
            // Hides the follow icon on the user's own profile. This runs after the role check in
            // initViewsAndEvents, so it overrides that check.
            if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                iv_collect.setVisibility(View.GONE);
            }
        }
        if (investorDetail.detail == null || TextUtils.isEmpty(investorDetail.detail.summary)) {
            tv_ge_ren_jian_jie_empty.setVisibility(View.VISIBLE);
            tv_ge_ren_jian_jie.setVisibility(View.GONE);
        } else {
            tv_ge_ren_jian_jie_empty.setVisibility(View.GONE);
            tv_ge_ren_jian_jie.setVisibility(View.VISIBLE);
            tv_ge_ren_jian_jie.setText(investorDetail.detail.summary);
        }
        // Work and education follow the same pattern. A non-empty list goes into its adapter and
        // the list is shown; otherwise the empty-text view takes its place.
        if (investorDetail.workList != null && investorDetail.workList.size() > 0) {
            workExAdapter.setData(investorDetail.workList);
            lv_work_ex.setVisibility(View.VISIBLE);
            tv_work_ex_empty.setVisibility(View.GONE);
        } else {
            lv_work_ex.setVisibility(View.GONE);
            tv_work_ex_empty.setVisibility(View.VISIBLE);
        }
        if (investorDetail.schoollist != null && investorDetail.schoollist.size() > 0) {
            eduExAdapter.setData(investorDetail.schoollist);
            lv_edu_ex.setVisibility(View.VISIBLE);
            tv_edu_ex_empty.setVisibility(View.GONE);
        } else {
            lv_edu_ex.setVisibility(View.GONE);
            tv_edu_ex_empty.setVisibility(View.VISIBLE);
        }
        showRoundProcessDialogCancel();
    }

    public void onSwipeRefresh() {
        // Restarts the project list from page 1 in replace mode.
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH);
    }

    /**
     * 获取该用户发布的项目
     */
    private void fetchingTab0And1Data(int refreshType) {
        // The mode is recorded before sending so the callback can read it. currentPage goes out
        // unchanged and only the response callback advances it, so a failed request leaves the
        // same page to be asked for again.
        this.refreshStatus = refreshType;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("currentPage", "" + currentPage);
        paramsMap.put("pageSize", "" + ONECE_LOAD_SIZE);
        paramsMap.put("userzj", corpZj);
        HttpUtils.postJson("http://app.example/api/projectlib/getMyPublishProjectList", paramsMap,
                new Tab0And1Callback(context), context);
    }

    /**
     * 调戏别人
     */
    private void checkIsSeduced() {
        // Checks with the server before opening a chat with corpZj. resultcode 1 sends a greeting
        // and opens the chat. resultcode 2 opens the chat without a greeting. Any other code, or a
        // reply that is not JSON, only closes the progress dialog.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("passiveUserzj", corpZj);
        HttpUtils.postJson("http://app.example/api/chat/seduce", paramsMap, new BaseStringCallback(context) {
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
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.resultcode == 1) {
                    // The greeting is built from the user's stored company and position, each left
                    // blank when unset, and is addressed to corpZj in lower case. The attributes
                    // set below carry the sender's role, nickname and logo.
                    EMMessage message = EMMessage.createTxtSendMessage("我是" + (!TextUtils.isEmpty(
                            SharedPreferencesUtils
                                    .getUserCompany(context)) ? SharedPreferencesUtils.getUserCompany(context) : "") +
                            "的" + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserPosition(context)) ?
                            SharedPreferencesUtils
                                    .getUserPosition(context) : "") + "，很高兴认识您！", corpZj.toLowerCase());
                    message.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
                    message.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));
                    message.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));
                    //send message
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The chat opens right after sendMessage is called, without waiting for
                    // delivery.
                    startChatActivity();
                } else if (result.resultcode == 2) {
                    startChatActivity();
                }
            }
        }, context);
    }

    /**
     * 跳转聊天页面
     */
    private void startChatActivity() {
        // Opens a one-to-one chat (chatType 1) with corpZj and passes the local chat record found
        // or created by localCheckChatSceneExist.
        BeanChatFriend beanChatFriend = localCheckChatSceneExist();
        startActivity(new Intent(context, ChatGroupActivity.class)
                .putExtra("userId", corpZj)
                .putExtra("chatType", 1)
                .putExtra("chatSceneSingle", beanChatFriend));
    }

    /**
     * 本地聊天场景
     */
    private BeanChatFriend localCheckChatSceneExist() {
        // Looks up the record for the pair (logged-in IM user, corpZj). If none exists, a new one
        // is built from investorDetail.detail and inserted, which is why the chat button needs the
        // detail loaded first. Its creation and last-message times are both set to now, the other
        // user's key is stored in upper case, and the user type is "200".
        BeanChatFriend friend = DaoUtils.getFriendsChatSceneManager().
                queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), corpZj);
        if (friend == null) {
            friend = new BeanChatFriend();
            friend.setCreateTime(System.currentTimeMillis());
            friend.setLastMsgDate(System.currentTimeMillis());
            friend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
            friend.setOtherUserZj(corpZj.toUpperCase());
            friend.setUserLogo(investorDetail.detail.logo);
            friend.setUserType("200");
            friend.setUserNickName(investorDetail.detail.name);
            DaoUtils.getFriendsChatSceneManager().insertObject(friend);
        }
        return friend;
    }

    /**
     * 关注
     */
    private void setCollectClick(final boolean isDialog) {
        // Replaces the icon's click listener on each call, so the latest favStatus decides what a
        // tap does. With isDialog true a tap opens a confirmation dialog whose positive button
        // calls collectInvestor. With false a tap calls collectInvestor directly, but only when
        // corpZj is non-empty.
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDialog) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("确定不再关注此人？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    collectInvestor();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                } else {
                    if (!TextUtils.isEmpty(corpZj)) {
                        collectInvestor();
                    }
                }
            }
        });
    }

    /**
     * 关注或取消关注投资人
     */
    private void collectInvestor() {
        // The same request is sent whether the tap means follow or unfollow, and the resulting
        // state comes back in favStatus. The Umeng event is recorded only for role 100; the
        // identity event is recorded for every role.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            MobclickAgent.onEvent(context, "tzrxq_gz_01_2");
        }
        PemApplication.getInstance().buryingPointIdentity(context, "tzr_tzrxq_01_");
        Map<String, Object> params = new HashMap<>();
        params.put("objzj", corpZj);
        HttpUtils.postJson("http://app.example/api/favorites/addFavInvestor", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A reply is ignored if the screen is closing, is not JSON, or arrives when the
                // inherited continueFlag is false.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanInvestorCollect collectInfo = JSON.parseObject(response, BeanInvestorCollect.class);
                // On resultcode 1 the icon and click mode are rebuilt with the same mapping as
                // initData. An RMayBeInvestorEvent carries "100", "300" or, for any other
                // favStatus, "200", and UpdateCollectProjectOrInvestorEvent is posted in every
                // success case. Other codes change nothing.
                if (collectInfo.resultcode == 1) {// success
                    if (!TextUtils.isEmpty(collectInfo.favStatus) && "100".equals(collectInfo.favStatus)) {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_yiguanzhu);
                        setCollectClick(true);
                        EventBus.getDefault().post(new RMayBeInvestorEvent("100"));
                    } else if (!TextUtils.isEmpty(collectInfo.favStatus) && "300".equals(collectInfo.favStatus)) {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_huguan);
                        setCollectClick(true);
                        EventBus.getDefault().post(new RMayBeInvestorEvent("300"));
                    } else {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_guanzhu);
                        setCollectClick(false);
                        EventBus.getDefault().post(new RMayBeInvestorEvent("200"));
                    }
                    EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
                }
            }
        }, context);
    }

    /**
     * Response codes other than 1 leave the screen unchanged. Only code 100 gives feedback, a
     * toast.
     */
    public class InvestorDetailCallback extends BaseStringCallback {

        InvestorDetailCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // No other recovery happens here, so investorDetail keeps its previous value, and
            // while it is still null a tap on chat requests the detail again.
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A response arriving after the screen started finishing, or was destroyed without
            // finishing (turned), must not touch its views.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The dialog is closed before the checks below, so every early return still leaves it
            // closed.
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // continueFlag is inherited. When it is false the reply is dropped.
            if (!continueFlag) {
                return;
            }
            // investorDetail is assigned before the result code is checked. A reply with another
            // code therefore still replaces what the chat flow reads.
            investorDetail = JSON.parseObject(response, BeanInvestorDetail.class);
            if (null == investorDetail) {
                return;
            }
            if (investorDetail.resultcode == 100) {
                toast("访问频繁");
                return;
            }
            if (investorDetail.resultcode != 1) {
                return;
            }
            initData();
        }
    }

    /**
     * Handles both refresh and load-more replies for the project list, taking the mode from
     * refreshStatus.
     */
    private class Tab0And1Callback extends BaseStringCallback {
        Tab0And1Callback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (context == null) {
                return;
            }
            // The views are reset when the screen is destroyed, and the error can arrive after that.
            if (layout_progress == null) {
                return;
            }
            // Setting the footer back to Normal lets the next scroll to the end request the same
            // page again. The first-load spinner is hidden as well.
            RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (context == null) {
                return;
            }
            // Replies are dropped while the screen is finishing, when they are not JSON, or when
            // continueFlag is false.
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            if (layout_progress != null) {
                layout_progress.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response)) {
                BeanProjectList projectResult = JSON.parseObject(response, BeanProjectList.class);
                // Every parsed reply updates TOTAL_COUNTER, which the scroll listener compares
                // against on the next scroll to the end.
                TOTAL_COUNTER = projectResult.totalCount;
                // A refresh replaces the list, clearing it and showing ll_empty_view when the
                // reply has no items. A load-more appends any items and sets the footer back to
                // Normal so later pages can be requested.
                if (refreshStatus == TYPE_REFRESH) {
                    if (projectResult.resultList != null && projectResult.resultList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        refreshAdapter.setData(projectResult.resultList);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        refreshAdapter.setData(new ArrayList<>());
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (projectResult.resultList != null && projectResult.resultList.size() > 0) {
                        refreshAdapter.addData(projectResult.resultList);
                    }
                    RecyclerViewStateUtils.setFooterViewState(rv_have_seen, LoadingFooter.State.Normal);
                }
                // The page advances after any parsed reply, empty or not. After page 1 arrives,
                // the next load-more asks for page 2.
                currentPage++;
            }
        }
    }
}
