/*
 * Share screen that loads a web page for the invitation code passed in the intent. It exposes a
 * JsBridge to the page and copies the page title into the custom title bar. A ShareInviteCodeEvent
 * from the event bus opens a share popup 100 ms later. The title back button and the hardware back
 * key act the same way. When opened with FROM_INVITE_PAGE, they open MainTabActivity at tab 2
 * before finishing. Otherwise they only finish.
 */
package com.ralvatra.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.auth.InvestorAuthSuccessTipsActivity;
import com.ralvatra.activity.project.bridge.JsBridge;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.ShareInviteCodeEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分享页面
 */
public class InvitationCodeShareActivity extends BaseActivity {


    @InjectView(R.id.ll)
    LinearLayout ll;

    @InjectView(R.id.ctitle)
    CustomTitle customTitle;

    @InjectView(R.id.webView)
    AdvancedWebView webView;

    // 当前页面从何处跳转过来，用于点击标题中的返回按钮返回时，需要判断应该返回到哪个页面
    public static String intentFromKey ="intentfrom";
    /**
     * Values for the intentFromKey extra. Only FROM_INVITE_PAGE changes the back behaviour;
     * FROM_HOME, the default 0 and any other value just finish.
     */
    public static int FROM_INVITE_PAGE=100;
    public static int FROM_HOME = 200;
    private String inviteCode;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_share_invitation_code;
    }

    @Override
    protected void readBundle(Bundle savedInstanceState) {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onActivityEvent(ActivityEvent event) {

    }

    @Override
    protected void initViewsAndEvents() {
        customTitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sourceType is assigned further down in this method, but a click can only come
                // after the method returns, so it is already set here.
                if(sourceType== FROM_INVITE_PAGE){
                    startActivity(MainTabActivity.newIntent(context,2));
                    finish();
                }else{
                    finish();
                }
            }
        });
        // The same code is appended to the page URL here and to the share URL in
        // shareInviteCode().
        inviteCode = getIntent().getStringExtra(InvestorAuthSuccessTipsActivity.EXTRA_VALID_CODE);

        sourceType = getIntent().getIntExtra(intentFromKey,0);

        // 加载网页
        webView.loadUrl(ApiUrls.inviteCodePageUrl+inviteCode);

        // Page scripts reach the bridge under the name "approot".
        webView.addJavascriptInterface(new JsBridge(),"approot");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 设置当前webView的title
                customTitle.setTitle(title);
            }
        });
    }

    public void shareInviteCode(){
        ShareContent shareContent = new ShareContent();
        // The share link and the code shown in the popup both come from the inviteCode taken from
        // the intent.
        shareContent.url = ApiUrls.inviteCodeShareUrl+inviteCode;
        shareContent.validcode= inviteCode;
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context, shareContent,300);
        sharePopupWindow.showAtLocation(ll);
    }

    int sourceType = 0;
    /**
     * Created with the activity, so it posts to the main thread's looper and the popup is built on
     * the UI thread.
     */
    private Handler handler=new Handler();

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {


    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 分享邀请码
     */

    @Subscribe
    public void shareInviteCode(ShareInviteCodeEvent event) {
        // EventBus delivers a plain @Subscribe on the posting thread. Posting through the handler
        // moves the popup onto the main thread and delays it by 100 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareInviteCode();
            }
        },100);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // In both branches the activity finishes and returns false. Only keys other than back
        // reach the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sourceType == FROM_INVITE_PAGE) {
                startActivity(MainTabActivity.newIntent(context,2));
                finish();
                result = false;
            } else {
                finish();
                result = false;
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


}
