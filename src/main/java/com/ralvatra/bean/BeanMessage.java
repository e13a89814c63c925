/*
 * Holds a reply's numeric result code and its text message.
 */
package com.ralvatra.bean;

public class BeanMessage {
    /**
     * resultcode : 0
     * message : 失败
     */

    public int resultcode;
    public String message;
}
