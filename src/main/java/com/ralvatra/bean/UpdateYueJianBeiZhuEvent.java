/*
 * Carries the new beizhu text, set once by the constructor.
 */
package com.ralvatra.bean;

/**
 * 投资人修改"约见备注"顺利后，将新的内容刷新到本页面上来
 */
public class UpdateYueJianBeiZhuEvent {
    public String beizhu;

    public UpdateYueJianBeiZhuEvent(String beizhu) {
        this.beizhu = beizhu;
    }
}
