/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.chat), written from the app's calls. The served
 * hyphenate-chat needs a native library that does not load on the JVM; this stand-in keeps the
 * IM state in this process (no IM server).
 * A body that carries a file: its local path and its remote URL. With no upload server here, a
 * sent file's remote URL is the file: URI of its local copy (set by EMChatManager.sendMessage).
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;
    private String remoteUrl;

    EMFileMessageBody(File file) {
        this.localUrl = file == null ? null : file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
