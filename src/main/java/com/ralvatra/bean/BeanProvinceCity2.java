/*
 * Same shape as BeanProvinceCity but with BeanProvince2 entries, which declare name and code
 * themselves.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanProvinceCity2 {


    /**
     * resultcode : 0
     * resultList : [{"name":"安徽","code":"340000","city":[{"name":"合肥市","code":"340100"}]}]
     */

    public int resultcode;
    public List<BeanProvince2> resultList;

}
