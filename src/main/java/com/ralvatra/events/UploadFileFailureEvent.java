/*
 * Fieldless failure signal; its empty constructor sets no state.
 */
package com.ralvatra.events;

public class UploadFileFailureEvent {

    public UploadFileFailureEvent() {

    }
}
