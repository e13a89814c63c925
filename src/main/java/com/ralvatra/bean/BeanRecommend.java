/*
 * Holds one page of rows with paging counters, each row holding mobile, empname, projectname,
 * createtime and status strings.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanRecommend {
    /**
     * resultcode : 0
     * resultList : [{"mobile":"","empname":"","projectname":"","createtime":"","status":""}]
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
    public List<ResultListBean> resultList;

    /**
     * ResultListBean is an inner, non-static class, so creating one directly needs an enclosing
     * BeanRecommend instance.
     */
    public class ResultListBean {
        /**
         * mobile :
         * empname :
         * projectname :
         * createtime :
         * status :
         */

        public String mobile;
        public String empname;
        public String projectname;
        public String createtime;
        public String status;
    }
}
