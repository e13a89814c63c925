/*
 * Carries one name string, stored unchanged by the constructor.
 */
package com.ralvatra.events;

public class NiMingSheQuHuaMingChangedEvent {

    public String name;

    public NiMingSheQuHuaMingChangedEvent(String name) {
        this.name = name;
    }
}
