/*
 * Data only, with public fields and no methods.
 */
package com.ralvatra.bean;

/**
 * 城市 (BeanProvince2 之下)：{"name":"合肥市","code":"340100"}
 */
public class BeanCity2 {
    public String name;
    public String code;
}
