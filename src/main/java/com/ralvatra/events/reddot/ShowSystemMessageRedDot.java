package com.ralvatra.events.reddot;

/**
 * No fields, so which message triggered it is not passed to receivers.
 */
public class ShowSystemMessageRedDot {

    //已读新建的私信后
    //当私信被屏蔽后  当接收方处理完项目发送者发送的私信后

}
