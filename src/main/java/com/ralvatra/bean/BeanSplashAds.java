/*
 * Holds a result code and a list of BeanAds entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanSplashAds {
    /**
     * resultcode : 0
     * resultList : [{"createtime":"","link":"","imgurl":"/group1/M00/00/B5/CgoKcVZSCPSAWxAYAAARiomJbjc922.jpg","value":"","key":"","projectzj":"","projectUrl":""}]
     */
    public int resultcode;
    public List<BeanAds> resultList;

}
