/*
 * Carries one financing history entry: time, money and investor strings, turn and currency as
 * BeanFieldChildItem, and an index string.
 */
package com.ralvatra.bean;

/**
 * 添加一条融资历史
 */
public class UpdateEditProjectFinancingAddHistoryEvent {
    public String index; // 表示要修改的条目下标，如果不是修改则该值为null
    public String time;
    public BeanFieldChildItem currentTurn;
    public BeanFieldChildItem currentCurrency;
    public String money;
    public String investor;

    /**
     * index is the last parameter though it is the first field assigned, so callers passing
     * arguments by position must keep this order.
     */
    public UpdateEditProjectFinancingAddHistoryEvent(String time, BeanFieldChildItem currentTurn, BeanFieldChildItem currentCurrency, String money, String investor, String index) {
        this.index = index;
        this.time = time;
        this.currentTurn = currentTurn;
        this.currentCurrency = currentCurrency;
        this.money = money;
        this.investor = investor;
    }
}
