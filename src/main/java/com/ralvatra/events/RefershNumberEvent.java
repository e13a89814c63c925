/*
 * Carries one int number, in the same shape as RefershFADPNumberEvent.
 */
package com.ralvatra.events;

public class RefershNumberEvent {

    public int number;

    public RefershNumberEvent(int number) {
        this.number = number;
    }
}
