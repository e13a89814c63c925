/*
 * Bottom popup with three linked wheels for province, city and area, reusing the year, month and
 * day wheels of the date picker layout. The constructors store the starting selection and an
 * optional type, build and preselect the wheels, and dim the host activity window. A finished
 * province scroll rebuilds the city and area wheels at their first entries. A finished city scroll
 * rebuilds only the area wheel. Any finished scroll then re-reads all three beans from the
 * adapters. Save posts those beans in an event whose class depends on type, then closes; dismissal
 * restores the window's opacity.
 */
package com.ralvatra.view.custompopupwindow;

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
import com.ralvatra.adapter.AreaWheelAdapter;
import com.ralvatra.adapter.CityWheelAdapter;
import com.ralvatra.adapter.ProvinceWheelAdapter;
import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanProvince;
import com.ralvatra.events.AddSelectAddressSuccessEvent;
import com.ralvatra.events.EditSelectAddressSuccessEvent;
import com.ralvatra.events.SelectAddressSuccessEvent;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区选择，可级联
 */
public class AreaPopupWindow extends PopupWindow {
    private Activity context;
    private BeanProvince beanProvince;
    private BeanCity beanCity;
    private BeanArea beanArea;
    private ProvinceWheelAdapter provinceWheelAdapter;
    private CityWheelAdapter cityWheelAdapter;
    private AreaWheelAdapter areaWheelAdapter;
    private WheelView province, city, area;
    private List<BeanProvince> provinces;

