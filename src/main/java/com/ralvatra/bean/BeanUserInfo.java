/*
 * Plain holder of user account fields; the three int fields default to 0 and every String to null
 * until assigned.
 */
package com.ralvatra.bean;

public class BeanUserInfo {

    public String userzj;
    public String nickname;
    public String logo;
    public String username;
    public String corpname;
    public String position;
    public int applystatus;
    public int datatype;
    public int isvip;
    public String impassword;
}
