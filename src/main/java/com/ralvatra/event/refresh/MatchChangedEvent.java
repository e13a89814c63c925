package com.ralvatra.event.refresh;

/**
 * 匹配(投递)状态变化后，主页重新上报版本信息并刷新。
 */
public class MatchChangedEvent {
}
