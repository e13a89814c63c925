package com.ralvatra.event;

/**
 * 刷新数据：项目列表和"我的"页面收到后重新加载。
 */
public class DataRefreshEvent {
}
