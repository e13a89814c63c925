/*
 * Title bar that inflates `custom_title` into itself and binds its parts through ButterKnife. Its
 * setters configure the back area, title, right text and right image. Each setter also forces its
 * part `VISIBLE`, while `setRightImageGone` and `setLineGone` hide the image and divider. Both
 * constructors run `initUi`, so every field is bound before any setter can be called.
 */
package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

public class CustomTitle extends RelativeLayout {

    @InjectView(R.id.v_line)
    public View v_line;
    @InjectView(R.id.imageView_right)
    public ImageView imageView_right;
    @InjectView(R.id.textView_right)
    public TextView textView_right;
    @InjectView(R.id.textView_title)
    public TextView textView_title;
    @InjectView(R.id.ll_back)
    public LinearLayout ll_back;


    public CustomTitle(Context context) {
        super(context);
        initUi(context);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(context);
    }

    private void initUi(Context context) {
        // With `attachToRoot` true, `inflate` returns this view itself, so injection searches the
        // whole bar including the inflated children.
        View titleView = LayoutInflater.from(context).inflate(R.layout.custom_title, this, true);
        // 1.注入所有的控件
        ButterKnife.inject(this, titleView);
    }

    /**
     * Shows the back area and makes the given listener its only click handler, replacing any
     * earlier one.
     */
    public void setBackRed(OnClickListener clickListener) {
        ll_back.setVisibility(VISIBLE);
        ll_back.setOnClickListener(clickListener);
    }

    public void setTitle(String text) {
        textView_title.setVisibility(VISIBLE);
        textView_title.setText(text);
    }

    public void setTitle(int resId) {
        textView_title.setVisibility(VISIBLE);
        textView_title.setText(resId);
    }

    /**
     * The value goes straight to `setTextColor` as a colour, so callers must pass a resolved ARGB
     * colour, not a resource id.
     */
    public void setTitleColor(int resId) {
        textView_title.setTextColor(resId);
    }

    /**
     * Each call replaces both the text and the click listener; the view stays visible afterwards.
     */
    public void setRightText(String text, OnClickListener clickListener) {
        textView_right.setVisibility(VISIBLE);
        textView_right.setText(text);
        textView_right.setOnClickListener(clickListener);
    }

    /**
     * Takes a resolved colour value, as `setTitleColor` does.
     */
    public void setRightTextColor(int color) {
        textView_right.setTextColor(color);
    }

    public void setRightImage(int resId, OnClickListener clickListener) {
        imageView_right.setVisibility(VISIBLE);
        imageView_right.setImageResource(resId);
        imageView_right.setOnClickListener(clickListener);
    }

    /**
     * Returns the bound view itself, so changes made by the caller affect the title bar directly.
     */
    public ImageView getRightImage() {
        return imageView_right;
    }

    public void setRightImageGone() {
        imageView_right.setVisibility(GONE);
    }

    public void setLineGone() {
        v_line.setVisibility(GONE);
    }

}
