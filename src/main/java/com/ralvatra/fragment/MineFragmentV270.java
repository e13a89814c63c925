/*
 * Shows the user's profile page: a header with avatar, name, position, labels and review badge, a
 * row of counters, and menu rows whose visibility depends on login state and the numeric datatype
 * from the server. setUpViews wires listeners, titles and pull-to-refresh once. getData then
 * either applies the logged-out layout or renders the cached profile JSON and posts for a fresh
 * one, and each result goes through initData, which also saves role, avatar and apply status to
 * preferences. A second request fills a ViewPager carousel with dots and a 3-second auto-advance.
 * onClick routes taps after login and role checks.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.mine.CommentActivity;
import com.ralvatra.activity.mine.HaoYouQuanActivity;
import com.ralvatra.activity.mine.HonorActivity;
import com.ralvatra.activity.mine.IdentificationEntrepreneurActivity;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.mine.ProjectRecordsActivity;
import com.ralvatra.activity.mine.ProjectRecordsTabActivity;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;
import com.ralvatra.activity.mine.SysMsgActivity;
import com.ralvatra.activity.mine.UniversalSettingsActivity;
import com.ralvatra.activity.mine.WoDeHuoDongActivity;
import com.ralvatra.activity.mine.WoDeNiMingXinXiActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivityV490;
import com.ralvatra.activity.project.MyFavoriteActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.adapter.ProjectLabelRecyclerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyInfoMsg;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.bean.BeanYueJianFanKui;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.events.reddot.HideSystemMessageRedDot;
import com.ralvatra.events.reddot.ShowSystemMessageRedDot;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DateUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.combinelayout.MineUniversalLayout;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.fresco.MySimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 *
 */
public class MineFragmentV270 extends BaseLazyFragment implements View.OnClickListener{

    /**
     * Mirrors userInfo.preferFalg after each successful initData. It picks the preference row's
     * title and the label extra sent to NewInvestPreferActivity, and it stays false until data
     * arrives.
     */
    private boolean preferFalg;
    @InjectView(R.id.nsv_mine)
    NestedScrollView nsv_mine;
    @InjectView(R.id.toolbar)
    LinearLayout toolbar;
    @InjectView(R.id.ll_personal_info)
    RelativeLayout ll_personal_info;


    @InjectView(R.id.headview)
    SimpleDraweeView headview;//不可以截屏的头像
    @InjectView(R.id.headview2)
    MySimpleDraweeView headview2;//可以截屏的头像


    @InjectView(R.id.tv_username)
    TextView tv_username;//姓名
    /**
     * Although prefixed iv_, this is a TextView. initData makes it INVISIBLE, keeping its space,
     * only for datatype 200; every other logged-in or logged-out state sets it GONE.
     */
    @InjectView(R.id.iv_zi_liao_wan_shan_du)
    TextView iv_zi_liao_wan_shan_du;

    /**
     * Horizontal strip of label icons. initData computes its size from the label sizes instead of
     * letting it wrap its content.
     */
    @InjectView(R.id.rv_icon)
    RecyclerView rv_icon;//标签

    /**
     * Badge chosen by review status in initData. It is hidden when logged out, when no status
     * matches, and for datatype 50 once approved.
     */
    @InjectView(R.id.iv_role_auth_status)
    ImageView iv_role_auth_status;//认证状态
    @InjectView(R.id.tv_position)
    TextView tv_position;//地位

    /**
     * Visible only for datatype 100 with status 2. The background comes from ranktype and the
     * number from score.
     */
    @InjectView(R.id.ll_honor)
    LinearLayout ll_honor;
    @InjectView(R.id.tv_honor_number)
    TextView tv_honor_number;

    @InjectView(R.id.iv_entrepreneur_identification)
    ImageView iv_entrepreneur_identification;

    /**
     * Every logged-in datatype branch sets this except datatype 100, and the logged-out branch
     * never touches it, so in those cases it keeps whatever visibility it last had.
     */
    @InjectView(R.id.ll_item)
    LinearLayout ll_item;
    @InjectView(R.id.ll_my_favorite)
    LinearLayout ll_my_favorite;
    @InjectView(R.id.tv_my_favorite)
    TextView tv_my_favorite;

    @InjectView(R.id.ll_my_project)
    LinearLayout ll_my_project;
    @InjectView(R.id.tv_my_project)
    TextView tv_my_project;

    @InjectView(R.id.ll_my_colleague)
    LinearLayout ll_my_colleague;
    @InjectView(R.id.tv_my_colleague)
    TextView tv_my_colleague;

    @InjectView(R.id.ll_recommend_project)
    LinearLayout ll_recommend_project;
    @InjectView(R.id.tv_recommend_project)
    TextView tv_recommend_project;

    @InjectView(R.id.ll_sys_msg)
    LinearLayout ll_sys_msg;
    @InjectView(R.id.tv_sys_msg)
    TextView tv_sys_msg;
    @InjectView(R.id.iv_sys_msg_remind)
    ImageView iv_sys_msg_remind;

    @InjectView(R.id.share_pem)
    MineUniversalLayout sharePemLayout;
    @InjectView(R.id.mul_my_comment)//我的点评
            MineUniversalLayout mul_my_comment;
    @InjectView(R.id.mul_my_niming)//我的匿名信息
            MineUniversalLayout mul_my_niming;
    @InjectView(R.id.mul_my_yuejian)//我的约见
            MineUniversalLayout mul_my_yuejian;
    @InjectView(R.id.mul_xiang_mu_qing_kuang)//项目情况汇报
            MineUniversalLayout mul_xiang_mu_qing_kuang;
    @InjectView(R.id.mul_xiang_mu_qing_kuang1)//项目情况汇报
            MineUniversalLayout mul_xiang_mu_qing_kuang1;
    @InjectView(R.id.mul_my_huo_dong)//我的活动
            MineUniversalLayout mul_my_huo_dong;
    @InjectView(R.id.mul_xi_tong_xiao_xi)//系统消息
            MineUniversalLayout mul_xi_tong_xiao_xi;
    @InjectView(R.id.mul_preference)//投资偏好
            MineUniversalLayout mul_preference;
    @InjectView(R.id.mul_setting)//设置
    MineUniversalLayout mul_setting;


    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipe_refresh_layout;


