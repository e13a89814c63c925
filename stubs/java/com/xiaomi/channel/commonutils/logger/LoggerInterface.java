/*
 * Stand-in for the MiPush SDK's logger interface, written from the app's calls
 * (PemApplication implements it and hands it to com.xiaomi.mipush.sdk.Logger).
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
