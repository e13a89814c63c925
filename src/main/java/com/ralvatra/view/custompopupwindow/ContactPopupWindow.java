/*
 * A bottom popup with phone and WeChat contact rows and a name label, where each is shown only
 * when its value is non-empty. Tapping phone or WeChat calls the matching listener method, which
 * gets no arguments, and then closes the popup. Cancel only closes it. Construction dims the host
 * activity window, and the dismiss listener set here restores it.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;

/**
 * 类名 ContactPopupWindow
 * 联系方式
 */
public class ContactPopupWindow extends PopupWindow {
    private Activity context;
    /**
     * mobile and wechat only decide which rows are visible. They are never shown as text or passed
     * to the listener.
     */
    private String mobile;
    private String wechat;
    private String name;

    private TextView tv_name,tv_phone,tv_wechat,cancle;

    /**
     * This listener must be non-null, because both action rows call it without a check.
     */
    OnContactPopupItemClickListener onPopupItemClickListener;
    public interface OnContactPopupItemClickListener {
        void phone();
        void wechat();
    }

    public ContactPopupWindow(Activity context, String mobile, String wechat,String name,
                              OnContactPopupItemClickListener onPopupItemClickListener) {
        this.context = context;
        this.mobile = mobile;this.wechat = wechat;
        this.name = name;
        this.onPopupItemClickListener = onPopupItemClickListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_project_detail_contact, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The host window is dimmed at construction. The dismiss listener below sets it back to 1.
        backgroundAlpha(0.6f);
        setAnimationStyle(R.style.AnimationBottom);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void setUpPopupViews(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        cancle = (TextView) view.findViewById(R.id.cancle);

        // An empty or null mobile hides the phone row, so its click handler can never fire.
        if(!TextUtils.isEmpty(mobile))
            tv_phone.setVisibility(View.VISIBLE);
        else tv_phone.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(wechat))
            tv_wechat.setVisibility(View.VISIBLE);
        else tv_wechat.setVisibility(View.GONE);

        // The name row shows the given name as text and hides itself when the name is empty or
        // null.
        if(!TextUtils.isEmpty(name)){
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(name);
        }else{
            tv_name.setVisibility(View.GONE);
        }

        tv_phone.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the popup is still open.
                onPopupItemClickListener.phone();
                dismiss();
           }
        });

        tv_wechat.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onPopupItemClickListener.wechat();
                dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // This sets the alpha of the host activity window. A value of 1 clears FLAG_DIM_BEHIND,
        // and any other value adds it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


    public void showAtLocation(View view) {
        // The popup is anchored to the bottom, centred horizontally, with no offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
