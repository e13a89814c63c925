/*
 * Extends BeanResult with four display flags, counts for today and seven days, banner ads and
 * system notices.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 投行首页 数据
 */
public class BeanMainHomeData extends BeanResult{


    /** 是否热门,1 : 热门 **/
    public boolean marketFlag;
    /** 是否独家,1 : 独家 **/
    public boolean exclusiveFlag;
    /** 是否新卡片 **/
    public boolean pushFlag;
    /** 是否有banner **/
    public boolean pushBanner;
    public int sevendays;
    public int today;
    public List<BeanAds> bannerList;
    public List<BeanNotify> sysnoticeList;

}
