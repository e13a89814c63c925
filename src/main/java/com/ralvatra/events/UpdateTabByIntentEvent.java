/*
 * Carries two int indices, tabPosition and fragmentTabPosition, which the constructor always sets
 * together.
 */
package com.ralvatra.events;

public class UpdateTabByIntentEvent {
    public int tabPosition ;
    public int fragmentTabPosition ;

    public UpdateTabByIntentEvent(int tabPosition , int fragmentTabPosition) {
        this.tabPosition = tabPosition;
        this.fragmentTabPosition = fragmentTabPosition;
    }
}
