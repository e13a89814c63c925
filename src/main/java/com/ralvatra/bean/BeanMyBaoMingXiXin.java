package com.ralvatra.bean;

/**
 * One registration record, with contact, address and event details.
 */
public class BeanMyBaoMingXiXin {
    /**
     * resultcode : 0
     * name :
     * position :
     * company :
     * email :
     * phone :
     * address :
     * province : 北京市
     * city : 北京市
     * town : 北京 北京
     * projectname :
     * projectzj : 1234
     * title :
     * describe :
     * date :
     * applystatus : 1
     * fulladdress :
     * applycontent :
     * id : 28
     * activityId : 15
     * begintime :
     * endtime :
     * link :
     */

    public int resultcode;
    public String name;
    public String position;
    public String company;
    public String email;
    public String phone;
    public String address;
    public String province;
    public String city;
    public String town;
    public String projectname;
    /**
     * Text, even for numeric-looking values such as 1234 in the sample.
     */
    public String projectzj;
    public String title;
    public String describe;
    public String date;
    public String fulladdress;
    public String applycontent;
    public String begintime;
    public String endtime;
    public String link;
    public int applystatus;
    public int id;
    /**
     * Text, although the sample shows 15, while id just above is an int.
     */
    public String activityId;
}
