package com.ralvatra.bean;

public class BeanLiaoTianShengYuCiShu {

    /**
     * resultcode : 0
     * surplus : 9
     * total : 10
     * allow : true
     * alreadChat : true
     */

    public String resultcode;
    /**
     * Remaining count out of total, e.g. 9 of 10. allow is a separate flag from surplus.
     */
    public int surplus;
    public int total;
    public boolean allow;
    public boolean alreadChat;
}
