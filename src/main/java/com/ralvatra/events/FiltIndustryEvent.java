/*
 * Carries an industry filter as a tag string, an industryData string and a BeanFieldChildItem
 * list, stored by reference in constructor order. Nothing ties the string to the list.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 筛选-行业
 */
public class FiltIndustryEvent {

    public String tag;

    public String industryData;

    public List<BeanFieldChildItem> industryList;

    public FiltIndustryEvent(String tag,  String industryData,List<BeanFieldChildItem> industryList) {
        this.tag = tag;
        this.industryData = industryData;
        this.industryList = industryList;
    }
}
