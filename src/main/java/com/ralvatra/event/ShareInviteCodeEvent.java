package com.ralvatra.event;

/**
 * 分享邀请码：邀请码分享页收到后弹出分享窗口。
 */
public class ShareInviteCodeEvent {
}
