package com.ralvatra.bean;

import java.util.List;

/**
 * Investor authentication data. minfund and maxfund are strings in the currency named by
 * currencyzj, e.g. 1 to 100.
 */
public class BeanInvestAuthInfo {

    /**
     * minfund : 1
     * corpname : 第三把手表玩不玩
     * myfieldsList : [{"zj":"3010","name":"电商","value":"01"}]
     * maxfund : 100
     * myphasesList : [{"zj":"21","name":"战略","value":"09"}]
     * currencyname : 人民币
     * currencyzj : 102
     * myturnsList : [{"zj":"113","name":"天使轮","value":"01"}]
     * position : 副总
     * cardlogo : userimg/0924d9c4e1ea1c54d1c52e5ad8ef2da6.jpg
     * resultcode : 0
     */

    public String minfund;
    public String corpname;
    public String maxfund;
    public String email;
    public String currencyname;
    public String currencyzj;
    public String position;
    public String name;
    public String cardlogo;
    public int resultcode;
    /**
     * These lists reuse BeanFieldChildItem, so equality compares value (e.g. "01") and not zj
     * (e.g. "3010").
     */
    public List<BeanFieldChildItem> myfieldsList;
    public List<BeanFieldChildItem> myphasesList;
    public List<BeanFieldChildItem> myturnsList;

}
