/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * A conversation with one user or group: its messages, sent and received, oldest first, held in
 * memory (the whole history is the "cache"; loadMoreMsgFromDB reads further back in it).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The messages of this conversation, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) {
            m.setUnread(false);
        }
    }

    /**
     * Returns up to pageSize messages older than startMsgId, oldest first; with no (or an unknown)
     * startMsgId, the latest pageSize messages.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        EMMessage start = find(startMsgId);
        if (start != null) {
            end = messages.indexOf(start);
        }
        int from = Math.max(0, end - Math.max(0, pageSize));
        return new ArrayList<>(messages.subList(from, end));
    }

    synchronized EMMessage find(String msgId) {
        if (msgId == null) {
            return null;
        }
        for (EMMessage m : messages) {
            if (msgId.equals(m.getMsgId())) {
                return m;
            }
        }
        return null;
    }

    /** Adds the message unless it is already here (a resend). */
    synchronized void addMessage(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }
}
