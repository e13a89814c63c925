/*
 * Holds no data; the type alone serves as the message.
 */
package com.ralvatra.events.reddot;

public class HideSystemMessageRedDot {

    //已读系统或者角色变更消息的时候接收



}
