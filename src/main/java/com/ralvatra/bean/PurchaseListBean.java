/*
 * Paged list of PurchaseRecordBean entries with int paging counters and an int result code, all
 * kept as public fields.
 */
package com.ralvatra.bean;

import java.util.List;

public class PurchaseListBean {
    /**
     * currentPage : 0
     * pageSize : 0
     * totalPage : 0
     * totalCount : 0
     * resultcode : 0
     * resultList : []
     */

    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public int resultcode;
    public List<PurchaseRecordBean> resultList;
}
