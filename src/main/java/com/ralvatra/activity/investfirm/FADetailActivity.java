/*
 * Shows one profile, keyed by the corpzj intent extra, and lets the user follow it or start a chat
 * with it. initViewsAndEvents wires the collapsing header, the preference list and a two-tab pager
 * of FADetailProjectFragment, then calls getInvestorDetail. InvestorDetailCallback parses the
 * reply into investorDetail and calls initData, which fills the header, the list and the follow
 * icon. corpZj and investorDetail are the shared state: the chat and follow requests send the key,
 * and the chat scene built before ChatGroupActivity opens reads the loaded detail. Follow changes
 * go through collectInvestor, which redraws the icon, rebinds its click and posts EventBus events.
 */
package com.ralvatra.activity.investfirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.base.AppBarStateChangeListener;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanInvestPreferItem;
import com.ralvatra.bean.BeanInvestorCollect;
import com.ralvatra.bean.BeanInvestorDetail;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RMayBeInvestorEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.fragment.FADetailProjectFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.LimitListView;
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

@SuppressWarnings("deprecation")
public class FADetailActivity extends BaseActivity {

    // 跳转标识
    public static final String FROM = "from";
    /**
     * Key of the required extra holding the profile key; without a non-empty value the activity
     * calls finish().
     */
    public static final String CORP_ZJ = "corpzj";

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
    @InjectView(R.id.lv_invest_prefer)
    LimitListView lv_invest_prefer;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    @InjectView(R.id.vp_item)
    ViewPager vp_item;
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.tv_chat)
    TextView tv_chat;
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Starts empty; initData gives it up to three title/content rows.
     */
    private ZTAdapter<BeanInvestPreferItem> investPreferAdapter;
    /**
     * Read from the intent first, then overwritten with detail.zj once the detail loads; every
     * request and the chat scene use the current value.
     */
    private String corpZj;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * Null until a response with resultcode 1 is parsed; the chat button checks it because
     * localCheckChatSceneExist reads detail.logo and detail.name.
     */
    private BeanInvestorDetail investorDetail;

    /**
     * mFragments and mTitles are parallel by index: position 0 is type 1 with the first title, and
     * position 1 is type 2 with the second.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private String[] mTitles = {"发布的项目", "认领的项目"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fadetail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Lets the content, including the header image, draw under the status bar, and paints the
        // bar transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 设置透明状态栏,这样才能让 ContentView 向上
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), false);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(CORP_ZJ))) {
            corpZj = getIntent().getExtras().getString(CORP_ZJ);
        } else {
            finish();
        }
        // The header starts expanded, so the toolbar title starts invisible and appears only once
        // the bar is collapsed or moving.
        tv_title.setTextColor(getResources().getColor(R.color.transparent));

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only a fully expanded bar gets the transparent toolbar, the white back icon and the
        // false status-bar style. Collapsed and any in-between state share the white toolbar, the
        // visible title, the dark icon and the true style.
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
                    StatusBarCompat.setStatusBarColor(context, Color.parseColor("#00000000"), true);
                } else {
                    //中间状态
                    toolbar.setBackgroundResource(R.color.white);
                    tv_title.setTextColor(getResources().getColor(R.color.ctitle_title));
                    iv_back.setImageResource(R.mipmap.iv_baike_black);
                    StatusBarCompat.setStatusBarColor(context, Color.parseColor("#00000000"), true);
                }
            }
        });

        // Empty fields are set to an empty string rather than skipped, so a reused row view does
        // not keep text from an earlier item.
        investPreferAdapter = new ZTAdapter<BeanInvestPreferItem>(context, new ArrayList<BeanInvestPreferItem>(), R.layout.layout_investor_detail_timeline_item) {
            @Override
            public void convert(ViewHolder viewHolder, BeanInvestPreferItem item, int position) {
                if (!TextUtils.isEmpty(item.title)) {
                    viewHolder.setText(R.id.tv_title, item.title);
                } else {
                    viewHolder.setText(R.id.tv_title, "");
                }
                if (!TextUtils.isEmpty(item.content)) {
                    viewHolder.setText(R.id.tv_content, item.content);
                } else {
                    viewHolder.setText(R.id.tv_content, "");
                }
            }
        };

        //判断是否显示底部栏和收藏按钮
        if (SharedPreferencesUtils.getRoleApplyStatus(context) == 200 || SharedPreferencesUtils.getRoleApplyStatus(context) == 100) {
            ll_bottom.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
        }

        lv_invest_prefer.setAdapter(investPreferAdapter);

        // The integers 1 and 2 go with the first and second titles in mTitles; both fragments get
        // the key as read from the intent.
        FADetailProjectFragment publishedFragment = new FADetailProjectFragment(1, corpZj);
        FADetailProjectFragment claimedFragment = new FADetailProjectFragment(2, corpZj);
        mFragments.add(publishedFragment);
        mFragments.add(claimedFragment);

        FragmentPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_item.setAdapter(myPagerAdapter);

        // k is copied into the final i because the anonymous tab entity captures it; each entry
        // returns its title and 0 for both icons.
        for (int k = 0; k < mTitles.length; k++) {
            final int i = k;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[i];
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
        // Tab and pager are kept in step both ways: a tab tap moves the pager without animation,
        // and a swipe moves the selected tab.
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_item.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_item.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                ctl_item.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //聊一聊 或 返回
        tv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no FROM extra the button starts the chat flow; with one it acts as a back
                // button.
                if (TextUtils.isEmpty(getIntent().getExtras().getString(FROM))) {
                    MobclickAgent.onEvent(context, "wd_wdts_06_2");
                    if (!TextUtils.isEmpty(corpZj)) {
                        // Chat is refused when the IM login name equals the profile key, so the
                        // user cannot open a conversation with their own profile.
                        if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                            toast("不能生成与自己的对话哦");
                        } else if (investorDetail == null || investorDetail.detail == null) {
                            // A new chat scene takes its name and logo from the detail, so the
                            // detail is loaded again first.
                            toast("正在加载信息，请稍后再试");
                            getInvestorDetail();
                        } else {
                            //邀约判断有无聊天场景，无场景时调用邀约，发生默认消息，有场景跳到底层聊天页面开启对话
                            checkIsSeduced();
                        }
                    }
                } else {
                    finish();
                }
            }
        });
        //接口请求数据
        getInvestorDetail();
    }

    //初始化联系人数据
    private void getInvestorDetail() {
        // onResponse and onError close the dialog if the screen is still alive.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // Posts the single field fazj with the current key. It runs once at setup and again
        // whenever the chat button finds the detail missing.
        Map<String, Object> map = new HashMap<>();
        map.put("fazj", corpZj);
        String url = "http://app.example/api/corpinvestor/getFaDetail";
        HttpUtils.postJson(url, map, new InvestorDetailCallback(context), context);
    }

    /**
     * On error, only the progress dialog closes, and only while the screen is not finishing. On
     * response, nothing happens once the screen is finishing or destroyed; otherwise the dialog
     * closes before the body is checked.
     */
    public class InvestorDetailCallback extends BaseStringCallback {

        InvestorDetailCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A screen destroyed without finishing (turned) has its views reset too.
            if (isFinishing() || isDestroyed()) return;
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) return;
            // Parsing only goes on while continueFlag is true.
            if (!continueFlag) return;

            investorDetail = JSON.parseObject(response, BeanInvestorDetail.class);
            if (investorDetail == null) return;
            // resultcode 100 shows the "too frequent" toast. Any other code except 1 leaves the
            // page unfilled, and only 1 reaches initData.
            if (investorDetail.resultcode == 100) {
                toast("访问频繁");
                return;
            }

            if (investorDetail.resultcode != 1) return;
            initData();
        }
    }

    /**
     * Expects investorDetail to be non-null; a null detail leaves every view unchanged and only
     * closes the dialog.
     */
    private void initData() {
        if (investorDetail.detail != null) {
            // From here on, requests and the chat scene use the key the server returned, not the
            // one from the intent.
            corpZj = investorDetail.detail.zj;
            if (!TextUtils.isEmpty(investorDetail.detail.name)) {
                tv_name.setText(investorDetail.detail.name);
                tv_title.setText(investorDetail.detail.name);
            }
            // Builds the subtitle. corpname and position are joined by " | " when both exist, so
            // "A Corp" and "Partner" give "A Corp | Partner". With only one of them, that one
            // appears alone; with neither, the line is empty.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(investorDetail.detail.corpname)) {
                stringBuilder.append(investorDetail.detail.corpname);
                if (!TextUtils.isEmpty(investorDetail.detail.position)) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(investorDetail.detail.position);
                }
            } else {
                if (!TextUtils.isEmpty(investorDetail.detail.position)) {
                    stringBuilder.append(investorDetail.detail.position);
                }
            }

            tv_position.setText(stringBuilder.toString());
            // The same logo loads into the round head view and the background image, with zj
            // passed to both loaders.
            FrescoImageLoader.getInstance().dispalyInvestorImg(investorDetail.detail.logo, sdv_headview, investorDetail.detail.zj);
            FrescoImageLoader.getInstance().dispalyInvestorImgBg(context, investorDetail.detail.logo, iv_background, investorDetail.detail.zj);

            // Rows are added in a fixed order (fields, rounds, amount), each only when its data is
            // present, so the list holds zero to three rows.
            List<BeanInvestPreferItem> datas = new ArrayList<>();

            if (investorDetail.detail.fieldList != null && investorDetail.detail.fieldList.size() > 0) {
                // The list entries are joined with 、 into a single content string for one row.
                BeanInvestPreferItem bean = new BeanInvestPreferItem("领域", StringUtils.listToString(investorDetail.detail.fieldList, "、"));
                datas.add(bean);
            }

            if (investorDetail.detail.turnList != null && investorDetail.detail.turnList.size() > 0) {
                BeanInvestPreferItem bean = new BeanInvestPreferItem("轮次", StringUtils.listToString(investorDetail.detail.turnList, "、"));
                datas.add(bean);
            }

            // The amount row needs both ends, and currencyValue prefixes each one. For example,
            // currencyValue "¥", minfund "100" and maxfund "500" give "¥100万~¥500万".
            if (!TextUtils.isEmpty(investorDetail.detail.minfund) && !TextUtils.isEmpty(investorDetail.detail.maxfund)) {
                String maxfundStr = investorDetail.detail.maxfund;
                String minfundStr = investorDetail.detail.minfund;
                String realMoney = investorDetail.detail.currencyValue;
                BeanInvestPreferItem bean = new BeanInvestPreferItem("额度", realMoney + minfundStr + "万" + "~" + realMoney + maxfundStr + "万");
                datas.add(bean);
            }

            // With no rows, the adapter keeps whatever it showed before.
            if (datas.size() > 0) {
                investPreferAdapter.setData(datas);
            }
            // favStatus "100" and "300" each get their own icon, and a tap then asks before
            // unfollowing. Any other value, including null, shows the plain follow icon, and a tap
            // follows at once.
            if (!TextUtils.isEmpty(investorDetail.detail.favStatus) && "100".equals(investorDetail.detail.favStatus)) {
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_yiguanzhu);
                setCollectClick(true);
            } else if (!TextUtils.isEmpty(investorDetail.detail.favStatus) && "300".equals(investorDetail.detail.favStatus)) {
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_huguan);
                setCollectClick(true);
            } else { //关注
                iv_collect.setImageResource(R.mipmap.ic_fa_cyz_guanzhu);
                setCollectClick(false);
            }

            //自己的lable不显示收藏按钮
            if (SharedPreferencesUtils.getImLoginUsername(context).equals(corpZj)) {
                iv_collect.setVisibility(View.GONE);
            }
        }
        showRoundProcessDialogCancel();
    }

    //判断是否有聊天场景
    private void checkIsSeduced() {
        // Asks the server about a chat with this key as passiveUserzj; the reply decides whether a
        // greeting is sent first.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        //邀约的投资人
        map.put("passiveUserzj", corpZj);
        String url = "http://app.example/api/chat/seduce";
        HttpUtils.postJson(url, map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) return;
                BeanResult data = null;
                data = JSON.parseObject(response, BeanResult.class);
                // resultcode 1 sends a greeting and then opens the chat. resultcode 2 opens the
                // chat directly. Any other code does nothing beyond closing the dialog.
                if (data.resultcode == 1) {
                    //邀约成功 发消息到底层聊天界面
                    EMMessage message = EMMessage.createTxtSendMessage("我是"
                            + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCompany(context)) ? SharedPreferencesUtils.getUserCompany(context) : "")
                            + "的"
                            + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserPosition(context)) ? SharedPreferencesUtils.getUserPosition(context) : "")
                            + "，很高兴认识您！", corpZj.toLowerCase());
                    // The greeting reads "我是" + company + "的" + position + "，很高兴认识您！", with a
                    // missing company or position left blank, and is addressed to the key in lower
                    // case. These attributes carry the sender's role, nickname and image with the
                    // message.
                    message.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
                    message.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));
                    message.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));
                    EMClient.getInstance().chatManager().sendMessage(message);
                    startChatActivity();
                } else if (data.resultcode == 2) {
                    startChatActivity();
                }
            }
        }, context);
    }

    /**
     * 启动对话
     */
    private void startChatActivity() {
        // The chat scene is looked up or created first, then passed to the chat screen along with
        // the key and chatType 1.
        BeanChatFriend bean = localCheckChatSceneExist();
        startActivity(new Intent(context, ChatGroupActivity.class).putExtra("userId", corpZj).putExtra("chatType", 1).putExtra("chatSceneSingle", bean));
    }

    /**
     * 检查是否有聊天场景，与返回场景数据
     */
    private BeanChatFriend localCheckChatSceneExist() {
        // Looks up the scene stored for the pair of IM login name and key; only when none is found
        // is a new one built and stored.
        BeanChatFriend chatScene = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), corpZj);
        if (chatScene == null) {
            chatScene = new BeanChatFriend();
            //生成聊天场景
            chatScene.setCreateTime(System.currentTimeMillis());
            //创建时间与最后聊天时间一致
            chatScene.setLastMsgDate(System.currentTimeMillis());
            chatScene.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
            // The scene stores the other side's key in upper case, while the greeting addresses it
            // in lower case.
            chatScene.setOtherUserZj(corpZj.toUpperCase());
            // Logo and name come from the loaded detail, which is why the chat button requires
            // investorDetail.detail before reaching here.
            chatScene.setUserLogo(investorDetail.detail.logo);
            chatScene.setUserType("300");
            chatScene.setUserNickName(investorDetail.detail.name);
            DaoUtils.getFriendsChatSceneManager().insertObject(chatScene);

        }
        return chatScene;
    }

    /**
     * Serves mFragments by position and titles from mTitles; both must stay the same length and
     * order as the tab entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * @param isAlreardyFollow 根据是否关注，关注点击后进入弹窗，未关注点击直接调用关注接口
     */
    private void setCollectClick(final boolean isAlreardyFollow) {
        // Replaces the icon's listener on each call, so the state passed in last decides what the
        // next tap does.
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAlreardyFollow) {
                    // In the followed state, a confirmation dialog, closable by touching outside,
                    // calls collectInvestor only from the positive button.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("确定不再关注此人？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    collectInvestor();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                } else {
                    // An empty key skips the request.
                    if (!TextUtils.isEmpty(corpZj)) {
                        collectInvestor();
                    }
                }
            }
        });
    }

    /**
     * The same request is sent for following and unfollowing; the favStatus in the reply decides
     * the new state.
     */
    private void collectInvestor() {
        // The extra analytics event is sent only for role 100, while the PV call runs for every
        // role.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            //埋点
            MobclickAgent.onEvent(context, "tzrxq_gz_01_2");
        }
        //PV统计
        PemApplication.getInstance().buryingPointIdentity(context, "tzr_tzrxq_01_");
        Map<String, Object> map = new HashMap<>();

        map.put("objzj", corpZj);
        String url = "http://app.example/api/favorites/addFavInvestor";
        HttpUtils.postJson(url, map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // Returns before touching views once the screen is finishing or destroyed. Errors
                // and rejected replies leave the icon as it was.
                if (isFinishing() || isDestroyed()) return;
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;

                BeanInvestorCollect result = JSON.parseObject(response, BeanInvestorCollect.class);

                // Only resultcode 1 changes anything. The icon and listener follow the returned
                // favStatus, and RMayBeInvestorEvent carries "100", "300", or "200" for any other
                // value. UpdateCollectProjectOrInvestorEvent is posted after it in every case.
                if (result.resultcode == 1) {
                    if (!TextUtils.isEmpty(result.favStatus) && "100".equals(result.favStatus)) {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_yiguanzhu);
                        setCollectClick(true);

                        //点击关注告知关注
                        RMayBeInvestorEvent event = new RMayBeInvestorEvent("100");
                        EventBus.getDefault().post(event);
                    } else if (!TextUtils.isEmpty(result.favStatus) && "300".equals(result.favStatus)) {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_huguan);
                        setCollectClick(true);

                        RMayBeInvestorEvent event = new RMayBeInvestorEvent("300");
                        EventBus.getDefault().post(event);
                    } else {
                        iv_collect.setImageResource(R.mipmap.ic_fa_cyz_guanzhu);
                        setCollectClick(false);

                        RMayBeInvestorEvent event = new RMayBeInvestorEvent("200");
                        EventBus.getDefault().post(event);
                    }
                    //通知更新收藏页面
                    EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
                }
            }
        }, context);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
