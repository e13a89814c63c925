package com.ralvatra.bean;

/**
 * 列表接口里的 applymap：applying 是未处理的申请数。
 */
public class BeanApplyMap {
    public int applying;
}
