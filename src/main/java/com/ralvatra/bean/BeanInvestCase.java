/*
 * Serializable investment case: round, company, product, amount, time, currency and keys, all kept
 * as strings.
 */
package com.ralvatra.bean;

import java.io.Serializable;

/**
 * 投资案例
 */
public class BeanInvestCase implements Serializable{
    public String turn;
    public String companyname;
    public String amount;
    public String investtime;
    public String zj;
    public String productname;
    public String turnzj;
    public String currencyzj;
    public String currency;
}
