package com.ralvatra.bean;

import java.util.List;

/**
 * Sample dates such as 2014-1-15 are not zero-padded, so sorting them as text does not give date
 * order.
 */
public class BeanWorkExList {

    public int resultcode;
    public int currentPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * orgname : 新乡广播电视会
     * starttime : 2014-1-15
     * endtime : 2016-3-31
     * positionname : 主播 主编 产品部经理
     */

    public List<BeanWorkEx> resultList;

}
