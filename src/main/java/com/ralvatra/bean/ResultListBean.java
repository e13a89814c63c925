/*
 * Serializable display record with a name, logo, description and projectzj, plus the numeric
 * fromType and userflag.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class ResultListBean implements Serializable {
    public int fromType;
    public String logo;
    public String desc;
    public String name;
    public String projectzj;
    public int userflag; // 1:普通用户/2:vip(免费)/3:vip（明星FA）/4:vip（收费）

}
