/*
 * Stand-in for HMSAgent's connect callback, written from the app's calls (SplashActivity).
 * rst is 0 on success, otherwise an error code (here HMSAgent.RESULT_HMS_NOT_AVAILABLE).
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

    void onConnect(int rst);
}
