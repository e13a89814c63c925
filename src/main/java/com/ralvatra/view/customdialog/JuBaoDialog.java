/*
 * Shows a report dialog titled with the given name, where the user writes a reason against the
 * object with the given id. A counter shows how many characters are left out of 200 as the user
 * types. Submit trims the text, shows a hint and stops if the text is empty, and otherwise posts
 * the id and reason as JSON. The dialog ignores the back key and outside touches, so it closes
 * only through the cancel button or a reply with resultcode 1.
 */
package com.ralvatra.view.customdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectEvaluate;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能：举报弹框
 */

public class JuBaoDialog extends Dialog {

    private Context mContext;
    private TextView tv_title;
    private EditText et_content;
    private TextView tv_submit;
    private TextView tv_cancel;
    private TextView tv_length;
    private TextView tv_ti_shi;
    /**
     * Shown as the dialog title, set in initView.
     */
    private String name;//比如举报公司
    /**
     * Sent to the server as the string value of anonymous_id.
     */
    private int id;//被举报对象id


    public JuBaoDialog(Context context, int themeResId, int id, String name) {
        super(context, themeResId);
        this.mContext = context;
        this.id = id;
        this.name = name;
        // Without these two calls, back presses or outside taps could close the dialog while a
        // report is still pending.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ju_bao);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_length = (TextView) findViewById(R.id.tv_length);
        tv_ti_shi = (TextView) findViewById(R.id.tv_ti_shi);

        tv_title.setText(name);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed length; for example, 15 typed characters show "185".
                tv_length.setText((200 - et_content.getText().toString().length() + ""));

            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // The dialog stays open after this call, so each further tap sends another request
                // until a successful reply closes it.
                feedback(content);

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void feedback(String content) {
        // Text that is empty after trimming shows the tv_ti_shi hint and sends nothing; the next
        // valid submit hides the hint again.
        if (TextUtils.isEmpty(content)) {
            tv_ti_shi.setVisibility(View.VISIBLE);
            return;
        } else {
            tv_ti_shi.setVisibility(View.GONE);
        }
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("anonymous_id", id + "");
        pMap.put("reason", content);


        HttpUtils.postJson("http://api.example/api/anonymous/tousu/save", pMap, new JuBaoDialog.FeedbackCallbak(mContext), mContext);
    }

    private class FeedbackCallbak extends BaseStringCallback {

        FeedbackCallbak(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only the base class handles failures, so this dialog shows no message of its own and
            // stays open.
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response)) return;
            // A reply that fails the JSON check or leaves the inherited continueFlag false is
            // dropped without feedback.
            if (!continueFlag) return;
            BeanProjectEvaluate beanResult = JSON.parseObject(response, BeanProjectEvaluate.class);
            // Only resultcode 1 shows the toast and closes the dialog; any other code leaves it
            // open with nothing shown.
            if (beanResult.resultcode == 1) {
                ToastUtil.toast(mContext, "提交成功！工作人员会尽快处理");
                dismiss();

            }

        }
    }
}
