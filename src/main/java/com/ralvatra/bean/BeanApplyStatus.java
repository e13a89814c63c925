package com.ralvatra.bean;

/**
 * 匹配机构列表里的 applymap，和 BeanApplyMap 是同一个对象。
 */
public class BeanApplyStatus extends BeanApplyMap {
}
