/*
 * Carries one int type, with no defined constants and no range check.
 */
package com.ralvatra.events;

public class RecommendForYouFilterEvent {

    public int type;

    public RecommendForYouFilterEvent(int type) {
        this.type = type;
    }
}
