/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate), written from the app's calls: the callback of
 * login, logout and message sending. The stand-in calls it on a worker thread for login/logout
 * and on the sender's thread for messages.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
