/*
 * Carries one individualResume string, assigned by the constructor.
 */
package com.ralvatra.bean;

public class UpdateUserInfoEvent {
    public String individualResume;

    public UpdateUserInfoEvent(String individualResume) {
        this.individualResume = individualResume;
    }
}
