/*
 * Only the entry class is Serializable, so entries can be serialized alone but this holder cannot.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.List;

public class BeanYueJianFanKui {

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean implements Serializable {
        public String name;
        public String zj;
        public int id;
    }
}
