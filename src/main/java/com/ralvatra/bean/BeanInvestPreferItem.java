/*
 * Title and content pair, both filled by the two-argument constructor.
 */
package com.ralvatra.bean;

public class BeanInvestPreferItem {
    public String title;
    public String content;

    public BeanInvestPreferItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
