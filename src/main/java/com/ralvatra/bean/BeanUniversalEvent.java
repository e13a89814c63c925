/*
 * Three public String fields with no behavior; each stays null until set.
 */
package com.ralvatra.bean;

public class BeanUniversalEvent {
    public String callBack;
    public String URLString;
    public String parameters;
}
