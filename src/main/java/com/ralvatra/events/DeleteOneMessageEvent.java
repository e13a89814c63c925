/*
 * Carries one int position, stored as given with no range check.
 */
package com.ralvatra.events;

public class DeleteOneMessageEvent {

    public int position;

    public DeleteOneMessageEvent(int position) {
        this.position = position;
    }
}
