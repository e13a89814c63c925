package com.ralvatra.bean;

/**
 * Base class for many response beans; subclasses inherit resultcode and the membership fields
 * below.
 */
public class BeanResult {

    /**
     * resultcode : 0
     * name :
     * endtime :
     * begintime :
     * ordernumber : 24d9b42700bbf56401008098c2a2e2de
     */
    public int upgradeflag;//是否显示活动
    public int resultcode;
    public String name;
    public String endtime;   //会员过期时间
    public String begintime; //会员开通时间
    public String ordernumber;  //成功开通的交易号码，只要没有返回null
    public int isvip;  //是否是vip，0-不是vip，1-vip

    public int projectcount;
}
