/*
 * A bottom popup with four linked wheels for picking a country, then a province, a city and a
 * district from one nested list, and for posting the four chosen beans on the EventBus. The
 * constructor stores the starting selection and builds the wheels. initCountry then cascades
 * through initProvince, initCity and initArea, and each step rebuilds the next wheel's adapter
 * from the item chosen above it. When any wheel stops scrolling, the shared listener re-runs the
 * cascade below that wheel, resets each lower wheel to its first item, and re-reads all four
 * selections from the adapters. Save posts an add or edit event, chosen by type.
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
import com.ralvatra.adapter.CountryWheelAdapter;
import com.ralvatra.adapter.ProvinceWheelAdapter;
import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanCountry;
import com.ralvatra.bean.BeanProvince;
import com.ralvatra.events.AddSelectAddressSuccessEvent4;
import com.ralvatra.events.EditSelectAddressSuccessEvent4;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名 AreaPopupWindow4
 * 类的介绍 国家、省份、市、区县选择的popupwindow
 */
public class AreaPopupWindow4 extends PopupWindow {
    private Activity context;
    private CountryWheelAdapter countryWheelAdapter;
    private ProvinceWheelAdapter provinceWheelAdapter;
    private CityWheelAdapter cityWheelAdapter;
    private AreaWheelAdapter areaWheelAdapter;
    /**
     * Root of the nested data: each country holds its province list, each province holds its city
     * list, and each city holds its town list. Every index passed to the init methods points into
     * this tree.
     */
    private List<BeanCountry> countries;

    private WheelView country;
    private WheelView province;
    private WheelView city;
    private WheelView area;

    /**
     * The current selection. It is seeded from the constructor, overwritten by the init methods
     * during setup and by the scroll listener afterwards. These four are what save posts.
     */
    private BeanCountry beanCountry;
    private BeanProvince beanProvince;
    private BeanCity beanCity;
    private BeanArea beanArea;

