/*
 * Shows a tips dialog with an optional icon, title, HTML primary message, scrollable secondary
 * message and up to two buttons. Builder makes the instance through the private constructor,
 * writes straight into its fields, and create returns that same object. onCreate sets the layout
 * and injects views. show first calls super.show so onCreate has run, then copies the stored
 * fields onto the views. The order matters, because the view fields are null before injection.
 */
package com.ralvatra.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

public class UniversalTipsDialogNew extends Dialog {

    @InjectView(R.id.icon)//icon
    ImageView iconIv;

    @InjectView(R.id.title)//标题
    TextView titleTv;

    @InjectView(R.id.primaryMessage)//第一信息
    TextView primaryMessageTv;

    @InjectView(R.id.secondaryMessage)//第二信息
    TextView secondaryMessageTv;

    @InjectView(R.id.tv_done)//确定
    TextView btnPositive;

    @InjectView(R.id.divider_v_line)//分割线
    View divider_v_line;

    @InjectView(R.id.tv_close)//取消
    TextView btnNegative;

    /**
     * Zero means no icon; show hides the image view in that case.
     */
    private int iconId;//图标id

    private CharSequence title;//标题
    private CharSequence primaryMessage;//主消息，例如：您的账户正在认证中
    private CharSequence secondaryMessage;//次要消息，例如：预计1-3个工作日，认证结果会已消息通知给你
    private String positiveText;//确认
    private String negativeText;//取消

    /**
     * Cancels the dialog, so any OnCancelListener set through Builder runs as well.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    /**
     * The default listener is declared first, so both button fields start as the cancel action
     * until a Builder setter replaces them.
     */
    private View.OnClickListener onPositiveListener = onDefaultClickListener;
    private View.OnClickListener onNegativeListener = onDefaultClickListener;

    /**
     * Both start false. A button appears only after setPositiveButton, setNegativeButton or an
     * explicit show setter.
     */
    private boolean isPositiveBtnShow = false;//是否显示确定
    private boolean isNegativeBtnShow = false;//是否显示取消

    private UniversalTipsDialogNew(Context context) {
        super(context, R.style.dialog_default_style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal_tips2);
        ButterKnife.inject(this);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on first display, which injects the views this call then fills.
        show(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Text fields are only made visible when non-empty; otherwise the layout's own visibility is
     * left as it is.
     */
    private void show(UniversalTipsDialogNew dialog) {


        if (iconIv != null) {
            if (iconId != 0) {
                iconIv.setVisibility(View.VISIBLE);
                iconIv.setImageResource(iconId);
            } else {
                iconIv.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(dialog.title)) {
            dialog.titleTv.setVisibility(View.VISIBLE);
            dialog.titleTv.setText(dialog.title);
        }

        if (!TextUtils.isEmpty(dialog.primaryMessage)) {
            dialog.primaryMessageTv.setVisibility(View.VISIBLE);

            // Example: a primary message holding simple HTML tags such as bold tags is rendered as
            // styled text, because it goes through Html.fromHtml.
            dialog.primaryMessageTv.setText(Html.fromHtml(dialog.primaryMessage.toString()));
        }

        if (!TextUtils.isEmpty(dialog.secondaryMessage)) {
            dialog.secondaryMessageTv.setVisibility(View.VISIBLE);
            dialog.secondaryMessageTv.setText(dialog.secondaryMessage);
            // Scrolling lets a long secondary message fit the dialog.
            secondaryMessageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }


        if (!dialog.isNegativeBtnShow) {

            dialog.btnNegative.setVisibility(View.GONE);
        } else {
            dialog.btnNegative.setVisibility(View.VISIBLE);
            dialog.btnNegative.setOnClickListener(dialog.onNegativeListener);
            // An empty button label keeps the layout's default text.
            if (!TextUtils.isEmpty(dialog.negativeText)) {
                dialog.btnNegative.setText(dialog.negativeText);
            }
        }

        if (!dialog.isPositiveBtnShow) {

            dialog.btnPositive.setVisibility(View.GONE);
        } else {
            dialog.btnPositive.setVisibility(View.VISIBLE);
            dialog.btnPositive.setOnClickListener(dialog.onPositiveListener);
            if (!TextUtils.isEmpty(dialog.positiveText)) {
                dialog.btnPositive.setText(dialog.positiveText);
            }
        }

        // The divider is only made visible when both buttons show; otherwise its layout visibility
        // stays unchanged.
        if (dialog.isPositiveBtnShow&&dialog.isNegativeBtnShow) {
            dialog.divider_v_line.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {

        private UniversalTipsDialogNew mDialog;


        /**
         * Each Builder wraps one dialog instance, so create called twice returns the same object.
         */
        public Builder(Context context) {
            mDialog = new UniversalTipsDialogNew(context);
        }

        public Builder setIcon(int iconId) {

            mDialog.iconId = iconId;
            return this;
        }

        public Builder setTitle(String title) {
            mDialog.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // getText keeps any styling in the resource string, which is why title is a
            // CharSequence.
            mDialog.title = mDialog.getContext().getText(titleId);
            return this;
        }

        public Builder setSecondaryMessage(String message) {
            mDialog.secondaryMessage = message;
            return this;
        }

        public Builder setSecondaryMessage(int messageId) {
            mDialog.secondaryMessage = mDialog.getContext().getText(messageId);
            return this;
        }

        public Builder setPrimaryMessage(String message) {
            mDialog.primaryMessage = message;
            return this;
        }

        public Builder setPrimaryMessage(int messageId) {
            mDialog.primaryMessage = mDialog.getContext().getText(messageId);
            return this;
        }


        public Builder setPositiveButton(View.OnClickListener listener) {

            // A null listener passed here replaces the default cancel action, leaving the button
            // without a click handler.
            setPositiveBtnShow(true);
            mDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {

            setPositiveBtnShow(true);
            mDialog.positiveText = text;
            mDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {

            setNegativeBtnShow(true);
            mDialog.onNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {

            setNegativeBtnShow(true);
            mDialog.negativeText = text;
            mDialog.onNegativeListener = listener;
            return this;
        }


        public Builder setPositiveBtnShow(boolean show) {

            mDialog.isPositiveBtnShow = show;
            return this;
        }

        public Builder setNegativeBtnShow(boolean show) {

            mDialog.isNegativeBtnShow = show;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            mDialog.setCancelable(flag);
            return this;
        }

        /**
         * This sets both flags to the same value, so calling it with false also blocks the back
         * key.
         */
        public Builder setCanceledOnTouchOutside(boolean flag) {
            mDialog.setCanceledOnTouchOutside(flag);
            mDialog.setCancelable(flag);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mDialog.setOnCancelListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
            return this;
        }

        /**
         * Returns the dialog without showing it; the caller must call show.
         */
        public UniversalTipsDialogNew create() {
            return mDialog;
        }
    }
}
