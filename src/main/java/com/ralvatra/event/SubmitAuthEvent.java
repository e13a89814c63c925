package com.ralvatra.event;

import com.ralvatra.events.SubmitAuthInfoEvent;

/**
 * 认证信息提交请求已结束。The older name of SubmitAuthInfoEvent.
 */
public class SubmitAuthEvent extends SubmitAuthInfoEvent {
}
