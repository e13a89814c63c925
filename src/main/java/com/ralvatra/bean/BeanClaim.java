package com.ralvatra.bean;

/**
 * 认领项目的结果：-14 / -15 时 claimnum 是总数 / 每周的认领上限。
 */
public class BeanClaim {
    public int resultcode;
    public int claimnum;
}
