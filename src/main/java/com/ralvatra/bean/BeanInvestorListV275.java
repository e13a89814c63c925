/*
 * Paged investor list; in the sample, 20 investors at 15 per page span 2 pages, and this response
 * is page 2.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanInvestorListV275 {

    /**
     * resultcode : 0
     * pageSize : 15
     * currentPage : 2
     * totalCount : 20
     * totalPage : 2
     */

    public int resultcode;
    public int pageSize;
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public List<BeanInvestorV275> resultList;


}
