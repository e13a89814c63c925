package com.ralvatra.events.reddot;

/**
 * 触发弹窗的时候显示小箭头
 */

public class ShowFindGuideEvent {
}
