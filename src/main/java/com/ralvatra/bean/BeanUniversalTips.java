/*
 * Plain holder of an icon id and three text fields; iconId defaults to 0.
 */
package com.ralvatra.bean;

public class BeanUniversalTips {
    public int iconId;
    public String title;
    public String primaryMessage;
    public String secondaryMessage;
}
