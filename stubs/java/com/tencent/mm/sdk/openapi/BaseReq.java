/*
 * Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi), written from the
 * app's calls (Share2WeChat, WXEntryActivity).
 * A request to WeChat; transaction identifies it.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
