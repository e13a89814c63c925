/*
 * Shows a web page under a custom title bar, using the title, URL and bottom-bar flag that
 * getBundleExtras copies out of the launching bundle. initViewsAndEvents reads those fields, so
 * the extras must be stored before the views are set up. The page's own title changes replace the
 * bar title as the page loads. Both the title-bar back button and the hardware back key finish the
 * activity and then post a GoOnCheckEvent on the default EventBus, so the waiting splash flow can
 * continue.
 */
package com.ralvatra.activity.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.GoOnCheckEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.view.BrowserLayout;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

public class SplashAdsActivity extends BaseActivity{

	/**
	 * Bundle keys a launcher must use; a missing key leaves the matching field null or false.
	 */
	public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
	public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
	public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

	private String mWebUrl = null;
	private String mWebTitle = null;
	/**
	 * Starts true, but getBundleExtras overwrites it with Bundle.getBoolean, which yields false
	 * when the key is absent, so an omitted flag hides the browser controller.
	 */
	private boolean isShowBottomBar = true;

	private CustomTitle ctitle = null;
	private BrowserLayout mBrowserLayout = null;


	/**
	 * This activity does not register on the bus (isBindEventBusHere returns false), so only a
	 * subscriber elsewhere reacts to this event.
	 */
	private void backToSplashActivity(){
		EventBus.getDefault().post(new GoOnCheckEvent());
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_common_web;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
		mWebUrl = extras.getString(BUNDLE_KEY_URL);
		isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR);
	}
	@Override
	protected View getLoadingTargetView() {
		return null;
	}
	@Override
	protected void initViewsAndEvents() {
		ctitle = ButterKnife.findById(SplashAdsActivity.this, R.id.ctitle);
		mBrowserLayout = ButterKnife.findById(SplashAdsActivity.this, R.id.common_web_browser_layout);

		// Finishing comes before posting, matching the hardware back key path in onKeyDown.
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				backToSplashActivity();
			}
		});

		// title
		if(!StringUtils.isEmpty(mWebTitle)) {
			ctitle.setTitle(mWebTitle);
		}else{
			// A missing title blanks the bar instead of leaving whatever the layout shows.
			ctitle.setTitle("");
		}
		if(!StringUtils.isEmpty(mWebUrl)) {
			mBrowserLayout.loadUrl(mWebUrl);
		}else{
			// With no URL nothing is loaded; the page stays empty and only this toast tells the
			// user.
			toast("获取URL地址失败");
		}
		if(!isShowBottomBar){
			mBrowserLayout.hideBrowserController();
		}else{
			mBrowserLayout.showBrowserController();
		}

		// 监听title变化,动态修改本页title
		mBrowserLayout.setTitleChangerListener(new BrowserLayout.OnTitleChangerListener() {
			@Override
			public void setTitle(String title) {
				if(!TextUtils.isEmpty(title)) {
					ctitle.setTitle(title);
				}else{
					ctitle.setTitle("");
				}
			}
		});
	}


	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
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
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: super.onKeyDown is skipped for it, and all other keys fall
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			backToSplashActivity();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
