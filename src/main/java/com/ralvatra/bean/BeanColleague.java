/*
 * Holds one page of people in public fields; totalCount gives the whole result size for paging.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 同事 / 投资人列表 (分页)。corptype 100/200/300/50 是用户类型；status "100" 已关注、"300" 互相关注。
 */
public class BeanColleague {
    public int resultcode;
    public int totalCount;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        public String zj;
        public String userzj;
        public String name;
        public String logo;
        public String position;
        public String company;
        public String corpname;
        /**
         * corptype and status are Strings, so compare them as text ("100"), not as numbers.
         */
        public String corptype;
        public String status;
        public int ishot;          // 1 热门
        public String lastlogintime;
        public String seeprojectnum;
        public String time;
    }
}
