package com.ralvatra.events.reddot;

/**
 * Its triggers overlap NotifyRefreshMainTabRedDotEvent3, and only the class tells them apart.
 */
public class NotifyRefreshMainTabRedDotEvent4 {   //退团成功 删出项目组 团队删除

    //审核失败通过之后  冻结 enterpreneurSettings 解散团队

    //添加\解除好友的时候

    //当个人类型审核通过的时候

    //修改用户信息的时候 到达不允许修改项目数的时候

    //是否有新的角色消息
    //是否有新的系统消息
    //角色变更  实名认证  绑定手机
    //删除标签的时候 新增标签等这种影响好友Vip类型的
}
