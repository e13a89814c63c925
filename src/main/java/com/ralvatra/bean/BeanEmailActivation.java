/*
 * Extends BeanResult with one int flag for email activation status.
 */
package com.ralvatra.bean;

public class BeanEmailActivation extends BeanResult {

    /** 邮箱激活状态，0：未激活，1：激活 **/
    public int emailstatus;
}
