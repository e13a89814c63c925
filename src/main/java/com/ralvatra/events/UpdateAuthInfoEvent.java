/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.ralvatra.events;

public class UpdateAuthInfoEvent {
}
