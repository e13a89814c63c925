/*
 * Serializable holder of a result code and six String contact fields.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanUserMsg implements Serializable {
    public int resultcode;
    public String name;
    public String corpname;
    public String position;
    public String tel;
    public String address;
    public String weixinid;
}
