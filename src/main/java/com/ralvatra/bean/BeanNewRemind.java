/*
 * Holds counters for several kinds of reminder plus deliverDate, which is a long unlike the int
 * counts.
 */
package com.ralvatra.bean;

public class BeanNewRemind {
    /**
     * resultcode : 0
     * deliverDate : 0
     * deliverCount : 23
     * chatcount : 0
     * mycount : 0
     * findcount : 0
     */

    public int resultcode;
    public long deliverDate;
    public int deliverCount;
    public int chatcount;
    public int mycount;
    public int findcount;
}
