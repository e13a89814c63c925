package com.ralvatra.activity.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanInvestorInfo;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.bean.BeanOrgnize;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.DeliverStatusEvent;
import com.ralvatra.event.InvestRefreshEvent;
import com.ralvatra.event.refresh.MatchChangedEvent;
import com.ralvatra.event.refresh.OrgnizeChangedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.DateUtils;
import com.ralvatra.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail page for one organization, shown in a WebView. The bottom action buttons are chosen by
 * the intentType extra.
 */
public class OrgnizeDetailActivity extends BaseActivity{

	private static String TAG = OrgnizeDetailActivity.class.getName();

	BeanOrgnize orgnize;
	BeanMyProject myProject;

	@InjectView(R.id.btn_back)
	ImageView btn_back;
	@InjectView(R.id.webView)
	WebView webView;

	@InjectView(R.id.layout_bottom)
	LinearLayout layout_bottom;
	@InjectView(R.id.iv_deliver)
	ImageView iv_deliver;
	@InjectView(R.id.iv_agree)
	ImageView iv_agree;
	@InjectView(R.id.iv_refuse)
	ImageView iv_refuse;
	@InjectView(R.id.iv_reply)
	ImageView iv_reply;
	@InjectView(R.id.deliver_time)
	TextView deliver_time;

	private int intentType;

