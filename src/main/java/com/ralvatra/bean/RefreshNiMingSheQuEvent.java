package com.ralvatra.bean;

/**
 * 发送邮件成功后，使本页面的我的项目等选项不再显示匿名社区发送的项目
 */
public class RefreshNiMingSheQuEvent {
}
