/*
 * Shows a simple dialog with a picture, a title and one button that closes it. The constructor
 * stores the image resource id and the title text. onCreate sets the layout and calls initView,
 * which fills the views and wires the button.
 */
package com.ralvatra.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatra.R;

/**
 * 完善度dialog
 *
 */

public class WanShanDuDialog extends Dialog {


    private int ivTitle;
    private String title;

    /**
     * 完善度dialog
     *
     * @param context
     */
    public WanShanDuDialog(Context context, int themeResId, String title, int ivTitle) {
        // themeResId is passed straight to Dialog. ivTitle must be a valid drawable id, because
        // initView sets it without a check.
        super(context, themeResId);
        this.title = title;
        this.ivTitle = ivTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wan_shan_du);
        initView();
    }

    /**
     * Views are looked up after setContentView in onCreate, so this must not run any earlier.
     */
    private void initView() {
        ImageView iv_title = (ImageView) this.findViewById(R.id.iv_title);
        TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) this.findViewById(R.id.tv_ok);
        iv_title.setImageResource(ivTitle);
        tv_title.setText(title);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WanShanDuDialog.this.dismiss();
            }
        });
    }
}
