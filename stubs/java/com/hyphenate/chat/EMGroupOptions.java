/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * Options for EMGroupManager.createGroup.
 */
package com.hyphenate.chat;

public class EMGroupOptions {

    public EMGroupManager.EMGroupStyle style;
    public boolean inviteNeedConfirm;
}
