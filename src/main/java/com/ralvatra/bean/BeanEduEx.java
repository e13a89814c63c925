/*
 * Serializable record of one education or work entry: begin and end times, school, subject, degree
 * name and an id.
 */
package com.ralvatra.bean;

import java.io.Serializable;

/**
 * 教育及工作经历
 */
public class BeanEduEx implements Serializable {
    public String begintime;
    public String endtime;

    /*教育相关*/
    public String school;
    public String subject;
    public String degreename;//学历（旧版详情页显示）

    /*工作相关*/
    public String id;
}
