/*
 * Carries one edited project name, assigned by the constructor.
 */
package com.ralvatra.bean;

public class UpdateEditProjectNameInfoEvent {
    public String name;

    public UpdateEditProjectNameInfoEvent(String name) {
        this.name = name;
    }
}
