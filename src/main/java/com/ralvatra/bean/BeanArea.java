package com.ralvatra.bean;

/**
 * 区县 (省份 BeanProvince 也继承它)。
 * {"code":"110101","name":"东城区"}
 */
public class BeanArea {
    public String name;
    public String code;
}