    @InjectView(R.id.rl_yue_jian_fan_kui)
    RelativeLayout rl_yue_jian_fan_kui;
    @InjectView(R.id.vp_yue_jian_fan_kui)
    ViewPager vp_yue_jian_fan_kui;
    @InjectView(R.id.ll_wei_zhi)
    LinearLayout ll_wei_zhi;
    /**
     * Backs MyFrageStatePagerAdapter by index. On each feedback response it is cleared and
     * refilled before a new adapter is set, so the new adapter sees the full list from the start.
     */
    List<MineYueJianFanKuiFragment> mineYueJianFanKuiFragments = new ArrayList<MineYueJianFanKuiFragment>();

    /**
     * Toolbar message entry. It is shown only for datatype 200 and set GONE in every other state
     * that getData and initData produce.
     */
    @InjectView(R.id.toolbar_msg)
    RelativeLayout toolBarLayout;

    /**
     * Unread-message badge inside the toolbar entry. initData shows the count up to 99, and above
     * that an empty text on a different background.
     */
    @InjectView(R.id.msg_reminder)
    TextView msg_reminder;

    /**
     * Package counter and VIP entry. Like toolBarLayout, both are visible only for datatype 200.
     */
    @InjectView(R.id.ll_my_package)
    LinearLayout myPackageLayout;
    @InjectView(R.id.tv_my_package)
    TextView myPackageNum;
    @InjectView(R.id.ll_vip_package)
    LinearLayout vipPackageLayout;


