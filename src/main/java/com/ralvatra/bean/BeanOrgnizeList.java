/*
 * Holds one page of BeanOrgnize rows with paging counters and resultCode, the same list and
 * counters BeanManagerProDetailOrgnizeList carries, without its project and audit fields.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOrgnizeList {
    /**
     * resultList : [{"zj":"","name":"","weixinid":"","logo":"","position":"","corpname":"","mobile":"","investfirmzj":"","objzj":"","createtime":"","objtime":"","domains":"","datatype":"1","btnflag":0}]
     * totalCount : 0
     * totalPage : 0
     * currentPage : 0
     * pageSize : 0
     * resultCode : 0
     */

    public int totalCount;
    public int totalPage;
    public int currentPage;
    public int pageSize;
    public int resultCode;
    public List<BeanOrgnize> resultList;
}
