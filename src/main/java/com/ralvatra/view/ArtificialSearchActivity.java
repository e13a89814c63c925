/*
 * Screen for submitting a project clue as free text. Setup titles the bar, focuses the text field,
 * opens the keyboard after a short delay, and shows the remaining count out of 100 as the user
 * types. The right-hand title action trims the input, rejects an empty value with a toast, and
 * posts it as `keywords` in a JSON body. The nested callback closes the screen with a success
 * toast only when the reply is JSON, the activity is not finishing, `continueFlag` is set and
 * `resultcode` is 1. The view fields are filled by the matching generated injector.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/***
 * 项目线索searchKey
 *
 */
public class ArtificialSearchActivity extends BaseActivity {

    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.tv_size)
    TextView tv_size;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    /**
     * Created with the activity, so its posts run on the main thread; here it is only used to
     * delay the keyboard request.
     */
    private Handler handler = new Handler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_artificial_search;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle(R.string.activity_artificial);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                finish();
            }
        });
        ctitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed before the check, so whitespace-only input counts as empty
                // and is never sent.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    toast("请输入项目线索");
                    return;
                }
                feedback(et_content.getText().toString().trim());
            }
        });
        // 设置可获得焦点
        et_content.setFocusableInTouchMode(true);
        // 请求获得焦点
        et_content.requestFocus();
        // The keyboard request is posted 100 ms later instead of being made directly, so it runs
        // after the focus request above; `manager` comes from the base class.
        handler.postDelayed(new Runnable() {
            /** 弹出输入法 */
            @Override
            public void run() {
                manager.showSoftInput(et_content, 0);
            }
        }, 100);

        initEvent();
    }

    private void initEvent() {
        et_content.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable s) {

                String searKey = s.toString().trim();

                // Counts down from 100 using the trimmed length, e.g. "  abc " gives 97. The value
                // goes negative only if the field accepts more than 100 characters.
                tv_size.setText("" + (100 - searKey.length()));

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    /**
     * Handles the reply to the submit request; errors only go through the base class handling.
     */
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

            // A reply arriving after the screen started finishing is dropped, so no toast or
            // second finish follows.
            if (isFinishing())
                return;

            // A reply that is not JSON is ignored without any message to the user.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            // When `continueFlag` is false the reply is dropped before parsing.
            if (!continueFlag)
                return;

            BeanResult responseBean = JSON.parseObject(response,
                    BeanResult.class);

            // Only `resultcode` 1 counts as success. Any other code leaves the screen open and the
            // text intact, with no message from this method.
            if (responseBean.resultcode == 1) {
                toast("提交成功，工作人员会在1~3个工作日内向您反馈");
                finish();
                hideInputMethod();
            }

        }

    }

    /**
     * Wraps the clue in a one-entry map and posts it as JSON; the outcome arrives later in
     * `FeedbackCallbak`.
     */
    private void feedback(String keywords) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keywords", keywords);

        String url = "http://clues.example/api/projectclue/insert";

        HttpUtils.postJson(url, params, new FeedbackCallbak(context), context);

    }

}
