/*
 * Paged headline feed: paging counters, an unread count, hot search words and a list of headline
 * items. Each item carries title, icon, date, tags, links, type and an optional linked project.
 * Two fields are client display state: layout picks large-image mode and isShan controls the flash
 * animation.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanFinancingHeadlines {

    public int resultcode;
    public int totalCount;
    public int pageSize;
    public int currentPage;
    public int totalPage;
    public int unreadcount;
    public List<String> hotwordsList;
    public List<ResultListBean> resultList;


    public static class ResultListBean {
        /**
         * tags : ["结合","参考","共享经济","虚拟货币"]
         * title : 开曼群岛虚拟货币政策支持区块链平台热度远超IPO
         * icon : headline/2017/10/tb304766102082747000.png
         * id : 340
         * resultcode : 0
         * name : ["结合","参考","共享经济","虚拟货币"]
         * type : 00
         * contents :
         * date : 42:00.0
         * url : https://www.wangdaizhijia.com/news/bt/19468.html
         * unreadcount : 0
         */
        public int unreadcount;
        public String contents;
        /**
         * name is a list of strings; in the sample it holds the same four values as tags.
         */
        public List<String> name;
        public String id;
        public String title;
        public String icon;
        /**
         * date is kept as the raw string from the response; nothing here parses it.
         */
        public String date;
        public String shareurl;
        public String url;
        public String type;
        /**
         * Each item carries its own resultcode besides the outer one.
         */
        public int resultcode;
        public List<String> tags;
        /******************addition*****************/
        public String layout="new"; // 根据该值确定是否显示为大图模式
        public ProjectObjBean projectObj;
        public boolean isShan = true; // 是否执行闪烁动画，去标记新消息，因为是第一次查看的时候才会闪烁，离开页面以后回来就不行了
        /**
         * A static nested class, so it can be created without an item instance.
         */
        public static class ProjectObjBean { // 动态信息和快讯大图的hand用
            public String projectlogo;
            public String projectname;
            public String projectzj;
            public String summarymemo;
        }
    }
}
