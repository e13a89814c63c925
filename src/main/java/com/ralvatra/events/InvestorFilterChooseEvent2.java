/*
 * Bundles a whole filter state: industry, city, turn and phase strings, fund bounds as text, a
 * tag, and lists for industry, city and turn. There is no phase list.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 投资项目左侧筛选
 */
public class InvestorFilterChooseEvent2 {

    public String industryData;
    public String cityData;
    public String turnData;
    public String phaseData;
    public String fundMin;
    public String fundMax;
    public String tag;

    public List<BeanFieldChildItem> industryList;
    public List<BeanFieldChildItem> cityList;
    public List<BeanFieldChildItem> turnList;

    /**
     * Argument order is industry, city, turn, phase, fundMin, fundMax, tag, then the three lists.
     * Seven adjacent parameters are Strings, so a swapped pair still compiles.
     */
    public InvestorFilterChooseEvent2(String industryData, String cityData, String turnData, String phaseData, String fundMin, String fundMax, String tag, List<BeanFieldChildItem> industryList, List<BeanFieldChildItem> cityList, List<BeanFieldChildItem> turnList) {
        this.industryData = industryData;
        this.cityData = cityData;
        this.turnData = turnData;
        this.phaseData = phaseData;
        this.fundMin = fundMin;
        this.fundMax = fundMax;
        this.tag = tag;
        this.industryList = industryList;
        this.cityList = cityList;
        this.turnList = turnList;
    }

    /**
     * Leaves every field null, and receivers must allow for that.
     */
    public InvestorFilterChooseEvent2() {
    }
}
