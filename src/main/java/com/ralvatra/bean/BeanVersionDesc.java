package com.ralvatra.bean;

public class BeanVersionDesc {

    /**
     * resultcode : 1
     * memo : 1.发现频道更新
     2.优化了某页面显示
     * newestcode : 3.3
     * name : 新特性
     */

    public int resultcode;
    public String memo;
    /**
     * A String such as "3.3", so comparing versions as numbers needs parsing first.
     */
    public String newestcode;
    public String name;
}
