/*
 * Describes a change to a message selection: type holds one of the three static string constants,
 * and message names the affected BeanSystemMessage when it is set.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanSystemMessage;

public class UpdateMessageSelectedStatusEvent {
    //当发私信选中的消息列表有变化的时候
    //消息列表都需要清空或者全部选中事件

    public static String AllSelect = "all_msg";

    public static String RemoveItem = "remove_msg";

    public static String AddItem = "add_msg";

    public String type;//个体人员变化或者全部变化

    public BeanSystemMessage message;

    /**
     * Leaves message null, so receivers of this form get only the type string.
     */
    public UpdateMessageSelectedStatusEvent(String type) {
        this.type = type;
    }
    public UpdateMessageSelectedStatusEvent(String type , BeanSystemMessage message) {
        this.type = type;
        this.message  = message;
    }
}
