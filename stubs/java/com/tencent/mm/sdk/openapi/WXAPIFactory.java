/*
 * Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi), written from the
 * app's calls (Share2WeChat, WXEntryActivity). WeChat isn't installed here, so the IWXAPI it hands out
 * reaches no WeChat app: sendReq and openWXApp return false, getWXAppSupportAPI returns 0 (no
 * supported API level). handleIntent reads the response that WeChat puts into the intent with
 * which it starts the app's WXEntryActivity (a sign-in's: command type 1, its error code and token)
 * and hands it to the handler; any other intent gives false and the handler is not called.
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
            if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != SendAuth.Req.TYPE) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
            resp.token = intent.getStringExtra("_wxapi_sendauth_resp_token");
            handler.onResp(resp);
            return true;
        }
    }
}
