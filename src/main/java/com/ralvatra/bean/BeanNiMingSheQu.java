/*
 * Holds one page of posts: paging counters, page-level like and unlike values, and a list of
 * ResultListBean posts, each with images, counters, labels, an optional BeanProject and its
 * comments. The outer class and both nested classes implement Serializable, so a whole page can go
 * through Java serialization as long as every object it references can too.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.List;

public class BeanNiMingSheQu implements Serializable {


    /**
     * resultcode : 0
     * resultList : [{"id":0,"name":"","image":["http://demo.lanrenzhijia.com/2016/qinghua0826/img/3.jpg","http://demo.lanrenzhijia.com/2016/qinghua0826/img/2.jpg"],"url":"http://demo.lanrenzhijia.com/2016/qinghua0826/img/1.jpg","content":"与被人人人其人其人其人人人其人其人其人其人人人人人总是人人人人市人人","createtime":"8分钟前","userzj":"","likecount":0,"commentcount":0}]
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
    /**
     * The same four names also appear on every ResultListBean, so each post carries its own copy,
     * separate from these page-level values.
     */
    public int islike;
    public int isunlike;
    public int likecount;
    public int unlikecount;
    public List<ResultListBean> resultList;


    public static class ResultListBean implements Serializable  {
        /**
         * id : 0
         * name :
         * image : ["http://demo.lanrenzhijia.com/2016/qinghua0826/img/3.jpg","http://demo.lanrenzhijia.com/2016/qinghua0826/img/2.jpg"]
         * url : http://demo.lanrenzhijia.com/2016/qinghua0826/img/1.jpg
         * content : 与被人人人其人其人其人人人其人其人其人其人人人人人总是人人人人市人人
         * createtime : 8分钟前
         * userzj :
         * likecount : 0
         * commentcount : 0
         * islike : 0
         * sharecount : 0
         * status : 1
         * height : 0
         */

        public int resultcode;
        public List<BeanProjectLabel> iconList;
        public int sharecount;
        public int status;
        /**
         * width and height are ints here, while BeanProject keeps its own width and height as
         * strings.
         */
        public int height;
        public int isunlike;
        public int width;
        public int id;
        public String name;
        public String url;
        public String content;
        public String createtime;
        public String userzj;
        public int likecount;
        public int commentcount;
        public int unlikecount;
        public int islike;
        public List<String> image;
        public BeanProject project;

        public List<CommentBean> comment;

        /**
         * Only name has an initializer, so a newly constructed CommentBean has a non-null name
         * while comment starts as null.
         */
        public static class CommentBean implements Serializable {

            public String name  = "";
            public String comment;
        }

    }
}
