package com.ralvatra.events.reddot;

/**
 * Carries no project data despite the note below, so receivers must find the project themselves.
 */
public class GetProjectDeatilReceivedEvent {
    //接收到了项目详情 实体类
    //当我没有打开该项目的时候接收到，需要查看列表是否有该项目，则显示小红点
}
