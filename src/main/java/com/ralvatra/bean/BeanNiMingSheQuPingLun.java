/*
 * Holds one page of comments, each with author fields, a like count and state, a parentId and
 * parentName for the comment replied to, and label icons.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanNiMingSheQuPingLun {

    /**
     * resultcode : 0
     * resultList : [{"id":0,"name":"","userzj":"","comment":"","likecount":0}]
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

    public static class ResultListBean {
        /**
         * id : 0
         * name :
         * userzj :
         * comment :
         * likecount : 0
         * state :
         * parentName :
         * logo :
         * anonymous_id :
         * islike : 0
         * parentId : 0
         */

        public String state/*作者*/;
        public String parentName/*回复人名字*/;
        public String logo;
        /**
         * anonymous_id and id are ints here, while BeanNiMingTongZhi keeps its ids as strings.
         */
        public int anonymous_id;
        public int islike;
        public int parentId;
        public int id;
        public String name;
        public String userzj;
        public String comment;
        public int likecount;

        /**
         * isShan and isSamePerson are not in the sample reply above; a new instance starts with
         * both false.
         */
        public boolean isShan = false;/*用于删除动画*/
        public boolean isSamePerson;/*评论人与，文章作者是否是同一人*/
        public List<BeanProjectLabel> iconList;
    }
}
