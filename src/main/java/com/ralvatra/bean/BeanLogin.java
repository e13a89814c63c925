/*
 * Login response: token, token creation and last login times, email and its status, apply status,
 * datatype, valid code and a message key.
 */
package com.ralvatra.bean;

public class BeanLogin {

    /**
     * resultcode : 0
     * lastlogintime : 2017-05-03 13:21:35
     * memo :
     * tokenid : f21dd98e529c1d53014ba9288e636ad7
     * tokencreatetime : 2017-05-03 13:25:03
     */


    public int resultcode;
    public String email;
    public String lastlogintime;
    public String memo;
    public String tokenid;
    public String tokencreatetime;
    public String emailstatus;
    public int applystatus;

    /**
     * Starts at 1000 on construction rather than the int default of 0.
     */
    public int datatype = 1000; // 大于1000为正常APP登录流程

    public String validcode;

    public String msgzj;
}
