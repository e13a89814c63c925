/*
 * Carries one type string. Unlike FieldSelectSuccessEvent, it defines no allowed values.
 */
package com.ralvatra.events;

/**
 * 通知切换项目列表tab
 */
public class ProjectFragmentTabSelectEvent {

    public String type;

    public ProjectFragmentTabSelectEvent(String type) {
        this.type = type;
    }
}
