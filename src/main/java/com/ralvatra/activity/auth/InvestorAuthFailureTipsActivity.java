/*
 * Tells an investor that authentication failed. It shows the reason passed in the intent under
 * MEMO_KEY, plus a button that restarts authentication at InvestorAuthOneActivity and closes this
 * screen. After setting the text, initView attaches a MemoLayoutListener as a global layout
 * listener on the memo view. bindMemoClick makes a tap on the memo open a MemoDialog with the full
 * text, and the back key goes to goBack instead of the default handling.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.view.customdialog.MemoDialog;

public class InvestorAuthFailureTipsActivity extends BaseActivity {
    public static String MEMO_KEY = "memo";
    @InjectView(R.id.tv_memo)
    TextView tv_memo;
    @InjectView(R.id.btn_reauth)
    TextView btn_reauth;
    String memoText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_investorauth_failure;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleHidden() {
        return false;
    }

    @Override
    protected void initView() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra(MEMO_KEY))) {
            // A non-empty reason is prefixed with a run of spaces, which indents its first line; a
            // missing or empty reason becomes an empty string, so memoText is never null.
            memoText = "         " + getIntent().getStringExtra(MEMO_KEY);

        } else {
            memoText = "";
        }

        LogUtils.pLog("------2原因=", memoText);
        tv_memo.setText(memoText);
        tv_memo.getViewTreeObserver().addOnGlobalLayoutListener(new MemoLayoutListener(this));

        btn_reauth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthOneActivity.class);
                finish();

            }
        });
    }

    boolean reasonShown = false;


    final void bindMemoClick() {
        tv_memo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Layout layout = tv_memo.getLayout();
                // getEllipsisCount gives how many characters were cut from the last visible line;
                // the value is only logged next to the memo length and does not change what the
                // dialog shows.
                int lastLeft = layout.getEllipsisCount(layout.getLineCount() - 1);
                LogUtils.pLog("----1------", lastLeft + "---" + memoText.length());
                new MemoDialog(mContext, memoText);
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isReturn = false;
        // Back returns false after calling goBack; every other key returns the superclass result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            isReturn = super.onKeyDown(keyCode, event);
        }
        return isReturn;
    }


    @Override
    protected void onEvent(ActivityEvent event) {

    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void loadData() {

    }
}
