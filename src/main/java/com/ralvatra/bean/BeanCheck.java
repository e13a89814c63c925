/*
 * Holds, as public strings, the fields of a check result: device and login data, a result code,
 * token fields and a version flag.
 */
package com.ralvatra.bean;

public class BeanCheck {
    public String pemdeviceid;
    public String lastlogintime;
    public String title;
    public String createtime;
    public String memo;
    public String validcode;
    public String resultcode;
    public String tokenid;
    public String tokencreatetime;
    public String versionflag;

}
