/*
 * A result code plus isappointmentid, a string that the sample gives as 0.
 */
package com.ralvatra.bean;

public class BeanIsappointment {

    /**
     * isappointmentid : 0
     * resultcode : 0
     */

    public String isappointmentid;
    public int resultcode;
}
