package com.ralvatra.events;

// 清除三个点的红点
public class ClearThreeRedHot {
}
