/*
 * Paged log of points earned, with each entry holding a creation time string, the points and the
 * task name. The sample has a single entry on one page, so totalCount and totalPage are both 1.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHonorDetail {

    /**
     * resultcode : 0
     * pageSize : 10
     * currentPage : 1
     * resultList : [{"createtime":"2017-08-24 10:31:11","score":20,"name":"分享项目成功"}]
     * totalCount : 1
     * totalPage : 1
     */

    public int resultcode;
    public int pageSize;
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public List<ResultListBean> resultList;

    public class ResultListBean {
        /**
         * createtime : 2017-08-24 10:31:11
         * score : 20
         * name : 分享项目成功
         */

        public String createtime;
        public int score;
        public String name;
    }
}
