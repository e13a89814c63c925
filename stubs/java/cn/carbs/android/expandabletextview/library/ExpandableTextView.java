// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview), written from this app's calls.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A TextView that shows long text shrunk to a few lines (ending in "…") and expands to the whole
 * text when tapped, shrinking again on the next tap. The shrunk line count is the layout's
 * android:maxLines, or 3 when none is set. Text that fits in those lines is shown whole and
 * ignores taps.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private static final int DEFAULT_SHRINK_LINES = 3;

    private final int mShrinkLines;
    private int mState = STATE_SHRINK;
    private boolean mExpandable;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getMaxLines() : -1;
        mShrinkLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_SHRINK_LINES;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpandable) {
                    mState = mState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
                    applyState();
                }
            }
        });
    }

    /**
     * Shows text in the given state (STATE_SHRINK or STATE_EXPAND). width is the view's width in
     * pixels, used to tell whether the text needs more lines than the shrunk count; a width of 0
     * (not laid out yet) is worked out again once the view has its width.
     */
    public void updateForRecyclerView(final CharSequence text, int width, final int state) {
        mState = state;
        setText(text);
        if (width <= 0) {
            mExpandable = false;
            applyState();
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && TextUtils.equals(getText(), text)) {
                        measureExpandable(text, getWidth());
                        applyState();
                    }
                }
            });
            return;
        }
        measureExpandable(text, width);
        applyState();
    }

    @SuppressWarnings("deprecation")
    private void measureExpandable(CharSequence text, int width) {
        int available = Math.max(0, width - getCompoundPaddingLeft() - getCompoundPaddingRight());
        StaticLayout layout = new StaticLayout(text == null ? "" : text, getPaint(), available,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        mExpandable = layout.getLineCount() > mShrinkLines;
    }

    private void applyState() {
        if (mState == STATE_EXPAND && mExpandable) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(mShrinkLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
