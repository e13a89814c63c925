package com.ralvatra.events.reddot;

/**
 * Differs from the other main-tab refresh events only by type and carries no data.
 */
public class NotifyRefreshMainTabRedDotEvent3 {

    //当有新的角色私信的时候， 接收到第一条项目融资信息 获得项目详情 的时候

    //解除好友的时候

    //状态变更，项目开关等变化
    //当项目审核通过之后 项目审核失败再删除

    //修改用户信息的时候 到达不允许修改项目数的时候

    //添加\解除好友的时候

    //已读单个系统或者角色变更消息的时候

    //团队审核通过之后  退团成功 删出项目组 团队删除  修改团队身份的时候 票数变化等
    // 迁移团队
    // 解散团队

    //审核失败通过之后  冻结 enterpreneurSettings 解散团队

    //文字反馈被处理后	已修改手机号  被修改手机号  被解绑手机号
}
