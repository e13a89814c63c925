/*
 * Holds a result code and an imgsrc string.
 */
package com.ralvatra.bean;

public  class  BeanShareImage {
    /**
     * resultcode : 0
     * imgsrc :
     */

    public int resultcode;
    public String imgsrc;
}
