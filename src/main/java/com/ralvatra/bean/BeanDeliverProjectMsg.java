/*
 * Plain data holder for a project delivery message: project, channel, library and chat keys,
 * funding round and amount, contact details, the share URL and the delivery and owner keys. Every
 * field is public, read and written directly, with no logic.
 */
package com.ralvatra.bean;

public class BeanDeliverProjectMsg {
    /** 发送方式（1--链接 2--二维码）*/
    public String fromtype;
    public String projectzj;
    public String channelzj;
    public String projectlibzj;
    public String layoutprojectid;
    public String turn;
    public String currencytype;
    public String raisefunds;
    public String position;
    public String shareurl;
    public String chatzj;
    /**
     * Unlike the other funding fields, raisefundstatus is an int, so an unset value reads as 0.
     */
    public int raisefundstatus;
    public String name;
    public String logo;
    public String code; //项目标志性代码
    public String contacts;
    public String mobile;
    public String wechat;
    public String address;
    public String remark;
    public String descriptionmemo;
    public String deliverid;//投递id

    public String ownerzj;
}
