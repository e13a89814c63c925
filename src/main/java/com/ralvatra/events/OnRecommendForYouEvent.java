/*
 * Carries one int type, stored as given with no range check.
 */
package com.ralvatra.events;

public class OnRecommendForYouEvent {

    public int type;

    public OnRecommendForYouEvent(int type) {
        this.type = type;
    }
}
