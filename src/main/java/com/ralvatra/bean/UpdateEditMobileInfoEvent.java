/*
 * Carries one edited mobile number, assigned once by the constructor.
 */
package com.ralvatra.bean;

public class UpdateEditMobileInfoEvent {
    public String mobile; // 手机号

    public UpdateEditMobileInfoEvent(String mobile) {
        this.mobile = mobile;
    }
}
