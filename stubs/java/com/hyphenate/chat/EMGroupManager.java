/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * Creates groups for the logged-in user, each with a new group id; the group's conversation is
 * opened by id through EMChatManager.getConversation like any other.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePublicOpenJoin
    }

    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() * 10);

    EMGroupManager() {
    }

    /**
     * Creates a group owned by the current user with the given members (blocking call).
     *
     * @throws HyphenateException USER_NOT_LOGIN when nobody is logged in
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        List<String> members = new ArrayList<>();
        members.add(owner);
        if (allMembers != null) {
            for (String m : allMembers) {
                if (m != null && !members.contains(m)) {
                    members.add(m);
                }
            }
        }
        return new EMGroup(String.valueOf(nextId.incrementAndGet()), groupName, desc, owner, members);
    }
}
