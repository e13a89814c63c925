/*
 * Carries one individualResume string, stored unchanged by the constructor.
 */
package com.ralvatra.events;

public class AuthJianJieEvent {

    public String individualResume;

    public AuthJianJieEvent(String individualResume) {
        this.individualResume = individualResume;
    }
}
