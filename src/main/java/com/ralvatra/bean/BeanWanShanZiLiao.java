/*
 * Holds a result code, three String values and the isperfect flag, which defaults to false.
 */
package com.ralvatra.bean;

public class BeanWanShanZiLiao {
    public int resultcode;
    public String degree;
    public String increat;
    public String deliver_addcount;
    public boolean isperfect;
}
