/*
 * Wraps an AlertDialog that shows a Lottie animation and a tip text taken from a string resource.
 * The constructor shows the dialog at once, and show and dismiss only act when both the context
 * and the dialog are non-null.
 */
package com.ralvatra.view.customdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatra.R;

public class CustomProgressDialog {
    private Context context;
    private AlertDialog ad;
    private LottieAnimationView progressBar;
    private int resId;

    public CustomProgressDialog(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        // Showing the dialog before initView creates its window, so the content set on that window
        // replaces the default AlertDialog layout.
        ad = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        ad.setCanceledOnTouchOutside(false);
        if (context != null && null != ad)
            ad.show();
        initView();
    }

    private void initView() {
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_custom_progress2);
        TextView tv = (TextView) window.findViewById(R.id.tips);
        progressBar = (LottieAnimationView) window.findViewById(R.id.view2);
        // resId must be a string resource id, because setText(int) resolves it as one.
        tv.setText(resId);
    }

    public void show() {
        if (context != null && null != ad)
            ad.show();
    }

    public void dismiss() {
        if (context != null && null != ad){
            if (null != progressBar ){
                // Resetting progress to 0 makes the animation restart from its first frame if the
                // dialog is shown again.
                progressBar.setProgress(0);
            }
            ad.dismiss();
        }
    }

}
