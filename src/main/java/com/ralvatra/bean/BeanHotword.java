package com.ralvatra.bean;

/**
 * 热词
 */
public class BeanHotword {
    /* 热词内容*/
    public String words;
}
