package com.ralvatra.bean;

import java.util.List;

public class BeanYueJianFanKui {

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * Each item carries both a String zj and an int id.
         */
        public String name;
        public String zj;
        public int id;
    }
}
