/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate), written from the app's calls (ChatGroupActivity).
 * Registered with EMChatManager.addMessageListener; onMessageReceived gets the messages delivered
 * to the current user. The other events are default methods (the stand-in raises none of them).
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
