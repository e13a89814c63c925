/*
 * Wraps one ShareContent reference, stored by the constructor as given.
 */
package com.ralvatra.events;

import com.ralvatra.bean.ShareContent;

public class ShareProjectEvent {

    public ShareContent shareContent;

    public ShareProjectEvent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }
}
