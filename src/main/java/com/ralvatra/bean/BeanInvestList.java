/*
 * Paged list of investment cases; the sample shows one case on one page with a pageSize of 3.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanInvestList{

    /**
     * resultcode : 0
     * pageSize : 3
     * currentPage : 1
     * totalCount : 1
     * totalPage : 1
     */

    public int resultcode;
    public int pageSize;
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public List<BeanInvestCase> resultList;

}