    /**
     * Called once per view creation from initViewsAndEvents, before any data load, so every later
     * visibility change acts on views that already carry their icons, titles and listeners. Every
     * clickable row gets this fragment as its listener, and onClick dispatches by view id. A row
     * added here therefore needs a matching case there, or its taps do nothing.
     */
    private void setUpViews() {
        // The version flag only decides the settings row's remind dot. INVISIBLE keeps the row's
        // layout steady when there is no update.
        if(SharedPreferencesUtils.getCheckVersionFlag(getActivity())){//需要更新
            mul_setting.getRemindImageView().setVisibility(View.VISIBLE);
        }else{//最新版本
            mul_setting.getRemindImageView().setVisibility(View.INVISIBLE);
        }
        ll_personal_info.setOnClickListener(this);
        ll_honor.setOnClickListener(this);
        iv_entrepreneur_identification.setOnClickListener(this);
        ll_my_favorite.setOnClickListener(this);
        ll_my_project.setOnClickListener(this);
        ll_my_colleague.setOnClickListener(this);
        ll_recommend_project.setOnClickListener(this);
        ll_sys_msg.setOnClickListener(this);
        toolBarLayout.setOnClickListener(this);
        myPackageLayout.setOnClickListener(this);
        vipPackageLayout.setOnClickListener(this);


        // These rows get their icon and title in code, so the texts set here replace whatever the
        // layout file declares.
        mul_xi_tong_xiao_xi.getIconImageView().setImageResource(R.mipmap.icon_set_messege);
        mul_xi_tong_xiao_xi.getNameText().setText("系统消息");
        mul_xi_tong_xiao_xi.setOnClickListener(this);

        mul_preference.getIconImageView().setImageResource(R.mipmap.info_icon_preference);
        mul_preference.getNameText().setText("投资偏好");
        mul_preference.setOnClickListener(this);

        mul_my_comment.getIconImageView().setImageResource(R.mipmap.info_icon_project_management2);
        mul_my_comment.getNameText().setText("我的点评");
        mul_my_comment.setOnClickListener(this);

        mul_my_niming.getIconImageView().setImageResource(R.mipmap.mine_niming);
        mul_my_niming.getNameText().setText("我的吐槽");
        mul_my_niming.setOnClickListener(this);

        mul_my_yuejian.getIconImageView().setImageResource(R.mipmap.mine_yuejian);
        mul_my_yuejian.getNameText().setText("我的约见");
        mul_my_yuejian.setOnClickListener(this);

        mul_xiang_mu_qing_kuang.getIconImageView().setImageResource(R.mipmap.mine_xmqkjl);
        mul_xiang_mu_qing_kuang.getNameText().setText("项目情况报告");
        mul_xiang_mu_qing_kuang.setOnClickListener(this);

        mul_xiang_mu_qing_kuang1.getIconImageView().setImageResource(R.mipmap.mine_xmqkjl);
        mul_xiang_mu_qing_kuang1.getNameText().setText("项目情况报告");
        mul_xiang_mu_qing_kuang1.setOnClickListener(this);

        mul_my_huo_dong.getIconImageView().setImageResource(R.mipmap.mine_huodong);
        mul_my_huo_dong.getNameText().setText("我的活动");
        mul_my_huo_dong.setOnClickListener(this);

        sharePemLayout.getIconImageView().setImageResource(R.mipmap.info_icon_share);
        sharePemLayout.getNameText().setText(R.string.fragment_mine_share_pem);
        sharePemLayout.setOnClickListener(this);

        mul_setting.getIconImageView().setImageResource(R.mipmap.icon_my_set_up);
        mul_setting.getNameText().setText("设置");
        mul_setting.setOnClickListener(this);

        // createFromAsset throws when the font asset is missing, so this file must ship in assets.
        // The face is applied only to the six counter texts.
        AssetManager mgr = mContext.getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/dinmedium.otf");//根据路径得到Typeface
        tv_my_favorite.setTypeface(tf);
        tv_my_project.setTypeface(tf);
        tv_my_colleague.setTypeface(tf);
        myPackageNum.setTypeface(tf);
        tv_recommend_project.setTypeface(tf);
        tv_sys_msg.setTypeface(tf);
        // Enabling the drawing cache lets the honor and friends-circle taps read the rendered
        // avatar through getDrawingCache and pass a tinted copy to the next screen. ResizeOptions
        // asks Fresco to decode the avatar down to about 500 by 500.
        headview2.setDrawingCacheEnabled(true);
        headview2.setResizeOptions(new ResizeOptions(500,500));

        swipe_refresh_layout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipe_refresh_layout.setDefaultLogoHeadverView();//默认logo
        swipe_refresh_layout.setTargetScrollWithLayout(true);

        // Only onRefresh does any work: it reloads through onSwipeRefresh. The spinner is stopped
        // later by getData's callbacks or its logged-out branch, not here.
        swipe_refresh_layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {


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

    }


    /**
     * Chooses between the logged-out layout and a network reload of the profile; an empty IM login
     * username counts as logged out. When logged in with cacheRefresh true, the profile JSON saved
     * by the last good response is parsed and rendered at once. The request still goes out and
     * overwrites that result. With false, only the network result is shown.
     */
    private void getData(final boolean cacheRefresh) {


        // Logged-out state: hides the role-specific rows and shows the register prompt. ll_item
        // and the counter texts are left as they were.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
            iv_zi_liao_wan_shan_du.setVisibility(View.GONE);
            ll_honor.setVisibility(View.GONE);
            vipPackageLayout.setVisibility(View.GONE);
            toolBarLayout.setVisibility(View.GONE);
            myPackageLayout.setVisibility(View.GONE);
            iv_entrepreneur_identification.setVisibility(View.GONE);
            ll_my_favorite.setVisibility(View.VISIBLE);
            ll_my_project.setVisibility(View.GONE);
            ll_my_colleague.setVisibility(View.VISIBLE);
            ll_recommend_project.setVisibility(View.GONE);
            ll_sys_msg.setVisibility(View.VISIBLE);
            mul_xi_tong_xiao_xi.setVisibility(View.GONE);
            mul_preference.setVisibility(View.GONE);
            mul_my_comment.setVisibility(View.GONE);
            mul_my_niming.setVisibility(View.VISIBLE);
            mul_my_yuejian.setVisibility(View.GONE);
            mul_xiang_mu_qing_kuang.setVisibility(View.GONE);
            mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
            mul_my_huo_dong.setVisibility(View.GONE);

            // The spinner is stopped here because this state sends no request. The null check
            // covers calls that arrive after reset has cleared the field.
            if(swipe_refresh_layout!=null)
                swipe_refresh_layout.setRefreshing(false);

            headview.setImageResource(R.mipmap.icon_head_portrait);
            tv_username.setText("注册/登录");

            tv_position.setText("登录发现新世界～");
            tv_position.setTextColor(getResources().getColor(R.color.default_text_color_736F68));
            iv_role_auth_status.setVisibility(View.GONE);

        } else {//已经登录
            // Restores the dark color that the logged-out branch and initData's no-status case
            // switch to grey.
            tv_position.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
            if (cacheRefresh) {
                String userMessage = SharedPreferencesUtils.getMineUserMessage(mContext);
                if (!TextUtils.isEmpty(userMessage)) {
                    userInfo = JSON.parseObject(userMessage, BeanMyInfoMsg.class);
                    initData();
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            // Both callbacks stop the spinner first, so a failed or unusable reply still ends the
            // refresh.
            HttpUtils.postJson("http://service.example/api/employee/getMyInfomsgNew", params, new BaseStringCallback(getActivity()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if(swipe_refresh_layout!=null)
                        swipe_refresh_layout.setRefreshing(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if(swipe_refresh_layout!=null)
                        swipe_refresh_layout.setRefreshing(false);
                    // A reply that fails the JSON check is dropped without touching the cache, so
                    // the cached copy stays the last good one.
                    if(!CommonUtils.isNormalJsonString(response))return;
                    // continueFlag comes from BaseStringCallback. When it is false, the reply is
                    // neither cached nor shown.
                    if(!continueFlag)return;
                    try {
                        // The raw reply is cached before parsing so the next getData(true) can
                        // show it at once. Any exception from parsing or initData is caught and
                        // discarded.
                        SharedPreferencesUtils.setMineUserMessage(mContext, response);
                        userInfo = JSON.parseObject(response, BeanMyInfoMsg.class);
                        initData();
                    } catch (Exception e) {

                    }


                }
            }, getActivity());
        }
    }

    /**
     * Applies the parsed userInfo to the views and to shared preferences. It assumes userInfo is
     * non-null and does nothing unless resultcode is 1. Steps run in this order: preferences,
     * avatar, counters, badge, labels, position text, per-datatype visibility, then per-status
     * badge. Later steps can overwrite earlier ones; for example, the status step replaces the
     * position text when no status matches.
     */
    @SuppressLint("SetTextI18n")
    protected void initData() {
        if (userInfo.resultcode == 1) {
            // Role, avatar and WeChat id are saved so that onClick and onFirstUserVisible can
            // branch on them without userInfo. A missing logo is stored as an empty string, which
            // onFirstUserVisible reads as having no avatar.
            SharedPreferencesUtils.setRole(mContext, userInfo.datatype);
            if (!TextUtils.isEmpty(userInfo.logo)) {//头像
                SharedPreferencesUtils.setUserImage(mContext, userInfo.logo);
            } else {
                SharedPreferencesUtils.setUserImage(mContext, "");
            }


            SharedPreferencesUtils.setWxId(mContext, userInfo.weixinid);

            // Both avatar views load the same logo. headview2 is the one whose drawing cache
            // onClick reads.
            FrescoImageLoader.getInstance().dispalyInvestorImg(
                    userInfo.logo,
                    headview
                    , userInfo.zj);
            FrescoImageLoader.getInstance().dispalyInvestorImg(
                    userInfo.logo,
                    headview2
                    , userInfo.zj);
            //昵称
            String name = SharedPreferencesUtils.getUserName(getActivity());
            // Builds a fallback name mask from the stored user name: the first 3 characters at
            // most and the last 4 at most. For "ABCDEFGHIJK" this gives "ABC" and "HIJK", shown as
            // ABC****HIJK. For "AB", both parts are "AB", giving AB****AB.
            String preName = name != null && name.length() > 0 ? name.substring(0, Math.min(3, name.length())) : "";
            String backName = name != null && name.length() > 0 ? name.substring(Math.max(0, name.length() - 4), name.length()) : "";


            // Appending an empty string turns each int into text. Passing the int alone to setText
            // would be read as a string resource id.
            tv_my_favorite.setText(userInfo.myCollect + "");
            tv_my_project.setText(userInfo.myProject + "");
            tv_my_colleague.setText(userInfo.friends + "");
            tv_recommend_project.setText(userInfo.recommendProject + "");
            tv_sys_msg.setText(userInfo.unMessage + "");

            // Badge rule: 5 unread shows "5" on message_reminder, 120 shows no text on
            // message_reminder3, and 0 or below hides the badge but keeps its space.
            if (userInfo.unMessage > 0) {
                msg_reminder.setVisibility(View.VISIBLE);
                if (userInfo.unMessage > 99) {
                    msg_reminder.setText("");
                    msg_reminder.setBackground(getResources().getDrawable(R.mipmap.message_reminder3));
                } else {
                    msg_reminder.setBackground(getResources().getDrawable(R.mipmap.message_reminder));
                    msg_reminder.setText(userInfo.unMessage + "");
                }

            } else {
                msg_reminder.setVisibility(View.INVISIBLE);
            }

            myPackageNum.setText(userInfo.myOrder + "");

            // The system-message row repeats the count, or clears it for zero and below.
            if (userInfo.unMessage > 0) {
                mul_xi_tong_xiao_xi.getNumberText().setText(userInfo.unMessage + "");
            } else {
                mul_xi_tong_xiao_xi.getNumberText().setText("");
            }
            preferFalg = userInfo.preferFalg;
            if (preferFalg) {
                mul_preference.getNameText().setText("修改投资偏好");
            } else {
                mul_preference.getNameText().setText("设置投资偏好");
            }
            // The server's name wins; the masked stored name is used only when the server's name
            // is empty.
            tv_username.setText(TextUtils.isEmpty(userInfo.name) ? preName + "****" + backName : userInfo.name);
            // The label strip is sized to its contents. Each label adds its width plus 10, the
            // height is that of the tallest label, and both are scaled by 3/2 above 325 dpi.
            // Labels of 40x20 and 60x24 give 120 by 24, or 180 by 36 at 480 dpi. The
            // multiplication runs before the integer division, so the 3/2 factor is not truncated
            // to 1.
            if (userInfo.iconList != null && userInfo.iconList.size() > 0) {
                rv_icon.setVisibility(View.VISIBLE);

                int tempWidth = 0;
                int tempHeight = 0;
                for (BeanProjectLabel beanProjectLabel : userInfo.iconList) {
                    tempWidth += beanProjectLabel.width + 10;
                    tempHeight = Math.max(tempHeight, beanProjectLabel.height);
                }
                int densityDpi = DisplayUtils.getDensityDpi(mContext);
                // This cast requires rv_icon's parent to be a LinearLayout; any other parent type
                // makes it throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_icon.getLayoutParams();
                params.width = densityDpi > 325 ? 3 * tempWidth / 2 : tempWidth;
                params.height = densityDpi > 325 ? 3 * tempHeight / 2 : tempHeight;
                rv_icon.setLayoutParams(params);
                ProjectLabelRecyclerAdapter labelRecyclerAdapter;

                // On API 17 and later the adapter receives a copy of iconList; on older versions
                // it receives the bean's own list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    List<BeanProjectLabel> list = new ArrayList<>(userInfo.iconList);
                    labelRecyclerAdapter = new ProjectLabelRecyclerAdapter(mContext,
                           list);
                } else {
                    labelRecyclerAdapter = new ProjectLabelRecyclerAdapter(mContext, userInfo.iconList);
                }


                // A new layout manager and adapter are installed on every call, replacing whatever
                // the previous load set.
                rv_icon.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
                rv_icon.setLayoutManager(linearLayoutManager);
                rv_icon.setAdapter(labelRecyclerAdapter);

            } else {
                rv_icon.setVisibility(View.GONE);
            }

            // Position line: corpname followed by " | " when corpname is present, then the
            // position or the complete-your-profile prompt. Corpname "X" with no position gives "X
            // | " followed by the prompt.
            tv_position.setText((TextUtils.isEmpty(userInfo.corpname) ? "" : (userInfo.corpname + " | ")) +
                    (TextUtils.isEmpty(userInfo.position) ? "资料不完整，请完善资料" : userInfo.position));

            // Each datatype branch sets the visibility of nearly every row explicitly, because the
            // same views are reused across reloads, logins and role changes, and a row left
            // untouched keeps its previous state. Any datatype other than 100, 200, 300 or 50 gets
            // the final else layout.
            if (userInfo.datatype == 100) {//投资者界面
                iv_zi_liao_wan_shan_du.setVisibility(View.GONE);

                ll_my_favorite.setVisibility(View.VISIBLE);
                ll_my_project.setVisibility(View.GONE);
                ll_my_colleague.setVisibility(View.VISIBLE);
                ll_recommend_project.setVisibility(View.VISIBLE);
                ll_sys_msg.setVisibility(View.VISIBLE);

                toolBarLayout.setVisibility(View.GONE);
                myPackageLayout.setVisibility(View.GONE);
                vipPackageLayout.setVisibility(View.GONE);

                mul_xi_tong_xiao_xi.setVisibility(View.GONE);
                mul_preference.setVisibility(View.VISIBLE);
                mul_my_comment.setVisibility(View.VISIBLE);
                mul_my_niming.setVisibility(View.VISIBLE);
                mul_my_yuejian.setVisibility(View.VISIBLE);
                mul_xiang_mu_qing_kuang.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
                mul_my_huo_dong.setVisibility(View.VISIBLE);


                // The honor block appears only for approved datatype 100 users. A ranktype of 1 to
                // 5 picks the background; any other value leaves the previous background in place.
                if (userInfo.status == 2) {//审核通过
                    ll_honor.setVisibility(View.VISIBLE);
                    int honor = userInfo.score;
                    int honorLevel = userInfo.ranktype;
                    tv_honor_number.setText(honor + "");
                    // 按荣誉等级切换背景
                    switch (honorLevel) {
                        case 1:
                            ll_honor.setBackgroundResource(R.mipmap.icon_rl_honor_bg1);
                            break;
                        case 2:
                            ll_honor.setBackgroundResource(R.mipmap.icon_rl_honor_bg2);
                            break;
                        case 3:
                            ll_honor.setBackgroundResource(R.mipmap.icon_rl_honor_bg3);
                            break;
                        case 4:
                            ll_honor.setBackgroundResource(R.mipmap.icon_rl_honor_bg4);
                            break;
                        case 5:
                            ll_honor.setBackgroundResource(R.mipmap.icon_rl_honor_bg5);
                            break;
                    }
                } else {
                    ll_honor.setVisibility(View.GONE);
                }
            } else if (userInfo.datatype == 200) {//创业者界面
                iv_zi_liao_wan_shan_du.setVisibility(View.INVISIBLE);
                ll_item.setVisibility(View.VISIBLE);
                ll_honor.setVisibility(View.GONE);
                vipPackageLayout.setVisibility(View.VISIBLE);
                myPackageLayout.setVisibility(View.VISIBLE);

                ll_my_favorite.setVisibility(View.GONE);
                ll_my_project.setVisibility(View.VISIBLE);
                ll_my_colleague.setVisibility(View.VISIBLE);
                ll_recommend_project.setVisibility(View.GONE);
                ll_sys_msg.setVisibility(View.GONE);
                toolBarLayout.setVisibility(View.VISIBLE);

                mul_xi_tong_xiao_xi.setVisibility(View.GONE);
                mul_preference.setVisibility(View.GONE);
                mul_my_comment.setVisibility(View.GONE);
                mul_my_niming.setVisibility(View.VISIBLE);
                mul_my_yuejian.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang.setVisibility(View.VISIBLE);
                mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
                mul_my_huo_dong.setVisibility(View.VISIBLE);


            } else if (userInfo.datatype == 300) {
                // Datatype 300 shows the favorites, projects, friends and messages counters, plus
                // the preference, comment and anonymous rows.
                iv_zi_liao_wan_shan_du.setVisibility(View.GONE);
                ll_item.setVisibility(View.VISIBLE);
                ll_honor.setVisibility(View.GONE);
                vipPackageLayout.setVisibility(View.GONE);
                myPackageLayout.setVisibility(View.GONE);
                toolBarLayout.setVisibility(View.GONE);

                ll_my_favorite.setVisibility(View.VISIBLE);
                ll_my_project.setVisibility(View.VISIBLE);
                ll_my_colleague.setVisibility(View.VISIBLE);
                ll_recommend_project.setVisibility(View.GONE);
                ll_sys_msg.setVisibility(View.VISIBLE);
                mul_xi_tong_xiao_xi.setVisibility(View.GONE);
                mul_preference.setVisibility(View.VISIBLE);
                mul_my_comment.setVisibility(View.VISIBLE);
                mul_my_niming.setVisibility(View.VISIBLE);
                mul_my_yuejian.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
                mul_my_huo_dong.setVisibility(View.GONE);


            } else if (userInfo.datatype == 50) {
                // Datatype 50 hides ll_item and the whole counter row. Among the toggled menu
                // rows, it shows only the system-message and anonymous rows.
                iv_zi_liao_wan_shan_du.setVisibility(View.GONE);
                ll_item.setVisibility(View.GONE);
                ll_honor.setVisibility(View.GONE);
                vipPackageLayout.setVisibility(View.GONE);
                toolBarLayout.setVisibility(View.GONE);
                myPackageLayout.setVisibility(View.GONE);

                ll_my_favorite.setVisibility(View.GONE);
                ll_my_project.setVisibility(View.GONE);
                ll_my_colleague.setVisibility(View.GONE);
                ll_recommend_project.setVisibility(View.GONE);
                ll_sys_msg.setVisibility(View.GONE);
                mul_xi_tong_xiao_xi.setVisibility(View.VISIBLE);
                mul_preference.setVisibility(View.GONE);
                mul_my_comment.setVisibility(View.GONE);
                mul_my_niming.setVisibility(View.VISIBLE);
                mul_my_yuejian.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
                mul_my_huo_dong.setVisibility(View.GONE);
            } else {
                iv_zi_liao_wan_shan_du.setVisibility(View.GONE);
                ll_item.setVisibility(View.VISIBLE);
                ll_honor.setVisibility(View.GONE);
                vipPackageLayout.setVisibility(View.GONE);
                myPackageLayout.setVisibility(View.GONE);
                toolBarLayout.setVisibility(View.GONE);

                ll_my_favorite.setVisibility(View.VISIBLE);
                ll_my_project.setVisibility(View.GONE);
                ll_my_colleague.setVisibility(View.VISIBLE);
                ll_recommend_project.setVisibility(View.GONE);
                ll_sys_msg.setVisibility(View.VISIBLE);
                mul_xi_tong_xiao_xi.setVisibility(View.GONE);
                mul_preference.setVisibility(View.GONE);
                mul_my_comment.setVisibility(View.GONE);
                mul_my_niming.setVisibility(View.VISIBLE);
                mul_my_yuejian.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang.setVisibility(View.GONE);
                mul_xiang_mu_qing_kuang1.setVisibility(View.GONE);
                mul_my_huo_dong.setVisibility(View.GONE);
            }

            // Review status picks the badge and stores a role-apply code: status 1 stores 300,
            // status 2 stores 200, status 3 stores 400, and 4 or any other value stores nothing.
            // This runs after the datatype layout, so its changes to
            // iv_entrepreneur_identification and tv_position take precedence.
            if (userInfo.status == 1) {//审核中
                iv_role_auth_status.setVisibility(View.VISIBLE);
                iv_role_auth_status.setImageResource(R.mipmap.icon_peopel_application);
                SharedPreferencesUtils.setRoleApplyStatus(mContext, 300);
                // For datatype 200 under review, the uncertified icon replaces the one set just
                // above, and the entrepreneur-identification entry is shown.
                if (userInfo.datatype == 200) {//创业者
                    iv_entrepreneur_identification.setVisibility(View.VISIBLE);
                    iv_role_auth_status.setImageResource(R.mipmap.icon_uncertified);
                } else {
                    iv_entrepreneur_identification.setVisibility(View.GONE);
                }
            } else if (userInfo.status == 2) {//审核通过
                iv_entrepreneur_identification.setVisibility(View.GONE);
                iv_role_auth_status.setVisibility(View.VISIBLE);
                iv_role_auth_status.setImageResource(R.mipmap.icon_certified);
                SharedPreferencesUtils.setRoleApplyStatus(mContext, 200);
                if (userInfo.datatype == 50) {
                    iv_role_auth_status.setVisibility(View.GONE);
                }
            } else if (userInfo.status == 3) {//审核未通过
                iv_entrepreneur_identification.setVisibility(View.GONE);
                iv_role_auth_status.setVisibility(View.VISIBLE);
                iv_role_auth_status.setImageResource(R.mipmap.icon_not_through);
                SharedPreferencesUtils.setRoleApplyStatus(mContext, 400);

            } else if (userInfo.status == 4) {//未认证
                iv_entrepreneur_identification.setVisibility(View.GONE);
                iv_role_auth_status.setVisibility(View.VISIBLE);
                iv_role_auth_status.setImageResource(R.mipmap.mine_biaoqian_weishenqing);

            } else {//未申请
                // No status matched: the position text set above is replaced with the
                // choose-identity prompt in grey, and the badge is hidden.
                iv_entrepreneur_identification.setVisibility(View.GONE);
                tv_position.setText("请选择身份");
                tv_position.setTextColor(getResources().getColor(R.color.default_text_color_736F68));
                iv_role_auth_status.setVisibility(View.GONE);

            }

        }

    }


    /**
     * Setup runs before the first load so that listeners and titles already exist. The first
     * getData uses the cache so the page fills before the network replies.
     */
    @Override
    protected void initViewsAndEvents() {
        setUpViews();
        getData(true);
        getYueJianFanKuiData();
    }


    /**
     * Pull-to-refresh reload. The cache is skipped because the page already shows data.
     */
    public void onSwipeRefresh() {
        getData(false);
        getYueJianFanKuiData();
    }


    /**
     * Last parsed profile. It is null until the cache or the network first succeeds, and every
     * later parse overwrites it.
     */
    private BeanMyInfoMsg userInfo;

    /**
     * Most entries repeat the same gate: logged out opens RegisterActivity, stored role 1000 opens
     * SelectIdentityActivity, and otherwise the target screen opens, with an analytics event
     * logged alongside. The role is the one initData last saved, so it can lag behind a reload
     * that is still in flight.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal_info://个人信息
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (userInfo == null) return;
                // Personal-info routing by stored role: 1000 goes to identity selection; 50 opens
                // personal info; 200 opens it when status is 1 or 2; any other role opens it only
                // when status is 2. All remaining cases open AuthActivity290.
                if(SharedPreferencesUtils.getRole(getActivity()) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(getActivity(),false));
                }else if (SharedPreferencesUtils.getRole(getActivity()) == 50) {
                    MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                    startActivity(new Intent(getActivity(), PersonalInfoActivityV300.class));
                } else if (SharedPreferencesUtils.getRole(getActivity()) == 200) {//创业者
                    MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                    if (userInfo.status == 2 || userInfo.status == 1) {
                        MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                        startActivity(new Intent(getActivity(), PersonalInfoActivityV300.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthActivity290.class));//申请认证
                    }

                }else{
                    if (userInfo.status == 2) {//审核通过
                        MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                        startActivity(new Intent(getActivity(), PersonalInfoActivityV300.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthActivity290.class));//申请认证
                    }
                }
                break;


            case R.id.toolbar_msg:
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录

                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if(SharedPreferencesUtils.getRole(mContext) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    return;
                }
                MobclickAgent.onEvent(mContext,"wd_wdtz_01_1");
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;

            // The VIP entry routes like personal info, except that role 50 goes to identity
            // selection, and role 200 with status 1 or 2 opens MemberPackageActivity.
            case R.id.ll_vip_package://vip
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if (userInfo == null) return;
                if(SharedPreferencesUtils.getRole(getActivity()) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(getActivity(),false));
                }else if (SharedPreferencesUtils.getRole(getActivity()) == 50) {
                    MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                    startActivity(SelectIdentityActivity.newIntent(getActivity(),false));

                } else if (SharedPreferencesUtils.getRole(getActivity()) == 200) {//创业者
                    if (userInfo.status == 2 || userInfo.status == 1) {
                        MobclickAgent.onEvent(mContext,"wd_wdtc_01_3");
                        startActivity(new Intent(getActivity(), MemberPackageActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthActivity290.class));//申请认证
                    }

                }else{
                    if (userInfo.status == 2) {//审核通过
                        MobclickAgent.onEvent(mContext,"wd_grzl_01_1");
                        startActivity(new Intent(getActivity(), PersonalInfoActivityV300.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthActivity290.class));//申请认证
                    }
                }
                break;
            case R.id.ll_my_package://我的套餐
                startActivity(new Intent(mContext, PurchaseRecordsActivity.class));
                break;
            // The avatar bitmap is read from headview2's drawing cache and tinted by
            // BitmapUtils.changeColor. If the tinted result is already recycled, the cache is read
            // and tinted again.
            case R.id.ll_honor://荣耀
                MobclickAgent.onEvent(mContext,"wd_wdry_01_2");
                Intent intent = new Intent(getActivity(), HonorActivity.class);
                Bitmap cache = BitmapUtils.changeColor(headview2.getDrawingCache());
                intent.putExtra("bitmap", cache.isRecycled()?BitmapUtils.changeColor(headview2.getDrawingCache()):cache);
                intent.putExtra("username", userInfo.name);
                startActivity(intent);


                break;

            case R.id.iv_entrepreneur_identification://认证创业者身份
                MobclickAgent.onEvent(mContext,"wd_rzts_01_3");
                startActivity(new Intent(getActivity(), IdentificationEntrepreneurActivity.class));
                break;
            // The package count from the last profile is passed on as packageNum.
            case R.id.ll_my_project://我的项目
                Intent intent2 = new Intent(getActivity(), ProjectManagerActivity.class);
                intent2.putExtra("packageNum",userInfo.myOrder);
                startActivity(intent2);
                MobclickAgent.onEvent(mContext,"wd_wdxm_01_3");
                break;
            // The identity burying point is logged before the login check, so taps while logged
            // out are counted too.
            case R.id.ll_my_colleague://我的好友圈
                PemApplication.getInstance().buryingPointIdentity(mContext, "wd_hyq_09_");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录

                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if(SharedPreferencesUtils.getRole(mContext) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    return;
                }
                // The bitmap extra is built the same way as for the honor screen.
                if (userInfo == null) return;
                Intent intent3 = new Intent(getActivity(), HaoYouQuanActivity.class);
                Bitmap cache1 = BitmapUtils.changeColor(headview2.getDrawingCache());
                intent3.putExtra("bitmap", cache1.isRecycled()?BitmapUtils.changeColor(headview2.getDrawingCache()):cache1);
                intent3.putExtra("username", userInfo.name);
                startActivity(intent3);
                break;
            case R.id.ll_my_favorite://我的收藏
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录

                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if(SharedPreferencesUtils.getRole(mContext) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    return;
                }
                startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
                PemApplication.getInstance().buryingPointIdentity(mContext, "wd_wdsc_01_");
                break;
            case R.id.ll_recommend_project://推荐的项目
                startActivity(new Intent(getActivity(), RecommendProjectActivity.class));
                MobclickAgent.onEvent(mContext,"wd_tjxm_01_1");
                break;
            case R.id.ll_sys_msg://系统消息
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录

                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if(SharedPreferencesUtils.getRole(mContext) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    return;
                }
                MobclickAgent.onEvent(mContext,"wd_wdtz_01_1");
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            // The share content is the app name, a share-text resource and a fixed download link,
            // shown in a popup anchored to the tapped row.
            case R.id.share_pem://分享

                ShareContent shareContent=new ShareContent();
                shareContent.title=getString(R.string.app_name);
                shareContent.content=getResources().getString(R.string.wechat_share_app_content);
                shareContent.url="http://service.example/pemweb/download";
                SharePopupWindow sharePopupWindow=new SharePopupWindow(getActivity(),shareContent, 200);
                sharePopupWindow.showAtLocation(v);
                break;

            case R.id.mul_setting://设置信息
                startActivity(new Intent(getActivity(), UniversalSettingsActivity.class));
                break;
            case R.id.mul_preference://设置投资偏好
                Intent intent1 = new Intent(getActivity(), NewInvestPreferActivity.class);
                // The extra carries the same label that initData gave the row, either the modify
                // text or the set-up text, depending on preferFalg.
                if (preferFalg) {
                    intent1.putExtra("preferFalg", "修改投资偏好");
                } else {
                    intent1.putExtra("preferFalg", "设置投资偏好");
                }
                startActivity(intent1);
                MobclickAgent.onEvent(mContext,"wd_tzph_01_2");
                break;
            case R.id.mul_xi_tong_xiao_xi://系统消息
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {//未登录
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                if(SharedPreferencesUtils.getRole(mContext) == 1000){
                    startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    return;
                }
                MobclickAgent.onEvent(mContext,"wd_wdtz_01_1");
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            case R.id.mul_my_niming://我的吐槽
                startActivity(new Intent(getActivity(), WoDeNiMingXinXiActivity.class));
                break;
            case R.id.mul_my_comment://我的点评
                MobclickAgent.onEvent(mContext,"wd_wddp_01_1");
                startActivity(new Intent(getActivity(), CommentActivity.class));
                break;
            case R.id.mul_my_yuejian://我的约见
                PemApplication.getInstance().buryingPointIdentity(mContext, "wd_wdyj_01_");
                startActivity(new Intent(getActivity(), WoDeYueJianActivityV490.class));

                break;
            case R.id.mul_xiang_mu_qing_kuang://项目情况汇报
                MobclickAgent.onEvent(mContext,"wd_xmqkjl_01_3");
                Intent projectRecordsIntent = new Intent(getActivity(), ProjectRecordsActivity.class);
                // isVip is true when the user has at least one package, that is, myOrder > 0.
                projectRecordsIntent.putExtra("isVip",userInfo.myOrder>0?true:false);
                startActivity(projectRecordsIntent);
                break;
            case R.id.mul_xiang_mu_qing_kuang1://项目情况汇报
                startActivity(new Intent(getActivity(), ProjectRecordsTabActivity.class));
                break;
            case R.id.mul_my_huo_dong://我的活动
                MobclickAgent.onEvent(mContext,"wd_wdhd_01_1");
                startActivity(new Intent(getActivity(), WoDeHuoDongActivity.class));
                break;
        }
    }

    /**
     * EventBus handler that reloads the profile without the cache. The carousel is not reloaded.
     */
    @Subscribe
    public void refershUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
        getData(false);
    }

