/*
 * Carries two float coordinates, oy and y, stored in constructor order.
 */
package com.ralvatra.events;

public class ScrollToYInScrollViewEvent {

    public float oy;
    public float y;

    public ScrollToYInScrollViewEvent(float oy, float y) {
        this.oy = oy;
        this.y = y;
    }
}
