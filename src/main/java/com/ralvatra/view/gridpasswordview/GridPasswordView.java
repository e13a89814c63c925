/*
 * Builds a six-box code entry: a row of TextViews under a same-sized EditText with transparent
 * text and no cursor. The EditText holds the only copy of the input; after each edit showText
 * copies it into the boxes as characters or dots, and the listener receives the whole text. A
 * length filter caps input at six characters, and the input type starts as numeric.
 */
package com.ralvatra.view.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 格子密码/验证码输入框：一排方格，每格一个字符。
 * A transparent EditText over the boxes takes the input; the boxes show each character, or a dot
 * while the password is hidden.
 */
public class GridPasswordView extends FrameLayout {

    /**
     * Sets both the number of boxes and the input's maximum length.
     */
    private static final int PASSWORD_LENGTH = 6;
    private static final String DOT = "●";

    private final EditText mInput;
    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    /**
     * False at the start, so typed characters show as dots until setPasswordVisibility(true).
     */
    private boolean mPasswordVisible = false;
    private OnPasswordChangedListener mListener;

    public interface OnPasswordChangedListener {
        /** The text changed; psw is the whole text so far. */
        void onTextChanged(String psw);

        /** All boxes are filled. */
        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        // At least one pixel: density 0.75 would cast to 0 and draw no border.
        frame.setStroke(Math.max(1, (int) density), 0xffcccccc);
        frame.setColor(Color.WHITE);
        row.setBackground(frame);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(0xff333333);
            // Boxes after the first get a stroked background that draws the line between them; the
            // first relies on the row's frame.
            if (i > 0) {
                GradientDrawable divider = new GradientDrawable();
                divider.setStroke(Math.max(1, (int) density), 0xffcccccc);
                box.setBackground(divider);
            }
            // Zero width with weight 1 splits the row evenly among the six boxes.
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mBoxes[i] = box;
        }
        // Row and EditText share full width and 48dp height, and the EditText is added later so it
        // lies on top and a tap on any box reaches it.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        mInput = new EditText(context);
        mInput.setBackground(null);
        // Transparent text and no cursor hide the EditText while it still takes focus and keys.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        // Characters beyond six are dropped, so psw never exceeds PASSWORD_LENGTH.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Turning off long click keeps the selection and paste menu from appearing.
        mInput.setLongClickable(false);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are updated before the listener runs.
                showText();
                String psw = s.toString();
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // Fires on every change that leaves exactly six characters, e.g. again when
                    // the sixth digit is retyped after a delete.
                    if (psw.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
        addView(mInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
    }

    private void showText() {
        String text = mInput.getText().toString();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < text.length()) {
                // E.g. text "12" fills boxes 0 and 1 and clears the other four.
                mBoxes[i].setText(mPasswordVisible ? String.valueOf(text.charAt(i)) : DOT);
            } else {
                mBoxes[i].setText("");
            }
        }
    }

    public String getPassWord() {
        return mInput.getText().toString();
    }

    /** true shows the characters, false shows dots. */
    public void setPasswordVisibility(boolean visible) {
        mPasswordVisible = visible;
        // Redraws from the current text so the switch shows at once.
        showText();
    }

    public void setPasswordType(PasswordType passwordType) {
        // Only TEXTVISIBLE changes the input type; any other value keeps the current one.
        if (passwordType == PasswordType.TEXTVISIBLE) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }
}
