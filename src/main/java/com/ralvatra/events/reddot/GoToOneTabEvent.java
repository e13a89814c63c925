package com.ralvatra.events.reddot;

/**
 * No fields, so all the triggers listed below look identical to receivers.
 */
public class GoToOneTabEvent {

     //当个人类型审核通过的时候
     //当企业审核失败又被删除的时候 审核失败也会给私信
     // 当拉贤者进入的时候
     //当项目成员被移动后
     // 名片被删除
     // 当我的项目的某个项目被创建、被删除、被屏蔽的时候发送
}
