package com.ralvatra.bean;

public class BeanFileInfo {

    /**
     * resultcode : 0
     * uploadpath : file/
     * filename : e3f4707d8a26189c1ebfe3902b853971.jpg
     * filelength : 0
     * name : 5192545722318902253.jpg
     */

    public int resultcode;
    public String uploadpath;
    public String filename;
    /**
     * A string, not a number. Parse it before any size arithmetic.
     */
    public String filelength;
    public String name;

}
