package com.ralvatra.bean;

/**
 * 查询项目群聊 (chat/findChat)：chatInfo 有 groupid 时群已存在。
 */
public class BeanChatFind {
    public int resultcode;
    public BeanChat chatInfo;
}
