/*
 * Shows one investor's profile, chosen by the corpzj intent extra, and lets the viewer follow the
 * investor, start a chat or deliver a project to them. initViewsAndEvents reads the extras,
 * initView sets up the scroll effect, three list adapters and the buttons for each role, and
 * getInvestorDetail posts the id. Its callback parses the reply into investorDetail, and initData
 * fills the views from it. Every click path reads the shared investorDetail and corpZj. Delivery
 * runs getDeliverInfo, chevkDeliverInfo and deliver in turn; chat runs checkIsSeduced for some
 * roles, then liaotian and startChatActivity, and one progress dialog spans each chain.
 */
package com.ralvatra.activity.investfirm;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanCheckDeliverInfo;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.bean.BeanInvestPreferItem;
import com.ralvatra.bean.BeanInvestorCollect;
import com.ralvatra.bean.BeanInvestorDetail;
import com.ralvatra.bean.BeanLiaoTianShengYuCiShu;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RMayBeInvestorEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.events.reddot.GoToOneTabEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.LimitListView;
import com.ralvatra.view.customdialog.DeliverProjectDialog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 投资人详情页
 */
public class InvestorDetailActivityV490 extends BaseActivity
{
    /**
     * Key of the extra naming the screen that opened this one. Its value picks the delivery branch
     * for role 200 in initView and the analytics event logged when chat is tapped.
     */
    public static final String INTENT_FROM="intent_from";
    @InjectView(R.id.sv_main)
    ScrollView sv_main;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.deliver_project)
    TextView deliverProject;
    @InjectView(R.id.ll_deliver_project)
    LinearLayout ll_deliver_project;
    @InjectView(R.id.ll_chat)
    LinearLayout ll_chat;
    @InjectView(R.id.tv_chat)
    TextView tv_chat;
    /**
     * Key of the investor id extra, which is required: an empty or absent value closes the screen.
     * The same key carries the id on to KanGuoDianPingXiangMuActivity.
     */
    public static final String CORP_ZJ="corpzj";

    @InjectView(R.id.iv_background)
    ImageView iv_background;//用户背景图片
    @InjectView(R.id.sdv_headview)
    SimpleDraweeView sdv_headview;//用户头像
    @InjectView(R.id.tv_name)
    TextView tv_name;//用户姓名
    @InjectView(R.id.iv_vip)
    ImageView iv_vip;//用户vip状态
    @InjectView(R.id.tv_position_city)
    TextView tv_position_city;//用户公司，位置，城市
    @InjectView(R.id.ll_xiang_mu)
    LinearLayout ll_xiang_mu;
    @InjectView(R.id.ll_llxm)
    LinearLayout ll_llxm;
    @InjectView(R.id.ll_dpxm)
    LinearLayout ll_dpxm;
    @InjectView(R.id.tv_liu_lan_shu)
    TextView tv_liu_lan_shu;//用户浏览数
    @InjectView(R.id.tv_dian_ping_shu)
    TextView tv_dian_ping_shu;//用户点评数

    @InjectView(R.id.layout_invest_prefer)
    LinearLayout layout_invest_prefer;//投资偏好layout
    @InjectView(R.id.lv_invest_prefer)
    LimitListView lv_invest_prefer;//投资偏好内容
    @InjectView(R.id.layout_invest_case)
    LinearLayout layout_invest_case;//投资案例
    @InjectView(R.id.lv_invest_case)
    LimitListView lv_invest_case;
    @InjectView(R.id.line_invest_case)
    View line_invest_case;//投资案例下面的线
    @InjectView(R.id.layout_work_ex)
    LinearLayout layout_work_ex;//从业经验
    @InjectView(R.id.lv_work_ex)
    LimitListView lv_work_ex;
    @InjectView(R.id.line_work_ex)
    View line_work_ex;//从业经验下面的线
    @InjectView(R.id.iv_collect)
    ImageView iv_collect;//关注(收藏)
    /**
     * Replaced on every detail reply, including replies that are then dropped for their
     * resultcode, because the assignment comes before the code checks in InvestorDetailCallback.
     */
    private BeanInvestorDetail investorDetail;//投资人详情
    /**
     * All three adapters are created in initView with empty lists. initData fills them with
     * setData once a reply arrives, and only when the matching list is non-empty.
     */
    private ZTAdapter<BeanInvestPreferItem> investPreferAdapter;//投资偏好数据
    private ZTAdapter<BeanInvestCase> investCaseAdapter;//投资案例数据
    private ZTAdapter<BeanWorkEx> workExAdapter;//从业经验数据
    /**
     * Investor id sent by every request on this screen. It comes first from the CORP_ZJ extra, and
     * initData then overwrites it with investor.zj from the reply.
     */
    private String corpZj;
    /**
     * Holds whichever tip dialog was built last. Each button listener dismisses through this
     * field, so the listener acts on the dialog that is showing at that moment.
     */
    private UniversalTipsDialogNew tipsDialog;//提示dialog
    /**
     * Key of the serializable BeanProject extra. It is read only for the match and delivered
     * source values of intentFrom.
     */
    public static final String PROEJCT="project";//项目
    /**
     * Project handed in by the match and delivered entry points. For those sources the delivery
     * button skips getDeliverInfo and checks this project directly.
     */
    private BeanProject myProject;
    /**
     * Extra key for the investor name sent to KanGuoDianPingXiangMuActivity. It is added only when
     * the name is non-empty.
     */
    public static final String Investor_Name="investorName";
    /**
     * Value of the INTENT_FROM extra. initView switches on it, and the chat handler compares it
     * with equals, so both expect it to be set.
     */
    private String intentFrom;
    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return true;
    }


    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_investor_detail_v490;
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    /**
     * Left empty because the extras are read straight from getIntent() in initViewsAndEvents.
     */
    @Override
    protected void getBundleExtras(Bundle extras)
    {

    }

    @Override
    protected void initViewsAndEvents()
    {
        // From API 23 the window lays out under a transparent status bar, so the header image
        // shows through it. FLAG_TRANSLUCENT_STATUS is added and then cleared, which leaves the
        // full-screen layout flag and the transparent bar colour in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The final flag is false while the header image sits behind the bar. The scroll
            // listener passes true in the states where the toolbar turns white.
            StatusBarCompat.setStatusBarColor(InvestorDetailActivityV490.this, Color.parseColor("#00000000"), false);
        }
        // The extra is read twice, once through getStringExtra and once through
        // getExtras().getString, but it is the same value both times. An empty or absent id closes
        // the screen, since every request on this screen is keyed by it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CORP_ZJ))) {
            corpZj=getIntent().getExtras().getString(CORP_ZJ);
        }else {
            finish();
        }
        // Must be read before initView, which branches on this value.
        intentFrom=getIntent().getStringExtra(INTENT_FROM);
        // initView runs before the request so that the adapters exist by the time the reply
        // reaches initData and calls setData on them.
        initView();
        getInvestorDetail();
    }

    /**
     * The network state callbacks and eventComming are left empty, so a change in connectivity
     * does not retry or refresh the detail.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    protected void eventComming(EventCenter eventCenter)
    {

    }

    /**
     * With no loading target view, progress is shown only through the round progress dialog.
     */
    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }


    protected void initView()
    {
        // One Typeface loaded from the assets folder is shared by both count fields.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/dinmedium.otf");
        tv_dian_ping_shu.setTypeface(typeFace);
        tv_liu_lan_shu.setTypeface(typeFace);
        // The title starts out transparent and appears only after the user scrolls. The scroll
        // listener switches its colour between transparent and the title colour.
        tv_title.setTextColor(getResources().getColor(R.color.transparent));
        //返回
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pixel height of the header image is the scroll distance over which the toolbar fades
        // in. It is decoded once here and captured by the listener below.
        int height = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg).getHeight();
        //设置scrollView滑动时改变toolBar的背景颜色（透明度）和title，返回按钮的颜色和状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                {
                    if (scrollY <= 0) {//顶部处理
                        toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        tv_title.setTextColor(getResources().getColor(R.color.transparent));
                        iv_back.setImageResource(R.mipmap.iv_back_white);
                        StatusBarCompat.setStatusBarColor(InvestorDetailActivityV490.this.context, Color.parseColor("#00000000"), false);
                    } else if (scrollY > 0 && scrollY <= height - toolbar.getHeight()) { //滑动中的处理
                        // Example: with a 600 px header and a 150 px toolbar, the fade spans 450
                        // px. scrollY 225 gives scale 0.5 and alpha 127 after the int cast, and
                        // scrollY 450 gives alpha 255. Past that point the else branch holds the
                        // toolbar opaque.
                        float scale = (float) scrollY / (height - toolbar.getHeight());
                        float alpha = scale * 255;
                        toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        tv_title.setTextColor(getResources().getColor(R.color.ctitle_title));
                        iv_back.setImageResource(R.mipmap.iv_baike_black);
                        StatusBarCompat.setStatusBarColor(InvestorDetailActivityV490.this.context, Color.parseColor("#00000000"), true);
                    } else {//滑动到banner下面的处理
                        toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        tv_title.setTextColor(getResources().getColor(R.color.ctitle_title));
                        iv_back.setImageResource(R.mipmap.iv_baike_black);
                        StatusBarCompat.setStatusBarColor(InvestorDetailActivityV490.this.context, Color.parseColor("#00000000"), true);
                    }
                }
            });
        }
        //投资偏好适配器
        investPreferAdapter = new ZTAdapter<BeanInvestPreferItem>(context, new ArrayList<BeanInvestPreferItem>(), R.layout.layout_investor_detail_timeline_item) {
            @Override
            public void convert(ViewHolder helper, BeanInvestPreferItem item, int position)
            {
                // An empty title or content is written as an empty string instead of being
                // skipped, so a reused row view never keeps text from an earlier item.
                if (!TextUtils.isEmpty(item.title)) {
                    helper.setText(R.id.tv_title,item.title);
                }else {
                    helper.setText(R.id.tv_title,"");
                }
                if (!TextUtils.isEmpty(item.content)) {
                    helper.setText(R.id.tv_content,item.content);
                }else {
                    helper.setText(R.id.tv_content,"");
                }
            }
        };
        lv_invest_prefer.setAdapter(investPreferAdapter);
        //投资案例适配器
        investCaseAdapter=new ZTAdapter<BeanInvestCase>(context,new ArrayList<BeanInvestCase>(),R.layout.item_investor_detail_invest_case) {
            @Override
            public void convert(ViewHolder helper, BeanInvestCase item, int position) {
                if (!TextUtils.isEmpty(item.companyname)) {
                    helper.setText(R.id.tv_title,item.companyname);
                }else {
                    helper.setText(R.id.tv_title,"");
                }
                // Needs both turn and investtime. investtime must be a decimal long string,
                // because it goes through Long.parseLong before TimeUtils.parseDateyyyyMM; if
                // either field is missing, the whole line is blank.
                if (!TextUtils.isEmpty(item.turn) && !TextUtils.isEmpty(item.investtime)) {
                    helper.setText(R.id.tv_content1,"投资轮次："+item.turn+"        投资时间："+TimeUtils.parseDateyyyyMM(Long.parseLong(item.investtime)));
                }else {
                    helper.setText(R.id.tv_content1,"");
                }
            }
        };
        lv_invest_case.setAdapter(investCaseAdapter);
        //从业经验适配器
        workExAdapter=new ZTAdapter<BeanWorkEx>(context,new ArrayList<BeanWorkEx>(),R.layout.item_investor_detail_invest_case){
            @Override
            public void convert(ViewHolder helper, BeanWorkEx item, int position) {
                // Example: orgname "A" and positionname "B" give "A（B）". If either part is
                // missing, the title is blank.
                if (!TextUtils.isEmpty(item.orgname)&&!TextUtils.isEmpty(item.positionname)) {
                    helper.setText(R.id.tv_title,item.orgname+"（" + item.positionname +"）");
                }else {
                    helper.setText(R.id.tv_title,"");
                }
                // Example: a starttime with an empty endtime gives "<start>~至今", an open-ended
                // period. Without a starttime the line is blank even when endtime is set.
                if (!TextUtils.isEmpty(item.starttime)) {
                    if (!TextUtils.isEmpty(item.endtime)) {
                        helper.setText(R.id.tv_content1,TimeUtils.parseDateyyyyMM(Long.parseLong(item.starttime))+"~"+TimeUtils.parseDateyyyyMM(Long.parseLong(item.endtime)));
                    }else {
                        helper.setText(R.id.tv_content1,TimeUtils.parseDateyyyyMM(Long.parseLong(item.starttime))+"~至今");
                    }
                }else {
                    helper.setText(R.id.tv_content1,"");
                }
            }
        };
        lv_work_ex.setAdapter(workExAdapter);
        //已认领或待确认的用户显示底部button及右上角添加关注按钮
        if (SharedPreferencesUtils.getRoleApplyStatus(context) == 200 || SharedPreferencesUtils.getRoleApplyStatus(context) == 100) {
            ll_bottom.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.VISIBLE);
        }else {
            ll_bottom.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
        }
        //按角色设置投递项目及聊天按钮
        if (SharedPreferencesUtils.getRole(context) == 200) {
            //投递项目按钮
            switch (intentFrom) {
                // List and collection sources do not know the project yet, so a tap asks the
                // server which of the viewer's projects can be delivered.
                case "investor_collect":
                case "collect_investor_list":
                case "my_colleague_list":
                case "investor_list":
                    ll_deliver_project.setVisibility(View.VISIBLE);
                    deliverProject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap is logged under this event key before any request. The
                            // role-300 branch uses the same key.
                            PemApplication.getInstance().buryingPointIdentity(context,"tzr_tzrxq_02_");
                            // While corpZj is empty no request is sent, so a tap does nothing.
                            if (!TextUtils.isEmpty(corpZj)) {
                                getDeliverInfo(corpZj);
                            }
                        }
                    });
                    break;
                //投递项目按钮带过来的项目详细信息
                case "match_investor_list":
                case "delivered_investor_list4":
                case "delivered_investor_list3":
                case "delivered_investor_list":
                case "delivered_investor_list2":
                    ll_deliver_project.setVisibility(View.VISIBLE);
                    // Match and delivered sources already carry the project, so a tap goes
                    // straight to the check for that one project. When the extra is absent, the
                    // button stays visible but has no click listener.
                    myProject = (BeanProject) getIntent().getSerializableExtra(PROEJCT);
                    if (myProject != null) {
                        deliverProject.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PemApplication.getInstance().buryingPointIdentity(context,"tzr_tzrxq_02_");
                                // The progress dialog opened here is closed by CheckDeliverInfo,
                                // on its reply or on its error.
                                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                                chevkDeliverInfo(corpZj, myProject);
                            }
                        });
                    }
                    break;
                //其他来源不能投递和关注
                default:
                    // Any other source value hides both delivery and follow for role 200, and the
                    // chat button takes the submit style instead.
                    ll_deliver_project.setVisibility(View.GONE);
                    tv_chat.setBackgroundResource(R.drawable.btn_submit_selector);
                    iv_collect.setVisibility(View.GONE);
                    break;
            }
        }else if (SharedPreferencesUtils.getRole(context) == 100) {
            ll_deliver_project.setVisibility(View.GONE);
            tv_chat.setBackgroundResource(R.drawable.btn_submit_selector);
        }else if (SharedPreferencesUtils.getRole(context) == 300) {
            ll_deliver_project.setVisibility(View.VISIBLE);
            deliverProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PemApplication.getInstance().buryingPointIdentity(context,"tzr_tzrxq_02_");
                    if (!TextUtils.isEmpty(corpZj)) {
                        getDeliverInfo(corpZj);
                    }
                }
            });
        }else if (SharedPreferencesUtils.getRole(context) == 50) {//游客
            // Visitors still see the delivery button, but a tap only opens a dialog that can lead
            // to SelectIdentityActivity, and no request is sent.
            ll_deliver_project.setVisibility(View.VISIBLE);
            deliverProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //dialog提示，可跳转到身份选择页修改身份
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("游客身份暂不能投递项目，您可以修改身份再投递")
                            .setPositiveButton("修改身份", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    PemApplication.getInstance().buryingPointIdentity(context,"sy_tzr_02_");
                                    tipsDialog.dismiss();
                                    startActivity(SelectIdentityActivity.newIntent(context,false));
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
                    tipsDialog.show();
                }
            });
        }else {
            tv_chat.setBackgroundResource(R.drawable.btn_submit_selector);
        }
        //聊天按钮
        ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read again at click time rather than taken from initView, so a role
                // saved after this screen opened is the one that counts.
                if (SharedPreferencesUtils.getRole(context) == 50) {//游客身份提示修改身份
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("游客身份暂不能聊天，您可以修改身份再聊天")
                            .setPositiveButton("修改身份", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    PemApplication.getInstance().buryingPointIdentity(context,"sy_tzr_02_");
                                    tipsDialog.dismiss();
                                    startActivity(SelectIdentityActivity.newIntent(context,false));
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
                    tipsDialog.show();
                }else {
                    //聊天
                    if (intentFrom.equals("my_colleague_list")) {
                        MobclickAgent.onEvent(context,"wd_wdts_06_2");
                    }else {
                        PemApplication.getInstance().buryingPointIdentity(context,"tzr_tzrxq_03_");
                    }
                    if (!TextUtils.isEmpty(corpZj)) {
                        // The IM login name is compared with the investor id exactly. A match
                        // stops with a toast before any request is sent.
                        if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                            toast("不能生成与自己的对话哦");
                            return;
                        }
                        // A new chat scene takes its name and logo from the detail, so the
                        // detail is loaded again first.
                        if (investorDetail == null || investorDetail.investor == null) {
                            toast("正在加载信息，请稍后再试");
                            getInvestorDetail();
                            return;
                        }
                        // Shown before either path. liaotian or checkIsSeduced closes it in its
                        // callback; when checkIsSeduced passes on to liaotian with the dialog
                        // still open, liaotian's callback closes it.
                        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                        //角色100和300直接发起聊天，其他角色先检查剩余聊天次数
                        if (SharedPreferencesUtils.getRole(context) == 100 || SharedPreferencesUtils.getRole(context) == 300) {
                            liaotian();
                        }else {
                            checkIsSeduced();
                        }
                    }
                }
            }
        });
        //查看看过/点评的项目
        ll_xiang_mu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,KanGuoDianPingXiangMuActivity.class);
                if (investorDetail != null && investorDetail.investor!=null) {
                    intent.putExtra(CORP_ZJ,investorDetail.investor.zj);
                    if (!TextUtils.isEmpty(investorDetail.investor.name)) {
                        intent.putExtra(Investor_Name,investorDetail.investor.name);
                    }
                }
                startActivity(intent);
            }
        });
        //查看看过/点评的项目
        ll_llxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,KanGuoDianPingXiangMuActivity.class);
                if (investorDetail != null && investorDetail.investor!=null) {
                    intent.putExtra(CORP_ZJ,investorDetail.investor.zj);
                    if (!TextUtils.isEmpty(investorDetail.investor.name)) {
                        intent.putExtra(Investor_Name,investorDetail.investor.name);
                    }
                }
                intent.putExtra("position","1");
                startActivity(intent);
            }
        });
        //查看看过/点评的项目
        ll_dpxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,KanGuoDianPingXiangMuActivity.class);
                if (investorDetail != null && investorDetail.investor!=null) {
                    intent.putExtra(CORP_ZJ,investorDetail.investor.zj);
                    if (!TextUtils.isEmpty(investorDetail.investor.name)) {
                        intent.putExtra(Investor_Name,investorDetail.investor.name);
                    }
                }
                intent.putExtra("position","2");
                startActivity(intent);
            }
        });


    }
    /**
     * 获取投资人详情
     */
    private void getInvestorDetail()
    {
        // The progress dialog is dismissed when the reply arrives or in onError.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // The only parameter is corpZj. InvestorDetailCallback handles the reply and calls
        // initData on success. The chat handler also calls this method again when the detail is
        // still missing.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("corpzj", corpZj);
        HttpUtils.postJson("http://api.example/api/corpinvestor/getInvestorDetail", parmas, new InvestorDetailCallback(context),context);
    }
    /**
     * 获取投资人详情的网络回调
     */
    public class InvestorDetailCallback extends BaseStringCallback
    {
        InvestorDetailCallback(Context context)
        {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id)
        {
            super.onError(call, e, id);
            // Checking isFinishing keeps a late reply from touching the dialog of an activity that
            // is closing.
            if (isFinishing()) return;
            showRoundProcessDialogCancel();

        }

        @Override
        public void onResponse(String response, int id)
        {
            super.onResponse(response, id);
            if (isFinishing()) return;
            showRoundProcessDialogCancel();
            // The checks run in this order: well-formed JSON, then the inherited continueFlag,
            // then a non-null parse, then resultcode. Code 100 shows a toast and stops, any code
            // other than 1 is dropped without a message, and only code 1 reaches initData.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            // Assigned before the code checks, so a rejected reply still replaces the earlier
            // detail. The chat handler tests only for a null detail or investor, not for the code.
            investorDetail = JSON.parseObject(response, BeanInvestorDetail.class);
            if (investorDetail == null) {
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
     * 投资人详情网络数据解析
     */
    private void initData()
    {
        //基本信息
        if (investorDetail.investor!=null) {
            // Later requests use the id returned by the server, not the one from the intent.
            corpZj=investorDetail.investor.zj;
            if (!TextUtils.isEmpty(investorDetail.investor.name)) {
                tv_name.setText(investorDetail.investor.name);
                tv_title.setText(investorDetail.investor.name);
            }
            tv_dian_ping_shu.setText(investorDetail.investor.commentcount);
            tv_liu_lan_shu.setText(investorDetail.investor.visitcount);
            // Only the codes "1" to "5" show a badge. Any other non-empty code hides iv_vip, just
            // as an empty one does.
            if (!TextUtils.isEmpty(investorDetail.investor.ranktype)) {
                iv_vip.setVisibility(View.VISIBLE);
                switch (investorDetail.investor.ranktype) {
                    case "1":
                        iv_vip.setImageResource(R.mipmap.icon_brass_small);
                        break;
                    case "2":
                        iv_vip.setImageResource(R.mipmap.icon_silver_small);
                        break;
                    case "3":
                        iv_vip.setImageResource(R.mipmap.icon_gold_small);
                        break;
                    case "4":
                        iv_vip.setImageResource(R.mipmap.icon_diamonds_small);
                        break;
                    case "5":
                        iv_vip.setImageResource(R.mipmap.icon_glory_small);
                        break;
                    default:
                        iv_vip.setVisibility(View.GONE);
                        break;
                }
            }else {
                iv_vip.setVisibility(View.GONE);
            }

            // Each area is followed by one space, so a non-empty area part always ends with a
            // trailing space.
            StringBuilder areaBuilder = new StringBuilder();
            if (investorDetail.investor.areaList!=null&&investorDetail.investor.areaList.size()>0) {//投资区域
                for (String area:investorDetail.investor.areaList) {
                    areaBuilder.append(area).append(" ");
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(investorDetail.investor.corpname)) {//公司名称
                stringBuilder.append(investorDetail.investor.corpname);
                if (!TextUtils.isEmpty(investorDetail.investor.position)) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(investorDetail.investor.position);
                }
            }else {
                if (!TextUtils.isEmpty(investorDetail.investor.position)) {
                    stringBuilder.append(investorDetail.investor.position);
                }
            }

            // Example: corpname "A", position "B" and areas ["X","Y"] give "A | B | X Y ". Without
            // corpname the result is "B | X Y ", with only areas it is "X Y ", and with nothing at
            // all the line is blank.
            if (!TextUtils.isEmpty(stringBuilder)) {
                if (!TextUtils.isEmpty(areaBuilder)) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(areaBuilder);
                }
            }else {
                if (!TextUtils.isEmpty(areaBuilder)) {
                    stringBuilder.append(areaBuilder);
                }

            }
            tv_position_city.setText(stringBuilder.toString());
            //头像
            FrescoImageLoader.getInstance().dispalyInvestorImg(investorDetail.investor.logo,sdv_headview,investorDetail.investor.zj);
            //背景
            FrescoImageLoader.getInstance().dispalyInvestorImgBg(context, investorDetail.investor.logo,iv_background,investorDetail.investor.zj);
            //投资偏好
            List<BeanInvestPreferItem> list=new ArrayList<>();
            // Each preference row is added only when its data exists. The list values are joined
            // with "、", so a field list of two items becomes "first、second".
            if (investorDetail.investor.fieldList!=null&&investorDetail.investor.fieldList.size()>0) {//领域
                String fields = StringUtils.listToString(investorDetail.investor.fieldList, "、");
                list.add(new BeanInvestPreferItem("领域",fields));
            }
            if (investorDetail.investor.turnList!=null&&investorDetail.investor.turnList.size()>0) {//轮次
                String turns = StringUtils.listToString(investorDetail.investor.turnList, "、");
                list.add(new BeanInvestPreferItem("轮次",turns));
            }
            // The amount row needs both bounds, and each bound gets currencyValue as a prefix.
            // Example: currencyValue "$", minfund "100" and maxfund "500" give "$100万~$500万".
            if (!TextUtils.isEmpty(investorDetail.investor.minfund)&&!TextUtils.isEmpty(investorDetail.investor.maxfund)) {//额度
                String maxFund = investorDetail.investor.maxfund;
                String minFund = investorDetail.investor.minfund;
                list.add(new BeanInvestPreferItem("额度",investorDetail.investor.currencyValue+minFund+"万~"+investorDetail.investor.currencyValue+maxFund+"万"));
            }
            // setData is called only for a non-empty list. When the list is empty the section is
            // hidden, and the adapter keeps whatever rows it already had.
            if (list.size() > 0) {
                layout_invest_prefer.setVisibility(View.VISIBLE);
                investPreferAdapter.setData(list);
            }else {
                layout_invest_prefer.setVisibility(View.GONE);
            }
            //关注
            if (!TextUtils.isEmpty(investorDetail.investor.favStatus)&&"100".equals(investorDetail.investor.favStatus)) {//已关注
                iv_collect.setBackgroundResource(R.drawable.icon_followed);
                setCollectClick(true);
            }else if (!TextUtils.isEmpty(investorDetail.investor.favStatus)&&"300".equals(investorDetail.investor.favStatus)) {//互相关注
                iv_collect.setBackgroundResource(R.drawable.icon_follow_each);
                setCollectClick(true);
            }else {//未关注
                iv_collect.setBackgroundResource(R.drawable.icon_follow);
                setCollectClick(false);
            }
            //如果查看的是本人则隐藏关注按钮
            if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                iv_collect.setVisibility(View.GONE);
            }
        }
        //投资案例
        if (investorDetail.eventList!=null&&investorDetail.eventList.size()>0) {
            layout_invest_case.setVisibility(View.VISIBLE);
            line_invest_case.setVisibility(View.VISIBLE);
            investCaseAdapter.setData(investorDetail.eventList);
        }else {
            layout_invest_case.setVisibility(View.GONE);
            line_invest_case.setVisibility(View.GONE);
        }
        //从业经验
        if (investorDetail.workList!=null&&investorDetail.workList.size()>0) {
            layout_work_ex.setVisibility(View.VISIBLE);
            line_work_ex.setVisibility(View.VISIBLE);
            workExAdapter.setData(investorDetail.workList);
        }else {
            layout_work_ex.setVisibility(View.GONE);
            line_work_ex.setVisibility(View.GONE);
        }
        showRoundProcessDialogCancel();

    }
    /**
     * 验证是否可以聊天
     */
    private void checkIsSeduced() {
        // Asks the server whether this viewer may open a chat with corpZj. Here resultcode is a
        // string compared with "1", unlike the integer codes of the other replies.
        Map<String, Object> params = new HashMap<>();
        params.put("investorzj",corpZj);
        HttpUtils.postJson("http://api.example/api/chat/checkChatCount", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) return;
                if (!CommonUtils.isNormalJsonString(response)) {
                    showRoundProcessDialogCancel();
                    return;
                }
                BeanLiaoTianShengYuCiShu beanLiaoTianShengYuCiShu = JSON.parseObject(response, BeanLiaoTianShengYuCiShu.class);
                // Any code other than "1" only closes the progress dialog, so the tap ends without
                // a message.
                if (!"1".equals(beanLiaoTianShengYuCiShu.resultcode)) {
                    showRoundProcessDialogCancel();
                }
                if ("1".equals(beanLiaoTianShengYuCiShu.resultcode)) {//1.正常
                    // An earlier conversation goes straight to liaotian with the progress dialog
                    // still open, and liaotian's callback closes it.
                    if (beanLiaoTianShengYuCiShu.alreadChat) {//之前已聊过
                        liaotian();
                    }else {//2.之前未聊过
                        //检查用户是否可以聊天
                        if (beanLiaoTianShengYuCiShu.allow) {//可以聊天
                            showRoundProcessDialogCancel();
                            // Example: surplus 3 and total 5 put "今日剩余3次，每日最多可发起5次聊天" under the
                            // title. Only the positive button goes on to liaotian.
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("确定要发起聊天吗？")
                                    .setSecondaryMessage("今日剩余" + beanLiaoTianShengYuCiShu.surplus + "次，每日最多可发起" + beanLiaoTianShengYuCiShu.total + "次聊天")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                            liaotian();
                                    }
                                    }).setNegativeButton("考虑一下", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                            tipsDialog.show();
                        }else {//不可以聊天
                            showRoundProcessDialogCancel();
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("聊天次数已用完")
                                    .setSecondaryMessage("抱歉，今日次数已用完暂不可发起聊天")
                                    .setPositiveButton("好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    }).create();
                            tipsDialog.show();
                        }
                    }
                }
            }
        },context);
    }
    /**
     * 验证用户是否向投资人投递过项目并获取项目信息
     */
    private void getDeliverInfo(String orgZj) {
        // Opens the progress dialog that GetDeliverInfo closes. For code 1 with a role other than
        // 300, the dialog stays open until CheckDeliverInfo closes it.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("corpzj", orgZj);
        HttpUtils.postJson(
                "http://api.example/api/projectdeliver/checkDeliver_v300",
                params, new GetDeliverInfo(context,orgZj),
                context);
    }
    /**
     * 验证用户是否向投资人投递过项目并获取项目信息的callBack
     */
    class GetDeliverInfo extends BaseStringCallback {

        /**
         * The investor id this check was made for, kept so that the project picker's callback can
         * pass it on to chevkDeliverInfo.
         */
        private String orgZj;
        GetDeliverInfo(Context context,String orgZj) {
            super(context);
            this.orgZj=orgZj;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            // Each early exit closes the progress dialog itself, because this callback closes it
            // only branch by branch further down.
            if (!CommonUtils.isNormalJsonString(response)) {
                showRoundProcessDialogCancel();
                return;
            }
            if (!continueFlag) {
                showRoundProcessDialogCancel();
                return;
            }
            BeanCheckDeliverInfo beanCheckDeliverInfo = JSON.parseObject(response, BeanCheckDeliverInfo.class);
            //-12 项目未认证或认证未通过
            //-15 用户没有提交任何项目
            // 1 存在项目可以投递
            //3 存在项目可以投递,但存在项目没有认证
            //-17 已经向对方投递过
            //-18 项目未提交审核
            //-20 VIP创投机构不接收
            switch (beanCheckDeliverInfo.resultcode) {
                // Code -12 ends with the progress dialog closed and no message.
                case -12://项目未认证
                    showRoundProcessDialogCancel();
                    break;
                case -15://用户没有提交任何项目
                    showRoundProcessDialogCancel();
                    // For role 300 the positive button posts GoToOneTabEvent and then finishes.
                    // Other roles are offered EditProjectActivityv3 to create a project.
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle(R.string.dialog_title_not_sign_project)
                                .setPositiveButton("去认领", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        EventBus.getDefault().post(new GoToOneTabEvent());
                                        finish();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }else {//其他角色提示创建项目
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle(R.string.dialog_title_string27)
                                .setPositiveButton("立即创建", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        Intent intent = new Intent(context,EditProjectActivityv3.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                    break;
                case -17://已向对方投递过
                    showRoundProcessDialogCancel();
                    // The title uses investorDetail.investor.name, so this branch expects the
                    // detail to be loaded.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您已向"+investorDetail.investor.name + "投递过此项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
                case -18://项目未提交审核
                    showRoundProcessDialogCancel();
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string4)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
                case -20://VIP创投机构不接收
                    showRoundProcessDialogCancel();
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string22)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
                case 1://存在项目
                    // Role 300 sends the raw reply, the id and the investor object to
                    // FADeliverProjectActivity, which picks the project there. Other roles check
                    // the first entry of resultList, so code 1 is expected to carry at least one
                    // project.
                    if (SharedPreferencesUtils.getRole(context) == 300) {//跳转到投递界面
                        showRoundProcessDialogCancel();
                        Intent i = new Intent(context, FADeliverProjectActivity.class);
                        i.putExtra("checkDeliverInfo",response);
                        i.putExtra("corpZj",corpZj);
                        i.putExtra("investor",investorDetail.investor);
                        startActivity(i);
                    }else {//其他角色默认选择第一个项目投递
                        chevkDeliverInfo(orgZj,beanCheckDeliverInfo.resultList.get(0));
                    }
                    break;
                // Unlike code 1, code 3 lets roles other than 300 choose a project in
                // DeliverProjectDialog. The choice goes through chevkDeliverInfo with the id saved
                // in this callback.
                case 3://存在项目，没有认证或认证不通过
                    showRoundProcessDialogCancel();
                    if (SharedPreferencesUtils.getRole(context) == 300) {//跳转到投递界面
                        Intent i = new Intent(context, FADeliverProjectActivity.class);
                        i.putExtra("checkDeliverInfo",response);
                        i.putExtra("corpZj",corpZj);
                        i.putExtra("investor",investorDetail.investor);
                        startActivity(i);
                    }else {//弹出项目选择框,选择项目进行投递
                        new DeliverProjectDialog(context, beanCheckDeliverInfo.resultList, new DeliverProjectDialog.OnPositiveClickCallback() {
                            @Override
                            public void doClick(BeanProject project) {
                                chevkDeliverInfo(GetDeliverInfo.this.orgZj,project);
                            }
                        });
                    }
                    break;
            }
        }
    }
    /**
     *验证项目的投递是否可以投递
     */
    private void chevkDeliverInfo(String orgZj,BeanProject project) {
        // Checks one project against this investor, sending its projectlibzj as projectzj. The
        // same project travels into CheckDeliverInfo so that deliver sends that project.
        Map<String, Object> params = new HashMap<>();
        params.put("corpzj", orgZj);
        params.put("projectzj",project.projectlibzj);
        HttpUtils.postJson(
                "http://api.example/api/projectdeliver/checkDeliverByPro_v300",
                params, new CheckDeliverInfo(context,orgZj,project),
                context);
    }
    /**
     *验证项目的投递是否可以投递的回调
     */
    class CheckDeliverInfo extends BaseStringCallback {

        private String orgZj;
        /**
         * This field shadows the activity's myProject, so the callback always uses the project it
         * was created with.
         */
        private BeanProject myProject;
        CheckDeliverInfo(Context context,String orgZj,BeanProject myProject) {
            super(context);
            this.orgZj=orgZj;
            this.myProject=myProject;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            // Closed before any branch, so every outcome, including codes with no case below, ends
            // with the progress dialog gone.
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanCheckDeliverInfo beanCheckDeliverInfo = JSON.parseObject(response, BeanCheckDeliverInfo.class);
            String prolibzj=myProject.projectlibzj;
            switch (beanCheckDeliverInfo.resultcode) {
                case 1:
                    // Example: surplus 7 skips both dialogs and calls deliver at once. Only 10, 1
                    // and 0 are singled out, so every other value, including a negative one,
                    // delivers without asking.
                    if (beanCheckDeliverInfo.surplus == 10||beanCheckDeliverInfo.surplus == 1) {//剩余投递次数为10或1弹窗提示
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("确定要投递项目吗？")
                                .setSecondaryMessage("您还剩余" + beanCheckDeliverInfo.surplus + "次投递次数")
                                .setNegativeButton("考虑一下", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deliver(orgZj, prolibzj);
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }else if (beanCheckDeliverInfo.surplus == 0) {//剩余投递次数为0弹窗提示用于购买
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("投递次数已用完")
                                .setSecondaryMessage("您的投递次数已用完，购买套餐可继续投递~")
                                .setPositiveButton("购买套餐", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        startActivity(new Intent(context, MemberPackageActivity.class));
                                    }
                                }).setNegativeButton("考虑一下", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                    else {//其他剩余次数直接投递
                        deliver(orgZj, prolibzj);
                    }
                    break;
                case -17://已向对方投递过
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您已向"+investorDetail.investor.name + "投递过此项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
                case -18://项目未提交审核
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string4)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
                case -20://VIP创投机构不接收
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string22)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                    break;
            }
        }
    }
    /**
     * 投递项目
     */
    private void deliver(String orgZj,String projectZj) {
        // Last step of the delivery chain. "investor_detail" is sent as the position of the
        // delivery. A success shows a toast, and any other code only closes the progress dialog.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("corpzj", orgZj);
        params.put("projectzj",projectZj);
        params.put("position","investor_detail");
        HttpUtils.postJson("http://api.example/api/projectdeliver/insertDeliver", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) return;
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                if (beanResult.resultcode == 1) {
                    toastInCallback("投递成功！");
                }
            }
        },context);

    }
    //发起聊天，成功后发送打招呼消息并进入聊天界面
    private void liaotian()
    {
        // Registers the chat for corpZj with the server. Code 1 sends a greeting and then opens
        // the chat, code 2 opens the chat with no new greeting, and any other code only closes the
        // progress dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("passiveUserzj", corpZj);
        HttpUtils.postJson("http://api.example/api/chat/seduce", params, new BaseStringCallback(context)
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id)
            {
                super.onResponse(response, id);
                if (isFinishing()) return;
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) return;
                BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                if (beanResult.resultcode == 1) {//成功
                    // Example: company "C" and position "P" give "我是C的P，很高兴认识您！", and an empty
                    // company or position leaves its slot blank. The recipient is corpZj in lower
                    // case, and the viewer's role, nickname and avatar go along as message
                    // attributes.
                    EMMessage pmsg = EMMessage.createTxtSendMessage("我是" + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCompany(context)) ? SharedPreferencesUtils.getUserCompany(context) : "")+"的" + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserPosition(context)) ? SharedPreferencesUtils.getUserPosition(context) : "") + "，很高兴认识您！", corpZj.toLowerCase());
                    pmsg.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
                    pmsg.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));//nickname
                    pmsg.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));//logo
                    EMClient.getInstance().chatManager().sendMessage(pmsg);
                    startChatActivity();
                }
                else if (beanResult.resultcode == 2)//已聊过
                {
                    startChatActivity();
                }
            }
        },context);
    }

    /**
     * Opens ChatGroupActivity for corpZj with chatType 1 and the chat scene from
     * localCheckChatSceneExist, which has to run first so that the scene exists locally.
     */
    private void startChatActivity()
    {
        //本地创建或获取会话场景
        BeanChatFriend beanChatFriend = localCheckChatSceneExist();
        //进入聊天界面
        Intent intent = new Intent(context,ChatGroupActivity.class)
                .putExtra("userId", corpZj)
                .putExtra("chatType", 1)
                .putExtra("chatSceneSingle", beanChatFriend);
        startActivity(intent);
    }
    private BeanChatFriend localCheckChatSceneExist()
    {
        // Looks up the local chat scene for the IM login name and corpZj. On a miss it builds one
        // from investorDetail's logo and name, marks the other side with user type "100", stores
        // it and returns it. This needs investorDetail.investor to be non-null, which the chat
        // handler checks before any chat request.
        BeanChatFriend beanChatInfo = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), corpZj);
        if (beanChatInfo == null)
        {//本地无创建并存储
            beanChatInfo = new BeanChatFriend();
            beanChatInfo.setCreateTime(System.currentTimeMillis());
            beanChatInfo.setLastMsgDate(System.currentTimeMillis());
            beanChatInfo.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
            beanChatInfo.setOtherUserZj(corpZj.toUpperCase());
            beanChatInfo.setUserLogo(investorDetail.investor.logo);
            beanChatInfo.setUserType("100");
            beanChatInfo.setUserNickName(investorDetail.investor.name);
            DaoUtils.getFriendsChatSceneManager().insertObject(beanChatInfo);
        }
        return beanChatInfo;
    }
    /**
     * Replaces iv_collect's click listener each time it is called. isDialog true means the
     * investor is already followed, so a tap asks for confirmation first. Both paths end in
     * collectInvestor, whose reply calls back here to set the next listener.
     */
    private void setCollectClick(final boolean isDialog) {
        //关注投资人
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDialog) {//已经关注过，提示是否取消关注
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("确定不再关注此人？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    //取消关注

                                    collectInvestor();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
                    tipsDialog.show();

                }else {//未关注时的点击
                    // Only the follow path checks for visitors. Unfollowing a followed investor
                    // goes straight to the confirmation dialog.
                    if (SharedPreferencesUtils.getRole(context) == 50) {//游客身份提示修改身份
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("游客身份暂不能关注投资人，您可以修改身份再关注")
                                .setPositiveButton("修改身份", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        PemApplication.getInstance().buryingPointIdentity(context,"sy_tzr_02_");
                                        tipsDialog.dismiss();
                                        startActivity(SelectIdentityActivity.newIntent(context,false));
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }else {
                        // A tap before corpZj is known does nothing.
                        if (!TextUtils.isEmpty(corpZj)) {
                            collectInvestor();
                        }
                    }
                }
            }
        });
    }

    /**
     * 关注投资人
     */
    private void collectInvestor() {
        // Role 100 logs an extra MobclickAgent event before the shared burying point.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            MobclickAgent.onEvent(context,"tzrxq_gz_01_2");
        }
        PemApplication.getInstance().buryingPointIdentity(context,"tzr_tzrxq_01_");
        Map<String, Object> params = new HashMap<>();
        // The same addFavInvestor request is sent both to follow and to unfollow. The favStatus in
        // the reply sets the icon, the next listener and the RMayBeInvestorEvent code.
        params.put("objzj", corpZj);
        HttpUtils.postJson(
                "http://api.example/api/favorites/addFavInvestor",
                params, new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This request opens no progress dialog, so an error needs nothing undone
                        // here.
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (isFinishing()) return;
                        if (!CommonUtils.isNormalJsonString(response)) return;
                        if (!continueFlag) return;
                        BeanInvestorCollect beanInvestorCollect = JSON.parseObject(response, BeanInvestorCollect.class);
                        if (beanInvestorCollect.resultcode == 1) {
                            if (!TextUtils.isEmpty(beanInvestorCollect.favStatus)&&"100".equals(beanInvestorCollect.favStatus)) {//已关注
                                iv_collect.setBackgroundResource(R.drawable.icon_followed);
                                setCollectClick(true);
                                // The event carries "100", "300" or "200". "200" is sent for every
                                // status other than 100 and 300, including an empty one.
                                EventBus.getDefault().post(new RMayBeInvestorEvent("100"));
                            }else if (!TextUtils.isEmpty(beanInvestorCollect.favStatus)&&"300".equals(beanInvestorCollect.favStatus)) {//互相关注
                                iv_collect.setBackgroundResource(R.drawable.icon_follow_each);
                                setCollectClick(true);
                                EventBus.getDefault().post(new RMayBeInvestorEvent("300"));
                            }else {//未关注
                                iv_collect.setBackgroundResource(R.drawable.icon_follow);
                                setCollectClick(false);
                                EventBus.getDefault().post(new RMayBeInvestorEvent("200"));
                            }
                            //更新【我的】页面关注列表
                            EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
                        }
                    }
                }, context);
    }


    /**
     * 收到切换到首页标签的事件时关闭本页面
     */
    @Subscribe
    public void goToOneTab(GoToOneTabEvent event) {
        // Any GoToOneTabEvent received while subscribed closes the screen, including the one
        // GetDeliverInfo posts just before its own finish().
        finish();
    }
}
