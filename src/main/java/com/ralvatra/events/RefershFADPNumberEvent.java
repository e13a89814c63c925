/*
 * Carries one int number, stored as given. Negative values are accepted.
 */
package com.ralvatra.events;

public class RefershFADPNumberEvent {

    public int number;

    public RefershFADPNumberEvent(int number) {
        this.number = number;
    }
}
