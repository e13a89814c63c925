/*
 * Mutable holder that CircleStatisticalView reads on each draw, so changes to an item take effect
 * when that view next draws.
 */
package com.ralvatra.view.piechart;

/**
 * 环形统计图的一段：所占比例、颜色，以及段旁边上下两行标注文字。
 */
public class StatisticalItem {

    /**
     * Only this value's share of the sum over all items matters; a negative value counts as zero
     * and its segment is skipped.
     */
    private float percent;
    private int color;
    private String topMarkText;
    private String bottomMarkText;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTopMarkText() {
        return topMarkText;
    }

    public void setTopMarkText(String topMarkText) {
        this.topMarkText = topMarkText;
    }

    public String getBottomMarkText() {
        return bottomMarkText;
    }

    public void setBottomMarkText(String bottomMarkText) {
        this.bottomMarkText = bottomMarkText;
    }
}
