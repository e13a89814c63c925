/*
 * Holds one location's bookable schedule: an address, a city, an address id, a String result code
 * and a list of days, each with its own list of time slots.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanYueJianShiJianShuJu {

    /**
     * address : 大亚湾核电基地
     * city : 广东深圳市
     * addressid : 9FC32A6D6552E1F4CC7EFFADBE5AE326
     * resultcode : 1
     * date : [{"year":"2016","date":"4-23","week":"周六","state":"3","time":[{"state":"1","time":"12:10"},{"state":"1","time":"12:20"}]},{"year":"2016","date":"4-25","week":"周一","state":"3","time":[{"state":"1","time":"12:25"},{"state":"1","time":"14:25"}]},{"year":"2016","date":"4-26","week":"周一","state":"3","time":[{"state":"1","time":"09:25"},{"state":"1","time":"10:035"}]}]
     */

    public String address;
    public String city;
    public String addressid;
    public String resultcode;
    /**
     * year : 2016
     * date : 4-23
     * week : 周六
     * state : 3
     * time : [{"state":"1","time":"12:10"},{"state":"1","time":"12:20"}]
     */

    public List<DateBean> date;

    /**
     * DateBean and TimeBean are non-static inner classes. Each instance is tied to an enclosing
     * instance, so creating one from outside needs that instance, as in outer.new DateBean().
     */
    public class DateBean {
        public String year; // 年
        public String date; // 月-日
        public String week; // 周
        public String state; // 整天是否可预约
        /**
         * state : 1
         * time : 12:10
         */

        public boolean isSelect = false;
        public List<TimeBean> time;

        public class TimeBean {
            public String state; // 发布或未发布
            public String time;
        }
    }
}
