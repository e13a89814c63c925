/*
 * Carries a single deliverid string, passed through the constructor unchanged.
 */
package com.ralvatra.events;

public class ChatOnProjectItemClickEvent {

    public String deliverid;

    public ChatOnProjectItemClickEvent(String deliverid) {
        this.deliverid = deliverid;
    }
}
