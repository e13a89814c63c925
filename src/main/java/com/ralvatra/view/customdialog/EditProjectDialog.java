/*
 * Text-entry dialog configured through its Builder. The Builder stores title, hint, initial text
 * and a submit listener on one dialog instance, and create returns that same instance. The views
 * exist only after onCreate, so show first calls super.show and then copies the stored values into
 * the views. Callers read the edited text with getText, and closing on submit is left to the
 * listener.
 */
package com.ralvatra.view.customdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvatra.R;

public class EditProjectDialog extends Dialog {
    private TextView tv_title;
    private EditText et_content;
    private TextView tv_submit;
    private Context mContext;
    private CharSequence title;
    private CharSequence hint;
    private CharSequence text;
    private View.OnClickListener onPositiveListener;
    private TextView tv_content_size;

    /**
     * Package-private, so code outside this package gets instances through Builder.
     */
    EditProjectDialog(@NonNull Context context) {
        super(context, R.style.edittextdialog);
        mContext = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_project_text);
        initView();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, which binds the views that show(this) writes
        // to. Reversing the order would leave those fields null on the first show.
        super.show();
        show(this);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_content_size = (TextView) findViewById(R.id.tv_content_size);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        et_content.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the remaining characters of 100 using trimmed text. For example, "  abc "
                // leaves 97.
                String content = s.toString().trim();
                tv_content_size.setText((100 - content.length()) + "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void show(EditProjectDialog dialog) {
        tv_title.setText(dialog.title);
        et_content.setHint(dialog.hint);
        // Setting the text also fires the watcher, so the counter reflects the initial text.
        et_content.setText(dialog.text);
        // A null listener leaves submit with no action, and submit never dismisses the dialog by
        // itself.
        tv_submit.setOnClickListener(dialog.onPositiveListener);
    }

    public String getText() {
        // Returns the untrimmed content, unlike the counter, which trims.
        return et_content.getText().toString();
    }

    /**
     * Setters write directly into the dialog's fields, so calls made after create still take
     * effect at the next show.
     */
    public static class Builder {
        private EditProjectDialog mDialog;

        public Builder(Context context) {
            mDialog = new EditProjectDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            mDialog.hint = hint;
            return this;
        }

        public Builder setText(String text) {
            mDialog.text = text;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            mDialog.onPositiveListener = listener;
            return this;
        }

        public EditProjectDialog create() {
            return mDialog;
        }

    }


}
