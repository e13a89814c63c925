/*
 * Stateless notice object; its empty constructor records nothing.
 */
package com.ralvatra.events;

public class UserLoginAnotherDeviceEvent {

    public UserLoginAnotherDeviceEvent() {

    }
}
