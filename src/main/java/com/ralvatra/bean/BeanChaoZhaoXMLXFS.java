package com.ralvatra.bean;

/**
 * 查找项目联系方式 / 约见的次数：count 今天剩余次数，allcount 每天最多次数。
 */
public class BeanChaoZhaoXMLXFS {
    public int resultcode;
    public int count;
    public int allcount;
}
