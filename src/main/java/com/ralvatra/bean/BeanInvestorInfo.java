package com.ralvatra.bean;

public class BeanInvestorInfo {

    /**
     * corpname : 公司名称AA
     * logo : userimg/icon_angela43.png
     * name : 姓名AA
     * position : 职位AA
     * createtime : 2017-8-105 11:11:58
     * resultcode : 0
     * weixinid : 微信ID
     */

    public String mobile;
    public String corpname;
    public String logo;
    public String name;
    public int resultcode;
    /**
     * Kept as a raw string that is not guaranteed to parse as a date.
     */
    public String createtime;
    public String position;
    public String weixinid;
}
