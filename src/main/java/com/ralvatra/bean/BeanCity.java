/*
 * Data only: public fields that match the JSON keys shown below.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 城市，town 是其下的区县。
 * {"code":"110100","name":"北京市","town":[{"code":"110101","name":"东城区"}]}
 */
public class BeanCity {
    public String name;
    public String code;
    public List<BeanArea> town;
}
