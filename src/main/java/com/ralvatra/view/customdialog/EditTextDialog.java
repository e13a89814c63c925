/*
 * Shows a feedback dialog where the user types a message about a project, then posts it with the
 * projectzj and position given at construction as JSON to a project-error endpoint. A text watcher
 * turns the submit button on or off and recolours it as the field fills or empties. A submit tap
 * logs an analytics event, trims the text, sends the request and closes the dialog at once. The
 * result arrives later in FeedbackCallbak, which shows a toast on failure or on a success code.
 */
package com.ralvatra.view.customdialog;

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
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能：提交反馈
 */
public class EditTextDialog extends Dialog {


    /**
     * Kept separately from getContext() so the callback can still show toasts through it after the
     * dialog has been dismissed.
     */
    private Context mContext;
    private EditText et_content;
    private TextView tv_submit;
    private String projectzj;
    private String position;

    public EditTextDialog(Context context, int themeResId, String projectzj, String position) {
        super(context, themeResId);
        mContext = context;
        this.projectzj = projectzj;
        this.position = position;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        initView();
    }

    private void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        final TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed text, so input of only spaces still enables submit; the
                // click handler trims and catches that case with a toast.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    tv_submit.setClickable(false);
                    tv_submit.setTextColor(mContext.getResources().getColor(R.color.default_text_color_c9c9c9));
                } else {
                    tv_submit.setClickable(true);
                    tv_submit.setTextColor(mContext.getResources().getColor(R.color.default_text_color_FFC131));
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event fires on every tap, before the empty check, so taps that
                // send nothing are counted too.
                MobclickAgent.onEvent(getContext(), "sy_k1xmxq_11_2");
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(mContext, "请输入反馈");
                    return;
                } else {
                    feedback(content);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This must come after setOnClickListener, because attaching a click listener makes a view
        // clickable; without this line submit would start enabled while the field is empty.
        tv_submit.setClickable(false);
    }

    private void feedback(String content) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("projectzj", projectzj);
        pMap.put("position", position);
        pMap.put("content", content);

        // The request runs in the background, and the next line closes the dialog without waiting,
        // so any later toast comes through mContext.
        HttpUtils.postJson("http://api.example/api/projectlib/insertProjectError", pMap, new FeedbackCallbak(mContext), mContext);
        dismiss();
    }

    private class FeedbackCallbak extends BaseStringCallback {

        FeedbackCallbak(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            ToastUtil.toast(mContext, "提交失败");
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The reply must pass the JSON shape check and the inherited continueFlag before it is
            // parsed; if either fails, the user sees no message.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
            // Only resultcode 1 gives a confirmation; any other code is ignored silently.
            if (beanResult.resultcode == 1) {
                ToastUtil.toast(mContext, "提交成功，工作人员会尽快处理");
            }

        }
    }
}
