package com.ralvatra.events.reddot;

/**
 * Empty marker, so nothing about the message change is passed along.
 */
public class HideRecommendRightImageEvent { //当有角色的私信变化时  收到后再判断是否是发现页面
}
