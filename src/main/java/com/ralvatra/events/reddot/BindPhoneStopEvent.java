/*
 * Marker class with no fields; only the implicit no-arg constructor exists.
 */
package com.ralvatra.events.reddot;

public class BindPhoneStopEvent {
    //手机号绑定操作的暂停，除了绑定成功，其余都应该停止
}
