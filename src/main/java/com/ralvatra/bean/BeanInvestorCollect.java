/*
 * Extends BeanResult with a favorite status and a single BeanInvestorV275 held in resultList.
 */
package com.ralvatra.bean;

public class BeanInvestorCollect extends BeanResult {

    /** 是否替换代表原意：Y，Cancel**/
    public String favStatus;


    public BeanInvestorV275 resultList;
}
