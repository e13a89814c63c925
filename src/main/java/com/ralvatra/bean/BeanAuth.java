/*
 * Holds no logic; its public fields mirror the server reply, with resultcode next to the profile
 * and certification fields.
 */
package com.ralvatra.bean;

/**
 * 投资人认证 / 个人资料：status 1 审核中、3 未通过；numflag 1-4 是名片/资料的完善程度；
 * topTitle 是资料完善度的提示。
 */
public class BeanAuth {
    public int resultcode;
    public int status;
    public int numflag;
    public String zj;
    public String logo;
    public String name;
    public String corpname;
    public String position;
    public String namecard;
    public String weixinid;
    public String mobile;
    public String email;
    public String summary;
    public String topTitle;
}
