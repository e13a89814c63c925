/*
 * Carries no data, so receivers respond to the class type alone.
 */
package com.ralvatra.events;

public class ShareHaoYouEvent {
}
