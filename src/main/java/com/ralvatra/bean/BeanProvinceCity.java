/*
 * Holds a result code and a list of BeanProvince entries, each with nested cities.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanProvinceCity {
    /**
     * resultcode : 0
     * resultList : [{"code":"130000","name":"河北","city":[{"code":"130100","name":"石家庄市"}]}]
     */

    public int resultcode;
    public List<BeanProvince> resultList;

}