    //弹框类型   选地区前面  1-添加地址  2-编辑地址
    private int type = -1;

    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wheel == province) {
                // initCity with true cascades into initArea with city 0, so a province change
                // resets both lower wheels.
                initCity(province.getCurrentItem(), true);
            } else if (wheel == city) {
                // Only the area wheel depends on the city; the province index is passed through
                // just to find the city list.
                initArea(province.getCurrentItem(), city.getCurrentItem(), true);
            }
            // Read after the rebuilds so each bean comes from the adapter just installed; for
            // example, scrolling the city wheel to 4 gives city 4 and area 0 of that city.
            beanProvince = provinceWheelAdapter.getItemData(province.getCurrentItem());
            beanCity = cityWheelAdapter.getItemData(city.getCurrentItem());
            beanArea = areaWheelAdapter.getItemData(area.getCurrentItem());
        }
    };

    /**
     * 构造函数
     *
     * @param context
     * @param provinces
     * @param beanProvince
     * @param beanCity
     * @param beanArea
     */
    public AreaPopupWindow(Activity context, List<BeanProvince> provinces, BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea) {
        // Same setup as the six-argument constructor, except that type keeps its default of -1.
        this.context = context;
        this.provinces = provinces;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;

        View contentView = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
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
        backgroundAlpha(0.7f);
        this.setAnimationStyle(R.style.AnimationBottom);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param provinces
     * @param beanProvince
     * @param beanCity
     * @param beanArea
     * @param type
     */
    public AreaPopupWindow(Activity context, List<BeanProvince> provinces, BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea, int type) {
        this.context = context;
        this.provinces = provinces;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
        this.type = type;

        View contentView = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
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
        backgroundAlpha(0.7f);
        this.setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View view) {
        // The year, month and day wheels of the date picker layout serve as province, city and
        // area; the day wheel is made visible explicitly.
        province = (WheelView) view.findViewById(R.id.year);
        city = (WheelView) view.findViewById(R.id.month);
        area = (WheelView) view.findViewById(R.id.day);
        area.setVisibility(View.VISIBLE);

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
                // type only chooses the event class; all three events carry the same three beans.
                if (type == 1) {
                    EventBus.getDefault().post(new AddSelectAddressSuccessEvent(beanProvince, beanCity, beanArea));
                } else if (type == 2) {
                    EventBus.getDefault().post(new EditSelectAddressSuccessEvent(beanProvince, beanCity, beanArea));
                } else {
                    EventBus.getDefault().post(new SelectAddressSuccessEvent(beanProvince, beanCity, beanArea));
                }
                dismiss();
            }
        });

        //赋值
        provinceWheelAdapter = new ProvinceWheelAdapter(context, provinces);
        province.setViewAdapter(provinceWheelAdapter);
        province.setCyclic(false);
        province.addScrollingListener(scrollListener);
        city.setCyclic(false);
        city.addScrollingListener(scrollListener);
        area.setCyclic(false);
        area.addScrollingListener(scrollListener);

        province.setVisibleItems(7);
        city.setVisibleItems(7);
        area.setVisibleItems(7);

        initProvince();
        // Restores full opacity and removes the dim whenever the popup closes, whether through
        // Save, Cancel or any other dismissal.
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
        // beanProvince must be non-null here. A preset province is found with List.indexOf, which
        // matches using the bean's equals. On a miss, the first province is selected and replaces
        // beanProvince.
        if (!TextUtils.isEmpty(beanProvince.code)) {
            // For example, a preset equal to the entry at position 3 gives index 3; one with no
            // equal entry gives -1, which falls back to 0.
            int index = provinces.indexOf(beanProvince);
            if (index < 0) {
                index = 0;
                beanProvince = provinces.get(0);
            }
            province.setCurrentItem(index);
            initCity(index, false);
        } else {
            province.setCurrentItem(0);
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
        // ProvinceIndex must be a valid index into provinces. first is true after a province
        // scroll and false during initial setup.
        List<BeanCity> cities = provinces.get(ProvinceIndex).city;
        if (cities != null && cities.size() > 0) {
            cityWheelAdapter = new CityWheelAdapter(context, cities);
            city.setViewAdapter(cityWheelAdapter);
            if (first) {
                city.setCurrentItem(0);
                initArea(ProvinceIndex, 0, first);
            } else {
                // beanCity must be non-null on this path. It uses the same indexOf search with
                // fallback to the first entry as for provinces.
                if (!TextUtils.isEmpty(beanCity.code)) {
                    int index = cities.indexOf(beanCity);
                    if (index < 0) {
                        index = 0;
                        beanCity = cities.get(0);
                    }
                    city.setCurrentItem(index);
                    initArea(ProvinceIndex, index, first);

                } else {
                    city.setCurrentItem(0);
                    beanCity = cities.get(0);
                    initArea(ProvinceIndex, 0, first);
                }
            }
        } else {
            // With no cities, both lower wheels get empty adapters, so neither shows entries left
            // over from the previous province; the beans are left as they were.
            cityWheelAdapter = new CityWheelAdapter(context, new ArrayList<BeanCity>());
            city.setViewAdapter(cityWheelAdapter);
            areaWheelAdapter = new AreaWheelAdapter(context, new ArrayList<BeanArea>());
            area.setViewAdapter(areaWheelAdapter);
        }
    }

    /**
     * Fills the area wheel with the towns of the given city. first=true selects the first town.
     * first=false searches for the preset beanArea by equals and, on a miss or empty code, selects
     * the first town and writes it into beanArea.
     */
    private void initArea(int ProvinceIndex, int CityIndex, boolean first) {
        List<BeanCity> cities = provinces.get(ProvinceIndex).city;
        // If the province has no cities nothing changes here; initCity already installs empty
        // adapters for that case.
        if (cities != null && cities.size() > 0) {
            List<BeanArea> areas = cities.get(CityIndex).town;
            if (areas != null && areas.size() > 0) {
                areaWheelAdapter = new AreaWheelAdapter(context, areas);
                area.setViewAdapter(areaWheelAdapter);
                if (first) {
                    area.setCurrentItem(0);
                } else {
                    if (!TextUtils.isEmpty(beanArea.code)) {
                        int index = areas.indexOf(beanArea);
                        if (index < 0) {
                            index = 0;
                            beanArea = areas.get(0);
                        }
                        area.setCurrentItem(index);
                    } else {
                        area.setCurrentItem(0);
                        beanArea = areas.get(0);
                    }
                }
            } else {
                // A city without towns gets an empty area adapter; beanArea keeps its previous
                // value.
                areaWheelAdapter = new AreaWheelAdapter(context, new ArrayList<BeanArea>());
                area.setViewAdapter(areaWheelAdapter);
            }
        }
    }

    /**
     * Sets the host window's alpha: exactly 1f clears FLAG_DIM_BEHIND, and any other value adds
     * it. Called with 0.7f at construction and 1f on dismiss.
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
     * Shows the popup at the bottom centre of parent's window with no offset.
     */
    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
