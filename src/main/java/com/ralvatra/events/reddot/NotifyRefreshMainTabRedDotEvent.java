package com.ralvatra.events.reddot;

/**
 * Empty marker, so no counts are passed and receivers must obtain them.
 */
public class NotifyRefreshMainTabRedDotEvent {

    //添加\解除好友的时候\删除联系人的时候
    //当申请信息被处理后
    //消息列表处理完联系人添加私信后
    //当发新建项目到首页时候/ 或者更改了不允许新增项目数的时候
    //联系人新建的私信处理被完成状态后
    //修改用户信息的时候 到达不允许修改项目数的时候

}
