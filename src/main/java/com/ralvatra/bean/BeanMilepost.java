/*
 * Pairs one event's text with its time, both kept as strings.
 */
package com.ralvatra.bean;

public class BeanMilepost {
    public String eventcontent;
    public String eventtime;
}
