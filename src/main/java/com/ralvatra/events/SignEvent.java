package com.ralvatra.events;

/**
 * 签到
 */
public class SignEvent {
}
