/*
 * Carries one int index, stored as given with no bounds check.
 */
package com.ralvatra.events;

public class RefershOrgnizeListEvent {

    public int index;

    public RefershOrgnizeListEvent(int index) {
        this.index = index;
    }
}
