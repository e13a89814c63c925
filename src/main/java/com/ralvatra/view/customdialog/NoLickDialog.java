/*
 * Shows a dialog of four reason checkboxes for marking the project with the given projectzj as not
 * of interest. On submit it logs an analytics event, joins the labels of the checked boxes with
 * commas, and posts them with projectzj as JSON. A reply with resultcode 1 closes the dialog and
 * posts a NoLickDialogEvent carrying adapterPosition on the default EventBus. Codes -11, -12 and
 * -13 show matching toasts, and any other reply leaves the dialog open with no message.
 */
package com.ralvatra.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.reddot.NoLickDialogEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoLickDialog extends Dialog {

    private Context mContext;
    private TextView tv_submit;
    private CheckBox cb_1;
    private CheckBox cb_2;
    private CheckBox cb_3;
    private CheckBox cb_4;
    private String projectzj;
    /**
     * The order in which boxes are added fixes the order of reasons in the submitted string.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Not used here except to be carried in the success event, so subscribers can tell which list
     * row the dialog belongs to.
     */
    private int adapterPosition;

    public NoLickDialog(Context context, int themeResId, String projectzj, int adapterPosition) {
        super(context, themeResId);
        mContext = context;
        this.projectzj = projectzj;
        this.adapterPosition = adapterPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_lick);
        initView();
    }

    private void initView() {
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        cb_1 = (CheckBox) findViewById(R.id.cb_1);
        cb_2 = (CheckBox) findViewById(R.id.cb_2);
        cb_3 = (CheckBox) findViewById(R.id.cb_3);
        cb_4 = (CheckBox) findViewById(R.id.cb_4);

        checkBoxes.add(cb_1);
        checkBoxes.add(cb_2);
        checkBoxes.add(cb_3);
        checkBoxes.add(cb_4);


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged on every tap, even when no box is checked.
                MobclickAgent.onEvent(getContext(), "sy_k1xmlb_03_2");
                StringBuilder stringBuilder = new StringBuilder();
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.isChecked()) {
                        // A comma goes before every label except the first, so checking boxes
                        // labelled "A" and "C" gives "A,C". With no boxes checked the reason is an
                        // empty string, which can bring back code -13.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                            stringBuilder.append(checkBox.getText().toString().trim());

                        } else {
                            stringBuilder.append(checkBox.getText().toString().trim());
                        }
                    }
                }

                Map<String, Object> pMap = new HashMap<>();
                pMap.put("projectzj", projectzj);
                pMap.put("reason", stringBuilder.toString());


                // The dialog stays open while the request is pending; only a reply with resultcode
                // 1 closes it.
                HttpUtils.postJson("http://api.example/api/corpinvestor/saveuninterestedproject", pMap, new ProjectListCallback(mContext), mContext);
            }
        });
    }

    private class ProjectListCallback extends BaseStringCallback {

        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are left to the base class, and the dialog stays open.
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response)) return;
            // A reply that fails the JSON check or leaves the inherited continueFlag false is
            // ignored.
            if (!continueFlag) return;
            if (!TextUtils.isEmpty(response)) {
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.resultcode == 1) {
                    // Dismiss runs before the event is posted, so subscribers act after the dialog
                    // has closed.
                    dismiss();
                    EventBus.getDefault().post(new NoLickDialogEvent(adapterPosition));

                } else if (result.resultcode == -11) {
                    ToastUtil.toast(mContext, "系统错误");
                } else if (result.resultcode == -12) {
                    ToastUtil.toast(mContext, "项目zj不能为空");
                } else if (result.resultcode == -13) {
                    ToastUtil.toast(mContext, "理由不能为空");
                }
            }

        }
    }
}
