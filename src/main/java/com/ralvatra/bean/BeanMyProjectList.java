/*
 * Holds one page of BeanProject rows with the reply's result code and paging counters, the same
 * paging shape used by BeanMsgList and BeanRecommend.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanMyProjectList {
    /**
     * resultcode : 0
     * resultList : [{"createtime":"","projectlibzj":"","zj":"","projectname":"","bizdescmemo":"","marketpotentialmemo":"","currency":"","minfund":"","maxfund":"","imgurl":"","logo":""}]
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
    public List<BeanProject> resultList;

}
