/*
 * Carries one businessModel text string, set by the constructor.
 */
package com.ralvatra.bean;

public class UpdateEditProjectBusinessModelInfoEvent {
    public String businessModel;

    public UpdateEditProjectBusinessModelInfoEvent(String businessModel) {
        this.businessModel = businessModel;
    }
}
