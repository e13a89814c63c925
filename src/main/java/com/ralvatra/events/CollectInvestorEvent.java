package com.ralvatra.events;

// 收藏投资者后发送
public class CollectInvestorEvent {
}
