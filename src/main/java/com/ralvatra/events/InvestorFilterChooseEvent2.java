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
    public String s1;
    public String s2;
    public String tag;

    public List<BeanFieldChildItem> industryList;
    public List<BeanFieldChildItem> cityList;
    public List<BeanFieldChildItem> turnList;

    /**
     * Seven String parameters come first, so misordered arguments compile silently. The lists are
     * stored uncopied.
     */
    public InvestorFilterChooseEvent2(String industryData, String cityData, String turnData, String phaseData, String s1, String s2, String tag, List<BeanFieldChildItem> industryList, List<BeanFieldChildItem> cityList, List<BeanFieldChildItem> turnList) {
        this.industryData = industryData;
        this.cityData = cityData;
        this.turnData = turnData;
        this.phaseData = phaseData;
        this.s1 = s1;
        this.s2 = s2;
        this.tag = tag;
        this.industryList = industryList;
        this.cityList = cityList;
        this.turnList = turnList;
    }

    /**
     * Leaves every field null.
     */
    public InvestorFilterChooseEvent2() {
    }
}
