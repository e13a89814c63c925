package com.ralvatra.events.reddot;

/**
 * Every trigger below posts the same empty event, so receivers cannot know its source.
 */
public class GoToTwoTabEvent {
    //当团队审核失败的时候

    //当点击详情中的撮合合作或者找项目的时候
       //for exp(从消息列表跳转过来)
}
