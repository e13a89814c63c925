/*
 * Stand-in for HMSAgent's get-token callback, written from the app's calls (SplashActivity).
 * rtnCode is 0 when the token request was accepted (the token itself comes by broadcast to
 * PushReceiver.onToken), otherwise an error code.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {

    void onResult(int rtnCode);
}
