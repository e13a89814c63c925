/*
 * Shows one project's header above a tab strip and a ViewPager of InvestorInPMDFragment pages; the
 * header holds the logo, name, field names and address, round, funding and equity share. The
 * project arrives as a serialized intent extra and is used at once to build the pager and to
 * request full details by its projectlibzj. When the reply succeeds, the server's copy replaces it
 * and initMainData fills the header. The tabs and pager drive each other, and each page change
 * logs an analytics event. EventBus events either close the page or mark the project as updated,
 * and that mark decides where the update action leads.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanField;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.CancleClaimEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershProjectUpdateEvent;
import com.ralvatra.fragment.InvestorInPMDFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ProjectManagerDetailActivityV300 extends BaseActivity {
    public static final String INTENT_FROM_MY_PRO_LIST = "intent_from_my_pro_list";
    /**
     * Extra key used both to read the incoming BeanProject and to pass it on to the owner preview
     * page.
     */
    public static final String PROJECT = "project";

    @InjectView(R.id.ctl_title)
    CommonTabLayout ctl_title;

    @InjectView(R.id.vp_investor)
    ViewPager vp_investor;

    @InjectView(R.id.ll_back)
    LinearLayout ll_back;

    //projectManager 上角的操作
    @InjectView(R.id.tv_preview)
    TextView tv_preview;
    //项目logo
    @InjectView(R.id.sdv_project_icon)
    SimpleDraweeView sdv_project_icon;
    //项目名称
    @InjectView(R.id.tv_pro_name)
    TextView tv_pro_name;
    //领域与地址
    @InjectView(R.id.tv_pro_domain)
    TextView tv_pro_domain;
    //轮次
    @InjectView(R.id.layout_turn)
    TextView layout_turn;
    //金额
    @InjectView(R.id.layout_fund)
    TextView layout_fund;
    //股权比例
    @InjectView(R.id.layout_stockratio)
    TextView layout_stockratio;
    //没有会员无法查看的布局
    @InjectView(R.id.empty_package_layout)
    LinearLayout emptyView;
    //购买套餐
    @InjectView(R.id.buy_package)
    TextView buyPackage;

    private int packageNum;
    /**
     * Labels for the header tabs. The loop in initMainView builds one tab entry per label, while
     * the pager takes its page count from Constants.PROJECT_MANAGER_DETAIL_TABS.
     */
    private String []mTitles = {"精准推荐","投递记录"};
    /**
     * Filled by initMainView and handed to the tab strip; running initMainView a second time would
     * append duplicate entries.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts as the intent extra and is replaced by the server copy in getProjectDeatil, with
     * updatestate carried over.
     */
    private BeanProject myProject;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pro_manager_detail_v300;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to 0 when the caller passed no packageNum.
        packageNum = extras.getInt("packageNum",0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Read first because the pager adapter and the detail request both use myProject. Without
        // the extra it is null, and reading projectlibzj below throws.
        myProject = (BeanProject) getIntent().getSerializableExtra(PROJECT);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Clears the translucent flag added above. setStatusBarColor only takes effect with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucency off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }

        // Views are wired before the request, so the pager and tabs exist when the reply arrives
        // and initMainData fills the header.
        initMainView();
        getProjectDeatil(myProject.projectlibzj);
        buyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectManagerDetailActivityV300.this, MemberPackageActivity.class);
                startActivity(intent);
            }
        });
    }

    //取消认领 关闭页面
    @Subscribe
    public void cancleClaimProject(CancleClaimEvent event) {
        // Any CancleClaimEvent received closes this page; the event's contents are not read.
        finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void initMainView(){
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vp_investor.setVisibility(View.VISIBLE);
        // The limit equals the page count, so every page stays alive and switching tabs never
        // destroys a fragment.
        vp_investor.setOffscreenPageLimit(Constants.PROJECT_MANAGER_DETAIL_TABS.length);
        vp_investor.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = Constants.PROJECT_MANAGER_DETAIL_TABS;

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Reads the myProject field when the page is created. Pages built before the
                // detail reply get the intent's object, and later ones get the server's copy.
                return InvestorInPMDFragment.newInstance(position, myProject);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        ctl_title.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false skips the scroll animation. onPageSelected then sets the same tab again,
                // which changes nothing.
                vp_investor.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_investor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes.
                ctl_title.setCurrentTab(position);
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(context, "wd_xmxq_01_4");
                        break;
                    case 1:
                        MobclickAgent.onEvent(context, "wd_xmxq_02_4");
                        break;
                    case 2:
                        MobclickAgent.onEvent(context, "wd_xmxq_03_4");
                        break;
                    // Positions past 2 build the id from the position, so position 3 gives
                    // "wd_xmxq_04_4". The explicit cases give the same ids this formula would.
                    default:
                        MobclickAgent.onEvent(context, "wd_xmxq_0"+(position+1)+"_4");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < mTitles.length; i++) {
            // Copies the loop index into a final local so each anonymous entry returns its own
            // title.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so no icon resource is supplied.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        ctl_title.setTabData(mTabEntities);
    }

    //更新状态事件 由提交修改内容 进行事件通知 刷新此页面状态
    @Subscribe
    public void notifyData(RefershProjectUpdateEvent event) {
        // Only the in-memory flag changes and the header is not redrawn. The update button reads
        // updatestate at click time, so the next tap opens the preview instead of the editor.
        myProject.updatestate = "200";
    }

    //加载项目详情
    public void getProjectDeatil(String projectlibzj){
        // The request key is projectzj, although the value is the project's projectlibzj.
        Map<String, Object> param = new HashMap<>();
        param.put("projectzj", projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getBasicProject", param, new BaseStringCallback(context) {
            @Override
            public void onResponse(final String response, int id) {
                super.onResponse(response, id);

                // Drops the reply once the page is finishing, so no views are touched after
                // finish.
                if (isFinishing())
                    return;
                // Replies that CommonUtils does not accept as JSON are ignored without any
                // message.
                if (!CommonUtils.isNormalJsonString(response))
                    return;

                // Goes on only when continueFlag, a field of the base callback, is set.
                if (continueFlag) {
                    final BeanChatProejctDetail project = JSON.parseObject(response, BeanChatProejctDetail.class);
                    // resultcode 1 means success; any other code leaves the header unfilled.
                    if (project.resultcode == 1) {
                        // The local updatestate is kept because notifyData may have set it;
                        // otherwise the server copy would overwrite it.
                        String updateStatus = myProject.updatestate;
                        myProject = project.data;
                        myProject.updatestate = updateStatus;
                        initMainData();
                    }
                }
            }

        }, context);
    }

    @SuppressLint("SetTextI18n")
    private void initMainData() {
        FrescoImageLoader.getInstance().dispaly(myProject.logo,sdv_project_icon);
        // A null or empty name blanks the text rather than keeping whatever the layout showed.
        if (!TextUtils.isEmpty(myProject.name)) {
            tv_pro_name.setText(myProject.name);
        } else {
            tv_pro_name.setText("");
        }

        // Role 300 gets a details link; every other role gets the update action.
        if (SharedPreferencesUtils.getRole(context) == 300) {
            tv_preview.setText("详情");
            tv_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentToProjectPreview();
                }
            });
        } else {
            tv_preview.setText("更新");
            tv_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "wd_wdxm_07_3");
                    // A "200" or "400" updatestate opens the owner preview. Anything else, null
                    // included, opens the editor with isUpdate set to "yes".
                    if ("200".equals(myProject.updatestate) || "400".equals(myProject.updatestate)) {
                        intentToProjectPreview(myProject.projectlibzj,myProject);
                    } else {
                        Intent intent = new Intent(context, EditProjectActivityv3.class);
                        intent.putExtra("projectzj", myProject.projectlibzj);
                        intent.putExtra("isUpdate", "yes");
                        startActivity(intent);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(myProject.turn)) {
            layout_turn.setVisibility(View.VISIBLE);
            layout_turn.setText(myProject.turn);
        } else {
            layout_turn.setVisibility(View.GONE);
        }

        // Funding status 1 shows a fixed label. Otherwise an empty or "0" amount hides the view,
        // and any other amount shows currency, amount and unit: currencytype "¥" with raisefunds
        // "500" gives "¥500万".
        if (myProject.raisefundstatus == 1) {
            layout_fund.setVisibility(View.VISIBLE);
            layout_fund.setText("暂不透露");
        } else if (TextUtils.isEmpty(myProject.raisefunds) || myProject.raisefunds.equals("0")) {
            layout_fund.setVisibility(View.GONE);
        } else {
            layout_fund.setVisibility(View.VISIBLE);
            layout_fund.setText(myProject.currencytype + myProject.raisefunds + "万");
        }

        // Equity status 1 shows the fixed label. Otherwise a non-empty ratio is shown with a
        // percent sign ("10" gives "10%"), and an empty one hides the view.
        if (myProject.stockratiostatus == 1) {
            layout_stockratio.setVisibility(View.VISIBLE);
            layout_stockratio.setText("暂不透露");
        } else if(!TextUtils.isEmpty(myProject.stockratio1)) {
            layout_stockratio.setVisibility(View.VISIBLE);
            layout_stockratio.setText(
                    myProject.stockratio1 + "%");
        } else {
            layout_stockratio.setVisibility(View.GONE);
        }

        // Field names are joined with 、 and the address is appended after " | ". Fields A and B
        // with address X give "A、B | X", and with no fields only the address is shown.
        StringBuilder sb = new StringBuilder();
        if (myProject.field != null && myProject.field.size() > 0) {
            ArrayList<String> fields = new ArrayList<>();
            for (BeanField bean : myProject.field) {
                fields.add(bean.fieldname);
            }
            sb.append(StringUtils.listToString(fields, "、"));
            if (!TextUtils.isEmpty(myProject.address)) {
                sb.append(" | ").append(myProject.address);
            }
        } else if (!TextUtils.isEmpty(myProject.address)) {
            sb.append(myProject.address);
        }
        // With neither fields nor address the string is empty and the line is hidden.
        if (!TextUtils.isEmpty(sb.toString())) {
            tv_pro_domain.setText(sb.toString());
            tv_pro_domain.setVisibility(View.VISIBLE);
        } else {
            tv_pro_domain.setText("");
            tv_pro_domain.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the H5 project page in preview mode for role 300 and passes the current myProject as
     * project_detail.
     */
    private void intentToProjectPreview() {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", myProject.projectlibzj);
        params.put("preview", "true");
        Intent intent
                = createH5Intent(ProjectDetailActivity.class, "project_details.html", params,
                JsPluginForProjectDetail.class);
        //固定传false 不修改底层详情的展示
        intent.putExtra(ProjectDetailActivity.PREVIEW, false);
        intent.putExtra("project_detail", myProject);
        startActivity(intent);
    }

    /**
     * Opens the owner's H5 detail page with updatePreview set and passes the project under the
     * PROJECT key.
     */
    private void intentToProjectPreview(String projectzj, BeanProject project) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", projectzj);
        params.put("updatePreview", "true");
        Intent intent
                = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class,
                "project_owndetails.html", params, JsPluginForProjectDetail.class);
        intent.putExtra(PROJECT, project);
        startActivity(intent);
    }

    /**
     * Network changes are ignored on this page.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // No view is handed to the base class as a loading target.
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
        // Asks the base class for status bar translucency, alongside the window flags set in
        // initViewsAndEvents.
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
