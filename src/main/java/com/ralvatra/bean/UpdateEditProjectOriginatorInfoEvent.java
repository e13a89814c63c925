/*
 * Carries four originator contact strings, set together by one constructor whose parameter order
 * matches the field order: name, phone, position, WX. All four are Strings, so the compiler cannot
 * catch swapped arguments.
 */
package com.ralvatra.bean;

public class UpdateEditProjectOriginatorInfoEvent {
    public String originatorName; // 发起人姓名
    public String originatorPhone; // 发起人电话
    public String originatorPosition; // 发起人职位
    public String originatorWX; // 发起人微信

    public UpdateEditProjectOriginatorInfoEvent(String originatorName, String originatorPhone, String originatorPosition, String originatorWX) {
        this.originatorName = originatorName;
        this.originatorPhone = originatorPhone;
        this.originatorPosition = originatorPosition;
        this.originatorWX = originatorWX;
    }
}
