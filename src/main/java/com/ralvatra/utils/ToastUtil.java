/*
 * Shows short toasts through one static Toast, mToast, that every method replaces or reuses. Only
 * toastShort and cancel dismiss the held toast; the other methods just overwrite the reference.
 * toast(String), toastShort and toastByGravity skip show() for null or empty text but still store
 * the toast.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatra.R;

public class ToastUtil {

    private static Toast mToast;

    public static void toast(Context context, String msgText) {
        // The application context keeps the stored toast from referencing the caller's Activity.
        mToast = Toast.makeText(context.getApplicationContext(), msgText, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(msgText)) {
            mToast.show();
        }
    }

    public static void toastShort(Context context, String msgText) {
        cancel();
        mToast = Toast.makeText(context.getApplicationContext(), msgText, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(msgText)) {
            mToast.show();
        }
    }

    public static void toast(Context context, int resId) {
        mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void toastExit(Context context, String msgText) {
        // Uses the caller's context as given and the default toast position, unlike the other
        // methods.
        mToast = Toast.makeText(context, msgText, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void toastByGravity(Context context, String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_msg, null);
        TextView tv = (TextView) v.findViewById(R.id.message);
        tv.setText(msg);
        v.setBackgroundResource(R.drawable.custom_toast_bg);
        // An existing toast, even one made by makeText, is reused with the new custom view swapped
        // in. A fresh Toast is created only on first use or after cancel has cleared the field.
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setView(v);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setView(v);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (!TextUtils.isEmpty(msg)) {
            mToast.show();
        }
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
