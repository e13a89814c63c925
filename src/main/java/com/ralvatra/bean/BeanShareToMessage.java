/*
 * Holds a result code, a sharezj value and a username string.
 */
package com.ralvatra.bean;

public class BeanShareToMessage {

    /**
     * resultcode : 0
     * sharezj : 641cfd3341a0416bb4b96c3cacadc41d
     * username :
     */

    public int resultcode;
    public String sharezj;
    public String username;
}
