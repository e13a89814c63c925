/*
 * Shows a dialog that cannot be cancelled, for sending an account email and checking whether it is
 * activated. The title depends on the stored role. initDialog shows the dialog, wires three
 * buttons and starts an optional 120-second countdown on the resend button. Resend posts sendEmail
 * and is handled by SendEmailActivateCallback. The activation button cancels the countdown and
 * posts a status check handled by CheckEmailActivateCallback. Each close path goes through the
 * dismiss listener, which cancels the countdown and posts UpdateAuthInfoEvent on the default
 * EventBus. The close button, result code -12 and email status 0 are the paths that close the
 * dialog.
 */
package com.ralvatra.view.customdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.OnNegativeClickCallback;
import com.ralvatra.bean.BeanEmailActivation;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.UpdateAuthInfoEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.TimeRemainTextViewEmail;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱激活dialog
 */

public class UniversalEmailDialog implements TimeRemainTextViewEmail.ITimeRemainListener {

    /**
     * Created and shown in initDialog; dissmiss and the callbacks use it to close the dialog.
     */
    private AlertDialog ad;
    private TextView title;

    private TextView btn_activation;

    private TimeRemainTextViewEmail btn_verify;
    private ImageView btn_close;
    /**
     * Only CheckEmailActivateCallback changes this image, to mark status 1.
     */
    private ImageView iv_email_activation_status;

    private Context context;
    private boolean autoGetCode;//是否自动开始倒计时
    private OnNegativeClickCallback onNegativeClickCallback;
    /**
     * Id of the running countdown. The activation button and the dismiss listener both cancel by
     * this id, so it must match the last start call.
     */
    private long timeRemaingId;
    private String email;


    /**
     * The dialog is showing by the time the constructor returns. email is the address sent in each
     * resend request.
     */
    public UniversalEmailDialog(Context context,
                                boolean autoGetCode,
                                String email,
                                OnNegativeClickCallback onNegativeClickCallback) {
        this.context = context;
        this.autoGetCode = autoGetCode;
        this.onNegativeClickCallback = onNegativeClickCallback;
        this.email = email;
        initDialog();
    }

    /**
     * 初始化控件
     */
    private void initDialog() {

        ad = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        // Back and outside taps cannot close the dialog, so only the close button or a server
        // reply dismisses it.
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);//点击外部不让dialog消失
        ad.show();
        Window window = ad.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.dialog_email);

        title = (TextView) window.findViewById(R.id.title);
        btn_activation = (TextView) window.findViewById(R.id.btn_activation);
        btn_close = (ImageView) window.findViewById(R.id.btn_close);
        iv_email_activation_status = (ImageView) window.findViewById(R.id.iv_email_activation_status);

        btn_verify = (TimeRemainTextViewEmail) window.findViewById(R.id.btn_verify);


        // 100：投资人，200：企业
        if (SharedPreferencesUtils.getRole(context) == 100) {

            title.setText(R.string.investor_auth_email_activation_tips);
        }
        if (SharedPreferencesUtils.getRole(context) == 200) {

            title.setText(R.string.company_auth_email_activation_tips);
        }


        // With autoGetCode the countdown starts at once and the resend button stays disabled.
        if (autoGetCode) {
            startRemaingTime();
        }


        btn_verify.setiTimeRemainListener(this);

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the checked dialog, the address is not validated here; the server reply
                // decides the outcome.
                sendEmailActivate();
                btn_verify.setEnabled(false);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The caller's callback runs first, then dissmiss triggers the dismiss listener.
                onNegativeClickCallback.doClick();//点击重新填写按钮需要执行的操作
                dissmiss();
            }
        });

        btn_activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping the countdown before checking means the button is enabled again only by
                // CheckEmailActivateCallback, on error or on a well-formed reply.
                btn_verify.cancelTimeRemaining(timeRemaingId);
                checkEmailActivate();
            }
        });


        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Runs for every dismissal, so a countdown never outlives the dialog and listeners
                // always receive UpdateAuthInfoEvent.
                btn_verify.cancelTimeRemaining(timeRemaingId);

                EventBus.getDefault().post(new UpdateAuthInfoEvent());
            }
        });

    }

    /**
     * 开始倒计时逻辑
     */
    private void startRemaingTime() {
        timeRemaingId = System.currentTimeMillis();
        btn_verify.setEnabled(false);
        // Example: 120 * 1000 = 120000 ms, twice the length used by UniversalEmailCheckedDialog.
        btn_verify.start(timeRemaingId, 120 * 1000);
    }

    /**
     * 发送激活邮件的请求
     */
    private void sendEmailActivate() {

        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        HttpUtils.postJson("http://api-host.example/api/verifyemail/sendEmail", map, new SendEmailActivateCallback(context), context);
    }

    /**
     * 检查邮箱是否已激活的请求
     */
    private void checkEmailActivate() {

        Map<String, Object> map = new HashMap<>();
        // The status check sends an empty body, so the server must work out the account without an
        // email field.
        HttpUtils.postJson("http://api-host.example/api/verifyemail/activated", map, new CheckEmailActivateCallback(context), context);
    }


    public void dissmiss() {
        if (ad != null)
            ad.dismiss();
    }

    @Override
    public void timeFinish() {
        btn_verify.setEnabled(true);
        // Called by TimeRemainTextViewEmail when the countdown ends. It enables the button and
        // sets a fixed resend label.
        btn_verify.setText("\u91cd\u65b0\u53d1\u9001");
    }

    /**
     * 验证邮箱激活
     */
    public class CheckEmailActivateCallback extends BaseStringCallback {

        public CheckEmailActivateCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            btn_verify.setEnabled(true);//重发按钮可点击
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            PemLog.pLog("-CheckEmailActivateCallback--response>>", response);
            // A malformed reply or a false continueFlag returns before the button is enabled
            // again.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if(!continueFlag) return;
            btn_verify.setEnabled(true);//重发按钮可点击

            BeanEmailActivation mBeanResult = JSON.parseObject(response, BeanEmailActivation.class);
            // Only result code 1 is examined. Status 0 closes the dialog through the dismiss
            // listener, status 1 swaps the icon and title in place, and any other value changes
            // nothing.
            if (mBeanResult.resultcode == 1) {

                switch (mBeanResult.emailstatus) {
                    case 0:
                        dissmiss();
                        break;
                    case 1:
                        iv_email_activation_status.setImageResource(R.mipmap.ic_dialog_email_activation_failure);
                        title.setText(R.string.auth_email_activation_failure_tips);
                        break;
                }


            }


        }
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
            super.onError(call, e, id);
            btn_verify.setEnabled(true);//重发按钮可点击
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            PemLog.pLog("-SendEmailActivateCallback--response>>", response);
            // The same early return applies here, so the button stays disabled after a rejected
            // reply.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if(!continueFlag) return;
            btn_verify.setEnabled(true);//重发按钮可点击

            BeanResult mBeanResult = JSON.parseObject(response, BeanResult.class);

            // Code 1 restarts the 120-second countdown, codes -13 and -10 show toasts, and -12
            // dismisses. Any other code only enables the button.
            switch (mBeanResult.resultcode) {
                case 1:
                    startRemaingTime();
                    break;
                case -13:
                    toastInCallback("\u60a8\u8f93\u5165\u7684\u90ae\u7bb1\u5730\u5740\u5df2\u88ab\u7ed1\u5b9a\uff01");
                    break;
                case -10:
                    toastInCallback("\u90ae\u7bb1\u5730\u5740\u4e0d\u6b63\u786e\uff01");
                    break;
                case -12:
                    dissmiss();
                    break;
            }
        }
    }

}
