/*
 * Data only: the root of the country, province, city tree.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 国家-省-市-区县 全部地区数据。
 */
public class BeanCountoryProvinceCity {
    public int resultcode;
    public List<BeanCountry> resultList;
}
