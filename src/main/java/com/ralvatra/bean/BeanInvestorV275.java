/*
 * Serializable investor record used by list and detail responses. It holds identity, company,
 * funding range, preferred fields, areas and rounds, delivery and favorite state, counts and apply
 * statuses. isSelected, isDeliver and isFavorite are booleans that start false, kept apart from
 * the string fields deliverflag and favStatus.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeanInvestorV275 implements Serializable {
    public boolean isSelected=false;
    public String ranktype;
    public String corpname;
    public String logo;
    public String name;
    public String objzj;
    public String field;
    public String turnsname; // 轮次
    public String position;
    public String status;
    /**
     * maxfund and minfund are strings, so they must be parsed before comparing amounts.
     */
    public String maxfund;
    public String minfund;
    public String summary;
    public String zj;
    /**
     * createtime is a long here, while other beans keep creation times as strings.
     */
    public long createtime;
    public String deliverflag; // 是否已投递
    public String corptype;
    public ArrayList<String> fieldList;
    public ArrayList<String> areaList;
    public ArrayList<String> turnList;
    public String fieldscontent; // 偏好
    public String currencyValue; // 币种
    public String favStatus; // add Y, Cancel 
    public String address;
    public int publishstatus;
    public int resultcode;

    public int count;
    public int ishot; // 是否是热门投资人,1是0否
    public boolean weekflag;


    /**
     * visitcount and commentcount are strings, unlike the int count above.
     */
    public String visitcount;
    public String commentcount;


    public int corpapplystatus;
    public int applystatus;

    public boolean isDeliver=false;
    public boolean isFavorite=false;

}
