/*
 * Holds a reply with a person's name, logo and contact fields, an intentnum count, an intentzj
 * value and an agentflag string.
 */
package com.ralvatra.bean;

public class BeanProManager {
    /**
     * resultcode : 0
     * name :
     * intentnum : 0
     * logo :
     * intentzj : ff8080815baf03fc015bc5bded680132
     * mobile :
     * weixinid :
     */

    public int resultcode;
    public String name;
    public int intentnum;
    public String logo;
    public String agentflag;
    public String intentzj;
    public String mobile;
    public String weixinid;
}
