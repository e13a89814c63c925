/*
 * Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi), written from the
 * app's calls (Share2WeChat, WXEntryActivity). WeChat isn't installed here, so the IWXAPI it hands out
 * reaches no WeChat app: sendReq and openWXApp return false, getWXAppSupportAPI returns 0 (no
 * supported API level) and handleIntent finds no WeChat response in any intent (false, the
 * handler is not called).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WXAPIFactory {

    private static final String TAG = "WXAPIFactory";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new AbsentWeChatApi(appId);
    }

    /** The IWXAPI of a device without WeChat. */
    private static final class AbsentWeChatApi implements IWXAPI {

        private final String appId;

        AbsentWeChatApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.d(TAG, "sendReq(" + appId + ", " + req.transaction + "): WeChat is not installed");
            return false;
        }

        @Override
        public boolean openWXApp() {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
