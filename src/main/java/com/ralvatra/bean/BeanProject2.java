/*
 * Holds a projectzj and a result code kept as a string.
 */
package com.ralvatra.bean;

public class BeanProject2 {
    /**
     * resultcode : 0
     * projectzj :
     */

    public String projectzj;
    public String resultcode;
}
