/*
 * Shows a themed dialog with a text box and submit and cancel buttons, and passes the trimmed text
 * to the registered OnOkClickListener when submit is pressed. onCreate inflates the layout and
 * wires the views. The listener must be set before submit is tapped. A text watcher switches
 * submit's clickability and colour as the box becomes empty or non-empty. The submit handler
 * checks the trimmed text again, so input of only spaces gets a toast instead of being passed on.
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

import com.ralvatra.R;
import com.ralvatra.utils.ToastUtil;

public class WorkRemarkDialog extends Dialog {
    /**
     * Kept to read colour resources and to show the toast from the click handlers.
     */
    private Context mContext;
    private EditText et_content;
    private TextView tv_submit;
    private TextView tv_cancel;
    private OnOkClickListener clickListener;

    public WorkRemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_remark);
        initView();
    }

    private void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed text, so a box holding only spaces still enables submit; the
                // trim in the click handler catches that case.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    tv_submit.setClickable(false);
                    tv_submit.setTextColor(mContext.getResources().getColor(R.color.default_text_color_c9c9c9));
                } else {
                    tv_submit.setClickable(true);
                    tv_submit.setTextColor(mContext.getResources().getColor(R.color.default_text_color_FFDA33));
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(mContext, "请输入反馈");
                } else {
                    // The listener gets the trimmed text before the dialog closes; for example, "
                    // ok " is delivered as "ok".
                    clickListener.ok(content);
                    dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must come after setOnClickListener, which itself makes the view clickable. The watcher
        // has not run before the first edit, so this keeps submit disabled while the box is empty.
        tv_submit.setClickable(false);
    }

    public void setOnOkClickListener(OnOkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnOkClickListener {
        void ok(String content);
    }

}
