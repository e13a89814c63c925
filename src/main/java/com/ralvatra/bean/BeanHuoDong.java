/*
 * Paged activity list response. Each entry gathers fields for several views: poster, pictures with
 * width and height, file details, apply status, countdown days, begin and end dates and times,
 * address and region, agenda and link. Fields an entry does not use stay null or 0.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHuoDong {

    public int resultcode;
    public int pageSize;
    public int currentPage;
    public int totalCount;
    public int totalPage;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * id : 8
         * introduce : 2017《互联网+投融资》峰会在乌鲁木齐隆重开幕
         * title :
         * link :
         * status : 1
         * statusname : 未开始
         */

        public String id;
        public String introduce;
        public String title;
        public String poster;
        public String link;
        public String pic;
        /**
         * status and statusname travel together: the int code and its display text, which the
         * sample pairs as 1 with its not-started label.
         */
        public int status;
        public String statusname;

        public String institution;
        /**
         * width and height are ints, so they read 0 when not set.
         */
        public int width;
        public int height;
        public String pic_url;
        public String filename;
        public String filesize;
        public int applystatus; // 申请中、已申请、已结束（1、未申请；0、已申请）
        public int differday; // 倒计时天数（大于0提示，其他值进入下一步）
        public String date_begin; // 活动开始时间
        public String date_end; // 活动结束时间
        public String url;

        public String date;
        public String address;
        public String begintime;
        public String endtime;
        public int type;

        public String agenda;
        public String location;
        public String province;
        public String city;
        public String town;
        /**
         * Each entry carries its own resultcode besides the outer one.
         */
        public int resultcode;

    }
}
