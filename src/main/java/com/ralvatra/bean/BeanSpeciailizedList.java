/*
 * Extends BeanResult with paging counters and one page of BeanSpeciailized entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanSpeciailizedList  extends BeanResult{
    /**
     * totalCount : 25
     * totalPage : 7
     * currentPage : 1
     * pageSize : 5
     * resultList : [{}]
     */

    public int totalCount;
    public int totalPage;
    public int currentPage;
    public int pageSize;
    public List<BeanSpeciailized> resultList;
}