    /**
     * Show and hide events for the system-message red dot. INVISIBLE keeps the layout from
     * shifting.
     */
    @Subscribe
    public void notifyRefreshRedDot1(ShowSystemMessageRedDot showSystemMessageRedDot) {
        iv_sys_msg_remind.setVisibility(View.VISIBLE);
    }
    @Subscribe
    public void notifyRefreshRedDot2(HideSystemMessageRedDot hideSystemMessageRedDot) {
        iv_sys_msg_remind.setVisibility(View.INVISIBLE);
    }

    /**
     * Time of the last visibility-driven reload. It starts at construction time, is reset in
     * onFirstUserVisible, and is what onUserVisible compares against.
     */
    private long visiableTime = System.currentTimeMillis();
    /**
     * The first time the page becomes visible, it reloads both the profile and the carousel, then
     * may prompt for an avatar. The prompt needs a logged-in user with stored role 100, apply
     * status 100 or 200, an empty stored avatar, and no prompt already shown today. These checks
     * read preferences as they stand now, before the reload just started has answered.
     */
    @Override
    protected void onFirstUserVisible() {
        visiableTime = System.currentTimeMillis();
        getData(false);
        getYueJianFanKuiData();
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))){
            if(SharedPreferencesUtils.getRole(mContext) == 100){
                if(SharedPreferencesUtils.getRoleApplyStatus(mContext)==100
                        ||SharedPreferencesUtils.getRoleApplyStatus(mContext)==200){
                    if(TextUtils.isEmpty(SharedPreferencesUtils.getUserImage(mContext))){//没有头像才这样显示
                        //是否是今天的问题
                        boolean today = DateUtils.isToday(SharedPreferencesUtils.getMineTouXiangDialogTime(mContext));
                        if(!today){//不是今天弹出对话框，是今天什么都不干
                            showTouXiangDialog();
                        }
                    }

                }
            }
        }

    }

    /**
     * Builds and shows the avatar prompt, then records the time so that onFirstUserVisible skips
     * the prompt for the rest of that day.
     */
    private void showTouXiangDialog() {
        final Dialog dia = new Dialog(mContext, R.style.commonDialog);
        dia.setContentView(R.layout.dialog_she_zhi_tou_xiang);
        RelativeLayout rl_dialog = (RelativeLayout) dia.findViewById(R.id.rl_dialog);
        LinearLayout ll_window=(LinearLayout)dia.findViewById(R.id.ll_window);
        TextView tv_xian_bu_huan_le = (TextView) dia.findViewById(R.id.tv_xian_bu_huan_le);
        TextView tv_qu_huan_tou_xiang = (TextView) dia.findViewById(R.id.tv_qu_huan_tou_xiang);
        
        

        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        // Setting a null listener still makes ll_window clickable, so taps inside the window stop
        // there instead of reaching rl_dialog, which dismisses the dialog.
        ll_window.setOnClickListener(null);
        tv_xian_bu_huan_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });

        tv_qu_huan_tou_xiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before opening personal info so it does not stay over the
                // page.
                dia.dismiss();
                MobclickAgent.onEvent(mContext,"wd_tc_01_2");
                startActivity(new Intent(getActivity(), PersonalInfoActivityV300.class));
            }
        });
        dia.show();
        // The time is saved after show, so the day check counts from when the prompt was
        // displayed.
        SharedPreferencesUtils.setMineTouXiangDialogTime(mContext,System.currentTimeMillis());
    }

    /**
     * Throttles reloads on later visibility. With the last reload at 0 ms, coming back at 3000
     * does nothing, while coming back at 6000 reloads and moves visiableTime to 6000.
     */
    @Override
    protected void onUserVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        if(currentTimeMillis-visiableTime>5000){
            visiableTime=currentTimeMillis;
            getData(false);
            getYueJianFanKuiData();
        }



    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that must hold every id the injector requires.
        return R.layout.fragment_mine_v270;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return true;
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment. It runs the carousel's
     * auto-advance Runnable.
     */
    private Handler handler = new Handler();

    /**
     * Loads the feedback list into the carousel when logged in, or hides the carousel otherwise.
     * Each good response rebuilds fragments, dots, adapter, page listener and timer from scratch,
     * removing the previous listener and Runnable first so that repeated loads leave a single set
     * running. An empty list, a failed JSON check or a resultcode other than 1 returns early. Only
     * the empty list hides the carousel; the other two keep what is already shown.
     */
    private void getYueJianFanKuiData() {
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))){
            HashMap<String, Object> params = new HashMap<>();
            HttpUtils.postJson("http://service.example/api/appointment/feedback/list", params, new BaseStringCallback(mContext) {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if(!CommonUtils.isNormalJsonString(response))return;
                    if(!continueFlag)return;
                    final BeanYueJianFanKui beanYueJianFanKui = JSON.parseObject(response, BeanYueJianFanKui.class);

                    if(beanYueJianFanKui==null)return;
                    if(beanYueJianFanKui.resultcode!=1)return;
                    final List<BeanYueJianFanKui.ResultListBean> resultList = beanYueJianFanKui.resultList;
                    if(resultList==null||resultList.size()<=0){//没有数据时隐藏
                        rl_yue_jian_fan_kui.setVisibility(View.GONE);
                        return;
                    }
                    // Old fragments and dots are dropped before rebuilding, so a reload does not
                    // append to the previous set.
                    mineYueJianFanKuiFragments.clear();
                    ll_wei_zhi.removeAllViews();
                    rl_yue_jian_fan_kui.setVisibility(View.VISIBLE);
                    final List<ImageView> imageViews = new ArrayList<ImageView>();
                    //遍历集合生成多个Fragment
                    for(int i=0;i<resultList.size();i++){
                        // Each page fragment receives its index and its feedback item.
                        mineYueJianFanKuiFragments.add(new MineYueJianFanKuiFragment(i,resultList.get(i)));
                        ImageView imageView = new ImageView(mContext);

                        // The first dot starts focused because a newly set adapter begins at page
                        // 0.
                        if(i==0){//第一个点是亮的
                            imageView.setBackgroundResource(R.mipmap.icon_dot_focus_yuan);
                        }else{
                            imageView.setBackgroundResource(R.mipmap.icon_dot_normal_yuan);
                        }

                        LinearLayout.LayoutParams mlayoutParams=new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Dots are spaced 8dp apart: every dot except the last gets a right
                        // margin.
                        if(i==resultList.size()-1){
                            mlayoutParams.setMargins(0,0,0,0);
                        }else{
                            mlayoutParams.setMargins(0,0,DisplayUtils.dip2px(mContext,8),0);

                        }
                        imageView.setLayoutParams(mlayoutParams);
                        // A single page shows no dots, yet its view still joins imageViews, so
                        // onPageSelected can update it without anything appearing.
                        if(resultList.size()>1){//多于一个才显示位置点
                            ll_wei_zhi.addView(imageView);

                        }
                        imageViews.add(imageView);
                    }
                    //设置适配器
                    vp_yue_jian_fan_kui.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
                    //设置ViewPager状态改变监听
                    if(pageChangeListener!=null)
                        vp_yue_jian_fan_kui.removeOnPageChangeListener(pageChangeListener);
                    // A fresh adapter has just been set, which puts the pager back at page 0 with
                    // the new count. The previous listener, which holds the previous imageViews,
                    // was removed just above so that only these dots get updated.
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Exactly one dot, the one at the selected position, gets the focus
                            // image.
                            for (int i = 0; i < imageViews.size(); i++) {
                                if(position==i){
                                    imageViews.get(i)
                                            .setBackgroundResource(R.mipmap.icon_dot_focus_yuan);
                                }else {
                                    imageViews.get(i)
                                            .setBackgroundResource(R.mipmap.icon_dot_normal_yuan);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    };
                    vp_yue_jian_fan_kui.addOnPageChangeListener(pageChangeListener);
                    // Cancels the previous timer so that only one auto-advance loop runs.
                    // Otherwise each reload would add another loop.
                    if(runnable!=null)
                        handler.removeCallbacks(runnable);
                    runnable= new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            // Stops when reset has cleared the pager field. The loop then ends
                            // because nothing is reposted.
                            if(vp_yue_jian_fan_kui==null)return;
                            int currentItem = vp_yue_jian_fan_kui.getCurrentItem();
                            int aimItem = currentItem + 1;
                            // Wraps to the first page. With 3 items, page 2 gives aim 3, and since
                            // 3 + 1 > 3 it resets to 0. With 1 item the aim is always 0.
                            if (aimItem + 1 > resultList.size()) aimItem = 0;
                            vp_yue_jian_fan_kui.setCurrentItem(aimItem);
                            // Removing before reposting keeps at most one pending post of this
                            // Runnable, which advances every 3000 ms.
                            handler.removeCallbacks(this);
                            handler.postDelayed(this, 3000);
                        }
                    };
                    // The first advance comes 3000 ms after the data arrives.
                    handler.postDelayed(runnable, 3000);
                }
            }, mContext);

        }else{
            // Logged out: the carousel is hidden and no request is made.
            rl_yue_jian_fan_kui.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the pending advance so the Runnable stops reposting itself after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(runnable!=null)
            handler.removeCallbacks(runnable);

    }
    private Runnable runnable;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Serves pages straight from mineYueJianFanKuiFragments. The count and items follow that list,
     * which changes only right before a new instance of this adapter is set.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mineYueJianFanKuiFragments.get(position);
        }

        @Override
        public int getCount() {
            return mineYueJianFanKuiFragments.size();
        }

    }
}
