/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * A group created by EMGroupManager.
 */
package com.hyphenate.chat;

import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String description, String owner, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.members = members;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "EMGroup{" + groupId + ", name=" + groupName + ", description=" + description
                + ", owner=" + owner + ", members=" + members + "}";
    }
}
