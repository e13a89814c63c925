package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

/**
 * 筛选-轮次
 */
public class FiltTurnEvent {

    public String tag;

    public String turnData;

    public String s1;

    public String s2;

    public List<BeanFieldChildItem> turnList;

    /**
     * Four String parameters in a row; a wrong order compiles silently.
     */
    public FiltTurnEvent(String tag, String turnData, String s1, String s2, List<BeanFieldChildItem> turnList) {
        this.tag = tag;
        this.turnData = turnData;
        this.s1 = s1;
        this.s2 = s2;
        this.turnList = turnList;
    }
}
