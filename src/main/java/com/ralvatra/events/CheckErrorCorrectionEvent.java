/*
 * Pairs a projectZj string with an errorType string, both stored as given by the constructor.
 */
package com.ralvatra.events;

public class CheckErrorCorrectionEvent {

    public String projectZj;
    public String errorType;

    public CheckErrorCorrectionEvent(String projectZj, String errorType) {
        this.projectZj = projectZj;
        this.errorType = errorType;
    }
}
