package com.ralvatra.events;

// 认证通过后发的
public class AuthOkEvent {
}
