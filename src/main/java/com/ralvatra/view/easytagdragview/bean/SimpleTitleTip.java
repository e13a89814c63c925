/*
 * Simple bean implementing Tip, filled through setters; type and sort sit beside the three Tip
 * values.
 */
package com.ralvatra.view.easytagdragview.bean;

/**
 * 频道标签：名称、编码、类型和排序号。
 */
public class SimpleTitleTip implements Tip {

    private int id;
    private String tip;
    private String tipCode;
    private String type;
    private int sort;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String getTipCode() {
        return tipCode;
    }

    public void setTipCode(String tipCode) {
        this.tipCode = tipCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Returns the display name, so code that shows toString(), such as ArrayWheelAdapter,
        // shows the tip text; it is null while the name is unset.
        return tip;
    }
}
