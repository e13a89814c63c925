/*
 * Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi), written from the
 * app's calls (Share2WeChat, WXEntryActivity, RegisterActivity).
 * WeChat sign-in: the request asks for the user's authorization (scope), the response carries
 * the auth token.
 */
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {

        /** Request type of a sign-in. */
        public static final int TYPE = 1;

        public String scope;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String token;
    }
}
