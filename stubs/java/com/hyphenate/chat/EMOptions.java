/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * The client options: with auto-login, EMClient.init restores the user who last logged in.
 */
package com.hyphenate.chat;

public class EMOptions {

    private boolean autoLogin = true;
    private boolean acceptInvitationAlways;
    private boolean deleteMessagesAsExitGroup;
    private boolean requireAck;
    private boolean requireDeliveryAck;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAcceptInvitationAlways(boolean value) {
        this.acceptInvitationAlways = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        this.deleteMessagesAsExitGroup = value;
    }

    public void setRequireAck(boolean value) {
        this.requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        this.requireDeliveryAck = value;
    }
}
