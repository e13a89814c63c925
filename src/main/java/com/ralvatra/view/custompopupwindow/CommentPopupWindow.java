/*
 * A bottom comment box. It wraps a PopupWindow instead of extending one, opens the keyboard, and
 * keeps a remaining-character counter and a send button in step with the text. When send is
 * tapped, it hands the text to the callback and closes. The host activity window is dimmed on
 * construction and restored by the dismiss listener.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.base.OnPositiveClickCallback;
import com.ralvatra.utils.ToastUtil;

public class CommentPopupWindow {
    private Activity context;
    private PopupWindow popupWindow;
    private TextView inputnum;
    private EditText content;
    private ImageView btn_comment;
    //内容点击监听
    private OnPositiveClickCallback callback;
    public CommentPopupWindow(Activity context, OnPositiveClickCallback callback) {
        this.context = context;
        this.callback=callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_window_comment, null);
        setUpPopupViews(view);
        // The last argument makes the window focusable, so the EditText can take keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The host window is dimmed at construction, before showAtLocation is called.
        backgroundAlpha(0.6f);
        popupWindow.setAnimationStyle(R.style.AnimationBottom);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * 弹出键盘弹窗
     */
    private void setUpPopupViews(View view) {
        inputnum=(TextView)view.findViewById(R.id.inputnum);
        content=(EditText)view.findViewById(R.id.content);
        btn_comment=(ImageView)view.findViewById(R.id.btn_comment);
        // Send starts disabled because the box starts empty. The watcher below enables it once
        // text appears.
        btn_comment.setEnabled(false);
        content.requestFocus();
        // 显示输入键盘
        InputMethodManager inputManager = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is toggled while the popup is still being built, before it is shown.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        content.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                    //如果输入的内容不为空
                    //就让其变色
                    if (!TextUtils.isEmpty(s.toString())) {
                        btn_comment.setSelected(true);
                        btn_comment.setEnabled(true);
                    } else {
                        btn_comment.setSelected(false);
                        btn_comment.setEnabled(false);
                    }
                    //获取到输入内容
                     String content = s.toString().trim();
                     // The counter counts trimmed characters against 300. For example, "  hi "
                     // trims to 2 characters and the counter shows 298.
                     inputnum.setText(300 - content.length() + "");
            }
        });
        btn_comment.setOnClickListener (new View.OnClickListener(){
           @Override
           public void onClick(View v) {
                // Here content is the EditText field again. Its untrimmed text is both checked and
                // passed on.
                if(TextUtils.isEmpty(content.getText().toString())){
                    ToastUtil.toast(context,"请输入评论理由");
                    return;
                }
                 // callback must be non-null. It receives the raw text before the popup closes.
                 callback.doClick(content.getText().toString());
                popupWindow.dismiss();
           }

        });
    }
    /**
     * 背景设置透明度
     */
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
        //底部显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM , 0, 0);
    }
}
