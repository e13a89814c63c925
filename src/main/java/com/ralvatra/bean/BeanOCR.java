/*
 * Holds a reply with a numeric ret, a msg text and a data block whose item_list pairs each item
 * key with its itemstring text, plus an angle.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOCR {
    /**
     * ret : 1
     * data : {"item_list":[{"itemstring":"","item":"name"},{"itemstring":"","item":"company"},{"itemstring":"","item":"office_phone"},{"itemstring":"","item":"phone"},{"itemstring":"","item":"fax"},{"itemstring":"","item":"email"},{"itemstring":"","item":"website"},{"itemstring":"","item":"address"},{"itemstring":"","item":"zip_code"}],"angle":"270"}
     * msg : success
     */

    public int ret;
    public DataBean data;
    public String msg;

    /**
     * DataBean and its ItemListBean are inner, non-static classes, so each needs an enclosing
     * instance to be created directly; angle is a string and must be parsed before use as a
     * number.
     */
    public class DataBean {
        /**
         * item_list : [{"itemstring":"","item":"name"},{"itemstring":"","item":"company"},{"itemstring":"","item":"office_phone"},{"itemstring":"","item":"phone"},{"itemstring":"","item":"fax"},{"itemstring":"","item":"email"},{"itemstring":"","item":"website"},{"itemstring":"","item":"address"},{"itemstring":"","item":"zip_code"}]
         * angle : 270
         */
        public String angle;
        public List<ItemListBean> item_list;

        public class ItemListBean {
            /**
             * itemstring :
             * item : name
             */

            public String itemstring;
            public String item;
        }
    }
}
