/*
 * Pairs an id string with an address string, both stored as given.
 */
package com.ralvatra.events;

public class SelectAddressEvent {
    public String id;
    public String address;

    public SelectAddressEvent(String id, String address) {
        this.id = id;
        this.address = address;
    }
}
