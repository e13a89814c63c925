/*
 * Carries one info string, stored unchanged by the constructor.
 */
package com.ralvatra.events;

public class InitProTabsInfoEvent {

    public String info;

    public InitProTabsInfoEvent(String info) {
        this.info = info;
    }
}
