/*
 * Screen for the investor ranking boards (day, month and year) with a header that shows the user's
 * own rank on the selected board. initViewsAndEvents records the query time and wires the title
 * bar's back and share actions. It then builds three TouZiRenBangFragment pages in a ViewPager,
 * kept in step with a CommonTabLayout in both directions, and finally calls initData. initData
 * posts to the count endpoint and stores the parsed BeanSeenProjectCount in a field. The share
 * button and the page-change listener both read that field later. Header content is chosen from
 * the role apply status in SharedPreferences: 100 or 200 is treated as investor, 300 as under
 * review and 400 as failed.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanSeenProjectCount;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.TouZiRenBangFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 界面：查看项目量榜单
 */
public class ChaKanXiangMuLiangBangActivity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewInjector.inject and set back to null by its
     * reset, so they are only usable while injected.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    @InjectView(R.id.vp_item)
    ViewPager vp_item;
    @InjectView(R.id.tv_ri_pai_ming)
    TextView tv_ri_pai_ming;
    @InjectView(R.id.tv_pai_ming)
    TextView tv_pai_ming;
    @InjectView(R.id.ll_top_yuan)
    LinearLayout ll_top_yuan;
    @InjectView(R.id.iv_top_tu)
    ImageView iv_top_tu;
    @InjectView(R.id.tv_top_zi)
    TextView tv_top_zi;
    @InjectView(R.id.tv_top_zi2)
    TextView tv_top_zi2;
    @InjectView(R.id.tv_top_niu)
    TextView tv_top_niu;


    /**
     * Stays null until a response passes the guards in initData. While it is null, the share
     * button shows the "profile not published" dialog and page changes leave the header untouched.
     */
    private BeanSeenProjectCount beanSeenProjectCount;//浏览的项目数量
    /**
     * Holds the most recently built dialog. Every dialog button dismisses through this field at
     * click time rather than through its own dialog.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, which matches the empty eventComming handler below.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id the view injector requires, since each lookup is a
        // required one.
        return R.layout.activity_cha_can_xiang_mu_liang_bang;
    }

    @Override
    protected void initViewsAndEvents() {
        //记录查询时间
        String sysTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Saves the query moment as local time in the pattern yyyy-MM-dd HH:mm:ss. java.sql.Date
        // extends java.util.Date, so the formatter accepts it.
        SharedPreferencesUtils.setBangDanRiQi(context, sysTime);

        //上一步
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rule as the back key in onKeyDown. If the main tab screen is
                // visible, only this screen closes. Otherwise the managed activities are cleared
                // and MainTabActivity is started in a new task.
                if (BaseAppManager.isMainVis(context)) {
                    ChaKanXiangMuLiangBangActivity.this.finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        //标题
        ctitle.setTitle("查看项目量榜单");
        //点击分享
        ctitle.setRightText("炫耀一下", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, before the status is checked.
                MobclickAgent.onEvent(context, "sy_bd_02_2");
                //认证审核中
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true).setTitle("认证审核中")
                            .setSecondaryMessage("投资人认证审核中，请耐心等待或联系客服：010-12345678转1234")
                            .setPositiveButton("联系客服", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses before dialing, so the dialog is not left on
                                    // screen behind the phone app.
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                    CommonUtils.callPhone(context, "01012345678");
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                }
                            }).create();
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.show();
                } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true).setTitle("投资人认证失败，暂不可分享排名")
                            .setPositiveButton("重新认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                    context.startActivity(new Intent(context, AuthActivity290.class));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                }
                            }).create();
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.show();
                } else if ((SharedPreferencesUtils.getRoleApplyStatus(context) == 100) || (SharedPreferencesUtils.getRoleApplyStatus(context) == 200)) {//投资人
                    // A null bean counts as not published, so tapping share before the response
                    // arrives shows the edit-profile dialog.
                    if ((beanSeenProjectCount != null) && beanSeenProjectCount.ispublish) {//资料完整（已发布）
                        // Sharing depends on the ranking flag of the selected tab's board. The
                        // selected tab is passed on, so the share screen can open on the matching
                        // board.
                        int currentTab = ChaKanXiangMuLiangBangActivity.this.ctl_item.getCurrentTab();
                        // Maps the tab to its flag: 1 uses monthrankingon, 2 uses yearrankingon,
                        // and any other value, including 0, uses todayrankingon. For example, tab
                        // 2 with yearrankingon equal to 1 opens the share screen with currentTab
                        // 2, while yearrankingon equal to 0 shows the toast instead.
                        if ((currentTab == 1 ? beanSeenProjectCount.monthrankingon : currentTab == 2
                                ? beanSeenProjectCount.yearrankingon : beanSeenProjectCount.todayrankingon) == 1) {//已上榜，跳转到项目量排名分享
                            Intent intent = new Intent(context, ShareChaKanLiangActivity.class);
                            // The tab index goes under the extra key "currentTab".
                            intent.putExtra("currentTab", currentTab);
                            startActivity(intent);
                        } else {
                            toast("您还没有排名，不能分享排名");
                        }
                    } else {
                        //弹窗提示---资料未达到发布标准，编辑资料
                        ChaKanXiangMuLiangBangActivity.this.tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true).setTitle("由于您的投资人资料未达到发布标准暂不可分享排名，您可修改资料后再试")
                                .setPositiveButton("编辑资料", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                        startActivity(new Intent(context, PersonalInfoActivityV300.class));
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                    }
                                }).create();
                        ChaKanXiangMuLiangBangActivity.this.tipsDialog.show();
                    }
                } else {
                    //弹窗提示---未认证，提交认证资料
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true).setTitle("通过投资人认证，即可分享排名")
                            .setPositiveButton("立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                    context.startActivity(new Intent(context, AuthActivity290.class));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.dismiss();
                                }
                            }).create();
                    ChaKanXiangMuLiangBangActivity.this.tipsDialog.show();
                }
            }
        });

        // The order must match mTitles and the positions that onPageSelected maps: 0 is the day
        // board, 1 the month board and 2 the year board.
        mFragments.add(new TouZiRenBangFragment("today"));
        mFragments.add(new TouZiRenBangFragment("month"));
        mFragments.add(new TouZiRenBangFragment("year"));

        //设置最大缓存,避免fragment切换时重新加载fragment
        vp_item.setOffscreenPageLimit(3);
        // The adapter reads mFragments, so the list must be filled before it is set.
        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        for (int i = 0; i < mTitles.length; i++) {
            // The anonymous tab entity needs an effectively final copy of the loop index to
            // capture.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0 for every tab.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // Tab data is set only after all three entries are added.
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth-scroll animation. Page-to-tab
                // syncing is handled in onPageSelected.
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
                // Keeps the tab strip in step when the user swipes the pager.
                ctl_item.setCurrentTab(position);

                // The header changes only for a published investor with loaded data. Otherwise it
                // keeps whatever initData last set.
                if (beanSeenProjectCount != null) {
                    if (((SharedPreferencesUtils.getRoleApplyStatus(context) == 100) ||
                            (SharedPreferencesUtils.getRoleApplyStatus(context) == 200)) && beanSeenProjectCount.ispublish) {//投资人
                        // Each board uses the same two layouts as initData's day branch. When
                        // ranked, the rank block shows with the number, the title and "exceeds
                        // rate" text, and the image and button are hidden. When not ranked, the
                        // image, message and a button that closes this screen are shown, and the
                        // second text line is hidden.
                        if (position == 0) {//日榜
                            if (beanSeenProjectCount.todayrankingon == 1) {
                                ll_top_yuan.setVisibility(View.VISIBLE);
                                iv_top_tu.setVisibility(View.GONE);
                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.VISIBLE);
                                tv_top_niu.setVisibility(View.GONE);
                                tv_ri_pai_ming.setText(beanSeenProjectCount.todayranking + "");
                                tv_pai_ming.setText("今日排名");
                                tv_top_zi.setText(beanSeenProjectCount.todayrankingstr);
                                tv_top_zi2.setText("超过" + beanSeenProjectCount.rate_today + "的投资人！");
                            } else {
                                ll_top_yuan.setVisibility(View.GONE);
                                iv_top_tu.setVisibility(View.VISIBLE);

                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.GONE);

                                tv_top_niu.setVisibility(View.VISIBLE);

                                iv_top_tu.setImageResource(R.mipmap.home_yifabu);
                                tv_top_zi.setText("哎呀未上榜哦，前方有一大波投资人等你去超越！");
                                tv_top_niu.setText("查看融资项目");
                                // Setting a listener replaces the previous one, so repeated page
                                // switches do not stack click handlers.
                                tv_top_niu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //关闭当前界面
                                        ChaKanXiangMuLiangBangActivity.this.finish();
                                    }
                                });
                            }
                        } else if (position == 1) {//月榜
                            // Same layout as the day branch, filled with the month fields.
                            if (beanSeenProjectCount.monthrankingon == 1) {
                                ll_top_yuan.setVisibility(View.VISIBLE);
                                iv_top_tu.setVisibility(View.GONE);
                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.VISIBLE);
                                tv_top_niu.setVisibility(View.GONE);
                                tv_ri_pai_ming.setText(beanSeenProjectCount.monthranking + "");
                                tv_pai_ming.setText("本月排名");
                                tv_top_zi.setText(beanSeenProjectCount.monthrankingstr);
                                tv_top_zi2.setText("超过" + beanSeenProjectCount.rate_month + "的投资人！");
                            } else {
                                ll_top_yuan.setVisibility(View.GONE);
                                iv_top_tu.setVisibility(View.VISIBLE);

                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.GONE);

                                tv_top_niu.setVisibility(View.VISIBLE);

                                iv_top_tu.setImageResource(R.mipmap.home_yifabu);
                                tv_top_zi.setText("哎呀未上榜哦，前方有一大波投资人等你去超越！");
                                tv_top_niu.setText("查看融资项目");
                                tv_top_niu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //关闭当前界面
                                        ChaKanXiangMuLiangBangActivity.this.finish();
                                    }
                                });
                            }
                        } else if (position == 2) {//年榜
                            // Same layout as the day branch, filled with the year fields.
                            if (beanSeenProjectCount.yearrankingon == 1) {
                                ll_top_yuan.setVisibility(View.VISIBLE);
                                iv_top_tu.setVisibility(View.GONE);
                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.VISIBLE);
                                tv_top_niu.setVisibility(View.GONE);
                                tv_ri_pai_ming.setText(beanSeenProjectCount.yearranking + "");
                                tv_pai_ming.setText("本年排名");
                                tv_top_zi.setText(beanSeenProjectCount.yearrankingstr);
                                tv_top_zi2.setText("超过" + beanSeenProjectCount.rate_year + "的投资人！");
                            } else {
                                ll_top_yuan.setVisibility(View.GONE);
                                iv_top_tu.setVisibility(View.VISIBLE);

                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.GONE);

                                tv_top_niu.setVisibility(View.VISIBLE);

                                iv_top_tu.setImageResource(R.mipmap.home_yifabu);
                                tv_top_zi.setText("哎呀未上榜哦，前方有一大波投资人等你去超越！");
                                tv_top_niu.setText("查看融资项目");
                                tv_top_niu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //关闭当前界面
                                        ChaKanXiangMuLiangBangActivity.this.finish();
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        Typeface emoji = Typeface.createFromAsset(context.getAssets(), "fonts/bangdan.ttf");
        // The custom font is applied only to tv_ri_pai_ming.
        tv_ri_pai_ming.setTypeface(emoji);//只作用于排名数值

        // The request starts only after every view and listener is set up, so the response handler
        // can update the header directly.
        initData();
    }

    private void initData() {
        // Both onError and onResponse cancel this progress dialog.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        // The request is sent with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        HttpUtils.postJson("http://invest-market.example/api/corpinvestor/seenproject/count", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int errid) {
                super.onError(call, e, errid);
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, final int errid) {
                super.onResponse(response, errid);
                showRoundProcessDialogCancel();
                // The handler returns before parsing when the screen is finishing, the body is not
                // normal JSON, or continueFlag is false. In any of these cases the bean keeps its
                // previous value.
                if (isFinishing() || !(CommonUtils.isNormalJsonString(response)) || !continueFlag) {
                    return;
                }
                // The bean is stored before resultcode is checked. A non-1 result therefore still
                // leaves it set for the share button and the page listener, but it does not update
                // the header here.
                beanSeenProjectCount = JSON.parseObject(response, BeanSeenProjectCount.class);
                if (beanSeenProjectCount.resultcode == 1) {//1正常
                    if ((SharedPreferencesUtils.getRoleApplyStatus(context) == 100) ||
                            (SharedPreferencesUtils.getRoleApplyStatus(context) == 200)) {//投资人
                        if (beanSeenProjectCount.ispublish) {//已发布
                            // Only the day board is filled here because the pager starts at
                            // position 0. The other boards are filled by onPageSelected.
                            if (beanSeenProjectCount.todayrankingon == 1) {
                                ll_top_yuan.setVisibility(View.VISIBLE);
                                iv_top_tu.setVisibility(View.GONE);
                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.VISIBLE);
                                tv_top_niu.setVisibility(View.GONE);
                                tv_ri_pai_ming.setText(beanSeenProjectCount.todayranking + "");
                                tv_pai_ming.setText("今日排名");
                                tv_top_zi.setText(beanSeenProjectCount.todayrankingstr);
                                tv_top_zi2.setText("超过" + beanSeenProjectCount.rate_today + "的投资人！");
                            } else {
                                ll_top_yuan.setVisibility(View.GONE);
                                iv_top_tu.setVisibility(View.VISIBLE);

                                tv_top_zi.setVisibility(View.VISIBLE);
                                tv_top_zi2.setVisibility(View.GONE);

                                tv_top_niu.setVisibility(View.VISIBLE);

                                iv_top_tu.setImageResource(R.mipmap.home_yifabu);
                                tv_top_zi.setText("哎呀未上榜哦，前方有一大波投资人等你去超越！");
                                tv_top_niu.setText("查看融资项目");
                                tv_top_niu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //关闭当前界面
                                        ChaKanXiangMuLiangBangActivity.this.finish();
                                    }
                                });
                            }
                        } else {//未发布
                            // An unpublished investor gets the "not published" image and no rank,
                            // whatever the ranking flags say.
                            ll_top_yuan.setVisibility(View.GONE);
                            iv_top_tu.setVisibility(View.VISIBLE);

                            tv_top_zi.setVisibility(View.VISIBLE);
                            tv_top_zi2.setVisibility(View.GONE);

                            tv_top_niu.setVisibility(View.VISIBLE);

                            iv_top_tu.setImageResource(R.mipmap.home_weifabu);
                            tv_top_zi.setText("暂无排名，先去看看项目吧");
                            tv_top_niu.setText("查看融资项目");

                            tv_top_niu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //关闭当前界面
                                    ChaKanXiangMuLiangBangActivity.this.finish();
                                }
                            });
                        }
                    } else {//未认证
                        // Covers every status other than 100 and 200, including 300 (under review)
                        // and 400 (failed).
                        ll_top_yuan.setVisibility(View.GONE);
                        iv_top_tu.setVisibility(View.VISIBLE);

                        tv_top_zi.setVisibility(View.VISIBLE);
                        tv_top_niu.setVisibility(View.VISIBLE);

                        tv_top_zi2.setVisibility(View.GONE);

                        iv_top_tu.setImageResource(R.mipmap.home_weirenzheng);
                        tv_top_zi.setText("您还未成为认证投资人，不能参与排名");
                        tv_top_niu.setText("去认证");

                        tv_top_niu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other header buttons, this one opens authentication
                                // without closing the screen.
                                startActivity(new Intent(context, AuthActivity290.class));
                            }
                        });
                    }
                }
            }
        }, context);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Back is consumed by returning true, so super.onKeyDown never sees it. It follows the same
     * rule as the title bar's back action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                ChaKanXiangMuLiangBangActivity.this.finish();
            } else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These field initializers run during construction, before initViewsAndEvents fills the lists.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexes 0 to 2 line up with the fragments added in initViewsAndEvents.
     */
    private String[] mTitles = {"日榜", "月榜", "年榜"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Returns the prebuilt fragments instead of creating new ones in getItem. FragmentPagerAdapter
     * calls getItem only for positions whose fragment is not already in the manager.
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
            // The position must be between 0 and 2, because mTitles has exactly three entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no loading target view is supplied.
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // Returns null and, through the next method, false, so no transition mode is requested.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Network changes are ignored, and nothing is reloaded when the connection returns.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

}
