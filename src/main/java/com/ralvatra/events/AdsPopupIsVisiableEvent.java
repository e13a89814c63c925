/*
 * Wraps a single int flag, isAds, fixed by the constructor.
 */
package com.ralvatra.events;

public class AdsPopupIsVisiableEvent {

    public int isAds;

    public AdsPopupIsVisiableEvent(int isAds) {
        this.isAds = isAds;
    }
}
