/*
 * Paged result of organization matches: page counters, the BeanOrgnize rows, an apply status and
 * the related project.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanMatchOrgnizeList {
    public int resultcode;
    public int currentPage;//当前页
    public int pageSize;//页面大小
    public int totalCount;//总条数
    public int totalPage;//总页数
    public List<BeanOrgnize> resultList;
    public BeanApplyStatus applymap;
    public BeanMyProject project;

}
