/*
 * Lets the user edit a name and submit it to the server. The starting text comes from the "name"
 * intent extra. On confirm, it records an analytics event, rejects blank input, shows a progress
 * dialog and posts the trimmed text as JSON. When the reply's resultcode is 1, it posts a
 * NiMingSheQuHuaMingChangedEvent carrying that same text on the default EventBus and closes; for
 * other codes it shows the server's message. Most base-class hooks are left empty, and
 * isBindEventBusHere returns false, so the screen only posts events and never receives them.
 */
package com.ralvatra.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMessage;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.NiMingSheQuHuaMingChangedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//功能描述：(社区-匿名社区) 自定义花名

public class ZiDingYiHuaMingActivity extends BaseActivity{

	private static final String TAG = ZiDingYiHuaMingActivity.class.getSimpleName();
	@InjectView(R.id.ct_title)
	CustomTitle ct_title;
	@InjectView(R.id.et_hua_ming)
	EditText et_hua_ming;
	@InjectView(R.id.tv_que_ren)
	TextView tv_que_ren;

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_zi_ding_yi_hua_ming;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void initViewsAndEvents() {
		Intent intent = getIntent();
		// May be null when the caller sets no "name" extra.
		String hualingName = intent.getStringExtra("name");
		ct_title.setTitle("自定义花名");
		ct_title.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Prefills the field so the user edits the current name rather than typing from scratch.
		et_hua_ming.setText(hualingName);
		tv_que_ren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The analytics event is logged on every tap, including taps rejected below for
				// blank input.
				MobclickAgent.onEvent(context, "fx_nmsq_13_1");
				// Trimming first means input of only spaces counts as empty, so no request is sent
				// and a toast is shown instead.
				if (TextUtils.isEmpty(et_hua_ming.getText().toString().trim())){
					toast("请输入花名");
					return;
				}

				showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
				Map<String,Object> map = new HashMap<>();
				// The trimmed text is sent, so "  abc " goes to the server as "abc".
				map.put("name", et_hua_ming.getText().toString().trim());
				HttpUtils.postJson("http://api.example/api/anonymous/changeName", map, new BaseStringCallback(context) {
					@Override
					public void onResponse(String response, int id) {
						super.onResponse(response, id);
						// If the activity is already finishing, the reply is ignored, so dialogs
						// and toasts never touch a closing screen.
						if (isFinishing()) return;
						showRoundProcessDialogCancel();
						// Non-JSON replies stop here after the dialog is closed, with no toast.
						boolean json = CommonUtils.isNormalJsonString(response);
						if (!json)return;

						if (!continueFlag)return;
						BeanMessage beanMessage = JSON.parseObject(response, BeanMessage.class);
						if (beanMessage.resultcode == 1){
							// The text is re-read from the field at reply time and trimmed the
							// same way as the request, so listeners receive the submitted name.
							EventBus.getDefault().post(new NiMingSheQuHuaMingChangedEvent(et_hua_ming.getText().toString().trim()));
							finish();
						}else{
							toast(beanMessage.message);
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						// On a network error, only the progress dialog is dismissed here, and the
						// screen stays open for another try.
						if (isFinishing()) return;
						showRoundProcessDialogCancel();
					}
				}, context);
			}
		});
	}
}
