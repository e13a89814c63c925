/*
 * Holds the result code and userzj String from one response, shaped like the sample below.
 */
package com.ralvatra.bean;

public class BeanUserzj {

    /**
     * resultcode : 1
     * userzj : E1580450ED78C690A9373C6BFAC9D6A2
     */

    public int resultcode;
    public String userzj;
}
