/*
 * One entry of ProjectDetail.milestones: an event and its date string.
 */
package com.ralvatra.bean;

public class BeanOPDMilestones {
    public String eventdate;
    public String event;
}
