/*
 * Response holding a result code and the returned verification code string.
 */
package com.ralvatra.bean;

public class BeanGetVCode {
    public int resultcode;
    public String verifyCode;
}
