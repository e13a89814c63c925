/*
 * Holds a reply's result code and a single noreadcount number.
 */
package com.ralvatra.bean;

public class BeanNiMingSheQuTongZhi {

    /**
     * resultcode : 0
     * noreadcount : 0
     */

    public int resultcode;
    public int noreadcount;
}
