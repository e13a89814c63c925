package com.ralvatra.bean;

/**
 * One list item; num is not in the sample above and stays 0 until set.
 */
public class BeanMineItem {

    /**
     * name : 未传项目
     * flag : 1
     * type :
     */

    public String name;
    public int flag;
    public int num;
    public String type;
}
