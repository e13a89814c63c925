/*
 * Shows one project's header (logo, name, round, funding, share offered, fields and address) above
 * three investor-list pages that a tab strip switches between. initViewsAndEvents reads the
 * project from the intent and sets a transparent status bar. It then builds the three fragments
 * and tabs, links tab and pager selection both ways, and posts the project key to a basic-project
 * endpoint. A successful reply replaces myProject, and initMainData fills the header on the UI
 * thread; the preview button then opens an H5 detail page for that project. A CancleClaimEvent on
 * the event bus closes the screen.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanField;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.CancleClaimEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.fragment.InvestorInPMDFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class FAPMActivity extends BaseActivity {

    @InjectView(R.id.ctl_title)
    CommonTabLayout ctl_title;
    @InjectView(R.id.vp_investor)
    ViewPager vp_investor;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.tv_preview)
    TextView tv_preview;

    @InjectView(R.id.sdv_project_icon)
    SimpleDraweeView sdv_project_icon;
    @InjectView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @InjectView(R.id.tv_pro_domain)
    TextView tv_pro_domain;

    @InjectView(R.id.layout_turn)
    TextView layout_turn;

    @InjectView(R.id.layout_fund)
    TextView layout_fund;

    @InjectView(R.id.layout_stockratio)
    TextView layout_stockratio;

    /**
     * Tab titles, in the same order as the fragments added to mFragments; the adapter and the tabs
     * both index by position, so the two lists must stay the same length.
     */
    private String[] mTitles = {"推荐投资人", "浏览记录", "投递记录"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts as the project from the intent and is replaced by the server's copy once the detail
     * request succeeds with data.
     */
    private BeanProject myProject;

    /**
     * Intent extra key under which callers pass the BeanProject; initViewsAndEvents reads it with
     * getSerializableExtra.
     */
    public static final String PROJECT = "project";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fapm;
    }

    @Override
    protected void initViewsAndEvents() {
        // The extra must be present, because myProject.projectlibzj is read without a null check
        // at the end of this method.
        myProject = (BeanProject) getIntent().getSerializableExtra(PROJECT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 透明状态栏
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Together these steps clear the translucent flag added above, have the window draw
            // the system bar background, make that background transparent and keep the
            // layout-fullscreen flag, so the header is laid out under the status bar.
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this,
                    Color.parseColor("#00000000"), true);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();

            }
        });
        // Pages 0, 1 and 2 get the codes 2, 3 and 4 along with the same project, matching the
        // three titles in order.
        mFragments.add(InvestorInPMDFragment.newInstance(2,  myProject));

        mFragments.add(InvestorInPMDFragment.newInstance(3,  myProject));

        mFragments.add(InvestorInPMDFragment.newInstance(4,  myProject));

        // A limit of 3 keeps all three pages alive, so switching tabs does not destroy their
        // views.
        vp_investor.setOffscreenPageLimit(3);
        vp_investor.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        for (int i = 0; i < mTitles.length; i++) {
            // Copied into a final local so that each anonymous tab entry returns its own title.
            final int tabIndex = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[tabIndex];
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
        ctl_title.setTabData(mTabEntities);
        ctl_title.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without the smooth-scroll animation.
                vp_investor.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_investor
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the tab strip in step when the user swipes; together with the tab
                        // listener above, this keeps selection in sync in both directions.
                        ctl_title.setCurrentTab(position);
                        switch (position) {
                            case 0:
                                MobclickAgent.onEvent(context,
                                        "wd_xmxq_01_4");
                                break;
                            case 1:
                                MobclickAgent.onEvent(context,
                                        "wd_xmxq_02_4");
                                break;
                            case 2:
                                MobclickAgent.onEvent(context,
                                        "wd_xmxq_03_4");
                                break;
                            default:
                                // Builds the event id from the position; for example, position 3
                                // gives "wd_xmxq_04_4", following the pattern of the three fixed
                                // cases.
                                MobclickAgent.onEvent(context,
                                        "wd_xmxq_0" + (position + 1)
                                                + "_4");
                                break;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        // The header views are filled only from the response to this request, not from the
        // intent's copy of the project.
        getProjectDeatil(myProject.projectlibzj);
    }
    /**
     * Posts the project key as JSON. On a reply with resultcode 1 and non-null data, it replaces
     * myProject and redraws the header; errors go only through the base callback's handling.
     */
    public void getProjectDeatil(String projectzj) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectzj);
        HttpUtils.postJson(
                "http://api-host.example/api/projectlib/getBasicProject", params,
                new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Stops if the activity is closing, so no views are updated after finish.
                        if (isFinishing()) {
                            return;
                        }
                        // Replies that CommonUtils does not accept as normal JSON are dropped
                        // before parsing.
                        if (!CommonUtils.isNormalJsonString(response)) {

                            return;
                        }
                        // When continueFlag is false, the reply is ignored.
                        if (!continueFlag) {
                            return;
                        }
                        BeanChatProejctDetail detail = JSON
                                .parseObject(response,
                                        BeanChatProejctDetail.class);
                        // Only resultcode 1 is handled; any other code leaves the header as it is.
                        if (detail.resultcode==1){
                            myProject = detail.data;
                            if (myProject == null) {
                                return;
                            }
                            // initMainData touches views, so it is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initMainData();
                                }
                            });
                        }
                    }
                }, context);

    }
    /**
     * Fills the header from myProject; optional values hide their views when missing instead of
     * leaving them blank, and tv_preview becomes a button that leads to intentToProjectPreview.
     */
    @SuppressLint("SetTextI18n")
    private void initMainData() {
        //LOGO
        FrescoImageLoader.getInstance().dispaly(myProject.logo, sdv_project_icon);
        //名字
        if (!TextUtils.isEmpty(myProject.name)) {
            tv_pro_name.setText(myProject.name);
        } else {
            tv_pro_name.setText("");
        }
        tv_preview.setText("详情");
        tv_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToProjectPreview();
            }
        });
        //轮次
        if (!TextUtils.isEmpty(myProject.turn)) {
            layout_turn.setVisibility(View.VISIBLE);
            layout_turn.setText(myProject.turn);
        } else {
            layout_turn.setVisibility(View.GONE);
        }

        // 融资
        if (myProject.raisefundstatus == 1) {
            layout_fund.setVisibility(View.VISIBLE);
            layout_fund.setText("暂不透露");
        } else if (!TextUtils.isEmpty(myProject.raisefunds) && !myProject.raisefunds.equals("0")) {
            layout_fund.setVisibility(View.VISIBLE);
            layout_fund.setText( myProject.currencytype +
                    myProject.raisefunds + "万");
        } else {
            layout_fund.setVisibility(View.GONE);
        }
        // 出让股份
        if (myProject.stockratiostatus == 1) {
            layout_stockratio.setVisibility(View.VISIBLE);
            layout_stockratio.setText( "暂不透露");
        } else if (!TextUtils.isEmpty(myProject.stockratio1)) {
            layout_stockratio.setVisibility(View.VISIBLE);
            layout_stockratio.setText(myProject.stockratio1 +"%");
        } else {
            layout_stockratio.setVisibility(View.GONE);
        }
        // Domain line: the field names go to StringUtils.listToString with the separator "、",
        // followed by " | " and the address when both exist. The address appears alone when there
        // are no fields, and the view is hidden when the result is empty.
        StringBuilder sb = new StringBuilder();
        if (myProject.field != null && myProject.field.size()
                > 0) {
            ArrayList<String> tempList = new ArrayList<>();
            for (BeanField item : myProject.field) {
                tempList.add(item.fieldname);
            }
            sb.append(StringUtils.listToString(
                    tempList, "、"));
            if (!TextUtils.isEmpty(myProject.address)) {
                sb.append(" | ");
                sb.append(myProject.address);
            }
        } else {
            if (!TextUtils.isEmpty(myProject.address)) {
                sb.append(myProject.address);
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            tv_pro_domain.setText(sb
                    .toString());
            tv_pro_domain
                    .setVisibility(View.VISIBLE);
        } else {
            tv_pro_domain.setText("");
            tv_pro_domain
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Opens ProjectDetailActivity on project_details.html with the project key and preview "true"
     * as page parameters. The PREVIEW extra is set to false, and the whole project is passed as
     * project_detail.
     */
    private void intentToProjectPreview() {

        Map<String, String> params = new HashMap<>();
        params.put("projectzj", myProject.projectlibzj);
        params.put("preview", "true");
        Intent intent = createH5Intent(ProjectDetailActivity.class,
                "project_details.html", params, JsPluginForProjectDetail.class);
        intent.putExtra(ProjectDetailActivity.PREVIEW, false);
        intent.putExtra("project_detail", myProject);
        startActivity(intent);
    }
    /**
     * Serves the fragments already built in mFragments rather than creating them in getItem, with
     * titles taken from mTitles at the same position.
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
     * Closes the screen whenever a CancleClaimEvent is posted; delivery depends on
     * isBindEventBusHere returning true.
     */
    @Subscribe
    public void cancleClaimProject(CancleClaimEvent event) {
        finish();
    }

    /**
     * Empty hook; this screen does not react to EventCenter events, and the network hooks below
     * are empty as well.
     */
    @Override
    protected void eventComming(EventCenter center) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Status bar translucency is not requested from the base class; initViewsAndEvents sets up the
     * status bar itself on API 23 and up.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
