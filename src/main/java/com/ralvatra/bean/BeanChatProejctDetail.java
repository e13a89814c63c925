/*
 * data holds the project itself; resultcode is the reply status beside it.
 */
package com.ralvatra.bean;

/**
 * 聊天/项目详情接口返回的项目详情。
 */
public class BeanChatProejctDetail {
    public int resultcode;
    public BeanProject data;
}
