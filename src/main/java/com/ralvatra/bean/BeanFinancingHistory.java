/*
 * One financing round record. Every field, the amount included, is a string, so raisefunds must be
 * parsed before arithmetic.
 */
package com.ralvatra.bean;

public class BeanFinancingHistory {

    public String turnzj;
    /** 轮次名称 */
    public String turnzjname;
    /** 融资方 */
    public String financingside;
    /** 融资额 */
    public String raisefunds;
    /** 币种代码 */
    public String currencytype;
    /** 融资时间 */
    public String raisetime;
    public String currencytypename;


}
