/*
 * Holds one string; getContent returns null until setContent is called.
 */
package com.ralvatra.bean;

/**
 * 一条搜索历史。setContent 返回自身，便于 new SearchData().setContent(...) 直接加入列表。
 */
public class SearchData {
    private String content;

    public String getContent() {
        return content;
    }

    public SearchData setContent(String content) {
        this.content = content;
        return this;
    }
}
