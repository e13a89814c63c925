/*
 * Holds one page of a paged list: page counters, then items that each carry their own fields and a
 * nested list of entries. None of these classes has behavior.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanWoDeYueJian {

    public int resultcode;
    public int currentPage;
    public int pageSize;
    public int totalCount;
    /**
     * totalPage is read as given; nothing here derives it from totalCount and pageSize.
     */
    public int totalPage;
    /**
     * state : 8
     * name : dsd
     * time : 2016-10-24 00:00
     * projectzj : B8032874632AE577AC7F00E3A9DB41D9
     * userzj : 6CBFF16ABA2AF20C5D6FEC42C17E9EA8
     * investfirmnickname :
     */

    public List<ResultListBean> resultList;

    public static class ResultListBean {
        public int state;
        public String name;
        public String corname;
        public long createtime;
        public String date;
        public String position;
        public String address;
        public String type;
        public String week;
        public String time;
        /**
         * Starts at 0 on every new item and is not listed in the sample above.
         */
        public int isOpen = 0;  // 是否打开
        public String projectzj;
        public String userzj;
        public String investfirmnickname;
        public int isedit;
        public int id;
        public int resultcode;
        public int feedbackstatus;

        /**
         * Each item carries its own resultcode and nested list. The list has no initializer and
         * stays null until assigned.
         */
        public List<ResultListBean2> resultList;

        public static class ResultListBean2 {

            public int appointment_id;
            public int id;
            public long createtime;
            public String time;
            public String year;
            public String content;
            public String date;
            public String createzj;

        }
    }
}
