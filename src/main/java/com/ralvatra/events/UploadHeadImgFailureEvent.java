package com.ralvatra.events;

public class UploadHeadImgFailureEvent {
    /**
     * Package-private, so only com.ralvatra.events code can read it, and the no-arg form leaves zero.
     */
    int resultcode;

    public UploadHeadImgFailureEvent(int resultcode) {
        this.resultcode = resultcode;
    }

    public UploadHeadImgFailureEvent() {

    }
}
