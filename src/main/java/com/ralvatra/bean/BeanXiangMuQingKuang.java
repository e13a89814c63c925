/*
 * Holds a paged list of project statistics plus a score String; the counters and entries are
 * shaped like the samples below.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanXiangMuQingKuang {
    public int resultcode;
    /**
     * currentPage : 1
     * pageSize : 1
     * totalCount : 1
     * totalPage : 1
     */

    public int currentPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * id : 2
     * name : 两点十分
     * zj : 9B5C7A089F5F0E6A46D491D261D87602
     * viewBPCount : 1
     * commCount : 1
     * contactCount : 1
     * visitCount : 1
     */

    public List<ResultListBean> resultList;
    public String score;

    public static class ResultListBean {
        /**
         * id is a String although the sample shows a number. The four counts and appointCount are
         * ints defaulting to 0, and publishtime is text.
         */
        public String id;
        public String name;
        public String zj;
        public int viewBPCount;
        public int commCount;
        public int contactCount;
        public int visitCount;

        public String publishtime;
        public int appointCount;
    }
}
