/*
 * Carries a jsonStr string as raw text. The constructor does not parse it.
 */
package com.ralvatra.events;

public class IntentToAppEvent {

    public String jsonStr;

    public IntentToAppEvent(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
