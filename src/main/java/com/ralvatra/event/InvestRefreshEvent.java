package com.ralvatra.event;

/**
 * 投资/投递状态变化后，项目列表重新加载。
 */
public class InvestRefreshEvent {
}