    /**
     * One listener is shared by all four wheels and tells them apart by identity. Only the end of
     * a scroll matters here.
     */
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only the wheels below the one that moved are rebuilt. A stop on the area wheel skips
            // straight to re-reading the selections.
            if (wheel == country) {//国家
                //初始化省份
                initProvince(country.getCurrentItem(), true);
            } else if (wheel == province) {//省份
                //初始化城市
                initCity(country.getCurrentItem(), province.getCurrentItem(), true);
            } else if (wheel == city) {//城市
                //初始化区县
                initArea(country.getCurrentItem(), province.getCurrentItem(), city.getCurrentItem(), true);
            }
            //获取国家
            beanCountry = countryWheelAdapter.getItemData(country.getCurrentItem());
            //获取省份
            beanProvince = provinceWheelAdapter.getItemData(province.getCurrentItem());
            //获取市
            beanCity = cityWheelAdapter.getItemData(city.getCurrentItem());
            //获取县
            beanArea = areaWheelAdapter.getItemData(area.getCurrentItem());
        }
    };

    private int type;

    /**
     * 1-新增
     * 2-修改
     */
    public AreaPopupWindow4(Activity context, List<BeanCountry> countries, BeanCountry beanCountry, BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea, int type) {
        this.context = context;
        this.countries = countries;
        this.beanCountry = beanCountry;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
        this.type = type;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the layout's own root params are ignored, which is why width and height
        // are set explicitly below.
        View view = inflater.inflate(R.layout.wheel_city_picker4, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The activity window is dimmed as soon as the popup is built, before it is shown. The
        // dismiss listener set in setUpPopupViews sets it back to 1.
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View contentView) {
        country = (WheelView) contentView.findViewById(R.id.country);
        province = (WheelView) contentView.findViewById(R.id.province);
        city = (WheelView) contentView.findViewById(R.id.city);
        area = (WheelView) contentView.findViewById(R.id.area);

        TextView cancel_btn = (TextView) contentView.findViewById(R.id.cancle);
        TextView save_btn = (TextView) contentView.findViewById(R.id.save);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    EventBus.getDefault().post(new AddSelectAddressSuccessEvent4(beanCountry, beanProvince, beanCity, beanArea));
                } else if (type == 2) {
                    EventBus.getDefault().post(new EditSelectAddressSuccessEvent4(beanCountry, beanProvince, beanCity, beanArea));
                }
                dismiss();
            }
        });

        // Only the country adapter is made here. The province, city and area adapters are created
        // by the cascade that initCountry starts below.
        countryWheelAdapter = new CountryWheelAdapter(context, countries);
        country.setViewAdapter(countryWheelAdapter);
        country.setCyclic(false);
        country.addScrollingListener(scrollListener);

        province.setCyclic(false);
        province.addScrollingListener(scrollListener);

        city.setCyclic(false);
        city.addScrollingListener(scrollListener);

        area.setCyclic(false);
        area.addScrollingListener(scrollListener);

        country.setVisibleItems(7);
        province.setVisibleItems(7);
        city.setVisibleItems(7);
        area.setVisibleItems(7);

        // This must run after the adapters and listeners above are set, because it selects items
        // and builds the lower wheels.
        initCountry();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 初始化国家
     */
    private void initCountry() {
        // beanCountry must be non-null, and a non-empty code marks a saved choice to restore.
        // indexOf matches by equals, so the passed bean must equal an entry of countries.
        // Otherwise the first country is chosen, which needs a non-empty list.
        if (!TextUtils.isEmpty(beanCountry.code)) {//传递过来了国家编码
            int countryIndex = countries.indexOf(beanCountry);
            country.setCurrentItem(countryIndex);
            initProvince(countryIndex, false);
        } else {
            country.setCurrentItem(0);
            beanCountry = countries.get(0);
            initProvince(0, false);
        }
    }

    /**
     * 初始化省份
     */
    private void initProvince(int countryIndex, boolean flag) {
        // flag true means the user scrolled a higher wheel, so this wheel and every wheel below
        // jump to item 0. flag false means first setup, where a passed-in province with a code is
        // restored.
        List<BeanProvince> provinces = countries.get(countryIndex).province;
        if (provinces != null && provinces.size() > 0) {//当前国家下有省份的情况
            provinceWheelAdapter = new ProvinceWheelAdapter(context, provinces);
            province.setViewAdapter(provinceWheelAdapter);
            // For example, when the country wheel stops on index 2, initProvince(2, true) shows
            // country 2's provinces at item 0. Then initCity(2, 0, true) and initArea(2, 0, 0,
            // true) do the same further down.
            if (flag) {
                province.setCurrentItem(0);
                initCity(countryIndex, 0, flag);
            } else if (!TextUtils.isEmpty(beanProvince.code)) {//传递过来了省份编码
                int provinceIndex = provinces.indexOf(beanProvince);
                province.setCurrentItem(provinceIndex);
                initCity(countryIndex, provinceIndex, flag);
            } else {
                province.setCurrentItem(0);
                // Beans are assigned here only on the setup path. On the scroll path the listener
                // reads them from the adapters afterwards.
                beanProvince = provinces.get(0);
                initCity(countryIndex, 0, flag);
            }
        } else {//当前国家下没有省份
            // A country with no provinces gives all three lower wheels empty adapters, so none
            // keeps showing the previous country's entries.
            provinceWheelAdapter = new ProvinceWheelAdapter(context, new ArrayList<BeanProvince>());
            province.setViewAdapter(provinceWheelAdapter);
            cityWheelAdapter = new CityWheelAdapter(context, new ArrayList<BeanCity>());
            city.setViewAdapter(cityWheelAdapter);
            areaWheelAdapter = new AreaWheelAdapter(context, new ArrayList<BeanArea>());
            area.setViewAdapter(areaWheelAdapter);
        }
    }

    /**
     * 初始化市
     */
    private void initCity(int countryIndex, int provinceIndex, boolean flag) {
        List<BeanProvince> provinces = countries.get(countryIndex).province;
        // If this country has no provinces, nothing changes here, because initProvince has already
        // emptied the lower wheels.
        if (provinces != null && provinces.size() > 0) {
            List<BeanCity> cities = provinces.get(provinceIndex).city;
            if (cities != null && cities.size() > 0) {
                cityWheelAdapter = new CityWheelAdapter(context, cities);
                city.setViewAdapter(cityWheelAdapter);
                if (flag) {
                    city.setCurrentItem(0);
                    initArea(countryIndex, provinceIndex, 0, flag);
                } else if (!TextUtils.isEmpty(beanCity.code)) {//传递过来了城市编码
                    int cityIndex = cities.indexOf(beanCity);
                    city.setCurrentItem(cityIndex);
                    initArea(countryIndex, provinceIndex, cityIndex, flag);
                } else {
                    city.setCurrentItem(0);
                    beanCity = cities.get(0);
                    initArea(countryIndex, provinceIndex, 0, flag);
                }
            } else {//当前省份下没有城市
                // A province with no cities empties both the city and area wheels.
                cityWheelAdapter = new CityWheelAdapter(context, new ArrayList<BeanCity>());
                city.setViewAdapter(cityWheelAdapter);
                areaWheelAdapter = new AreaWheelAdapter(context, new ArrayList<BeanArea>());
                area.setViewAdapter(areaWheelAdapter);
            }
        }
    }

    /**
     * 初始化区县
     */
    private void initArea(int countryIndex, int provinceIndex, int cityIndex, boolean flag) {
        List<BeanProvince> provinces = countries.get(countryIndex).province;
        if (provinces != null && provinces.size() > 0) {
            List<BeanCity> cities = provinces.get(provinceIndex).city;
            if (cities != null && cities.size() > 0) {
                // A city's districts come from its town list.
                List<BeanArea> areas = cities.get(cityIndex).town;
                if (areas != null && areas.size() > 0) {//当前市下有区县的情况
                    areaWheelAdapter = new AreaWheelAdapter(context, areas);
                    area.setViewAdapter(areaWheelAdapter);
                    if (flag) {
                        area.setCurrentItem(0);
                    } else if (!TextUtils.isEmpty(beanArea.code)) {//传递过来了区县编码
                        int areaIndex = areas.indexOf(beanArea);
                        area.setCurrentItem(areaIndex);
                    } else {
                        area.setCurrentItem(0);
                        beanArea = areas.get(0);
                    }
                } else {//当前市下没有区县
                    areaWheelAdapter = new AreaWheelAdapter(context, new ArrayList<BeanArea>());
                    area.setViewAdapter(areaWheelAdapter);
                }
            }
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the whole host activity window, not the popup. A value of 1
        // restores it and clears FLAG_DIM_BEHIND, and any other value adds that flag.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


    public void showAtLocation(View view) {
        // The popup is anchored to the bottom, centred horizontally, with no offset. The view
        // supplies only the window to attach to.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
