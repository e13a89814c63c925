/*
 * Serializable project row with keys, status fields, logos and counts of applications and
 * favourites. CompanyFragment builds these through a JSON copy that matches fields by name.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanMyProject implements Serializable {

    public String projectzj;
    public String intentnum;
    public String status;
    public String stockratio2;

    public String publishstatus;
    public String name;
    public String logo;
    public String domainlogo;
    public String projectlibzj;
    public String fstatus;
    public String currencytype;
    public String zj;
    public String evaluatrange;
    public String authtype;
    /**
     * Starts false on each new instance, including those from the JSON copy in CompanyFragment,
     * unless the source carries the same field.
     */
    public boolean isSelected = false;
    public int applynum;// 申请数量
    public int favernum;//收藏
    public int applyflag;
    public int intentflag;
}
