/*
 * Holds one page of ResultListBean rows with paging counters; it implements Serializable, and its
 * resultcode is a string rather than the int used in most beans.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.List;

public class BeanSearchDat implements Serializable{

    /**
     * resultcode : 0
     * resultList : [{"industry":"互联网,电子商务","objzj":"positionzj","datatype":"1","potential":"14","competition":"14","logo":"","name":"基金经理","info":"","comprehensive":100}]
     * totalCount : 0
     * totalPage : 0
     * currentPage : 0
     * pageSize : 0
     */

    public String resultcode;
    public int totalCount;
    public int totalPage;
    public int currentPage;
    public int pageSize;
    public List<ResultListBean> resultList;
}
