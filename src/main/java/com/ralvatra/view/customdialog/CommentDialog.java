/*
 * Modal dialog that collects a short remark on a project and posts it as JSON to a comment
 * endpoint, together with the project key and the attitude code. The five-argument constructor
 * stores projectzj, commentType and projectKind and blocks back and outside-tap cancelling.
 * onCreate then inflates the layout and wires the views. Submit sends the trimmed text and records
 * an analytics event for the project kind. On result code 1 or 2 the callback shows a toast,
 * dismisses the dialog and posts a CommentRefreshEvent so subscribers can reload comments.
 */
package com.ralvatra.view.customdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectEvaluate;
import com.ralvatra.events.CommentRefreshEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends Dialog{
    private TextView tv_title;
    private EditText et_content;
    private TextView tv_submit;
    private TextView tv_cancel;
    private TextView tv_length;
    private Context mContext;
    private String projectzj;
    private String commentType;
    private String projectKind;

    /**
     * Sets only the context. The project fields stay null, and the dialog keeps its default cancel
     * behaviour.
     */
    public CommentDialog(Context context,int themeResId){
        super(context,themeResId);
        mContext = context;

    }
    public CommentDialog(Context context,int themeResId,String projectzj,String commentType,String projectKind){
        super(context, themeResId);
        mContext = context;
        this.projectzj = projectzj;
        this.commentType = commentType;
        this.projectKind = projectKind;
        // Only the cancel button or a successful response can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_length = (TextView) findViewById(R.id.tv_length);
        et_content.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 100 characters remain after each edit. For example, 37 typed
                // characters display 63. Untrimmed text is counted here, while submit sends
                // trimmed text.
                tv_length.setText((100 - et_content.getText().toString().length())+"");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent even when it is empty. The dialog stays open until the
                // response handler dismisses it.
                String content = et_content.getText().toString().trim();
                feedback(content);

                // projectKind selects which analytics event is recorded, and any other kind
                // records none. The event fires on every tap, whatever the response turns out to
                // be.
                if ("k1".equals(projectKind)){
                    MobclickAgent.onEvent(mContext,"sy_k1xmxq_14_1");//k1确认提交反馈按钮
                }else if ("k2".equals(projectKind)){
                    MobclickAgent.onEvent(mContext,"sy_k2xmxq_05_1");//k2确认提交反馈按钮
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is chosen by the attitude code. Any other code keeps the title text defined in
        // the layout.
        if (commentType.equals("100"))
            tv_title.setText("说说“看好”的理由");
        else if (commentType.equals("200"))
            tv_title.setText("说说“一般”的理由");

    }

    private void feedback(String suggest) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj",projectzj);
        map.put("attitude",commentType);//看好是100，一般是200
        map.put("remark", suggest);
        // The response is handled by FeedbackCallbak, which is built on the dialog's context.
        HttpUtils.postJson("http://service.example/api/projectcomment/savecomment", map, new FeedbackCallbak(mContext),mContext);
    }

    private class FeedbackCallbak extends BaseStringCallback {

        FeedbackCallbak(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            // The base class handles the response first. Processing stops on a non-JSON body or
            // when continueFlag, inherited from BaseStringCallback, is false.
            if (!CommonUtils.isNormalJsonString(response))
                return;

            if (!continueFlag)
                return;

            // Result codes 1 and 2 both count as success, and 2 also shows the earned score. Any
            // other code leaves the dialog open with no feedback from this handler.
            BeanProjectEvaluate bean = JSON.parseObject(response, BeanProjectEvaluate.class);
            if (bean.resultcode ==1) {
                ToastUtil.toast(mContext, "点评成功");
                dismiss();
                EventBus.getDefault().post(new CommentRefreshEvent());
            }
            if (bean.resultcode==2){
                ToastUtil.toast(mContext,"点评成功，您成功获得"+bean.score+"荣耀值");
                dismiss();
                EventBus.getDefault().post(new CommentRefreshEvent());
            }
        }
    }
}
