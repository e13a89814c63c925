/*
 * Holds a result code and a list of entries, each a name, a value string and an int count.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanNiMingBiaoQian {

    /**
     * resultcode : 0
     * resultList : [{"name":"","value":"","count":0}]
     */

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * name :
         * value :
         * count : 0
         */

        public String name;
        public String value;
        public int count;
    }
}
