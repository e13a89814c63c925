/*
 * Shows one project's detail page and, unless it is opened as a preview, the actions around it:
 * collecting, sharing, BP download, chat, claiming, contact lookup and corrections. Start-up reads
 * the project key from the intent and sends JSON POSTs: getBasicProject refreshes beanProject and
 * the bottom-bar state, detail_530 fills the scrolling body section by section and then triggers
 * the comment and similar-project requests, and outside preview getProjectFiles decides whether BP
 * buttons appear. Each callback first checks isFinishing, the JSON shape and the inherited
 * continueFlag, and only then touches views. The stored role and apply status decide which bottom
 * buttons exist. The nested adapters render the list sections, and a similar-project row reopens
 * this same activity for that project.
 */
package com.ralvatra.activity.project;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.mine.ProjectCommentActivity;
import com.ralvatra.adapter.CommentAdapter;
import com.ralvatra.adapter.PemBaseAdapter;
import com.ralvatra.adapter.ProjectTeamAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatFind;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanClaim;
import com.ralvatra.bean.BeanComment;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanFile;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.BeanLikeProject;
import com.ralvatra.bean.BeanMockfav;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanTianyanchaCompany;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.CancleClaimEvent;
import com.ralvatra.events.CommentRefreshEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.GoOnCheckEvent;
import com.ralvatra.events.RefershProjectInListEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.customdialog.EditTextDialog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.DownloadBpWindow2;
import com.ralvatra.view.custompopupwindow.PingFenWindow;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.fresco.MySimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectDetailActivityV530 extends BaseActivity {

    /**
     * Extra key for the preview flag. initViewsAndEvents reads it through getIntent().getExtras(),
     * so the launching intent must carry an extras bundle; it always does in practice, because the
     * "project_detail" bean is required too.
     */
    public static String PREVIEW = "ispewview";
    /**
     * Extra key for the launching list row. The value -1 is both the default and what
     * createH5Intent passes, and it means there is no list for like() to refresh with
     * RefershProjectInListEvent.
     */
    public static String LV_POSITION = "lv_position";
    @InjectView(R.id.nsv_main)
    NestedScrollView nsv_main;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.rl_main)
    RelativeLayout rl_main;
    @InjectView(R.id.rl_ctitle)
    RelativeLayout rl_ctitle;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @InjectView(R.id.iv_like)
    ImageView iv_like;
    @InjectView(R.id.tv_like)
    TextView tv_like;
    @InjectView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;
    @InjectView(R.id.ll_like)
    LinearLayout ll_like;
    @InjectView(R.id.ll_share)
    LinearLayout ll_share;
    @InjectView(R.id.ll_bp)
    LinearLayout ll_bp;
    @InjectView(R.id.ll_chat)
    LinearLayout ll_chat;
    @InjectView(R.id.ll_bottom1)
    LinearLayout ll_bottom1;
    @InjectView(R.id.tv_chat)
    TextView tv_chat;
    @InjectView(R.id.tv_bp)
    TextView tv_bp;
    @InjectView(R.id.tv_update)
    TextView tv_update;
    @InjectView(R.id.tv_get_more)
    TextView tv_get_more;
    @InjectView(R.id.ll_get_phone)
    LinearLayout ll_get_phone;
    @InjectView(R.id.tv_get_phone)
    TextView tv_get_phone;
    @InjectView(R.id.ll_bi_lei_yao_su)
    LinearLayout ll_bi_lei_yao_su;
    @InjectView(R.id.iv_comment_show)
    ImageView iv_comment_show;
    @InjectView(R.id.iv_comment_cha)
    ImageView iv_comment_cha;
    @InjectView(R.id.tv_bi_lei_yao_su)
    TextView tv_bi_lei_yao_su;
    @InjectView(R.id.rv_dian_ping)
    RecyclerView rv_dian_ping;
    @InjectView(R.id.tv_lun_ci)
    TextView tv_lun_ci;
    @InjectView(R.id.sdv)
    MySimpleDraweeView sdv;
    @InjectView(R.id.tv_cheng_shi)
    TextView tv_cheng_shi;
    @InjectView(R.id.tv_hang_ye)
    TextView tv_hang_ye;
    @InjectView(R.id.v_hy_cs)
    View v_hy_cs;
    @InjectView(R.id.tv_jin_e)
    TextView tv_jin_e;
    @InjectView(R.id.tv_bi_li)
    TextView tv_bi_li;
    @InjectView(R.id.tcl_biao_qian)
    TagCloudLayout tcl_biao_qian;
    @InjectView(R.id.ll_biao_qian)
    LinearLayout ll_biao_qian;
    @InjectView(R.id.ll_tui_jian_li_you)
    LinearLayout ll_tui_jian_li_you;
    @InjectView(R.id.ll_gong_si_jian_jie)
    LinearLayout ll_gong_si_jian_jie;
    @InjectView(R.id.ll_ye_wu_miao_shu)
    LinearLayout ll_ye_wu_miao_shu;
    @InjectView(R.id.ll_xiang_mu_liang_dian)
    LinearLayout ll_xiang_mu_liang_dian;
    @InjectView(R.id.ll_li_cheng_bei)
    LinearLayout ll_li_cheng_bei;
    @InjectView(R.id.ll_ji_chu_xin_xi)
    LinearLayout ll_ji_chu_xin_xi;
    @InjectView(R.id.ll_he_xin_jia_zhi)
    LinearLayout ll_he_xin_jia_zhi;
    @InjectView(R.id.ll_shang_ye_mo_shi)
    LinearLayout ll_shang_ye_mo_shi;
    @InjectView(R.id.ll_ke_bi_gong_si)
    LinearLayout ll_ke_bi_gong_si;
    @InjectView(R.id.ll_chan_pin)
    LinearLayout ll_chan_pin;
    @InjectView(R.id.ll_shi_chang)
    LinearLayout ll_shi_chang;
    @InjectView(R.id.ll_shi_chang_ji_hui)
    LinearLayout ll_shi_chang_ji_hui;
    @InjectView(R.id.ll_gui_mo_qian_li)
    LinearLayout ll_gui_mo_qian_li;
    @InjectView(R.id.ll_zhan_lue_ji_hua)
    LinearLayout ll_zhan_lue_ji_hua;
    @InjectView(R.id.ll_jing_zheng_you_shi)
    LinearLayout ll_jing_zheng_you_shi;
    @InjectView(R.id.ll_dui_shou_fen_xi)
    LinearLayout ll_dui_shou_fen_xi;
    @InjectView(R.id.ll_yun_ying_shu_ju)
    LinearLayout ll_yun_ying_shu_ju;
    @InjectView(R.id.ll_gong_shang_xin_xi)
    LinearLayout ll_gong_shang_xin_xi;
    @InjectView(R.id.tv_geng_duo_gong_shang_xin_xi)
    TextView tv_geng_duo_gong_shang_xin_xi;
    @InjectView(R.id.ll_gong_si_ming_cheng)
    LinearLayout ll_gong_si_ming_cheng;
    @InjectView(R.id.ll_gong_si_guan_wang)
    LinearLayout ll_gong_si_guan_wang;
    @InjectView(R.id.tv_gong_si_guan_wang)
    TextView tv_gong_si_guan_wang;
    @InjectView(R.id.ll_gong_shang_zhu_ce)
    LinearLayout ll_gong_shang_zhu_ce;
    @InjectView(R.id.ll_zhu_ce_zi_ben)
    LinearLayout ll_zhu_ce_zi_ben;
    @InjectView(R.id.ll_zhu_ce_di_zhi)
    LinearLayout ll_zhu_ce_di_zhi;
    @InjectView(R.id.ll_cheng_li_shi_jian)
    LinearLayout ll_cheng_li_shi_jian;
    @InjectView(R.id.ll_fa_ren_dai_biao)
    LinearLayout ll_fa_ren_dai_biao;
    @InjectView(R.id.ll_tuan_dui)
    LinearLayout ll_tuan_dui;
    @InjectView(R.id.ll_rong_zi_shu_ju)
    LinearLayout ll_rong_zi_shu_ju;
    @InjectView(R.id.ll_dian_ping)
    LinearLayout ll_dian_ping;
    @InjectView(R.id.ll_xin_wen)
    LinearLayout ll_xin_wen;
    @InjectView(R.id.ll_xiang_si_xiang_mu)
    LinearLayout ll_xiang_si_xiang_mu;
    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;
    @InjectView(R.id.tv_ji_chu_jiu_cuo)
    TextView tv_ji_chu_jiu_cuo;
    @InjectView(R.id.tv_tui_jian_li_you)
    TextView tv_tui_jian_li_you;
    @InjectView(R.id.tv_gong_si_jian_jie)
    TextView tv_gong_si_jian_jie;
    @InjectView(R.id.tv_ye_wu_miao_shu)
    TextView tv_ye_wu_miao_shu;
    @InjectView(R.id.tv_xiang_mu_liang_dian)
    TextView tv_xiang_mu_liang_dian;
    @InjectView(R.id.rv_li_cheng_bei)
    RecyclerView rv_li_cheng_bei;
    @InjectView(R.id.rv_chan_pin)
    RecyclerView rv_chan_pin;
    @InjectView(R.id.tv_chan_pin_jiu_cuo)
    TextView tv_chan_pin_jiu_cuo;
    @InjectView(R.id.tv_he_xin_jia_zhi)
    TextView tv_he_xin_jia_zhi;
    @InjectView(R.id.tv_shang_ye_mo_shi)
    TextView tv_shang_ye_mo_shi;
    @InjectView(R.id.tv_ke_bi_gong_si)
    TextView tv_ke_bi_gong_si;
    @InjectView(R.id.tv_shi_chang_jiu_cuo)
    TextView tv_shi_chang_jiu_cuo;
    @InjectView(R.id.tv_shi_chang_ji_hui)
    TextView tv_shi_chang_ji_hui;
    @InjectView(R.id.tv_gui_mo_qian_li)
    TextView tv_gui_mo_qian_li;
    @InjectView(R.id.tv_zhan_lue_ji_hua)
    TextView tv_zhan_lue_ji_hua;
    @InjectView(R.id.tv_jing_zheng_you_shi)
    TextView tv_jing_zheng_you_shi;
    @InjectView(R.id.tv_dui_shou_fen_xi)
    TextView tv_dui_shou_fen_xi;
    @InjectView(R.id.tv_yun_ying_shu_ju)
    TextView tv_yun_ying_shu_ju;
    @InjectView(R.id.tv_gong_si_ming_cheng)
    TextView tv_gong_si_ming_cheng;
    @InjectView(R.id.tv_gong_shang_zhu_ce)
    TextView tv_gong_shang_zhu_ce;
    @InjectView(R.id.tv_zhu_ce_zi_ben)
    TextView tv_zhu_ce_zi_ben;
    @InjectView(R.id.tv_zhu_ce_di_zhi)
    TextView tv_zhu_ce_di_zhi;
    @InjectView(R.id.tv_cheng_li_shi_jian)
    TextView tv_cheng_li_shi_jian;
    @InjectView(R.id.tv_fa_ren_dai_biao)
    TextView tv_fa_ren_dai_biao;
    @InjectView(R.id.tv_tuan_dui_jie_shao)
    TextView tv_tuan_dui_jie_shao;
    @InjectView(R.id.rv_tuan_dui)
    RecyclerView rv_tuan_dui;
    @InjectView(R.id.tv_tuan_dui_jiu_cuo)
    TextView tv_tuan_dui_jiu_cuo;
    @InjectView(R.id.rv_rong_zi_shu_ju)
    RecyclerView rv_rong_zi_shu_ju;
    @InjectView(R.id.tv_rong_zi_shu_ju_jiu_cuo)
    TextView tv_rong_zi_shu_ju_jiu_cuo;
    @InjectView(R.id.tv_fen_shu)
    TextView tv_fen_shu;
    @InjectView(R.id.ll_ping_fen)
    LinearLayout ll_ping_fen;
    @InjectView(R.id.ll_comment)
    LinearLayout ll_comment;
    @InjectView(R.id.tv_dian_ping_quan_bu)
    TextView tv_dian_ping_quan_bu;
    @InjectView(R.id.rl_bottom2)
    RelativeLayout rl_bottom2;
    @InjectView(R.id.rv_xin_wen)
    RecyclerView rv_xin_wen;
    @InjectView(R.id.rv_xiang_si_xiang_mu)
    RecyclerView rv_xiang_si_xiang_mu;
    /**
     * Holds the list type from the "project_detail_intent_type" extra, and is set only outside
     * preview. like() sends it as "position", and ProjectDetailsCallback shows tv_update only when
     * it equals "ProjectManager".
     */
    private String intentType;
    /**
     * When true, both bottom bars are hidden, and initEvent, the file fetch and the claim-button
     * setup in ProjectDetailsCallback are all skipped.
     */
    private boolean isPreview = false;
    /**
     * Starts from favoriteflag in the basic response. like() then sets it to true on result code 1
     * and to false on code 2; any other code leaves it unchanged, but the icon is still redrawn
     * from it.
     */
    private boolean isCollected = false;
    /**
     * Holds the row position passed in LV_POSITION, or -1. Only when it is not -1 does a collect
     * result post RefershProjectInListEvent.
     */
    private int lvPos;
    /**
     * Stays true until getBasicProject returns result code 1. While it is true, claim taps are
     * ignored, because faProjectFlag in the intent's bean may not yet reflect the server's claim
     * state.
     */
    private boolean isLoadingProjectData = true;
    private int packageNum;
    /**
     * When this equals "splash", the back button posts GoOnCheckEvent before finishing. Any other
     * value, including null, simply finishes.
     */
    private String from;
    /**
     * Starts as the serialized "project_detail" extra and is replaced by the data of the
     * getBasicProject response. Nearly every request and click reads projectlibzj from it, so the
     * launching intent must supply a non-null bean.
     */
    private BeanProject beanProject;
    /**
     * Filled from the detail_530 registration block. It stays null until that response arrives,
     * and until then the more-info link does nothing.
     */
    private String gongShangUrl;
    /**
     * True while the comment panel is slid to the right, leaving only a strip visible. The two
     * toggle icons check it, so each one acts only from the opposite state.
     */
    private boolean isMove = false;
    /**
     * Set the first time the panel is shown, after which the scroll listener stops reopening it.
     * Once the user collapses it again, it stays collapsed while scrolling.
     */
    private boolean shiFouChuGuo = false;
    /**
     * Stays null until a file fetch started by a tap stores the server list. showDownloadBpWindow
     * appends one email row to this same list, so later taps reuse it without another request.
     */
    private List<BeanFile.FileBean> bpFiles;
    /**
     * Email returned with the file list, stored together with bpFiles and shown as the last row of
     * the download window.
     */
    private String email;
    /**
     * Chat record last found in the local database or created for this project, and handed to
     * ChatGroupActivity.
     */
    private BeanChat beanChat;
    /**
     * Any non-empty value hides ll_chat for role 100.
     */
    private String noRelation;
    /**
     * One field shared by every confirm dialog on this page. Each builder overwrites it, and the
     * button listeners dismiss whatever the field holds at the moment they are clicked, so only
     * the most recently built dialog is reachable through it.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Kept apart from tipsDialog so that the permission dialog, which can appear over the download
     * window, does not replace a confirm dialog that another listener still expects to dismiss.
     */
    private UniversalTipsDialogNew permissionTipsDialog;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_detail_v530;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Returns false. This activity registers with EventBus itself in onResume and unregisters in
     * onPause.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Because registration lasts only while the page is resumed, a CommentRefreshEvent posted
     * while another activity is in front is not delivered here. commentRefresh runs only for
     * events posted while this page is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads packageNum, which defaults to 0, and from, which is null when absent. Only from is
     * consulted again, by the back button.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        packageNum = extras.getInt("packageNum", 0);
        from = extras.getString("from");
    }

    @Override
    protected void initViewsAndEvents() {
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, content is laid out behind the status bar. The translucent flag is
            // added and then cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, because
            // setStatusBarColor takes effect only with that flag set and the translucent flag
            // cleared. The bar becomes fully transparent over the toolbar.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }

        // Gives rl_main the initial focus, so that no child inside the scroll view claims focus
        // when the page first appears.
        rl_main.setFocusable(true);
        rl_main.setFocusableInTouchMode(true);
        rl_main.requestFocus();

        // Wires the comment panel, the rating button and the scroll-driven toolbar fade. These
        // must exist before any response arrives, which is why this runs before the requests below
        // are sent.
        initView();

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("splash")) {
                    EventBus.getDefault().post(new GoOnCheckEvent());
                }
                finish();
            }
        });

        // The intent must carry the preview flag in an extras bundle and a serialized BeanProject
        // under "project_detail". The list position defaults to -1 when it is missing.
        isPreview = getIntent().getExtras().getBoolean(ProjectDetailActivityV530.PREVIEW);
        lvPos = getIntent().getIntExtra(ProjectDetailActivityV530.LV_POSITION, -1);
        beanProject = (BeanProject) getIntent().getSerializableExtra("project_detail");

        noRelation = getIntent().getStringExtra("noRelation");
        // Both branches end in getProjectDetails, so the body content loads in preview too. Only
        // the non-preview branch wires the bottom actions and asks for the BP file list.
        if (isPreview) {
            //预览时隐藏底部按钮区域
            fl_bottom.setVisibility(View.GONE);
            rl_bottom2.setVisibility(View.GONE);
        } else {
            //当前项目列表类型
            intentType = getIntent().getStringExtra("project_detail_intent_type");
            //项目LOGO图片缓存入内存，用于分享
            sdv.setDrawingCacheEnabled(true);
            // Limits Fresco's decode of the logo to at most 500 by 500 pixels.
            sdv.setResizeOptions(new ResizeOptions(500, 500));

            // initEvent sets the bottom-bar visibilities synchronously. The asynchronous
            // getProjectFiles and getProjectDetails callbacks then adjust them, so this call has
            // to come first or it would overwrite their results.
            initEvent();

            // With false, the callback only shows or hides the BP buttons and does not store the
            // list or open the download window.
            getProjectFiles(false);
        }
        // 获取项目详情
        getProjectDetails();
    }

    protected void initView() {
        iv_comment_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing is allowed only when the panel is open (isMove false). Otherwise a
                // second translation would push it further right.
                if (!isMove) {
                    hideCommentView();
                }
            }
        });
        iv_comment_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMove) {
                    showCommentView();
                }
            }
        });
        ll_ping_fen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rating popup for the current project key, with the literal "1" as its
                // second argument, anchored at rl_ctitle.
                PingFenWindow pingFenWindow = new PingFenWindow(context, beanProject.projectlibzj, "1");
                pingFenWindow.showAtLocation(rl_ctitle);
            }
        });

        // The mipmap is decoded only to read its pixel height, which sets how far the page must
        // scroll before the toolbar becomes fully opaque.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg);
        final int height = bitmap.getHeight();
        nsv_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At or above the top, the toolbar is transparent and untitled.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tv_title.setText("");
                } else if ((scrollY > 0) && (scrollY <= height - toolbar.getHeight())) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
                    // Alpha grows linearly across the fade range. With height 600 and a toolbar of
                    // 150, the range is 450 px; at scrollY 225 the scale is 0.5 and the alpha is
                    // (int)127.5, which is 127, while any scrollY above 450 takes the opaque
                    // branch and shows beanProject.name.
                    float scale = (float) scrollY / (height - toolbar.getHeight());
                    float alpha = (255 * scale);
                    tv_title.setText("");
                    // 只是layout背景透明
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //滑动到banner下面设置普通颜色
                    toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    // Reads beanProject.name. By this point the bean is either the intent's copy
                    // or the refreshed one from getBasicProject.
                    tv_title.setText(beanProject.name);
                }
                // The first scroll while the panel is still collapsed reveals it once. After
                // showCommentView sets shiFouChuGuo, scrolling never reopens it.
                if (!shiFouChuGuo && isMove) {
                    showCommentView();
                }
            }
        });

        // Hiding is deferred by 10 ms rather than done inline. Before the first layout,
        // ll_comment.getWidth() is 0, and the computed offset would then be negative 46 dp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCommentView();
            }
        }, 10);
    }

    /**
     * Slides ll_comment to the right so that only a 46 dp strip stays on screen, then shows the
     * reveal icon and marks the panel as moved.
     */
    private void hideCommentView() {
        iv_comment_show.setVisibility(View.VISIBLE);
        // Translation distance is the panel width minus 46 dp in pixels. For example, a 300 px
        // panel at density 3 has 46 dp = 138 px, so it moves 162 px and leaves 138 px visible.
        float width = ll_comment.getWidth() - DisplayUtils.dip2px(context, 46);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_comment, "translationX", 0f, width);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1);
        // A 10 ms duration makes the collapse effectively instant, whereas the reveal in
        // showCommentView animates over 300 ms.
        animSet.setDuration(10);
        animSet.start();
        isMove = true;
    }

    /**
     * Reverses hideCommentView by animating from the same offset back to 0. It then clears isMove
     * and records in shiFouChuGuo that the panel has been shown once.
     */
    private void showCommentView() {
        iv_comment_show.setVisibility(View.GONE);
        float width = ll_comment.getWidth() - DisplayUtils.dip2px(context, 46);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_comment, "translationX", width, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1);
        animSet.setDuration(300);
        animSet.start();
        isMove = false;
        shiFouChuGuo = true;
    }

    /**
     * 按身份设置底部按钮及各模块点击事件
     */
    @SuppressLint("SetTextI18n")
    private void initEvent() {
        // 收藏事件
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bottom button fires one analytics event chosen by whether the stored role
                // is 300. The same pair-by-role pattern repeats in the share and BP listeners.
                like(beanProject.projectlibzj);
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_06_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_04_2");
                }
            }
        });

        // 分享到其他应用事件
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProject(v);
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_07_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_05_2");
                }
            }
        });

        // 下载BP事件
        ll_bp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_04_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_02_2");
                }
                // When the list is already stored it opens at once. The initial
                // getProjectFiles(false) never stores it, so the first tap always fetches again
                // with clicked true and opens the window from that callback.
                if (bpFiles != null && bpFiles.size() > 0) {
                    showDownloadBpWindow(bpFiles, email);
                } else {
                    getProjectFiles(true);
                }
            }
        });

        // The stored role picks one of three bottom layouts. Role 100 gets a contact button, role
        // 300 gets a BP viewer plus a claim button, and every other role sees only rl_bottom2 with
        // a prompt to change identity. For roles 100 and 300, any apply status other than 100 or
        // 200 also swaps fl_bottom for rl_bottom2 and its own prompt dialog.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            fl_bottom.setVisibility(View.VISIBLE);
            rl_bottom2.setVisibility(View.GONE);
            tv_chat.setText("联系");
            // 项目聊天事件
            ll_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        MobclickAgent.onEvent(context, "sy_k1xmxq_01_2");
                        // Chat is refused with a toast when the project's userflag is 1. Otherwise
                        // the local chat database is checked first, keyed by IM username and
                        // project key, and the server is queried only on a miss.
                        if (SharedPreferencesUtils.getRole(context) != 200
                                && beanProject.userflag != 1) {
                            //  如果本地有当前项目群，就不从服务器获取了
                            beanChat = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);
                            // A local hit opens the chat directly. A miss goes through
                            // checkGroupidExistInService, which disables ll_chat until the server
                            // path finishes.
                            if (beanChat != null) {
                                startChatActivity(beanChat);
                            } else {
                                checkGroupidExistInService();
                            }
                        } else {
                            toast("自己项目不能发起聊天");
                        }
                    }
                }
            });
            // Checked after the listener is set, so a non-empty noRelation hides the button but
            // leaves its listener in place.
            if (!TextUtils.isEmpty(noRelation)) {
                ll_chat.setVisibility(View.GONE);
            }

            // 展示身份认证提示文字及认证页面跳转
            // 认证未通过
            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                // Apply status 400, status 300, and any status other than 100 or 200 each replace
                // fl_bottom with rl_bottom2 and give tv_get_more its own dialog. Only statuses 100
                // and 200 keep the action buttons visible.
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh dialog is built on every tap and stored in tipsDialog. Its
                        // buttons dismiss whatever tipsDialog holds when they are pressed.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("投资人认证失败，暂不可查看全部项目详情")
                                .setPositiveButton("重新认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context, AuthActivity290.class));
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
            // 认证审核中
            else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("认证审核中")
                                .setSecondaryMessage("投资人认证审核中，请耐心等待或联系客服：010-55550100转1234")
                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dials through CommonUtils.callPhone first and then
                                        // dismisses the dialog.
                                        CommonUtils.callPhone(context, "01055550100");
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
            // 未完成认证
            else if (SharedPreferencesUtils.getRoleApplyStatus(context) != 100
                    && SharedPreferencesUtils.getRoleApplyStatus(context) != 200) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("通过投资人认证，即可查看详情")
                                .setPositiveButton("立即认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context, AuthActivity290.class));
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
        } else if (SharedPreferencesUtils.getRole(context) == 300) {
            // For role 300, the two buttons are relabelled and restyled. tv_chat becomes the BP
            // viewer, and tv_bp becomes the claim toggle whose label ProjectDetailsCallback and
            // claimProject keep in step with faProjectFlag.
            fl_bottom.setVisibility(View.VISIBLE);
            rl_bottom2.setVisibility(View.GONE);
            tv_chat.setText("查看BP");
            tv_bp.setText("认领");
            tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_whie2_gray_stroke));
            tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));

            // 认领按钮
            tv_bp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped until the basic response has replaced beanProject. After
                    // that, faProjectFlag reflects the server state and decides between cancel and
                    // claim.
                    if (isLoadingProjectData) return;
                    // 已认领
                    if (beanProject.faProjectFlag == 2) {
                        // With faProjectFlag 2, confirming sends the cancel request. The dialog is
                        // dismissed right after the request is started, not when it completes.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("您确定将该项目取消认领吗？")
                                .setSecondaryMessage("取消认领会将项目移动至工作台-已放弃")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(context, "sy_fazcxmlb_10_4");
                                        claimProject(false);
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                        // 未认领
                    } else if (beanProject.faProjectFlag == 3) {
                        MobclickAgent.onEvent(context, "sy_fazcxmlb_02_4");
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("您确定申请认领该项目吗？")
                                .setSecondaryMessage("通过审核后，项目会认领成功")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(context, "sy_fazcxmlb_03_4");
                                        claimProject(true);
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                }
            });

            // 查看BP按钮
            tv_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the role-300 branch, this check always picks the first analytics key.
                    // The file logic below matches ll_bp: open the stored list or fetch it with
                    // clicked true.
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        MobclickAgent.onEvent(context, "sy_fazcxmlb_04_4");
                    } else {
                        MobclickAgent.onEvent(context, "sy_k1xmxq_02_2");
                    }
                    if (bpFiles != null && bpFiles.size() > 0) {
                        showDownloadBpWindow(bpFiles, email);
                    } else {
                        getProjectFiles(true);
                    }
                }
            });

            // 展示身份认证提示文字及认证页面跳转
            // 认证未通过
            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                // Repeats the role-100 status handling for role 300. The statuses and layout swaps
                // are the same; only the dialog titles differ.
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("财务顾问认证失败，暂不可查看全部项目详情")
                                .setPositiveButton("重新认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context, AuthActivity290.class));
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
            // 认证审核中
            else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("认证审核中")
                                .setSecondaryMessage("财务顾问认证审核中，请耐心等待或联系客服：010-55550100转1234")
                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonUtils.callPhone(context, "01055550100");
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
            // 未完成认证
            else if (SharedPreferencesUtils.getRoleApplyStatus(context) != 100
                    && SharedPreferencesUtils.getRoleApplyStatus(context) != 200) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("通过财务顾问认证，即可查看详情")
                                .setPositiveButton("立即认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context, AuthActivity290.class));
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            }
        } else {
            // Any role other than 100 or 300 gets only rl_bottom2. Its dialog offers
            // SelectIdentityActivity.newIntent(context, false) instead of the authentication
            // screen.
            fl_bottom.setVisibility(View.GONE);
            rl_bottom2.setVisibility(View.VISIBLE);
            tv_get_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("游客身份暂不能查看完整项目，您可以修改身份再查看")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).setPositiveButton("修改身份", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    MobclickAgent.onEvent(context, "sy_xm_03_5");
                                    startActivity(SelectIdentityActivity.newIntent(context, false));
                                }
                            }).create();
                    tipsDialog.show();
                }
            });
        }

        //查看项目联系方式
        ll_get_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k2xmxq_01_2");
                // Confirming calls feedback without dismissing the dialog. The dialog closes only
                // when the request succeeds (feedback dismisses tipsDialog), so on failure it
                // stays open for another try.
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setTitle("查找项目联系方式")
                        .setSecondaryMessage("我们将为您人工查找该项目的联系方式，若成功找到，会以短信的方式通知您。")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //反馈
                                feedback(beanProject.name);

                                MobclickAgent.onEvent(context, "sy_k2xmxq_02_2");
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                tipsDialog.show();

            }
        });

        tv_ji_chu_jiu_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
                // The correction buttons differ only in the code passed to EditTextDialog with the
                // project key: "1" here, "2" for the product section, "3" for the market section,
                // "4" for the team section and "5" for financing data.
                EditTextDialog dialog = new EditTextDialog(context, R.style.edittextdialog, beanProject.projectlibzj, "1");
                dialog.show();
            }
        });

        tv_chan_pin_jiu_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
                EditTextDialog dialog = new EditTextDialog(context, R.style.edittextdialog, beanProject.projectlibzj, "2");
                dialog.show();
            }
        });

        tv_shi_chang_jiu_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
                EditTextDialog dialog = new EditTextDialog(context, R.style.edittextdialog, beanProject.projectlibzj, "3");
                dialog.show();
            }
        });

        tv_geng_duo_gong_shang_xin_xi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens until detail_530 has set gongShangUrl and the value matches
                // Patterns.WEB_URL. A null, empty or non-URL value makes the tap a no-op.
                if (TextUtils.isEmpty(gongShangUrl) || !Patterns.WEB_URL.matcher(gongShangUrl).matches()) {
                    return;
                }
                Uri uri = Uri.parse(gongShangUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_tuan_dui_jiu_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
                EditTextDialog dialog = new EditTextDialog(context, R.style.edittextdialog, beanProject.projectlibzj, "4");
                dialog.show();
            }
        });

        tv_dian_ping_quan_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full comment list for this project. The detail page shows at most
                // three comments (see getDianPing).
                Intent intent = new Intent(context, ProjectCommentActivity.class);
                intent.putExtra("projectzj", beanProject.projectlibzj);
                startActivity(intent);
                MobclickAgent.onEvent(context, "sy_k1xmxq_09_2");
            }
        });

        tv_rong_zi_shu_ju_jiu_cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
                EditTextDialog dialog = new EditTextDialog(context, R.style.edittextdialog, beanProject.projectlibzj, "5");
                dialog.show();
            }
        });

    }

    /**
     * 查看项目联系方式
     */
    private void feedback(String name) {
        //显示加载提示
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // Posts the project name as "keywords". The progress dialog shown just above is cancelled
        // by either callback unless the page is finishing.
        Map<String, Object> params = new HashMap<>();
        params.put("keywords", name);

        HttpUtils.postJson("http://service.example/api/projectclue/insertSelectPhone", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error, the progress dialog is left alone when the page is finishing, and
                // cancelled otherwise. The success path below cancels it before checking
                // isFinishing.
                super.onError(call, e, id);
                //返回是否继续执行标志(判断该Activity是否已被销毁)
                if (isFinishing()) {
                    return;
                }
                //取消加载提示
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                //取消加载提示
                showRoundProcessDialogCancel();
                //返回是否继续执行标志(判断该Activity是否已被销毁)
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    return;
                }

                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Only result code 1 changes anything. It greys tv_get_phone, makes ll_get_phone
                // unclickable so the lookup cannot be requested twice, and dismisses the lookup
                // dialog through tipsDialog; other codes leave both as they were.
                if (result.resultcode == 1) {
                    toast("操作成功");
                    tv_get_phone.setBackgroundResource(R.drawable.circle_background_gray_stroke2);
                    ll_get_phone.setClickable(false);
                    tipsDialog.dismiss();
                }
            }
        }, context);
    }

    /**
     * 分享到其他应用平台
     */
    private void shareProject(View v) {
        // Packs the project summary together with the current user's login name and WeChat id from
        // preferences into JSON, which is passed to SharePopupWindow alongside the ShareContent.
        BeanDeliverProjectMsg deliverProjectMsg = new BeanDeliverProjectMsg();
        deliverProjectMsg.name = beanProject.name;
        deliverProjectMsg.logo = beanProject.logo;
        deliverProjectMsg.turn = beanProject.turn;
        deliverProjectMsg.currencytype = beanProject.currencytype;
        deliverProjectMsg.raisefunds = beanProject.raisefunds;
        deliverProjectMsg.address = beanProject.address;
        deliverProjectMsg.descriptionmemo = beanProject.descriptionmemo;
        deliverProjectMsg.mobile = SharedPreferencesUtils.getUserName(context);
        deliverProjectMsg.wechat = SharedPreferencesUtils.getWxId(context);
        deliverProjectMsg.projectzj = beanProject.projectlibzj;
        deliverProjectMsg.raisefundstatus = beanProject.raisefundstatus;
        String msgJson = JSON.toJSONString(deliverProjectMsg);

        ShareContent shareContent = new ShareContent();
        // A bitmap is attached only when the project has a logo. It comes from sdv's drawing
        // cache, enabled in initViewsAndEvents, and is recoloured by BitmapUtils.changeColor.
        if (!TextUtils.isEmpty(beanProject.logo)) {
            Bitmap bitmap = BitmapUtils.changeColor(sdv.getDrawingCache());
            // If the recoloured bitmap is already recycled, the cache is read and recoloured once
            // more. No further retry follows.
            if (bitmap.isRecycled()) {
                bitmap = BitmapUtils.changeColor(sdv.getDrawingCache());
            }
            shareContent.shareBitmap = bitmap;
        }
        shareContent.title = beanProject.name;
        shareContent.projectzj = beanProject.projectlibzj;

        SharePopupWindow sharePopupWindow = new SharePopupWindow(context, shareContent, 100, msgJson);
        sharePopupWindow.showAtLocation(v);
    }

    /**
     * 获取项目BP文件列表
     */
    private void getProjectFiles(boolean clicked) {
        // The clicked flag travels into ProjectFilesCallback. false only adjusts the BP buttons,
        // while true also stores the list and email and opens the download window.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getProjectFile", params, new ProjectFilesCallback(context, clicked), context);
    }

    /**
     * Precondition: bpFiles is non-null and non-empty. Both callers guarantee this, either by
     * their size check or by assigning it just before the call. files and bpFiles are the same
     * list in both paths, so the email row added here also appears in the window.
     */
    @SuppressLint("InlinedApi")
    private void showDownloadBpWindow(List<BeanFile.FileBean> files, String email) {
        //显示邮箱项
        BeanFile.FileBean bean = new BeanFile.FileBean();
        bean.filename = email;
        bean.suffix = "email";
        bean.name = "发送到邮箱：" + email;
        // The email row is appended only when the last entry is not already one. For example,
        // [a.pdf] becomes [a.pdf, email]; a second tap sees the email suffix last and adds
        // nothing.
        if (!bpFiles.get(bpFiles.size() - 1).suffix.equals("email")) {
            bpFiles.add(bean);
        }

        // Storage permissions are requested, but the window opens without waiting for the answer.
        // The outcome is handled separately by requestRWSSuccess or requestRWSFailed.
        MPermissions.requestPermissions(this, WRITE_STORAGE_PERMISSION_REQUEST_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);//Apply for storage and write permissions

        DownloadBpWindow2 downloadBpWindow = new DownloadBpWindow2(this, files, beanProject.projectlibzj, beanProject.name);
        downloadBpWindow.showAtLocation(rl_ctitle);
    }

    /**
     * 提交群信息至服务器端，服务器端创建此群
     */
    private void submitGroupInfo() {
        // Asks the server to create the project's chat group, sending the project key, name and
        // logo, the IM username and the project's pmzj as servicezj. It runs only after findChat
        // reported no existing group.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);
        params.put("groupname", beanProject.name);
        params.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        params.put("grouplogo", beanProject.logo);
        params.put("servicezj", beanProject.pmzj);

        HttpUtils.postJson("http://service.example/api/chat/create", params, new CreateChatCallback(context), context);
    }

    /**
     * Finishes the create-group path. Every failure branch re-enables ll_chat, which
     * checkGroupidExistInService disabled, and cancels the progress dialog. On success,
     * startChatActivity re-enables ll_chat.
     */
    private class CreateChatCallback extends BaseStringCallback {

        CreateChatCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            ll_chat.setEnabled(true);
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            //判断是否Json字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
                return;
            }
            //返回是否继续执行标志
            if (!continueFlag) {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
                return;
            }
            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
            // On success, the group id is not known locally, so localCheckChatSceneExist receives
            // null, which marks the record as first-created.
            if (beanResult.resultcode == 1) {
                beanChat = localCheckChatSceneExist(null, true);
                startChatActivity(beanChat);
                showRoundProcessDialogCancel();
            } else {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * 本地化检查群信息是否存在，存在不更新，不存在则插入
     */
    private BeanChat localCheckChatSceneExist(String groupId, boolean firstCreate) {
        // Looks the chat record up by IM username and project key, and returns an existing record
        // as it is. Only when none exists, and the intent carries no "isCreateGroup" extra, does
        // it build and insert a new one. If there is no record and that extra is present, the
        // method returns null.
        BeanChat beanChat = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);
        if (beanChat == null && TextUtils.isEmpty(getIntent().getStringExtra("isCreateGroup"))) {
            beanChat = new BeanChat();
            beanChat.setGroupid(groupId);
            beanChat.setGrouplogo(beanProject.logo);
            beanChat.setGroupname(beanProject.name);
            beanChat.setUserzj(SharedPreferencesUtils.getImLoginUsername(context));
            beanChat.setProjectzj(beanProject.projectlibzj);
            beanChat.setCreateTime("" + System.currentTimeMillis());
            beanChat.setLastMsgDate(System.currentTimeMillis());
            // The record takes the first of the project's fields. With no field list, it falls
            // back to a fixed code and name.
            if (beanProject.field != null && beanProject.field.size() > 0) {
                beanChat.setFieldCode(beanProject.field.get(0).fieldcode);
                beanChat.setFieldName(beanProject.field.get(0).fieldname);
            } else {
                beanChat.setFieldCode("13910");
                beanChat.setFieldName("其他");
            }
            // An empty or null groupId always marks the record as first-created. Otherwise the
            // caller's flag is used: false from the findChat path, true from the create path.
            if (TextUtils.isEmpty(groupId)) {
                beanChat.setFirstCreate(true);
            } else {
                beanChat.setFirstCreate(firstCreate);
            }
            // After inserting, NewMessageReceivedEvent is posted so that subscribers can refresh
            // for the new chat record.
            DaoUtils.getjMessageChatSceneManager().insertObject(beanChat);
            EventBus.getDefault().post(new NewMessageReceivedEvent());
        }

        return beanChat;
    }

    /**
     * Asks the server whether this user already has a chat for the project. A group id in the
     * reply is stored locally and opened, and no chat info means the group is created first.
     */
    private void checkGroupidExistInService() {
        // Disabling the button blocks repeat taps while the lookup, and possibly the creation, is
        // in flight. Each branch below ends by re-enabling it, either directly or through
        // startChatActivity.
        ll_chat.setEnabled(false);
        //显示加载提示
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        params.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/chat/findChat", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                //返回是否继续执行标志(判断该Activity是否已被销毁)
                if (isFinishing()) {
                    return;
                }
                ll_chat.setEnabled(true);
                //取消加载提示
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                //返回是否继续执行标志(判断该Activity是否已被销毁)
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                    return;
                }

                BeanChatFind beanChatFind = JSON.parseObject(response, BeanChatFind.class);
                // A reply with code 1 but without chatInfo or a group id goes on to
                // submitGroupInfo. In that case the progress dialog and the disabled button are
                // left for CreateChatCallback to clear.
                if (beanChatFind.resultcode == 1) {
                    if (beanChatFind.chatInfo != null && !TextUtils.isEmpty(beanChatFind.chatInfo.getGroupid())) {
                        beanChat = localCheckChatSceneExist(beanChatFind.chatInfo.getGroupid(), false);
                        showRoundProcessDialogCancel();
                        startChatActivity(beanChat);
                    } else {
                        submitGroupInfo();
                    }
                } else {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                }
            }
        }, context);
    }

    /**
     * Re-enables ll_chat, which may have been disabled by the server lookup, then opens
     * ChatGroupActivity with the chat record, the current project and chat type 2.
     */
    public void startChatActivity(BeanChat chatScene) {
        ll_chat.setEnabled(true);
        Intent intent = new Intent();
        intent.putExtra("chatScene", chatScene);
        intent.putExtra("project", beanProject);

        intent.putExtra("chatType", 2);
        intent.setClass(context, ChatGroupActivity.class);
        startActivity(intent);
    }

    /**
     * 获取项目详情
     */
    private void getProjectDetails() {
        // The basic request and the detail_530 request run in parallel and can finish in any
        // order. The basic response refreshes beanProject and the bottom bar, and detail_530 fills
        // the body. Both are keyed by the same projectlibzj, so neither depends on the other's
        // result.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getBasicProject", params, new ProjectDetailsCallback(context), context);

        // 获取天眼查信息
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // Only detail_530 shows and cancels the progress dialog. The list-context extras
        // layoutprojectid, position and deliverid are forwarded and are null when the intent lacks
        // them.
        Map<String, Object> pr = new HashMap<>();
        pr.put("zj", beanProject.projectlibzj);
        pr.put("layoutprojectid", getIntent().getStringExtra("layoutprojectid"));
        pr.put("position", getIntent().getStringExtra("position"));
        pr.put("deliverid", getIntent().getStringExtra("deliverid"));
        HttpUtils.postJson("http://service.example/api/projectlib/detail_530", pr, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing()) {
                    return;
                }
                //取消加载提示
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) return;
                if (!CommonUtils.isNormalJsonString(response)) {
                    showRoundProcessDialogCancel();
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    showRoundProcessDialogCancel();
                    return;
                }
                // The dialog is cancelled before parsing, so a non-1 result code leaves the body
                // exactly as the layout inflated it.
                showRoundProcessDialogCancel();
                BeanTianyanchaCompany beanTianyanchaCompany = JSON.parseObject(response, BeanTianyanchaCompany.class);
                // Each block below shows data or hides its row, and it hides the parent container
                // when no child has content. Views are only ever set to GONE here, apart from
                // tv_bi_li, so this assumes they start visible from the layout and the handler
                // runs once per page.
                if (beanTianyanchaCompany.resultcode == 1) {
                    // 基础信息
                    tv_xiang_mu_ming_cheng.setText(beanTianyanchaCompany.basic.name);
                    // Industry names are joined by getField, for example "A、B". An empty or null
                    // list gives empty text, which then hides the separator.
                    if (beanTianyanchaCompany.field != null && beanTianyanchaCompany.field.size() > 0) {
                        tv_hang_ye.setText(getField(beanTianyanchaCompany.field));
                    } else {
                        tv_hang_ye.setText("");
                    }
                    tv_cheng_shi.setText(beanTianyanchaCompany.basic.address);
                    // The separator between city and industry is hidden when either side is empty.
                    if (TextUtils.isEmpty(tv_cheng_shi.getText().toString()) || TextUtils.isEmpty(tv_hang_ye.getText().toString())) {
                        v_hy_cs.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.turn)) {
                        tv_lun_ci.setText(beanTianyanchaCompany.basic.turn);
                    } else {
                        tv_lun_ci.setVisibility(View.GONE);
                    }
                    // Status 1 shows the undisclosed text. Otherwise the currency, the amount and
                    // a unit suffix are concatenated, so currencytype "X" with raisefunds "300"
                    // shows "X300万". The view is hidden only when the currency is empty.
                    if (beanTianyanchaCompany.basic.raisefundstatus == 1) {
                        tv_jin_e.setText("暂不透露");
                    } else if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.currencytype)) {
                        tv_jin_e.setText(beanTianyanchaCompany.basic.currencytype + beanTianyanchaCompany.basic.raisefunds + "万");
                    } else {
                        tv_jin_e.setVisibility(View.GONE);
                    }
                    // The ratio follows the same three-way rule as the amount. Stockratio1 "10"
                    // shows "10%".
                    if (beanTianyanchaCompany.basic.stockratiostatus == 1) {
                        tv_bi_li.setText("暂不透露");
                    } else if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.stockratio1)) {
                        tv_bi_li.setVisibility(View.VISIBLE);
                        tv_bi_li.setText(beanTianyanchaCompany.basic.stockratio1 + "%");
                    } else {
                        tv_bi_li.setVisibility(View.GONE);
                    }
                    // Tags need a non-empty list and iscanseeall. The adapter reads tagname by
                    // position from its own list.
                    if (beanTianyanchaCompany.tagList != null && beanTianyanchaCompany.tagList.size() > 0 && beanTianyanchaCompany.iscanseeall) {
                        tcl_biao_qian.setAdapter(new PemBaseAdapter<BeanTianyanchaCompany.TagListBean>(context, beanTianyanchaCompany.tagList, R.layout.item_industry_label_in_pdo) {
                            @Override
                            public void convert(com.universallist.adapter.ViewHolder viewHolder, BeanTianyanchaCompany.TagListBean item, int position) {
                                TextView textView = (TextView) viewHolder.getView(R.id.text);
                                textView.setText(list.get(position).tagname);
                            }
                        });
                    } else {
                        ll_biao_qian.setVisibility(View.GONE);
                    }
                    // haveBasicInfo turns true as soon as any child row below has content. If none
                    // does, the whole basic-info block is hidden; for a user without iscanseeall
                    // only the two memo rows can keep it visible.
                    boolean haveBasicInfo = false;
                    if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.recommendmemo)) {
                        tv_tui_jian_li_you.setText(beanTianyanchaCompany.basic.recommendmemo.trim());
                        haveBasicInfo = true;
                    } else {
                        ll_tui_jian_li_you.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.summarymemo)) {
                        tv_gong_si_jian_jie.setText(beanTianyanchaCompany.basic.summarymemo.trim());
                        haveBasicInfo = true;
                    } else {
                        ll_gong_si_jian_jie.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.bizdescmemo) && beanTianyanchaCompany.iscanseeall) {
                        tv_ye_wu_miao_shu.setText(beanTianyanchaCompany.basic.bizdescmemo.trim());
                        haveBasicInfo = true;
                    } else {
                        ll_ye_wu_miao_shu.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.highlightsmemo) && beanTianyanchaCompany.iscanseeall) {
                        tv_xiang_mu_liang_dian.setText(beanTianyanchaCompany.basic.highlightsmemo.trim());
                        haveBasicInfo = true;
                    } else {
                        ll_xiang_mu_liang_dian.setVisibility(View.GONE);
                    }
                    // The milestone list shows only for iscanseeall with a non-empty event list.
                    // Nested scrolling is turned off so the list scrolls with the outer
                    // NestedScrollView instead of on its own, and the same setup repeats for every
                    // list below.
                    if (beanTianyanchaCompany.event != null && beanTianyanchaCompany.event.size() > 0 && beanTianyanchaCompany.iscanseeall) {
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        // 设置布局管理器
                        rv_li_cheng_bei.setLayoutManager(manager);
                        rv_li_cheng_bei.setHasFixedSize(true);
                        // 设置为false，则滑动流畅
                        rv_li_cheng_bei.setNestedScrollingEnabled(false);
                        manager.setSmoothScrollbarEnabled(true);
                        manager.setAutoMeasureEnabled(true);
                        LiChengBeiAdapter adapter = new LiChengBeiAdapter(context, beanTianyanchaCompany.event);
                        rv_li_cheng_bei.setAdapter(adapter);
                        haveBasicInfo = true;
                    } else {
                        ll_li_cheng_bei.setVisibility(View.GONE);
                    }
                    if (!haveBasicInfo) {
                        ll_ji_chu_xin_xi.setVisibility(View.GONE);
                    }

                    // Without iscanseeall the whole product block is hidden. With it, the block
                    // stays as long as the product list or any of the three memos has content.
                    if (beanTianyanchaCompany.iscanseeall) {
                        boolean haveChanPin = false;
                        if (beanTianyanchaCompany.product != null && beanTianyanchaCompany.product.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(context);
                            // 设置布局管理器
                            rv_chan_pin.setLayoutManager(manager);
                            rv_chan_pin.setHasFixedSize(true);
                            // 设置为false，则滑动流畅
                            rv_chan_pin.setNestedScrollingEnabled(false);
                            manager.setSmoothScrollbarEnabled(true);
                            manager.setAutoMeasureEnabled(true);
                            ChanPinAdapter adapter = new ChanPinAdapter(context, beanTianyanchaCompany.product);
                            rv_chan_pin.setAdapter(adapter);
                            haveChanPin = true;
                        } else {
                            // Only the list view is hidden here, not ll_chan_pin, because the memo
                            // rows below may still fill the block.
                            rv_chan_pin.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.corevaluememo)) {
                            tv_he_xin_jia_zhi.setText(beanTianyanchaCompany.basic.corevaluememo.trim());
                            haveChanPin = true;
                        } else {
                            ll_he_xin_jia_zhi.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.bizmodelmemo)) {
                            tv_shang_ye_mo_shi.setText(beanTianyanchaCompany.basic.bizmodelmemo.trim());
                            haveChanPin = true;
                        } else {
                            ll_shang_ye_mo_shi.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.comparablememo)) {
                            tv_ke_bi_gong_si.setText(beanTianyanchaCompany.basic.comparablememo.trim());
                            haveChanPin = true;
                        } else {
                            ll_ke_bi_gong_si.setVisibility(View.GONE);
                        }

                        if (!haveChanPin) {
                            ll_chan_pin.setVisibility(View.GONE);
                        }
                    } else {
                        ll_chan_pin.setVisibility(View.GONE);
                    }

                    // The market block follows the same rule: it is hidden entirely without
                    // iscanseeall, and otherwise hidden only when all six memo rows are empty.
                    if (beanTianyanchaCompany.iscanseeall) {
                        boolean haveShiChang = false;
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.marketchancememo)) {
                            tv_shi_chang_ji_hui.setText(beanTianyanchaCompany.basic.marketchancememo.trim());
                            haveShiChang = true;
                        } else {
                            ll_shi_chang_ji_hui.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.marketpotentialmemo)) {
                            tv_gui_mo_qian_li.setText(beanTianyanchaCompany.basic.marketpotentialmemo.trim());
                            haveShiChang = true;
                        } else {
                            ll_gui_mo_qian_li.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.keyfactormemo)) {
                            tv_bi_lei_yao_su.setText(beanTianyanchaCompany.basic.keyfactormemo.trim());
                            haveShiChang = true;
                        } else {
                            ll_bi_lei_yao_su.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.opponentmemo)) {
                            tv_dui_shou_fen_xi.setText(beanTianyanchaCompany.basic.opponentmemo.trim());
                            haveShiChang = true;
                        } else {
                            ll_dui_shou_fen_xi.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.competepowermemo)) {
                            tv_jing_zheng_you_shi.setText(beanTianyanchaCompany.basic.competepowermemo.trim());
                            haveShiChang = true;
                        } else {
                            ll_jing_zheng_you_shi.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.strategicplanning)) {
                            tv_zhan_lue_ji_hua.setText(beanTianyanchaCompany.basic.strategicplanning.trim());
                            haveShiChang = true;
                        } else {
                            ll_zhan_lue_ji_hua.setVisibility(View.GONE);
                        }
                        if (!haveShiChang) {
                            ll_shi_chang.setVisibility(View.GONE);
                        }
                    } else {
                        ll_shi_chang.setVisibility(View.GONE);
                    }

                    // The operating-data row needs both iscanseeall and non-empty text.
                    if (beanTianyanchaCompany.iscanseeall && !TextUtils.isEmpty(beanTianyanchaCompany.basic.operatedata)) {
                        tv_yun_ying_shu_ju.setText(beanTianyanchaCompany.basic.operatedata.trim());
                    } else {
                        ll_yun_ying_shu_ju.setVisibility(View.GONE);
                    }

                    // The registration block is not gated by iscanseeall. It depends only on a
                    // non-null registration object and at least one non-empty field.
                    if (beanTianyanchaCompany.tianyanchaCompany != null) {
                        boolean haveGongShangXinXo = false;
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.tianyanchaCompany.name)) {
                            tv_gong_si_ming_cheng.setText(beanTianyanchaCompany.tianyanchaCompany.name.trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_gong_si_ming_cheng.setVisibility(View.GONE);
                        }
                        // Only stored for the more-info link. The official-site row is hidden
                        // unconditionally whatever the data holds.
                        gongShangUrl = beanTianyanchaCompany.tianyanchaCompany.url;
                        ll_gong_si_guan_wang.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.tianyanchaCompany.regNumber)) {
                            tv_gong_shang_zhu_ce.setText(beanTianyanchaCompany.tianyanchaCompany.regNumber.trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_gong_shang_zhu_ce.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.tianyanchaCompany.regCapital)) {
                            tv_zhu_ce_zi_ben.setText(beanTianyanchaCompany.tianyanchaCompany.regCapital.trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_zhu_ce_zi_ben.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.tianyanchaCompany.regLocation)) {
                            tv_zhu_ce_di_zhi.setText(beanTianyanchaCompany.tianyanchaCompany.regLocation.trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_zhu_ce_di_zhi.setVisibility(View.GONE);
                        }
                        // An estiblishTime of 0 means no date. Any other value is formatted by
                        // TimeUtils.parseDateyyyyMM and trimmed.
                        if (beanTianyanchaCompany.tianyanchaCompany.estiblishTime != 0) {
                            tv_cheng_li_shi_jian.setText(TimeUtils.parseDateyyyyMM(beanTianyanchaCompany.tianyanchaCompany.estiblishTime).trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_cheng_li_shi_jian.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.tianyanchaCompany.legalPersonName)) {
                            tv_fa_ren_dai_biao.setText(beanTianyanchaCompany.tianyanchaCompany.legalPersonName.trim());
                            haveGongShangXinXo = true;
                        } else {
                            ll_fa_ren_dai_biao.setVisibility(View.GONE);
                        }

                        if (!haveGongShangXinXo) {
                            ll_gong_shang_xin_xi.setVisibility(View.GONE);
                        }
                    } else {
                        ll_gong_shang_xin_xi.setVisibility(View.GONE);
                    }

                    // The team block keeps its container if either the description or the staff
                    // list has content, and each of the two is hidden on its own when empty.
                    if (beanTianyanchaCompany.iscanseeall) {
                        boolean haveStaffInfo = false;
                        if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.teamfeaturememo)) {
                            tv_tuan_dui_jie_shao.setText(beanTianyanchaCompany.basic.teamfeaturememo.trim());
                            haveStaffInfo = true;
                        } else {
                            tv_tuan_dui_jie_shao.setVisibility(View.GONE);
                        }
                        if (beanTianyanchaCompany.staffs != null && beanTianyanchaCompany.staffs.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(context);
                            // 设置布局管理器
                            rv_tuan_dui.setLayoutManager(manager);
                            rv_tuan_dui.setHasFixedSize(true);
                            // 设置为false，则滑动流畅
                            rv_tuan_dui.setNestedScrollingEnabled(false);
                            manager.setSmoothScrollbarEnabled(true);
                            manager.setAutoMeasureEnabled(true);
                            ProjectTeamAdapter adapter = new ProjectTeamAdapter(context, beanTianyanchaCompany.staffs);
                            rv_tuan_dui.setAdapter(adapter);
                            haveStaffInfo = true;
                        } else {
                            rv_tuan_dui.setVisibility(View.GONE);
                        }
                        if (!haveStaffInfo) {
                            ll_tuan_dui.setVisibility(View.GONE);
                        }
                    } else {
                        ll_tuan_dui.setVisibility(View.GONE);
                    }

                    // Financing history has no other rows, so an empty list hides the whole block.
                    if (beanTianyanchaCompany.iscanseeall) {
                        if (beanTianyanchaCompany.histroyList != null && beanTianyanchaCompany.histroyList.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(context);
                            // 设置布局管理器
                            rv_rong_zi_shu_ju.setLayoutManager(manager);
                            rv_rong_zi_shu_ju.setHasFixedSize(true);
                            // 设置为false，则滑动流畅
                            rv_rong_zi_shu_ju.setNestedScrollingEnabled(false);
                            manager.setSmoothScrollbarEnabled(true);
                            manager.setAutoMeasureEnabled(true);
                            RongZiShuJuAdapter adapter = new RongZiShuJuAdapter(context, beanTianyanchaCompany.histroyList);
                            rv_rong_zi_shu_ju.setAdapter(adapter);
                        } else {
                            ll_rong_zi_shu_ju.setVisibility(View.GONE);
                        }
                    } else {
                        ll_rong_zi_shu_ju.setVisibility(View.GONE);
                    }

                    // Comments are fetched only for iscanseeall. getDianPing shows ll_dian_ping
                    // again when comments exist and hides it when the list is empty.
                    if (beanTianyanchaCompany.iscanseeall) {
                        getDianPing();
                    } else {
                        ll_dian_ping.setVisibility(View.GONE);
                    }

                    if (beanTianyanchaCompany.iscanseeall) {
                        if (beanTianyanchaCompany.newList != null && beanTianyanchaCompany.newList.size() > 0) {
                            LinearLayoutManager manager = new LinearLayoutManager(context);
                            // 设置布局管理器
                            rv_xin_wen.setLayoutManager(manager);
                            rv_xin_wen.setHasFixedSize(true);
                            // 设置为false，则滑动流畅
                            rv_xin_wen.setNestedScrollingEnabled(false);
                            manager.setSmoothScrollbarEnabled(true);
                            manager.setAutoMeasureEnabled(true);
                            XinWenAdapter adapter = new XinWenAdapter(context, beanTianyanchaCompany.newList);
                            rv_xin_wen.setAdapter(adapter);
                        } else {
                            ll_xin_wen.setVisibility(View.GONE);
                        }
                    } else {
                        ll_xin_wen.setVisibility(View.GONE);
                    }

                    // Similar projects are fetched only for iscanseeall. Their block is hidden
                    // later if the result list is empty.
                    if (beanTianyanchaCompany.iscanseeall) {
                        getXiangSiXiangMu();
                    } else {
                        ll_xiang_si_xiang_mu.setVisibility(View.GONE);
                    }

                    // Without iscanseeall, the basic-info correction link and the more-info link
                    // are hidden as well.
                    if (!beanTianyanchaCompany.iscanseeall) {
                        tv_ji_chu_jiu_cuo.setVisibility(View.GONE);
                        tv_geng_duo_gong_shang_xin_xi.setVisibility(View.GONE);
                    }
                }
            }
        }, context);
    }

    /**
     * Handles getBasicProject. It has no error override, so a failed request leaves
     * isLoadingProjectData true and claim taps stay ignored.
     */
    public class ProjectDetailsCallback extends BaseStringCallback {

        ProjectDetailsCallback(Context context) {
            super(context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            //判断是否Json字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            //返回是否继续执行标志
            if (!continueFlag) {
                return;
            }

            BeanChatProejctDetail beanProjectDetails = JSON.parseObject(response, BeanChatProejctDetail.class);
            if (beanProjectDetails.resultcode == 1) {
                // Cleared on result code 1 even when data is null, so claim taps are accepted from
                // then on.
                isLoadingProjectData = false;
                if (beanProjectDetails.data != null) {
                    // From here on every method uses the server copy of the project. The logo
                    // loaded into sdv is also what shareProject later captures from the drawing
                    // cache.
                    beanProject = beanProjectDetails.data;
                    FrescoImageLoader.getInstance().dispaly(beanProject.logo, sdv);
                    // Any non-empty favoriteflag counts as collected. The icon and label are set
                    // from it.
                    isCollected = !TextUtils.isEmpty(beanProject.favoriteflag);// 是否收藏
                    if (isCollected) {
                        iv_like.setImageResource(R.mipmap.icon_already_collected);
                        tv_like.setText("已收藏");
                    } else {
                        iv_like.setImageResource(R.mipmap.icon_collection);
                        tv_like.setText("收藏");
                    }
                    // The rating panel is hidden when the project is already rated (commentFlag),
                    // for role 50, or when the apply status is neither 100 nor 200. In every other
                    // case it is shown.
                    if (beanProject.commentFlag) { // 是否评价
                        ll_comment.setVisibility(View.GONE);
                    } else if (SharedPreferencesUtils.getRole(context) == 50) {
                        ll_comment.setVisibility(View.GONE);
                    } else if (SharedPreferencesUtils.getRoleApplyStatus(context) != 100
                            && SharedPreferencesUtils.getRoleApplyStatus(context) != 200) {
                        ll_comment.setVisibility(View.GONE);
                    } else {
                        ll_comment.setVisibility(View.VISIBLE);
                    }

                    // Only for role 300 outside preview. Flags 1 and 4 grey the button and disable
                    // ll_bp, flags 2 and 3 set the cancel or claim label, and any other value
                    // hides ll_bp and restyles tv_chat as the primary button.
                    if (!isPreview && SharedPreferencesUtils.getRole(context) == 300) {
                        if (beanProject.faProjectFlag == 1) { // 申请中
                            tv_bp.setText("申请中");
                            tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                    R.drawable.circle_background_gray_stroke2));
                            ll_bp.setEnabled(false);
                        } else if (beanProject.faProjectFlag == 2) {// 已认领
                            tv_bp.setText("取消认领");
                            ll_bp.setEnabled(true);
                        } else if (beanProject.faProjectFlag == 3) {// 未认领
                            tv_bp.setText("认领");
                            ll_bp.setEnabled(true);
                        } else if (beanProject.faProjectFlag == 4) {// 已被认领
                            tv_bp.setText("已被认领");
                            tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                    R.drawable.circle_background_gray_stroke2));
                            ll_bp.setEnabled(false);
                        } else {
                            ll_bp.setVisibility(View.GONE);
                            tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));
                        }
                    }
                    // showcontact swaps the two bottom bars. findFlag, when true, marks the
                    // contact lookup as already requested by greying it and making it unclickable.
                    if (beanProject.showcontact) {
                        ll_bottom1.setVisibility(View.GONE);
                        ll_bottom2.setVisibility(View.VISIBLE);
                        if (beanProject.findFlag) {
                            tv_get_phone.setBackgroundResource(R.drawable.circle_background_gray_stroke2);
                            ll_get_phone.setClickable(false);
                        } else {
                            tv_get_phone.setBackgroundResource(R.drawable.btn_submit_selector);
                            ll_get_phone.setClickable(true);
                        }
                    } else {
                        ll_bottom1.setVisibility(View.VISIBLE);
                        ll_bottom2.setVisibility(View.GONE);
                    }
                    // The update link appears only for isupdate "1" when the page was opened with
                    // intent type "ProjectManager". Its listener is attached in every case, but a
                    // hidden view receives no taps.
                    if ("1".equals(beanProject.isupdate) && "ProjectManager".equals(intentType)) {
                        tv_update.setVisibility(View.VISIBLE);
                    } else {
                        tv_update.setVisibility(View.GONE);
                    }
                    tv_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MobclickAgent.onEvent(context, "wd_wdxm_07_3");
                            // Update states "200" and "400" open the read-only preview. Every
                            // other state opens EditProjectActivityv3 with isUpdate "yes".
                            if ("200".equals(beanProject.updatestate)
                                    || "400".equals(beanProject.updatestate)) {
                                ProjectDetailActivityV530.this.intentToProjectPreview(beanProject.projectlibzj, beanProject);
                            } else {
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                intent.putExtra("projectzj", beanProject.projectlibzj);
                                intent.putExtra("isUpdate", "yes");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    isCollected = false;
                }
            }
        }
    }

    /**
     * 获取项目BP文件列表
     */
    private class ProjectFilesCallback extends BaseStringCallback {
        /**
         * Carries the caller's clicked flag. With an empty file list the BP button is hidden, for
         * role 100 ll_bp and for other roles ll_chat, and the remaining button gets the primary
         * style; only when clicked is true are the list and email stored and the window opened.
         */
        private boolean clicked;

        ProjectFilesCallback(Context context, boolean clicked) {
            super(context);
            this.clicked = clicked;
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            //判断是否Json字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            //返回是否继续执行标志
            if (!continueFlag) {
                return;
            }

            BeanFile beanFile = JSON.parseObject(response, BeanFile.class);
            if (beanFile.resultcode == 1) {
                if (beanFile.file == null || beanFile.file.size() == 0) {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        ll_bp.setVisibility(View.GONE);
                        tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.btn_submit_selector));
                    } else {
                        ll_chat.setVisibility(View.GONE);
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.btn_submit_selector));
                    }
                } else {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        ll_bp.setVisibility(View.VISIBLE);
                        tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.circle_background_whie2_gray_stroke));
                    } else {
                        ll_chat.setVisibility(View.VISIBLE);
                    }
                    // Storing happens only on this path. Because the initial fetch passes false,
                    // bpFiles remains null until the user's first tap.
                    if (clicked) {
                        bpFiles = beanFile.file;
                        email = beanFile.email;
                        showDownloadBpWindow(beanFile.file, email);
                    }
                }
            }
        }
    }

    /**
     * Joins field names with "、" and deletes the trailing separator. Names "A" and "B" give "A、B".
     * The list must be non-empty, or deleteCharAt(-1) throws; the only caller checks size first.
     */
    private String getField(List<BeanTianyanchaCompany.FieldBean> field) {
        StringBuilder stringBuilder = new StringBuilder();
        for (BeanTianyanchaCompany.FieldBean beanField : field) {
            stringBuilder.append(beanField.fieldname).append("、");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * The server replies 1 for collected and 2 for not collected, and isCollected follows. The
     * icon is redrawn and UpdateCollectProjectOrInvestorEvent is posted after every valid
     * response, even one with another code.
     */
    private void like(String projectZj) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectZj);
        // Sends the page's list type as "position". For pages opened from similar projects this is
        // "projectdetail".
        params.put("position", intentType);

        HttpUtils.postJson("http://service.example/api/myfavorite/insertFavorite", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PemLog.pLog("like", response);
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                //判断是否为空
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    return;
                }

                BeanMockfav beanMockfav = JSON.parseObject(response, BeanMockfav.class);
                if (beanMockfav.resultcode == 1) {
                    isCollected = true;
                    // The list refresh event goes out only when the page knows its list row (lvPos
                    // not -1).
                    if (lvPos != -1) {
                        EventBus.getDefault().post(new RefershProjectInListEvent());
                    }
                } else if (beanMockfav.resultcode == 2) {
                    isCollected = false;
                    if (lvPos != -1) {
                        EventBus.getDefault().post(new RefershProjectInListEvent());

                    }
                }

                if (isCollected) {
                    iv_like.setImageResource(R.mipmap.icon_already_collected);
                    tv_like.setText("已收藏");
                } else {
                    iv_like.setImageResource(R.mipmap.icon_collection);
                    tv_like.setText("收藏");
                }
                EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
            }
        }, context);
    }

    /**
     * Claims or cancels the claim on the server, chosen by the flag. The reply's code updates
     * faProjectFlag locally, so the next claim tap picks the right dialog without reloading.
     */
    private void claimProject(boolean claim) {
        String url;
        if (claim) {
            url = "http://service.example/api/projectclaim/insert";
        } else {
            url = "http://service.example/api/projectclaim/cancel";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);

        HttpUtils.postJson(url, params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                //判断是否为空
                if (TextUtils.isEmpty(response)) {
                    return;
                }

                BeanClaim beanClaim = JSON.parseObject(response, BeanClaim.class);
                // Code 1 posts NotifyRefreshWorkbenchListEvent in both cases. A claim then moves
                // the project to state 1 with a greyed button, while a cancel moves it to state 3,
                // posts CancleClaimEvent and restores the claim label.
                if (beanClaim.resultcode == 1) {
                    // 更新工作台状态
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                    //申请
                    if (claim) {
                        toast("申请成功，预计2个工作日内审核完毕，请注意查看【我的-未读通知】");
                        beanProject.faProjectFlag = 1;
                        tv_bp.setText("申请中");
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.circle_background_gray_stroke2));
                        ll_bp.setEnabled(false);
                    } else {//取消
                        beanProject.faProjectFlag = 3;
                        EventBus.getDefault().post(new CancleClaimEvent());
                        toast("取消认领成功");
                        tv_bp.setText("认领");
                        ll_bp.setEnabled(true);
                    }
                }
                // Code -12 on a claim sets state 4 and greys the button. On a cancel it only shows
                // a toast.
                if (beanClaim.resultcode == -12) {
                    if (claim) {
                        beanProject.faProjectFlag = 4;
                        tv_bp.setText("已被认领");
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.circle_background_gray_stroke2));
                        ll_bp.setEnabled(false);
                    } else {
                        toast("您没有已认领的项目");
                    }
                }
                // Codes -13, -14 and -15 leave faProjectFlag unchanged. The last two show a dialog
                // with the server-supplied claimnum limit.
                if (beanClaim.resultcode == -13) {
                    toast("您已认领该项目");
                }
                if (beanClaim.resultcode == -14) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                }
                if (beanClaim.resultcode == -15) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("一周最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                }
            }
        }, context);
    }

    /**
     * Request code shared by the storage permission request in showDownloadBpWindow and by the two
     * annotated result handlers below.
     */
    private final static int WRITE_STORAGE_PERMISSION_REQUEST_CODE = 10002;

    /**
     * Called by MPermissions when the storage permission is granted. It only logs, because the
     * download window is already open.
     */
    @PermissionGrant(WRITE_STORAGE_PERMISSION_REQUEST_CODE)
    public void requestRWSSuccess() {
        PemLog.pLog("--RW--", "requestRWSSuccess");
    }

    /**
     * Called on denial. It shows a dialog that cannot be cancelled by touching outside and that
     * leads to the system settings.
     */
    @PermissionDenied(WRITE_STORAGE_PERMISSION_REQUEST_CODE)
    public void requestRWSFailed() {
        PemLog.pLog("--RW--", "requestRWSFailed");
        String content = String.format(getString(R.string.dialog_no_rw_permission_tips_2), getString(R.string.app_name));
        permissionTipsDialog = new UniversalTipsDialogNew.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setTitle(R.string.dialog_title_string10)
                .setSecondaryMessage(content)
                .setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入系统应用设置
                        try {
                            //应用详情页
                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            // Opens this app's details page first. If that launch throws, the
                            // general settings screen opens instead, and the dialog is dismissed
                            // either way.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            //进入系统设置首页
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                        permissionTipsDialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionTipsDialog.dismiss();
                    }
                }).create();
        permissionTipsDialog.show();
    }

    /**
     * Opens ProjectManagerDetailUnReleaseActivityV530 with the project key and updatePreview
     * "true" as extras, plus the full bean under "project".
     */
    private void intentToProjectPreview(String projectZj, BeanProject beanProject) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", projectZj);
        params.put("updatePreview", "true");
        Intent inte = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html", params, JsPluginForProjectDetail.class);
        inte.putExtra("project", beanProject);
        startActivity(inte);
    }

    /**
     * Reloads the three-comment preview and hides the rating panel, so the user is not offered a
     * second rating after one is posted.
     */
    @Subscribe
    public void commentRefresh(CommentRefreshEvent event) {
        getDianPing();
        ll_comment.setVisibility(View.GONE);
    }

    /**
     * userflag is checked before the role, so userflag 0 always opens registration and userflag 1
     * always shows the dialog, whatever the role. After that, role 1000 goes to identity
     * selection, roles 100, 300 and 50 open the project, role 200 gets the dialog and any other
     * role registers.
     */
    private void onInterestedProItemClick(BeanProject interestedProject) {
        if (interestedProject.userflag == 0) {
            startActivity(new Intent(context, RegisterActivity.class));
        } else if (interestedProject.userflag == 1) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_title_string37)
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
            tipsDialog.show();
        } else if ((SharedPreferencesUtils.getRole(context) == 1000)) {
            context.startActivity(SelectIdentityActivity.newIntent(context, true));
        } else if (SharedPreferencesUtils.getRole(context) == 100
                || SharedPreferencesUtils.getRole(context) == 300
                || SharedPreferencesUtils.getRole(context) == 50) {
            intentProjectDetail(interestedProject);
        } else if (SharedPreferencesUtils.getRole(context) == 200) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_title_string37)
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
        } else {
            startActivity(new Intent(context, RegisterActivity.class));
        }
    }

    /**
     * Opens another instance of this activity for the chosen project, with "projectdetail" as the
     * position. getProjectDetails forwards that position in its detail_530 request.
     */
    private void intentProjectDetail(BeanProject beanOwnProject) {
        Map<String, String> pr = new HashMap<>();
        pr.put("projectzj", beanOwnProject.projectlibzj);
        pr.put("position", "projectdetail");
        Intent intent = createH5Intent(pr, beanOwnProject, JsPluginForProjectDetail.class);
        startActivity(intent);
    }

    /**
     * Builds an intent back to this activity with the project bean, intent type "projectdetail",
     * preview off and list position -1, so collecting there sends no list refresh. The "__url__"
     * and "__jspluginclass__" extras are set as well.
     */
    private Intent createH5Intent(Map<String, String> params, BeanProject project, Class<?> jsplugin) {
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__", jsplugin);

        intent.putExtra("project_detail", project);
        intent.putExtra("project_detail_intent_type", "projectdetail");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, -1);
        // Every map entry becomes a string extra with the same key. These are read back through
        // getStringExtra, for example "position".
        if (params != null) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * 获取相似项目
     */
    private void getXiangSiXiangMu() {
        // Requests projects similar to the current key. A null parse or a non-1 code leaves the
        // block as it is, while an empty list with code 1 hides it.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getGuessProjectList", params, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    return;
                }

                BeanLikeProject beanLikeProject = JSON.parseObject(response, BeanLikeProject.class);
                if (beanLikeProject != null && beanLikeProject.resultcode == 1) {
                    if (beanLikeProject.resultList != null && beanLikeProject.resultList.size() > 0) {
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        // 设置布局管理器
                        rv_xiang_si_xiang_mu.setLayoutManager(manager);
                        rv_xiang_si_xiang_mu.setHasFixedSize(true);
                        // 设置为false，则滑动流畅
                        rv_xiang_si_xiang_mu.setNestedScrollingEnabled(false);
                        manager.setSmoothScrollbarEnabled(true);
                        manager.setAutoMeasureEnabled(true);
                        XiangSiXiangMuAdapter adapter = new XiangSiXiangMuAdapter(context, beanLikeProject.resultList);
                        rv_xiang_si_xiang_mu.setAdapter(adapter);
                    } else {
                        ll_xiang_si_xiang_mu.setVisibility(View.GONE);
                    }
                }
            }
        }, context);
    }

    /**
     * Asks for the first page of comments with a page size of 3, so the page shows at most three
     * comments. The score text and the view-all link come from the same reply.
     */
    private void getDianPing() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanProject.projectlibzj);
        params.put("pageSize", "3");
        params.put("position", "detail");
        params.put("currentPage", "1");
        HttpUtils.postJson("http://service.example/api/projectcomment/commentlist", params, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                //判断是否Json字符串
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                //返回是否继续执行标志
                if (!continueFlag) {
                    return;
                }

                BeanComment beanComment = JSON.parseObject(response, BeanComment.class);
                if (beanComment != null && beanComment.resultcode == 1) {
                    if (beanComment.resultList != null && beanComment.resultList.size() > 0) {
                        ll_dian_ping.setVisibility(View.VISIBLE);
                        tv_fen_shu.setText(beanComment.score);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        // 设置布局管理器
                        rv_dian_ping.setLayoutManager(manager);
                        rv_dian_ping.setHasFixedSize(true);
                        // 设置为false，则滑动流畅
                        rv_dian_ping.setNestedScrollingEnabled(false);
                        manager.setSmoothScrollbarEnabled(true);
                        manager.setAutoMeasureEnabled(true);

                        CommentAdapter adapter = new CommentAdapter(context, beanComment.resultList,"2");
                        rv_dian_ping.setAdapter(adapter);
                        // The view-all link shows only when more comments exist than the three
                        // displayed. A totalCount of 5 shows it and 3 hides it.
                        if (beanComment.totalCount > 3) {
                            tv_dian_ping_quan_bu.setVisibility(View.VISIBLE);
                        } else {
                            tv_dian_ping_quan_bu.setVisibility(View.GONE);
                        }
                    } else {
                        ll_dian_ping.setVisibility(View.GONE);
                    }
                }
            }
        }, context);
    }

    /**
     * Lists similar projects. Each row shows the logo, name, round, amount and city, and a tap is
     * routed to onInterestedProItemClick.
     */
    public class XiangSiXiangMuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanProject> list;

        XiangSiXiangMuAdapter(Context mContext, List<BeanProject> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * A null list is ignored, keeping the current rows. Otherwise the list is replaced and the
         * whole view refreshed.
         */
        public void setData(List<BeanProject> list) {
            if (list == null)
                return;
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * A null list is ignored. A null current list is replaced by an empty one before
         * appending.
         */
        public void addData(List<BeanProject> list) {
            if (list == null)
                return;
            if (this.list == null)
                this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new XiangSiXiangMuAdapter.ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_xiang_si_xiang_mu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((XiangSiXiangMuAdapter.ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(XiangSiXiangMuAdapter.ViewHolder holder, int position) {
            // The local variable shadows the activity's beanProject field, so the click listener
            // below captures and passes this row's project, not the page's.
            BeanProject beanProject = list.get(position);
            FrescoImageLoader.getInstance().dispaly(beanProject.logo, holder.sdv_xiang_mu_shang_biao);
            holder.tv_xiang_mu_ming_cheng.setText(beanProject.name);
            holder.tv_lun_ci.setText(beanProject.turn);
            // These first setText calls are overwritten by the visibility-aware branches below.
            // Those branches also blank the text when the value is hidden, so a recycled row never
            // shows stale data.
            holder.tv_jin_e.setText(beanProject.currencytype + beanProject.raisefunds + "万");
            holder.tv_cheng_shi.setText(beanProject.address);

            if (!TextUtils.isEmpty(beanProject.turn)) { // 设置轮次
                holder.tv_lun_ci.setVisibility(View.VISIBLE);
                holder.v_line_1.setVisibility(View.VISIBLE);
                holder.tv_lun_ci.setText(beanProject.turn);
            } else {
                holder.tv_lun_ci.setVisibility(View.GONE);
                holder.v_line_1.setVisibility(View.GONE);
                holder.tv_lun_ci.setText("");
            }
            // The amount shows when status is 1 (undisclosed text), or when raisefunds is
            // non-empty and not "0". Raisefunds "0" therefore hides the amount and its separator.
            if (beanProject.raisefundstatus == 1) { // 融资额
                holder.tv_jin_e.setVisibility(View.VISIBLE);
                holder.v_line_2.setVisibility(View.VISIBLE);
                holder.tv_jin_e.setText("暂不透露");
            } else if (!TextUtils.isEmpty(beanProject.raisefunds) && !"0".equals(beanProject.raisefunds)) {
                holder.tv_jin_e.setVisibility(View.VISIBLE);
                holder.v_line_2.setVisibility(View.VISIBLE);
                holder.tv_jin_e.setText(beanProject.currencytype + beanProject.raisefunds + "万");
            } else {
                holder.tv_jin_e.setVisibility(View.GONE);
                holder.v_line_2.setVisibility(View.GONE);
                holder.tv_jin_e.setText("");
            }
            if (!TextUtils.isEmpty(beanProject.address)) {
                holder.tv_cheng_shi.setText(beanProject.address);
            } else {
                // An empty address also hides v_line_2, even when the amount branch above made it
                // visible.
                holder.v_line_2.setVisibility(View.GONE);
                holder.tv_cheng_shi.setText("");
            }

            // item点击处理
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onInterestedProItemClick(beanProject);
                }
            });
        }

        public List<BeanProject> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // Assumes a non-null list. Callers create the adapter only after checking that their
            // list is non-empty.
            return list.size();
        }

        /**
         * Binds the row views of item_xiang_si_xiang_mu with ButterKnife when the holder is
         * created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.sdv_xiang_mu_shang_biao)
            SimpleDraweeView sdv_xiang_mu_shang_biao;
            @InjectView(R.id.tv_xiang_mu_ming_cheng)
            TextView tv_xiang_mu_ming_cheng;
            @InjectView(R.id.tv_lun_ci)
            TextView tv_lun_ci;
            @InjectView(R.id.v_line_1)
            View v_line_1;
            @InjectView(R.id.tv_jin_e)
            TextView tv_jin_e;
            @InjectView(R.id.v_line_2)
            View v_line_2;
            @InjectView(R.id.tv_cheng_shi)
            TextView tv_cheng_shi;
            @InjectView(R.id.v_line)
            View v_line;
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Lists news items as title, type and date. A tap opens the item's link in a browser.
     */
    public class XinWenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanTianyanchaCompany.NewListBean> list;

        XinWenAdapter(Context mContext, List<BeanTianyanchaCompany.NewListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public void setData(List<BeanTianyanchaCompany.NewListBean> list) {
            if (list == null)
                return;
            this.list = list;
            notifyDataSetChanged();
        }

        public void addData(List<BeanTianyanchaCompany.NewListBean> list) {
            if (list == null)
                return;
            if (this.list == null)
                this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new XinWenAdapter.ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_xin_wen, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((XinWenAdapter.ViewHolder) holder, position);
        }

        private void bindViewHolder(XinWenAdapter.ViewHolder holder, int position) {
            BeanTianyanchaCompany.NewListBean beanNewListBean = list.get(position);
            // Title and type are trimmed before display. The date string is shown as it arrives.
            holder.tv_title.setText(beanNewListBean.title.trim());
            holder.tv_type.setText(beanNewListBean.type.trim());
            holder.tv_date.setText(beanNewListBean.date);
            holder.ll_xinwen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does nothing unless the url is non-empty and matches Patterns.WEB_URL.
                    // Otherwise it opens with ACTION_VIEW.
                    if (TextUtils.isEmpty(beanNewListBean.url) || !Patterns.WEB_URL.matcher(beanNewListBean.url).matches()) {
                        return;
                    }
                    Uri uri = Uri.parse(beanNewListBean.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }

        public List<BeanTianyanchaCompany.NewListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_type)
            TextView tv_type;
            @InjectView(R.id.tv_date)
            TextView tv_date;
            @InjectView(R.id.ll_xinwen)
            LinearLayout ll_xinwen;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Lists financing rounds as a vertical timeline: round, month, amount and investor, with
     * connector lines that are cut at both ends.
     */
    public class RongZiShuJuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanTianyanchaCompany.HistroyListBean> list;

        RongZiShuJuAdapter(Context mContext, List<BeanTianyanchaCompany.HistroyListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public void setData(List<BeanTianyanchaCompany.HistroyListBean> list) {
            if (list == null)
                return;
            this.list = list;
            notifyDataSetChanged();
        }

        public void addData(List<BeanTianyanchaCompany.HistroyListBean> list) {
            if (list == null)
                return;
            if (this.list == null)
                this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_rong_zi_shu_ju, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(RongZiShuJuAdapter.ViewHolder holder, int position) {
            BeanTianyanchaCompany.HistroyListBean beanHistroyListBean = list.get(position);
            holder.tv_turn.setText(beanHistroyListBean.turnzj);
            // raisetime is taken as epoch milliseconds and shown as year-month, for example
            // "2019-03".
            String time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(beanHistroyListBean.raisetime));
            holder.tv_time.setText(time);
            // Zero or negative amounts show the undisclosed text. Positive amounts are rounded to
            // whole units and shown with the currency and unit suffix, so 1234.4 appears as the
            // currency followed by "1234万".
            if (beanHistroyListBean.raisefunds <= 0) {
                holder.tv_amount.setText("暂不透露");
            } else {
                holder.tv_amount.setText(beanHistroyListBean.currencytype + formatFloatNumber(beanHistroyListBean.raisefunds) + "万");
            }
            holder.tv_org.setText(beanHistroyListBean.financingside.trim());
            // The first row hides its upper connector and the last row its lower one. A single row
            // hides both, and INVISIBLE keeps the line's space so the rows stay aligned.
            if (position == 0) {
                holder.v_topLine.setVisibility(View.INVISIBLE);
            } else {
                holder.v_topLine.setVisibility(View.VISIBLE);
            }
            if (position == (list.size()-1)) {
                holder.v_bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.v_bottomLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The pattern has no fraction digits, so DecimalFormat rounds half-even: 1234.5 gives
         * "1234" and 1235.5 gives "1236". Exactly 0 gives "0", though the caller only passes
         * positive values.
         */
        String formatFloatNumber(double value) {
            if (value != 0.00) {
                DecimalFormat df = new DecimalFormat("########");
                return df.format(value);
            } else {
                return "0";
            }
        }

        public List<BeanTianyanchaCompany.HistroyListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_amount)
            TextView tv_amount;
            @InjectView(R.id.tv_turn)
            TextView tv_turn;
            @InjectView(R.id.v_topLine)
            View v_topLine;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.v_bottomLine)
            View v_bottomLine;
            @InjectView(R.id.tv_org)
            TextView tv_org;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Lists products. Each row has a title, a description, an optional image banner and four link
     * icons that switch between enabled and disabled images depending on whether each link is
     * present.
     */
    public class ChanPinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanTianyanchaCompany.ProductBean> list;

        ChanPinAdapter(Context mContext, List<BeanTianyanchaCompany.ProductBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public void setData(List<BeanTianyanchaCompany.ProductBean> list) {
            if (list == null)
                return;
            this.list = list;
            notifyDataSetChanged();
        }

        public void addData(List<BeanTianyanchaCompany.ProductBean> list) {
            if (list == null)
                return;
            if (this.list == null)
                this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_chan_pin_fu_wu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        private void bindViewHolder(ViewHolder holder, int position) {
            BeanTianyanchaCompany.ProductBean beanProductBean = list.get(position);
            holder.tv_title.setText(beanProductBean.prosername.trim());
            holder.tv_content.setText(beanProductBean.proserintroduce.trim());
            // The banner is shown only when the product has images. It loads them through
            // GlideImageLoader with autoplay off and starts after all options are set.
            if (beanProductBean.archivesList != null && beanProductBean.archivesList.size() > 0) {
                holder.b_tu_pian.setVisibility(View.VISIBLE);
                holder.b_tu_pian.setImageLoader(new GlideImageLoader());
                holder.b_tu_pian.setImages(beanProductBean.archivesList);
                holder.b_tu_pian.isAutoPlay(false);
                holder.b_tu_pian.setIndicatorGravity(6);
                holder.b_tu_pian.start();

                holder.b_tu_pian.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // Tapped images are turned into BeanImgInfo through a fastjson round trip,
                        // so the fields with matching names carry over. The viewer then opens at
                        // the tapped index.
                        List<BeanImgInfo> selectedImagePaths = JSON.parseArray(JSON.toJSONString(beanProductBean.archivesList), BeanImgInfo.class);
                        ArrayList<BeanImgInfo> arrayList = new ArrayList<>(selectedImagePaths);
                        Intent intent = new Intent(ProjectDetailActivityV530.this.context, MutiPhotoViewActivity.class);
                        intent.putExtra("selected_image_position", i);
                        intent.putExtra("extra_image_items", arrayList);
                        ProjectDetailActivityV530.this.context.startActivity(intent);
                    }
                });
            } else {
                holder.b_tu_pian.setVisibility(View.GONE);
            }
            // haveNet records whether any of the four links exists. When none does, the whole link
            // row is hidden.
            boolean haveNet = false;
            if (!TextUtils.isEmpty(beanProductBean.videolink)) {
                holder.iv_chanpin_shipin.setImageResource(R.mipmap.icon_projrect_video_yes);
                holder.iv_chanpin_shipin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Patterns.WEB_URL.matcher(beanProductBean.videolink).matches()) {
                            return;
                        }
                        Uri uri = Uri.parse(beanProductBean.videolink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ProjectDetailActivityV530.this.startActivity(intent);
                    }
                });
                haveNet = true;
            } else {
                // Each absent link also clears its click listener. Recycled holders would
                // otherwise keep a listener from the product bound before.
                holder.iv_chanpin_shipin.setImageResource(R.mipmap.icon_projrect_video_no);
                holder.iv_chanpin_shipin.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(beanProductBean.officialurl)) {
                holder.iv_chanpin_guanwang.setImageResource(R.mipmap.icon_project_the_official_website_yes);
                holder.iv_chanpin_guanwang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Patterns.WEB_URL.matcher(beanProductBean.officialurl).matches()) {
                            return;
                        }
                        Uri uri = Uri.parse(beanProductBean.officialurl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ProjectDetailActivityV530.this.startActivity(intent);
                    }
                });
                haveNet = true;
            } else {
                holder.iv_chanpin_guanwang.setImageResource(R.mipmap.icon_project_the_official_website_no);
                holder.iv_chanpin_guanwang.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(beanProductBean.iosurl)) {
                holder.iv_chanpin_iosapp.setImageResource(R.mipmap.icon_project_iphone_yes);
                holder.iv_chanpin_iosapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Patterns.WEB_URL.matcher(beanProductBean.iosurl).matches()) {
                            return;
                        }
                        Uri uri = Uri.parse(beanProductBean.iosurl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ProjectDetailActivityV530.this.startActivity(intent);
                    }
                });
                haveNet = true;
            } else {
                holder.iv_chanpin_iosapp.setImageResource(R.mipmap.icon_project_iphone_no);
                holder.iv_chanpin_iosapp.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(beanProductBean.androidurl)) {
                holder.iv_chanpin_androidapp.setImageResource(R.mipmap.icon_project_android_yes);
                holder.iv_chanpin_androidapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Patterns.WEB_URL.matcher(beanProductBean.androidurl).matches()) {
                            return;
                        }
                        Uri uri = Uri.parse(beanProductBean.androidurl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ProjectDetailActivityV530.this.startActivity(intent);
                    }
                });
                haveNet = true;
            } else {
                holder.iv_chanpin_androidapp.setImageResource(R.mipmap.icon_project_android_no);
                holder.iv_chanpin_androidapp.setOnClickListener(null);
            }

            // ll_four shows only when at least one of video, site, iOS or Android links is
            // non-empty.
            if (haveNet) {
                holder.ll_four.setVisibility(View.VISIBLE);
            } else {
                holder.ll_four.setVisibility(View.GONE);
            }
        }

        public List<BeanTianyanchaCompany.ProductBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.b_tu_pian)
            Banner b_tu_pian;
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_content)
            TextView tv_content;
            @InjectView(R.id.iv_chanpin_shipin)
            ImageView iv_chanpin_shipin;
            @InjectView(R.id.iv_chanpin_guanwang)
            ImageView iv_chanpin_guanwang;
            @InjectView(R.id.iv_chanpin_iosapp)
            ImageView iv_chanpin_iosapp;
            @InjectView(R.id.iv_chanpin_androidapp)
            ImageView iv_chanpin_androidapp;
            @InjectView(R.id.ll_four)
            LinearLayout ll_four;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Banner image loader. It assumes every object is an ArchivesListBean and loads its filename
     * appended to a fixed server base address.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load("http://203.0.113.10:6677/" + ((BeanTianyanchaCompany.ProductBean.ArchivesListBean) o).filename).into(imageView);
        }
    }

    /**
     * Lists milestones with the year and month split out of starttime, plus the milestone text.
     */
    public class LiChengBeiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BeanTianyanchaCompany.EventBean> list;

        LiChengBeiAdapter(Context mContext, List<BeanTianyanchaCompany.EventBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public void setData(List<BeanTianyanchaCompany.EventBean> list) {
            if (list == null)
                return;
            this.list = list;
            notifyDataSetChanged();
        }

        public void addData(List<BeanTianyanchaCompany.EventBean> list) {
            if (list == null)
                return;
            if (this.list == null)
                this.list = new ArrayList<>();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LiChengBeiAdapter.ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_li_cheng_bei, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((LiChengBeiAdapter.ViewHolder) holder, position);
        }

        private void bindViewHolder(LiChengBeiAdapter.ViewHolder holder, int position) {
            BeanTianyanchaCompany.EventBean beanEventBean = list.get(position);
            // starttime is taken as epoch milliseconds and formatted twice, once as the year and
            // once as the two-digit month with its suffix. New formatters are created for each
            // bound row.
            SimpleDateFormat yearsdf = new SimpleDateFormat("yyyy", Locale.CHINA);
            SimpleDateFormat monthsdf = new SimpleDateFormat("MM月", Locale.CHINA);
            Date date = new Date(beanEventBean.starttime);
            String year = yearsdf.format(date);
            String month = monthsdf.format(date);
            holder.tv_nian_fen.setText(year);
            holder.tv_yue_fen.setText(month);
            holder.tv_content.setText(beanEventBean.projectmemo);
        }

        public List<BeanTianyanchaCompany.EventBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_nian_fen)
            TextView tv_nian_fen;
            @InjectView(R.id.tv_yue_fen)
            TextView tv_yue_fen;
            @InjectView(R.id.tv_content)
            TextView tv_content;

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

}
