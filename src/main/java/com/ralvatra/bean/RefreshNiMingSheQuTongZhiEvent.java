package com.ralvatra.bean;

/**
 * 审核通过后，刷新我的通知里面的数据
 */
public class RefreshNiMingSheQuTongZhiEvent {
}
