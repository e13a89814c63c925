/*
 * Holds a result code and a list of address entries whose region codes are kept as Strings.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanXuanZeYueJianDiZhi {

    public int resultcode;
    /**
     * provence : 广东省
     * city : 珠海市
     * town :
     * id : 23
     * city_code : 440402
     * provence_code : 440000
     * town_code :
     */

    public List<ResultListBean> resultList;

    public static class ResultListBean {
        public String provence;
        public String city;
        public String address;
        public String town;
        public String id;
        public String city_code;
        public String provence_code;
        public String town_code;
        /**
         * isBianJi and isXuanZhong do not appear in the sample above and start false on every new
         * entry.
         */
        public boolean isBianJi;
        public boolean isXuanZhong;
    }
}
