/*
 * Holds one page of entries that each tie a comment to its content, image and parent comment id,
 * with paging counters.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanNiMingTongZhi {

    /**
     * resultcode : 0
     * resultList : [{"id":"","name":"","logo":"","anonymous_id":"","parent_comment_id":0,"comment":"","createtime":"","content":"","image":"","commentcontent":""}]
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
     * ResultListBean is an inner, non-static class, so a new one must be made through an enclosing
     * instance, as outer.new ResultListBean().
     */
    public class ResultListBean {
        /**
         * id :
         * name :
         * logo :
         * anonymous_id :
         * parent_comment_id : 0
         * comment :
         * createtime :
         * content :
         * image :
         * commentcontent :
         */

        public String id;
        public String name;
        public String logo;
        /**
         * anonymous_id and id are strings here, unlike the int ids in BeanNiMingSheQuPingLun.
         */
        public String anonymous_id;
        public int parent_comment_id;
        public String comment;
        public String createtime;
        public String content;
        public String image;
        public String commentcontent;
    }
}
