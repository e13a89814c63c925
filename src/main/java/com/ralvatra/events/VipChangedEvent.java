package com.ralvatra.events;

/**
 * Carries no data about what changed, so receivers must look it up elsewhere.
 */
public class VipChangedEvent {//Vip身份变化之后
    // 名片被删除
    // 项目被删除
    //当项目成员被移动后
    // 拉贤者加入团队成功后
    //  当反馈被处理后
    // 当团队离职后
}
