/*
 * Holds one staff member's name, position, memo, sort and logo, all strings.
 */
package com.ralvatra.bean;

public class BeanTeams {
    public String staffname;
    public String staffposition;
    public String staffmemo;
    public String staffsort;
    public String stafflogo;
}
