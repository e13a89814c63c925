/*
 * Collects free-text feedback and posts it to the server as "memo". On opening, the text box takes
 * focus and the keyboard is requested 100 ms later. A text watcher keeps a count of how many of
 * 200 characters remain. Submit trims the text and refuses a blank entry. Otherwise feedback shows
 * a progress dialog and sends the request with FeedbackCallbak. That callback dismisses the dialog
 * and, on resultcode 1, calls feedbackSuccess to show a toast and close the screen.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity
{
    @InjectView(R.id.ctitle)
    CustomTitle    ctitle;
    @InjectView(R.id.et_content)
    EditText       et_content;
    @InjectView(R.id.tv_size)
    TextView       tv_size;

    /**
     * This handler is created with the activity, so the delayed keyboard request below runs on the
     * UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViewsAndEvents()
    {
        ctitle.setTitle(R.string.fragment_mine_feed_back);
        ctitle.setBackRed(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ctitle.setRightText("提交", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (TextUtils.isEmpty(et_content.getText().toString().trim()))
                {
                    toast("输入内容不可为空");
                }
                else
                {
                    feedback(et_content.getText().toString().trim());
                }
            }
        });
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        // The keyboard request is deferred and comes after the focus request above, so it targets
        // the focused text box.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                manager.showSoftInput(et_content, 0);
            }
        }, 100);
        initEvent();

    }

    /**
     * 提交建议
     */
    private void feedback(final String content)
    {
        // FeedbackCallbak dismisses this dialog unless the activity is already finishing.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("memo", content);
        // The request goes through HttpUtils with the named callback, which acts on the activity
        // through its context.
        HttpUtils.postJson("http://jobs.example/api/deliverdata/insertDeliver", dataMap, new FeedbackCallbak(context), context);
    }

    private void initEvent()
    {
        et_content.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String str = s.toString().trim();
                // The count uses trimmed text, so spaces at either end do not use up the limit.
                // For example, 150 trimmed characters show 50, and going past 200 shows a negative
                // number.
                int leaseSize = 200 - str.length();
                tv_size.setText(leaseSize + "");
            }
        });
    }

    /**
     * This is public so FeedbackCallbak can call it through its cast context.
     */
    public void feedbackSuccess()
    {
        toast("提交成功");
        showRoundProcessDialogCancel();
        finish();
    }

    public class FeedbackCallbak extends BaseStringCallback
    {

        FeedbackCallbak(Context context)
        {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id)
        {
            super.onError(call, e, id);

            // When the activity is already finishing, the dialog is left alone and nothing else
            // happens.
            if (FeedBackActivity.this.isFinishing())
            {
                return;
            }

            FeedBackActivity.this.showRoundProcessDialogCancel();

        }

        @Override
        public void onResponse(String response, int id)
        {
            super.onResponse(response, id);
            if (FeedBackActivity.this.isFinishing())
            {
                return;
            }
            FeedBackActivity.this.showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response))
            {
                return;
            }
            if (!continueFlag)
            {
                return;
            }
            // The cast assumes the callback was built with a FeedBackActivity, as feedback() does.
            FeedBackActivity context = (FeedBackActivity) this.context;
            BeanResult result = JSON.parseObject(response, BeanResult.class);
            // Only code 1 closes the screen. The listed negative codes, and any code not listed,
            // leave the form open with the dialog already dismissed.
            switch (result.resultcode)
            {
                case 1:
                {
                    context.feedbackSuccess();
                    break;
                }
                case -15:
                case -14:
                case -13:
                case -12:
                case -11:
                case -10:
                {
                    break;
                }
            }

        }

    }

    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        // This screen has no EventBus subscribers, so it is not registered.
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {

    }

    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter)
    {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

}
