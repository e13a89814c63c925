/*
 * Receives WeChat's callbacks for login and sharing, acts on the result and then closes itself.
 * onStart and onNewIntent both pass the launching intent to IWXAPI.handleIntent, which calls back
 * onReq or onResp on this activity. handledIntent keeps the same intent from being dispatched
 * twice. A successful login posts its token on the EventBus. A successful share either shows a
 * toast or reports to the server, depending on Constants.Type_ShareFromDefault.
 */
package com.ralvatra.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanGetShareScore;
import com.ralvatra.events.ShareOkEvent;
import com.ralvatra.events.WxAuthResultEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	/**
	 * The check button reports timeline sharing as supported when getWXAppSupportAPI returns at
	 * least this value, compared as a plain int.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	private IWXAPI api;

	/**
	 * Holds the last intent given to handleIntent. onStart compares it by reference, so an intent
	 * already handled is not passed again.
	 */
	private Intent handledIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechatentry);

        Button button1 = (Button) findViewById(R.id.reg_btn);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        Button button2 = (Button) findViewById(R.id.goto_send_btn);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        Button button3 = (Button) findViewById(R.id.launch_wx_btn);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the boolean returned by openWXApp; api is assigned in onStart, which runs
                // before any click can arrive.
                Toast.makeText(WXEntryActivity.this, "launch result = " + api.openWXApp(), Toast.LENGTH_LONG).show();
            }
        });

        Button button4 = (Button) findViewById(R.id.check_timeline_supported_btn);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A value equal to the threshold counts as supported, and either way the raw value
                // is shown in hex.
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
                    Toast.makeText(WXEntryActivity.this, "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline supported", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(WXEntryActivity.this, "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent makes getIntent return the new intent. Recording that intent in handledIntent
		// means a later onStart will not hand it to handleIntent a second time.
		setIntent(intent);
		handledIntent = intent;
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Any other request type is ignored, and unlike onResp this method does not call finish.
		switch (req.getType()) {
		case 3: // 从微信获取消息
			goToGetMsg();		
			break;
		case 4: // 在微信中展示消息
			goToShowMsg();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only SendAuth.Resp and SendMessageToWX.Resp are acted on; any other response goes
		// straight to finish.
		if (resp instanceof SendAuth.Resp) {
			// 授权结果
			SendAuth.Resp auth = (SendAuth.Resp) resp;
			// Denied, cancelled and unknown login results are all dropped silently; only ERR_OK
			// posts WxAuthResultEvent carrying auth.token.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					break;
				case BaseResp.ErrCode.ERR_OK:
					EventBus.getDefault().post(new WxAuthResultEvent(auth.token));
					break;
				default:
					break;
			}
		} else if (resp instanceof SendMessageToWX.Resp) {
			// 分享结果
			switch (resp.errCode) {
				// Denial and cancel each get their own toast, and any code other than the three
				// listed gets the unknown-error toast.
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					ToastUtil.toast(WXEntryActivity.this, R.string.errcode_deny);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtil.toast(WXEntryActivity.this, R.string.errcode_cancel);
					break;
				case BaseResp.ErrCode.ERR_OK:
					// Values 400, 500, 700 and 800 only show the success toast. Value 600 reports
					// the id stored by SharedPreferencesUtils.getShareNiMingId, and any other
					// value asks the server for a share score.
					if (Constants.Type_ShareFromDefault == 400) {
						ToastUtil.toast(WXEntryActivity.this, R.string.errcode_success);
					} else if (Constants.Type_ShareFromDefault == 500) {
						ToastUtil.toast(WXEntryActivity.this, R.string.errcode_success);
					} else if (Constants.Type_ShareFromDefault == 700) {
						ToastUtil.toast(WXEntryActivity.this, R.string.errcode_success);
					} else if (Constants.Type_ShareFromDefault == 800) {
						ToastUtil.toast(WXEntryActivity.this, R.string.errcode_success);
					} else if (Constants.Type_ShareFromDefault == 600) {//匿名店铺
						ShareOk(SharedPreferencesUtils.getShareNiMingId(WXEntryActivity.this));
					} else {//其他
						getShareScore();
					}
					break;
				default:
					ToastUtil.toast(WXEntryActivity.this, R.string.errcode_unknown);
					break;
			}
		}

		// finish is called for every response, handled or not, including right after a server call
		// has been started.
		finish();
	}

	//匿名店铺分享成功
	private void ShareOk(String id) {
		// Posts the id under the key anonymous_id. A result code of 1 shows a toast and posts
		// ShareOkEvent; any other code stays silent.
		Map<String, Object> paramas = new HashMap<>();
		paramas.put("anonymous_id",id);
		HttpUtils.postJson("http://shop.example/api/anonymous/shareAnonymous", paramas, new BaseStringCallback(this) {
			@Override
			public void onResponse(String statusResponse, int requestCode)
			{
				super.onResponse(statusResponse, requestCode);
				// The body is parsed only if it passes CommonUtils.isNormalJsonString and
				// continueFlag is still true; otherwise it is dropped without a message.
				if (!CommonUtils.isNormalJsonString(statusResponse)) {
					return;
				}
				if (!continueFlag) {
					return;
				}
				BeanGetShareScore beanStatus = JSON.parseObject(statusResponse, BeanGetShareScore.class);
				if (beanStatus.resultcode == 1) {
					ToastUtil.toast(WXEntryActivity.this, "分享成功");
					EventBus.getDefault().post(new ShareOkEvent());
				}
			}

			@Override
			public void onError(Call call, Exception e, int requestCode)
			{

				super.onError(call, e, requestCode);
			}
		}, WXEntryActivity.this);
	}

	public  void getShareScore(){
		Map<String,Object> params = new HashMap<>();
		// The request carries an empty parameter map. The reply's resultcode selects the toast,
		// and codes other than 1 and 2 show nothing.
		HttpUtils.postJson("http://shop.example/api/shareproject/shareScore", params, new BaseStringCallback(this) {
			@Override
			public void onResponse(String statusResponse, int requestCode)
			{
				super.onResponse(statusResponse,requestCode);
				if (!CommonUtils.isNormalJsonString(statusResponse)) {
					return;
				}

				if (!continueFlag) {
					return;
				}

				BeanGetShareScore beanGetShareScore = JSON.parseObject(statusResponse, BeanGetShareScore.class);

				if (beanGetShareScore.resultcode==1){//分享成功

					ToastUtil.toast(WXEntryActivity.this,"分享成功");
				}else if (beanGetShareScore.resultcode==2){//分享成功并获得荣耀值

					// The score from the reply is inserted into the message, so a score of 5 gives
					// "分享成功，您成功获得5荣耀值".
					String tips="分享成功，您成功获得"+beanGetShareScore.score+"荣耀值";

					ToastUtil.toast(WXEntryActivity.this,tips);
				}
			}

			@Override
			public void onError(Call call, Exception e, int requestCode)
			{

				super.onError(call, e, requestCode);

			}
		}, WXEntryActivity.this);

	}


	@Override
	protected void onStart() {
		super.onStart();

		// A new IWXAPI is created on every start, replacing the one from any earlier start.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// The reference check passes the current intent on only when it differs from the last one
		// handled, so a return with the same intent does not replay its callback.
		if (getIntent() != handledIntent) {
			handledIntent = getIntent();
			api.handleIntent(getIntent(), this);
		}
	}

	private void goToGetMsg() {
		
	}

	private void goToShowMsg() {
		
	}
}
