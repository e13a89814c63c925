/*
 * Holds a paged list of BeanOrgnize rows together with one BeanProject, its apply and intent maps,
 * and audit fields.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanManagerProDetailOrgnizeList {
    /**
     * resultList : []
     * totalCount : 0
     * totalPage : 0
     * currentPage : 0
     * pageSize : 0
     * resultCode : 0
     * project : {}
     * applymap : {}
     * intentmap : {}
     * btnflag : 0
     * fstatus : 0
     * auditmemo :
     */
    public int totalCount;
    public int totalPage;
    public int currentPage;
    public int pageSize;
    /**
     * Spelled resultCode, so it is a separate name from the resultcode used in most other beans.
     */
    public int resultCode;
    public BeanProject project;
    public BeanApplyMap applymap;
    public BeanIntentMap intentmap;
    public int btnflag;
    public String fstatus;
    public String auditmemo;

    public List<BeanOrgnize> resultList;

}
