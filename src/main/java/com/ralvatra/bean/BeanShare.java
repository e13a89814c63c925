/*
 * Holds a result code and an id kept as a string.
 */
package com.ralvatra.bean;

public class BeanShare {
    /**
     * resultcode : 0
     * id : 123456789
     */

    public int resultcode;
    public String id;
}
