/*
 * Help category list response: each entry has an id, a name and a logo path that, in the sample,
 * is relative rather than a full URL.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHelpType {

    /**
     * resultcode : 0
     * resultList : [{"id":"1","name":"参与项目","logo":"catlog/s2017/09/fe03b9ceaa3767d51e65fcb384205341.png"},{"id":"2","name":"了解招商金","logo":"catlog/a0e5b2688b1e2fc1549cef8d4ea5dd96.png"},{"id":"3","name":"账号安全","logo":"catlog/s2017/09/091b53d901007626995bd490e9fedf5f.png"},{"id":"4","name":"会见预约","logo":"catlog/c4aacde27617eadc42b56fa09e809026.png"}]
     */

    public int resultcode;
    public List<ResultListBean> resultList;

    /**
     * Inner class, so instances built in code need an outer BeanHelpType.
     */
    public class ResultListBean {
        /**
         * id : 1
         * name : 参与项目
         * logo : catlog/s2017/09/fe03b9ceaa3767d51e65fcb384205341.png
         */

        public String id;
        public String name;
        public String logo;
    }
}
