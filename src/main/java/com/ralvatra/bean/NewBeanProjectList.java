/*
 * Paged result of BeanProject entries with int paging counters, a String result code and the
 * myPrefer flag.
 */
package com.ralvatra.bean;

import java.util.List;

public class NewBeanProjectList {
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public String resultcode;
    public List<BeanProject> resultList;
    public boolean myPrefer; // 是否是偏好的（true表示项目列表中的项目是我偏好的项目，false不是）
}
