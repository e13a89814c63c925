/*
 * Carries one edited name string, assigned by the constructor and read directly.
 */
package com.ralvatra.bean;

public class UpdateEditNameInfoEvent {
    public String name; // 姓名

    public UpdateEditNameInfoEvent(String name) {
        this.name = name;
    }
}
