/*
 * One entry of ProjectDetail.staffs: staff name, position, description and URL.
 */
package com.ralvatra.bean;

public class BeanOPDStaffs {
    public String staffname;
    public String staffposition;
    public String staffdesc;
    public String staffurl;
}
