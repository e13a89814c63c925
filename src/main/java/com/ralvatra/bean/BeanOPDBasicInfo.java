/*
 * Holds one title and content pair, both as plain strings.
 */
package com.ralvatra.bean;

public class BeanOPDBasicInfo {
    public String title;
    public String content;
}
