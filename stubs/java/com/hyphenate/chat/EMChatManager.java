/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * Holds the conversations of the logged-in user. sendMessage stores the message in its
 * conversation and marks it sent (SUCCESS) if a user is logged in, FAIL otherwise, then calls the
 * message's status callback. receiveMessage is the inbound path (what the IM server would push):
 * it stores a message addressed to the current user and calls the message listeners.
 * Conversation ids are user names or group ids, compared without case.
 */
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getFrom() == null) {
            message.setFrom(user);
        }
        conversationOf(message).addMessage(message);
        EMCallBack callback = message.getMessageStatusCallback();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        // No upload server: a file's remote URL is its local file.
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            if (body.getRemoteUrl() == null && body.getLocalUrl() != null) {
                body.setRemoteUrl(Uri.fromFile(new File(body.getLocalUrl())).toString());
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Delivers an incoming message (made with EMMessage.createReceiveMessage) to the current user:
     * a chat message must be addressed to that user, a group message to a group. The message is
     * stored, unread, in its conversation and the listeners' onMessageReceived is called on this
     * thread. Returns false (and drops the message) when nobody is logged in or it is addressed
     * to someone else.
     */
    public boolean receiveMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || message.direct() != EMMessage.Direct.RECEIVE || message.conversationId() == null) {
            return false;
        }
        if (message.getChatType() == EMMessage.ChatType.Chat && !user.equalsIgnoreCase(message.getTo())) {
            return false;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        conversationOf(message).addMessage(message);
        List<EMMessage> received = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
        return true;
    }

    /** The conversation with this id, or null if there is none. */
    public synchronized EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(key(id));
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(key(id), type);
            conversations.put(key(id), conversation);
        }
        return conversation;
    }

    /** The message with this id in any conversation, or null. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.find(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Forgets all conversations (on logout). */
    synchronized void clear() {
        conversations.clear();
    }

    private synchronized EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
        }
        return getConversation(String.valueOf(message.conversationId()), type, true);
    }

    private static String key(String id) {
        return id.toLowerCase(Locale.ROOT);
    }
}
