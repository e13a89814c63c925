/*
 * Carries upload results in one of two shapes: a raw response string or a BeanFileInfo.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFileInfo;

public class UploadFileSuccessEvent {
    public String response;
    public BeanFileInfo info;

    /**
     * Each constructor fills only response or only info; the other field stays null.
     */
    public UploadFileSuccessEvent(String response) {
        this.response = response;
    }

    public UploadFileSuccessEvent(BeanFileInfo info) {
        this.info = info;
    }

}
