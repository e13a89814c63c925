/*
 * Bottom popup with two linked wheels for choosing a province and one of its cities from a list
 * supplied by the caller. The constructor stores the starting selection, builds and preselects the
 * wheels, and dims the host activity window. Scrolling the province wheel rebuilds the city wheel
 * for that province and resets it to its first city. After any wheel stops, beanProvince and
 * beanCity are re-read from the adapters. Save posts those two beans as a
 * SelectAddressSuccessEvent2 on the default EventBus and closes; any dismissal restores the
 * window's opacity.
 */
package com.ralvatra.view.custompopupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.adapter.CityWheelAdapter2;
import com.ralvatra.adapter.ProvinceWheelAdapter2;
import com.ralvatra.bean.BeanCity2;
import com.ralvatra.bean.BeanProvince2;
import com.ralvatra.events.SelectAddressSuccessEvent2;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区选择，可级联
 */
public class AreaPopWindow2 extends PopupWindow {
    private Activity context;
    /**
     * Current selection. It starts as the caller's value, is overwritten by the initial fallbacks
     * and by every finished scroll, and is what Save publishes.
     */
    private BeanProvince2 beanProvince;
    private BeanCity2 beanCity;
    private ProvinceWheelAdapter2 provinceWheelAdapter;
    private CityWheelAdapter2 cityWheelAdapter;
    private WheelView wv_province, wv_city;
    private List<BeanProvince2> provinces;
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only a province change needs the city list swapped; passing true resets the city
            // wheel to index 0 instead of searching for the old city.
            if (wheel == wv_province) {
                initCity(wv_province.getCurrentItem(), true);
            }
            // Both beans are read after initCity, so beanCity comes from the newly installed city
            // adapter; for example, moving from province 2 to province 5 yields city 0 of province
            // 5.
            beanProvince = provinceWheelAdapter.getItemData(wv_province.getCurrentItem());
            beanCity = cityWheelAdapter.getItemData(wv_city.getCurrentItem());
        }
    };

    /**
     * 构造函数
     *
     * @param context
     * @param provinces
     * @param beanProvince 选中的省份,为空初始化定位到第一个
     * @param beanCity     选中城市,为空初始化定位到第一个
     */
    @SuppressLint("InflateParams")
    public AreaPopWindow2(Activity context, List<BeanProvince2> provinces, BeanProvince2 beanProvince, BeanCity2 beanCity) {
        this.context = context;
        this.provinces = provinces;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;

        View contentView = LayoutInflater.from(context).inflate(R.layout.wheel_area_picker2, null);
        setUpPopupViews(contentView);
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // The activity window is dimmed here at construction, not when the popup is shown; the
        // dismiss listener set in setUpPopupViews undoes it.
        backgroundAlpha(0.7f);
        this.setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View view) {
        wv_province = (WheelView) view.findViewById(R.id.wv_province);
        wv_city = (WheelView) view.findViewById(R.id.wv_city);

        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView save = (TextView) view.findViewById(R.id.save);

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts whatever beans are current, which may still be the caller's original
                // objects if no wheel was scrolled.
                EventBus.getDefault().post(new SelectAddressSuccessEvent2(beanProvince, beanCity));
                dismiss();
            }
        });

        //赋值
        provinceWheelAdapter = new ProvinceWheelAdapter2(context, provinces);
        wv_province.setViewAdapter(provinceWheelAdapter);
        wv_province.setCyclic(false);
        wv_province.addScrollingListener(scrollListener);
        wv_city.setCyclic(false);
        wv_city.addScrollingListener(scrollListener);

        wv_province.setVisibleItems(7);
        wv_city.setVisibleItems(7);

        // Runs after both wheels have their listeners and item counts and after the province
        // adapter exists, because it positions the wheels.
        initProvince();
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 初始化省份
     */
    private void initProvince() {
        // With no provinces nothing is positioned and the beans keep the caller's values.
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        // A preset province is located by name, not by code. The loop has no break, so the last
        // matching name wins. With no match, index stays 0 while beanProvince keeps the caller's
        // object.
        if (beanProvince != null && !TextUtils.isEmpty(beanProvince.code)) {
            int index = 0;
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).name.equals(beanProvince.name)) {
                    index = i;
                }
            }
            wv_province.setCurrentItem(index);
            // false makes initCity look up the preset city instead of jumping to the first one.
            initCity(index, false);
        } else {
            wv_province.setCurrentItem(0);
            beanProvince = provinces.get(0);
            initCity(0, false);
        }
    }

    /**
     * 初始化城市
     *
     * @param ProvinceIndex
     * @param first         true:选中第一个城市   false:选中之前的城市
     */
    private void initCity(int ProvinceIndex, boolean first) {
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        // ProvinceIndex must be a valid index into provinces.
        List<BeanCity2> cities = provinces.get(ProvinceIndex).city;
        if (cities != null && cities.size() > 0) {
            cityWheelAdapter = new CityWheelAdapter2(context, cities);
            wv_city.setViewAdapter(cityWheelAdapter);
            if (first) {
                wv_city.setCurrentItem(0);
            } else {
                // Uses the same name-based, last-match search as for provinces. Without a preset
                // code, the first city becomes both the wheel position and beanCity.
                if (beanCity != null && !TextUtils.isEmpty(beanCity.code)) {
                    int index = 0;
                    for (int i = 0; i < cities.size(); i++) {
                        if (cities.get(i).name.equals(beanCity.name)) {
                            index = i;
                        }
                    }
                    wv_city.setCurrentItem(index);
                } else {
                    wv_city.setCurrentItem(0);
                    beanCity = cities.get(0);
                }
            }
        } else {
            // A province with no cities gets an empty adapter, so the city wheel stops showing the
            // previous province's cities; beanCity is left unchanged.
            cityWheelAdapter = new CityWheelAdapter2(context, new ArrayList<BeanCity2>());
            wv_city.setViewAdapter(cityWheelAdapter);
        }
    }

    /**
     * Sets the host activity window's alpha and toggles FLAG_DIM_BEHIND: exactly 1f clears the
     * flag, and any other value adds it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Anchors the popup to the bottom centre of parent's window with no offset.
     */
    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
