/*
 * Holds a result code and an addressid string.
 */
package com.ralvatra.bean;

public class BeanSaveAddress {
    /**
     * resultcode : 0
     * addressid : 155
     */

    public int resultcode;
    public String addressid;
}
