package com.ralvatra.bean;

/**
 * 搜索机构的一条结果，和机构列表 (BeanOrgnize) 是同一份数据。
 */
public class SearchOrgBean extends BeanOrgnize {
}
