/*
 * Carries no data. Its explicit constructor only calls Object's constructor.
 */
package com.ralvatra.events;

public class CancleClaimEvent {
	public CancleClaimEvent() {
		super();
	}
}
