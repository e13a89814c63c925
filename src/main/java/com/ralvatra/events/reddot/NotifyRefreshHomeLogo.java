package com.ralvatra.events.reddot;

/**
 * No fields, so all the listed triggers share this one empty event.
 */
public class NotifyRefreshHomeLogo {

    //当发生角色消息变更或者系统消息变更的时候
    //当角色有审核失败或者审核通过的情况
    //弱信息提醒处理后
    //当审核失败被删除后
    //当发私信的时候 当已读系统或者角色变更消息后/ 发现页面提醒创建项目后
    //当点击详情中的撮合合作或者找项目的时候
    //当消息列表中的消息处理后
    //当个人类型审核通过的时候
    //当移动个人成员后 团队成员移动之后
    //找人找项目的时候

}
