/*
 * Builds a footer row in code: a small progress bar and a text line, centred side by side. The
 * single setState call switches the footer's own visibility, the progress bar's visibility and the
 * text together. The constructor ends by calling setState(Normal), so a new footer starts hidden.
 * getState returns the last state set, even when that state leaves the footer hidden.
 */
package com.ralvatra.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载更多 View：Normal 时不显示，Loading 时显示进度条和"加载中..."，TheEnd 时显示"没有更多了"。
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading
    }

    private State mState = State.Normal;
    /** Whether the TheEnd state shows its text; when false the footer stays hidden at the end. */
    private final boolean mShowEndTip;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public LoadingFooter(Context context, boolean showEndTip) {
        super(context);
        mShowEndTip = showEndTip;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sizes are given in dp and converted here: at density 2 the padding is 24 px, the
        // progress bar 40 px square and the text margin 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);

        int size = (int) (20 * density);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(0xff999999);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(mTextView, textParams);

        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText("加载中...");
                break;
            case TheEnd:
                // With mShowEndTip false the footer is GONE, but mState still records TheEnd, so
                // getState reports it.
                setVisibility(mShowEndTip ? VISIBLE : GONE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText("没有更多了");
                break;
            case Normal:
            // Any state other than Loading or TheEnd is handled as Normal: the footer is hidden
            // and its text is cleared.
            default:
                setVisibility(GONE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText("");
                break;
        }
    }
}
