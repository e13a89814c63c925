/*
 * Serializable record of one investment: company and product, round, time, amount with its
 * currency, and the zj keys of round and currency.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanInvest implements Serializable {
    public String turn;
    public String companyname;
    public String turnzj;
    public String investtime;
    public String zj;
    public String currency;
    public String amount;
    public String currencyzj;
    public String productname;
}
