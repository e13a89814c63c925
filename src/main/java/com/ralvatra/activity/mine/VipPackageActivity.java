/*
 * Shows VIP packages as a paging carousel with a row of dot indicators, and opens a detail screen
 * for the page on display when buy is tapped. initViewsAndEvents sets the pager up on the list
 * from getBundleExtras, then posts a request. When a response with a list arrives, it swaps in a
 * new adapter. The beans list, currentPosition and the fixed three-entry viewDots array are shared
 * by the page listener, setIndicator and onClick.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.VipPackageViewPagerAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageRequestBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.DesUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VipPackageActivity extends BaseActivity implements View.OnClickListener {

    private List<PackageBean> beans;
    @InjectView(R.id.custom_title)
    CustomTitle customTitle;
    @InjectView(R.id.vp_package)
    ViewPager viewPager;
    @InjectView(R.id.vp_round_icon)
    LinearLayout vpDots;
    @InjectView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Number of indicator dots built, fixed at 3 however many packages load.
     */
    private int size = 3;
    private ImageView[] viewDots;
    private VipPackageViewPagerAdapter adapter;
    /**
     * Last page reported by onPageSelected. The pager jumps back to it without animation once
     * scrolling goes idle.
     */
    private int currentPosition = 0;
    private boolean isCycle = true;
    private boolean isScrolling;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_vippackage;
    }

    @Override
    protected void getBundleExtras(Bundle mBundle) {
        // Starts as an empty list, so the first adapter is built on no packages until the request
        // answers.
        beans = new ArrayList<>();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        //dots
        viewDots = new ImageView[size];

        customTitle.setTitle("会员套餐");
        customTitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ViewGroup.LayoutParams scaleParams = viewPager.getLayoutParams();
        // The float difference is cast to int, dropping any fraction. For example, 1080 px minus
        // 198.5 px gives a width of 881.
        scaleParams.width = (int) (DesUtils.getScreenWidth(this)-getResources().getDimension(R.dimen.dp_66));
        viewPager.setLayoutParams(scaleParams);

        adapter = new VipPackageViewPagerAdapter(this, beans, R.layout.item_package_info);
        viewPager.setAdapter(adapter);

        // Dot 0 starts selected to match page 0, and each dot gets dp_5 padding on its left and
        // right.
        for (int i = 0; i < size; i++) {
            viewDots[i] = new ImageView(this);
            if (i == 0) {
                viewDots[i].setImageResource(R.drawable.view_dot_selected);
            } else {
                viewDots[i].setImageResource(R.drawable.view_dot_unselected);
            }

            viewDots[i].setPadding(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
            viewDots[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            vpDots.addView(viewDots[i]);
        }

        // Posts an empty body. Until a response with a non-null resultList arrives, the pager
        // keeps the adapter built above.
        HttpUtils.postJson("http://vipstore.example/api/vip/getVipPackageList", "", new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PackageRequestBean bean = JSON.parseObject(response, PackageRequestBean.class);
                // A null parse result or a missing resultList leaves beans null. The old adapter
                // then stays, and onClick falls back to id "1".
                beans = bean != null ? bean.resultList : null;
                if (beans != null) {
                    adapter = new VipPackageViewPagerAdapter(VipPackageActivity.this, beans, R.layout.item_package_info);
                    viewPager.setAdapter(adapter);
                    viewPager.setOffscreenPageLimit(beans.size());
                }
            }
        },context);
        viewPager.setPageTransformer(false, new ZoomOutPageTransformer(0.85f,0.7f));
        // If beans is still the empty list, 0 is passed, and ViewPager raises values below 1 to 1.
        // The 3 applies only when beans is null.
        viewPager.setOffscreenPageLimit(beans !=null ? beans.size() : 3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and state 0 is idle. On idle the pager is re-set to
                // currentPosition. Settling (2) only clears the flag.
                if (state == 1) {
                    isScrolling = true;
                } else {
                    if (state == 0) {
                        viewPager.setCurrentItem(currentPosition, false);
                    }
                    isScrolling = false;
                }
            }
        });

        btnBuy.setOnClickListener(this);
    }


    /**设置原点<br>
     * 高亮当前页面对应的圆点
     * @param position 当前页面位置
     */
    private void setIndicator(int position) {
        // Loops over exactly three dots, matching viewDots. A position past the array, such as a
        // fourth package at position 3, leaves every dot unselected because of the bounds check
        // below.
        for (int i = 0; i < 3; i++) {
            viewDots[i].setImageResource(R.drawable.view_dot_unselected);
        }
        if (viewDots.length > position) {
            viewDots[position].setImageResource(R.drawable.view_dot_selected);
        }
    }

    /**
     * Network changes and events are ignored, and the hooks below return only false or null.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_buy) {
            // The package id comes from beans only when pos is in range. For example, with two
            // packages and pos 2, or with beans null, "1" is sent. The raw pos is passed as
            // "index" either way.
            int pos = viewPager.getCurrentItem();
            Intent detailIntent = new Intent(this,PackageDetailActivity.class);
            detailIntent.putExtra("package_id",beans!=null && pos < beans.size() ? beans.get(pos).getId() : "1");
            detailIntent.putExtra("index",pos);
            startActivity(detailIntent);
        }
    }
}
