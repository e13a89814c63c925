/*
 * Adds a subject string and an int count to BeanResult.
 */
package com.ralvatra.bean;

public class BeanSystemMsgFirstInfo extends BeanResult {
    /**
     * resultcode : 0
     * subject :
     * count : 1
     */

    public String subject;
    public int count;
}
