/*
 * Carries a round filter made of a tag, turnData, a fund range as fundMin and fundMax strings, and
 * a BeanFieldChildItem list.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 筛选-轮次
 */
public class FiltTurnEvent {

    public String tag;

    public String turnData;

    /**
     * The fund bounds are kept as text. The constructor does no numeric parsing and does not check
     * that min is below max.
     */
    public String fundMin;

    public String fundMax;

    public List<BeanFieldChildItem> turnList;

    public FiltTurnEvent(String tag, String turnData, String fundMin, String fundMax, List<BeanFieldChildItem> turnList) {
        this.tag = tag;
        this.turnData = turnData;
        this.fundMin = fundMin;
        this.fundMax = fundMax;
        this.turnList = turnList;
    }
}
