package com.ralvatra.bean;

public class BeanPartner {

    /**
     * resultcode : 0
     * name :
     * province : 上海市
     * city : 市辖区
     * phone :
     * provincecode : 310000
     * citycode : 310100
     */

    public int resultcode;
    public String name;
    public String province;
    public String city;
    public String phone;
    /**
     * Codes are text, such as 310000 and 310100 in the sample.
     */
    public String provincecode;
    public String citycode;
}
