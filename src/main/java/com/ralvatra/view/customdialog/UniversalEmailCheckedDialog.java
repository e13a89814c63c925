/*
 * Shows an email check prompt in an AlertDialog whose title, message and email lines come from a
 * tips bean, with a countdown button that asks the server to send an email. The constructor stores
 * its arguments and calls initDialog, which shows the dialog at once, fills or hides each text
 * line, and wires the two buttons. Pressing the verify button posts the email through HttpUtils,
 * and SendEmailActivateCallback handles the reply. Result code 1 restarts a 60-second countdown on
 * the button, and when the countdown ends, timeFinish enables the button again. btn_verify and
 * timeRemaingId are shared by initDialog, the callback and timeFinish.
 */
package com.ralvatra.view.customdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.OnNegativeClickCallback;
import com.ralvatra.bean.BeanCheckedEmailTips;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.TimeRemainTextView2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 邮箱校验提示dialog
 */

public class UniversalEmailCheckedDialog implements TimeRemainTextView2.ITimeRemainListener {

    /**
     * Created and shown inside initDialog, so it is set once the constructor returns.
     */
    private AlertDialog ad;
    private TextView title;
    private TextView message;
    private TextView email;

    private TimeRemainTextView2 btn_verify;
    private TextView tv_close;

    private Context context;
    private boolean autoGetCode;//是否自动开始倒计时
    private BeanCheckedEmailTips tips;
    private OnNegativeClickCallback onNegativeClickCallback;
    /**
     * Identifies the current countdown on btn_verify. It is set from the clock each time a
     * countdown starts, so a restart gets a new id.
     */
    private long timeRemaingId;


    /**
     * The dialog is already showing when the constructor returns. tips must be non-null, because
     * initDialog reads its fields straight away.
     */
    public UniversalEmailCheckedDialog(Context context,
                                        boolean autoGetCode,
                                        BeanCheckedEmailTips tips,
                                        OnNegativeClickCallback onNegativeClickCallback) {
        this.context = context;
        this.autoGetCode = autoGetCode;
        this.tips = tips;
        this.onNegativeClickCallback = onNegativeClickCallback;
        initDialog();
    }

    /**
     * 初始化控件
     */
    private void initDialog() {

        ad = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        ad.setCancelable(true);
        ad.setCanceledOnTouchOutside(false);//点击外部不让dialog消失
        // show() runs before setContentView so the custom layout replaces the default AlertDialog
        // content. The findViewById lookups below depend on that layout.
        ad.show();
        Window window = ad.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.dialog_email_checked);
        title = (TextView) window.findViewById(R.id.title);
        // An empty title hides the view. One fixed title string is also drawn in a distinct
        // colour.
        if (!TextUtils.isEmpty(tips.title)) {

            if (tips.title.equals("\u60a8\u7684\u90ae\u7bb1\u5c1a\u672a\u6fc0\u6d3b")) {
                title.setTextColor(Color.parseColor("#f8a900"));
            }

            title.setText(tips.title);
        } else {
            title.setVisibility(View.GONE);
        }
        message = (TextView) window.findViewById(R.id.message);
        if (!TextUtils.isEmpty(tips.message)) {
            message.setText(tips.message);
        } else {
            message.setVisibility(View.GONE);
        }
        email = (TextView) window.findViewById(R.id.email);

        // The email line uses message2 first and falls back to tips.email. It is hidden only when
        // both are empty.
        if (!TextUtils.isEmpty(tips.message2)) {
            email.setText(tips.message2);
        } else {
            if(!TextUtils.isEmpty(tips.email)){
                email.setText(tips.email);
            }else{
                email.setVisibility(View.GONE);
            }
        }
        btn_verify = (TimeRemainTextView2) window.findViewById(R.id.btn_verify);
        tv_close  = (TextView)window.findViewById(R.id.tv_close);
        // With autoGetCode the countdown starts at once, and the button stays disabled until
        // timeFinish.
        if (autoGetCode) {
            startRemaingTime();
        }


        // Registering this object lets the countdown view call timeFinish when the time runs out.
        btn_verify.setiTimeRemainListener(this);

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty email makes the click do nothing. A badly formed one shows a toast. In
                // both cases the button stays enabled and no request is sent.
                if(TextUtils.isEmpty(tips.email)){
                    return;
                }

                if (!CommonUtils.checkEmail(tips.email)) {
                    ToastUtil.toast(context,"\u60a8\u7684\u90ae\u7bb1\u5730\u5740\u683c\u5f0f\u9519\u8bef\uff01");
                    return;
                }
                sendEmailActivate();
                // Disabling the button blocks repeat requests while one is in flight. The callback
                // enables it again on error or on a well-formed reply.
                btn_verify.setEnabled(false);
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The caller's callback runs before the dialog closes, so onNegativeClickCallback
                // must be non-null.
                onNegativeClickCallback.doClick();//点击重新填写按钮需要执行的操作
                dissmiss();
            }
        });

    }

    /**
     * 开始倒计时逻辑
     */
    private void startRemaingTime() {
        // Example: the countdown length is 60 * 1000 = 60000 ms, and the button is disabled before
        // it starts.
        timeRemaingId = System.currentTimeMillis();
        btn_verify.setEnabled(false);
        btn_verify.start(timeRemaingId, 60 * 1000);
    }

    /**
     * 发送激活邮件的请求
     */
    private void sendEmailActivate() {

        Map<String, Object> map = new HashMap<>();
        map.put("email", tips.email);
        // The request body holds only the email key. The reply arrives asynchronously in
        // SendEmailActivateCallback.
        HttpUtils.postJson("http://api-host.example/api/verifyemail/sendEmail", map, new SendEmailActivateCallback(context), context);

    }


    /**
     * Dismisses the dialog. It is safe to call more than once, because dismiss on a closed dialog
     * has no effect.
     */
    public void dissmiss() {
        if (ad != null)
            ad.dismiss();
    }

    /**
     * Called by TimeRemainTextView2 when the countdown reaches its end. It enables the button and
     * shows the resend label.
     */
    @Override
    public void timeFinish() {
        btn_verify.setEnabled(true);
        btn_verify.setText(R.string.re_activate_email);
    }

    /**
     * 发送激活邮件回调
     */
    public class SendEmailActivateCallback extends BaseStringCallback {

        public SendEmailActivateCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request enables the button so the user can retry.
            super.onError(call, e, id);
            btn_verify.setEnabled(true);//重发按钮可点击
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            PemLog.pLog("-SendEmailActivateCallback--response>>", response);
            // A malformed reply or a false continueFlag returns early, so the button stays
            // disabled.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if(!continueFlag) return;
            btn_verify.setEnabled(true);//重发按钮可点击

            BeanResult mBeanResult = JSON.parseObject(response, BeanResult.class);

            // Code 1 restarts the countdown, which disables the button again. Code -13 shows a
            // toast, code -12 closes the dialog, and -10 or any other code only leaves the button
            // enabled.
            switch (mBeanResult.resultcode) {
                case 1:
                    startRemaingTime();
                    break;
                case -13:
                    toastInCallback("\u60a8\u8f93\u5165\u7684\u90ae\u7bb1\u5730\u5740\u5df2\u88ab\u7ed1\u5b9a\uff01");
                    break;
                case -10:
                    break;
                case -12:
                    dissmiss();
                    break;
            }
        }
    }

}
