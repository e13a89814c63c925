/*
 * Carries two status strings, fstatus and updatestate, stored as given in constructor order.
 */
package com.ralvatra.events;

/**
 * 通知项目列表刷新状态
 */
public class ProjectStatusEvent {

    public String fstatus;
    public String updatestate;

    public ProjectStatusEvent(String fstatus,String updatestate) {
        this.fstatus = fstatus;
        this.updatestate = updatestate;
    }
}
