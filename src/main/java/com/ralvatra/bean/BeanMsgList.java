/*
 * Holds one page of BeanSystemMessage rows with the reply's result code and paging counters; each
 * row also carries its own isSelected flag.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanMsgList {
    /**
     * resultcode : 0
     * resultList : [{"subject":"","body":"","sendtime":"","zj":"","isread":0}]
     * totalCount : 0
     * totalPage : 0
     * currentPage : 0
     * pageSize : 0
     */

    public int resultcode;
    public int totalCount;
    public int totalPage;
    public int currentPage;
    public int pageSize;
    public List<BeanSystemMessage> resultList;

}
