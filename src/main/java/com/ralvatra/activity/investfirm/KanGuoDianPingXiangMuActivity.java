/*
 * Shows two paged lists for one company, each in its own fragment, and picks the page from the
 * intent. A CommonTabLayout and a ViewPager drive each other: tapping a tab moves the pager, and a
 * page change selects the tab and refreshes the header. The header shows the page's time filter
 * and a total read from the active fragment. Tapping the time row opens TimePopupWindow. A
 * TimeSelectSuccessEvent received over EventBus is stored in the slot of the current page, so each
 * page keeps its own filter. The fields position, time0 and time1 are the state shared by these
 * paths.
 */
package com.ralvatra.activity.investfirm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.TimeSelectSuccessEvent;
import com.ralvatra.fragment.CommentProjectFragment;
import com.ralvatra.fragment.HaveSeenProjectFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.TimePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class KanGuoDianPingXiangMuActivity extends BaseActivity {
    @InjectView(R.id.ct_title)
    CustomTitle ct_title;
    @InjectView(R.id.ctl_item)
    CommonTabLayout ctl_item;
    @InjectView(R.id.tv_jin_yi_zhou_cha_kan)
    TextView tv_jin_yi_zhou_cha_kan;
    @InjectView(R.id.tv_jin_yi_zhou)
    TextView tv_jin_yi_zhou;
    @InjectView(R.id.ll_jin_yi_zhou)
    LinearLayout ll_jin_yi_zhou;

    @InjectView(R.id.vp_item)
    ViewPager vp_item;

    /**
     * Index order must match mFragments: index 0 is the seen list and index 1 is the commented
     * list. Both the tabs and getPageTitle index into this array.
     */
    private String[] mTitles = {"看过的项目", "点评的项目"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private CommentProjectFragment commentProjectFragment;
    private HaveSeenProjectFragment haveSeenProjectFragment;
    /**
     * Kept equal to the pager's current page by onPageSelected. It picks which time slot an event
     * fills and which counter selectNumber shows.
     */
    private int position = 0;//0-看过的项目; 1-点评的项目
    /**
     * Each page keeps its own filter label, so switching pages restores that page's choice. Both
     * slots start as "全部".
     */
    private String time0 = "全部", time1 = "全部";
    private String corpZj, investorName;

    @Override
    protected boolean isBindEventBusHere() {
        // selectTrunSuccess is an EventBus @Subscribe method and only receives events while this
        // activity is registered.
        return true;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kan_guo_dian_ping_xiang_mu;
    }

    @Override
    protected void initViewsAndEvents() {
        ct_title.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // corpzj is required because both fragments are built from it. When it is empty or
        // missing, the activity finishes and returns before any listener or pager is set up.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("corpzj"))) {
            corpZj = getIntent().getExtras().getString("corpzj");
        } else {
            finish();
            return;
        }
        investorName = getIntent().getExtras().getString("investorName");
        ct_title.setTitle(investorName);
        ll_jin_yi_zhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "tzr_tzrxq_04_1");
                hideInputMethod();
                // The popup gets the label's current text and the current page index.
                // selectTrunSuccess stores a TimeSelectSuccessEvent against that page.
                new TimePopupWindow(context, tv_jin_yi_zhou.getText().toString().trim(), position).showAtLocation(v);
            }
        });
        // Adding the fragments in this order fixes page 0 as the seen list and page 1 as the
        // commented list. selectNumber and selectTrunSuccess rely on that order.
        haveSeenProjectFragment = new HaveSeenProjectFragment(corpZj);
        commentProjectFragment = new CommentProjectFragment(corpZj);
        mFragments.add(haveSeenProjectFragment);
        mFragments.add(commentProjectFragment);
        vp_item.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < mTitles.length; i++) {
            // The loop index is copied because the anonymous tab entry can only capture a final
            // local. Each entry returns its own title and 0 for both icons.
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
        //绑定到ctl_item
        ctl_item.setTabData(mTabEntities);
        ctl_item.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth-scroll animation. The pager's
                // own listener then updates the tab, the position field and the header.
                vp_item.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_item.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Setting the tab keeps the strip in step when the user swipes. The position field
                // must be assigned before selectNumber, which reads it.
                ctl_item.setCurrentTab(position);
                KanGuoDianPingXiangMuActivity.this.position = position;
                selectNumber();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The intent value "1" opens page 0 and "2" opens page 1. Any other value, or none, leaves
        // the pager on its default first page.
        String str = getIntent().getStringExtra("position");
        if ("1".equals(str)) {
            vp_item.setCurrentItem(0, false);
        } else if ("2".equals(str)) {
            vp_item.setCurrentItem(1, false);
        }
    }

    @SuppressLint("SetTextI18n")
    public void selectNumber() {
        if (position == 0) {
            tv_jin_yi_zhou.setText(time0);
            tv_jin_yi_zhou_cha_kan.setText("总计" + haveSeenProjectFragment.TOTAL_COUNTER + "个");
        } else {
            tv_jin_yi_zhou.setText(time1);
            tv_jin_yi_zhou_cha_kan.setText("总计" + commentProjectFragment.TOTAL_COUNTER + "个");
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void selectTrunSuccess(TimeSelectSuccessEvent event) {
        if (position == 0) {
            time0 = event.time;
        } else if (position == 1) {
            time1 = event.time;
        }
        tv_jin_yi_zhou.setText(event.time);
    }

    /**
     * The adapter reads mFragments and mTitles live, so both must be filled before setAdapter.
     * getCount returns 2 here.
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
            // This works only because mTitles and mFragments have the same length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void eventComming(EventCenter center) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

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

    /**
     * No view is offered as a loading target for this screen.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
