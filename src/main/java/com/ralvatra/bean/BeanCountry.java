/*
 * Data only: one node of the country, province, city tree.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 国家，province 是其下的省份 (海外没有省份)。
 */
public class BeanCountry {
    public String name;
    public String code;
    public List<BeanProvince> province;
}
