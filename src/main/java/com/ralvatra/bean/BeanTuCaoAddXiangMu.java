/*
 * Holds a result code and a list of project summaries whose fields are public Strings defaulting
 * to null.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanTuCaoAddXiangMu {

    /**
     * resultcode : 1
     * resultList : [{"logo":"resource_extra/20200701/dfSMaMKs/test.png","name":"test1","raisefunds":2100,"turn":"pre","city":"北京市","descriptionmemo":"纯测试数据"}]
     */

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * logo : resource_extra/20200701/dfSMaMKs/test.png
         * name : test1
         * raisefunds : 2100
         * turn : pre
         * city : 北京市
         * descriptionmemo : 纯测试数据
         */

        public String zj;
        public String logo;
        public String name;
        /**
         * raisefunds is a String though the sample above carries a number, so arithmetic needs
         * parsing first; zj is absent from the sample.
         */
        public String raisefunds;
        public String turn;
        public String city;
        public String descriptionmemo;
    }
}