	@Override
	protected void getBundleExtras(Bundle saveInstanceState) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_orgnize_detail;
	}

	@Override
	protected void onEventComing(ActivityEvent activityEvent) {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// A missing intentType gives -1, which matches no case in updateStatusView, so the buttons
		// keep their layout defaults.
		orgnize = (BeanOrgnize) getIntent().getSerializableExtra("beanOrgnize");
		myProject = (BeanMyProject) getIntent().getSerializableExtra("myProject");
		intentType = getIntent().getIntExtra("intentType",-1);

		// initWebView reads the same intent extras. updateStatusView needs orgnize and intentType,
		// which are set above.
		initWebView();

		updateStatusView();

		initClickListeners();

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}
	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	/**
	 * intentType 0 drives the deliver button, 1 the agree and refuse buttons, and 2 the reply
	 * button. For these cases orgnize must be non-null. objtime must be a decimal long string, or
	 * Long.parseLong throws NumberFormatException.
	 */
	void updateStatusView(){
		switch(intentType){
			case 0:
				// Any non-empty deliverflag counts as set, whatever its value.
				if(!TextUtils.isEmpty(orgnize.deliverflag)){
					iv_deliver.setVisibility(View.GONE);
					if(!TextUtils.isEmpty(orgnize.objtime)) {
						deliver_time.setVisibility(View.VISIBLE);
						deliver_time.setText("投递时间 " + DateUtils.parseDateyyyy_MM_dd(Long.parseLong(orgnize.objtime)));
					}
				}else{
					iv_deliver.setVisibility(View.VISIBLE);
					deliver_time.setVisibility(View.GONE);
				}
				break;
			case 1:
				if("100".equals(orgnize.status)){//待处理
					iv_agree.setVisibility(View.VISIBLE);
					iv_refuse.setVisibility(View.VISIBLE);
				}else if("200".equals(orgnize.status) || "400".equals(orgnize.status)){//已同意
					if(!TextUtils.isEmpty(orgnize.objtime)) {
						deliver_time.setVisibility(View.VISIBLE);
						deliver_time.setText("已同意 " + DateUtils.parseDateyyyy_MM_dd(Long.parseLong(orgnize.objtime)));
					}
				}else if("300".equals(orgnize.status)){//已拒绝
					if(!TextUtils.isEmpty(orgnize.objtime)) {
						deliver_time.setVisibility(View.VISIBLE);
						deliver_time.setText("已拒绝 " + DateUtils.parseDateyyyy_MM_dd(Long.parseLong(orgnize.objtime)));
					}
				}else{
					iv_agree.setVisibility(View.VISIBLE);
					iv_refuse.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				// Only answerflag 1 hides the reply button. Any other value shows it.
				if(orgnize.answerflag==1){
					iv_reply.setVisibility(View.GONE);
					if(!TextUtils.isEmpty(orgnize.objtime)) {
						deliver_time.setVisibility(View.VISIBLE);
						deliver_time.setText("已回复 " + DateUtils.parseDateyyyy_MM_dd(Long.parseLong(orgnize.objtime)));
					}
				}else{
					iv_reply.setVisibility(View.VISIBLE);
					deliver_time.setVisibility(View.GONE);
				}
				break;
		}
	}

	private void initWebView() {

		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setOnKeyListener(new WebKeyListener(this));
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(final WebView view, final int newProgress) {
				// The chrome client reports 0..100, while Activity.setProgress takes 0..10000. For
				// example, 45 becomes 4500.
				OrgnizeDetailActivity.this.setProgress(newProgress * 100);
			}
		});

		String target = null;
		Bundle bundle = getIntent().getExtras();
		// Extras whose key starts with "__" are control values: "__url__" is the asset path and
		// "__jspluginclass__" is the plugin class.
		target = bundle.getString("__url__");
		Class<?> clazzPlugin = (Class<?>)(bundle.get("__jspluginclass__"));
		JsPluginForH5 plugin = null;
		try {

			// The plugin class needs an accessible no-arg constructor. If it fails here, plugin
			// stays null and the page loads without the bridge.
			plugin = (JsPluginForH5)(clazzPlugin.newInstance());
			plugin.setContext(mContext);
			// extras whose key does not start with "__" are passed on to the plugin
			Map<String, String> paramMap = new HashMap<String, String>();
			for(String key : bundle.keySet()) {

				if(!key.startsWith("__")) {
					// getString yields null for extras that are not strings, such as beanOrgnize
					// or intentType, so those keys map to null.
					paramMap.put(key, bundle.getString(key));
				}
			}
			// The plugin receives a parameter map only when there is at least one entry.
			if(paramMap.entrySet().size() > 0) {
				plugin.setParameterMap(paramMap);
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if(plugin != null) {
			// Page scripts reach the plugin under the name "approot".
			webView.addJavascriptInterface(plugin, "approot");
		}
		// target is a path relative to the app's assets folder.
		webView.loadUrl("file:///android_asset/"+target);
		webView.requestFocus();
	}

	private void initClickListeners(){
		iv_deliver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the firm's investfirmzj with myProject.projectlibzj, so myProject must be
				// non-null here.
				deliverProject(orgnize.investfirmzj, myProject);
			}
		});
		iv_agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Agree, refuse and reply all send orgnize.objzj under the key "zj".
				agreeDelivery(orgnize.objzj);
			}
		});
		iv_refuse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refuseDelivery(orgnize.objzj);
			}
		});
		iv_reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				replyDelivery(orgnize.objzj);
			}
		});
	}

	/**
	 * 投递项目
	 */
	private void deliverProject(String orgzj, BeanMyProject myProject) {
		Map<String, Object> params = new HashMap<>();
		params.put("investfirmzj", orgzj);
		params.put("projectzj", myProject.projectlibzj);

		HttpUtils.postJson(ApiUrls.DELIVER_PROJECT, params, new DeliverCallback(this, mContext, orgzj, myProject),mContext);
	}

	/**
	 * 一键匹配
	 */
	private void matchInvestor(String orgzj, String projectzj) {

		Map<String, Object> params = new HashMap<>();
		params.put("investfirmzj", orgzj);
		params.put("projectzj", projectzj);
		params.put("position", "match_investfrim");

		HttpUtils.postJson(ApiUrls.MATCH_INVESTOR, params, new MatchInvestorCallback(this, mContext), mContext);
	}

	/**
	 * 同意投递
	 */
	private void agreeDelivery(String orgzj) {

		Map<String, Object> params = new HashMap<>();
		params.put("zj", orgzj);

		HttpUtils.postJson(ApiUrls.AGREE_DELIVERY, params, new AgreeCallback(this,mContext), mContext);
	}

	/**
	 * 拒绝投递
	 */
	final void refuseDelivery(String orgzj) {

		Map<String, Object> params = new HashMap<>();
		params.put("zj", orgzj);

		HttpUtils.postJson(ApiUrls.REFUSE_DELIVERY, params, new RefuseCallback(this,mContext), mContext);
	}

	/**
	 * 回馈投递
	 */
	final void replyDelivery(String orgnizeId) {

		Map<String, Object> params = new HashMap<>();
		params.put("zj", orgnizeId);

		HttpUtils.postJson(ApiUrls.REPLY_DELIVERY, params, new ReplyCallback(this,mContext, orgnizeId), mContext);
	}

	/**
	 * 确认投资人
	 */
	private void confirmInvestor(String orgzj, final String projectzj, final BeanInvestorInfo investorInfo) {

		Map<String, Object> params = new HashMap<>();
		params.put("zj", orgzj);

		HttpUtils.postJson(ApiUrls.CONFIRM_INVESTOR, params, new MatchProjectCallback(this,mContext, projectzj, investorInfo), mContext);
	}

	private void postStatusEvent(int intentType) {
		EventBus.getDefault().post(new DeliverStatusEvent(intentType));
	}

	/**
	 * Posts three separate refresh events so that subscribers of each one reload.
	 */
	final void postRefreshEvents(){
		EventBus.getDefault().post(new OrgnizeChangedEvent());
		EventBus.getDefault().post(new InvestRefreshEvent());
		EventBus.getDefault().post(new MatchChangedEvent());
	}
}
