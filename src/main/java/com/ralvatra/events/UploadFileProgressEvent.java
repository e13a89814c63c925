/*
 * Reports an upload progress value as a float, stored exactly as given.
 */
package com.ralvatra.events;

public class UploadFileProgressEvent {
    public UploadFileProgressEvent(float progress) {
        this.progress = progress;
    }

    public float progress;
}
