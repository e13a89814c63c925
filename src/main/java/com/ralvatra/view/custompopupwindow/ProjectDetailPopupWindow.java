/*
 * A small menu with collect and share entries. The constructor stores the collected state and a
 * callback, inflates the layout, sets up the entries and dims the host window. Each entry calls
 * the callback and then dismisses, and the dismiss listener restores the host's full alpha.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;

public class ProjectDetailPopupWindow extends PopupWindow {
    private Activity context;

    private LinearLayout ll_content;
    private FrameLayout fl_collect;
    private FrameLayout fl_share;

    private TextView tv_collect;
    private TextView tv_share;


    private boolean collected;

    /**
     * popupItemClickListener is stored before setUpPopupViews runs. It must be non-null because
     * the click handlers call it without a check.
     */
    public ProjectDetailPopupWindow(Activity context,boolean collected,OnPopupItemClickListener popupItemClickListener) {
        this.context = context;
        this.collected = collected;
        this.popupItemClickListener = popupItemClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_pda_more, null);
        setUpPopupViews(view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        backgroundAlpha(0.7f);

        setAnimationStyle(R.style.AnimationPreview);
    }

    private void setUpPopupViews(View view) {
        ll_content = view.findViewById(R.id.ll_content);
        fl_collect = view.findViewById(R.id.fl_collect);
        fl_share = view.findViewById(R.id.fl_share);
        tv_collect = view.findViewById(R.id.tv_collect);
        tv_share = view.findViewById(R.id.tv_share);

        // The width is set to 24 pixels. The cast requires ll_content's parent in the layout to be
        // a LinearLayout.
        ViewGroup.LayoutParams params = ll_content.getLayoutParams();
        ((LinearLayout.LayoutParams) params).width = Math.round(24);
        ll_content.setLayoutParams(params);

        // The collect label starts selected exactly when collected is true.
        if (collected) tv_collect.setSelected(true);
        else tv_collect.setSelected(false);

        fl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the menu still showing.
                popupItemClickListener.collect();
                dismiss();
            }
        });

        fl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupItemClickListener.share();
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Same dimming logic as in the other popups: exactly 1 clears FLAG_DIM_BEHIND, any other
        // value sets it, and setAttributes applies the change.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1)
        {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else
        {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
    OnPopupItemClickListener popupItemClickListener;
    public interface OnPopupItemClickListener{
        public void collect();
        public void share();
    }
}
