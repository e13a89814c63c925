/*
 * Holds one message's detail: body text, date and range strings, the objtype, objzj and objname
 * fields, and attached lists of projects and web links.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanMessageDetail {
    /**
     * resultcode : 0
     * objtype : 0
     * objzj :
     * date :
     * body :
     * startStr :
     * endStr :
     */

    public int resultcode;
    public int objtype;
    public String objzj;
    public String date;
    public String body;
    public String zj;
    public String startStr;
    public String endStr;
    public String objname;
    public List<BeanProject> projectlist;
    public List<BeanWebUrl> urllist;
}
