/*
 * Carries a region filter made of a tag string, a cityData string and a list of BeanFieldChildItem
 * entries. All three are stored as given.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 筛选-地区
 */
public class FiltCityEvent {

    public String tag;

    public String cityData;

    public List<BeanFieldChildItem> cityList;

    public FiltCityEvent(String tag,  String cityData,List<BeanFieldChildItem> cityList) {
        this.tag = tag;
        this.cityData = cityData;
        this.cityList = cityList;
    }
}
