/*
 * Response wrapper holding a result code and a list of entries, each carrying time, content,
 * action and two names.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanDongTai {

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        public String time;
        public String content;
        public String name2;
        public String name1;
        public String action;
    }
}
