package com.ralvatra.view.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Supplies the rows of an EaseChatMessageList for the app's own message kinds.
 */
public interface EaseCustomChatRowProvider {
    /** Number of own row types (type ids 1..count). */
    int getCustomChatRowTypeCount();

    /** Own row type of the message (1..count), or 0 when it is not an own kind. */
    int getCustomChatRowType(EMMessage message);

    /** The row showing the message, or null to use the list's standard row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
