/*
 * Holds one PopupWindow whose content is a vertical LinearLayout. The chained setters only record
 * options and items; showAsDropDown turns them into rows, applies the animation choice and dims
 * the activity window. The dismiss listener restores the window alpha however the popup closes, so
 * each dim is undone. A row click dismisses first, then passes the row's index in the item list to
 * the listener.
 */
package com.ralvatra.view.toprightmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角的下拉菜单（如活动筛选）。Built with chained calls, then shown with
 * showAsDropDown; a tap on an entry closes the menu and reports the entry's position.
 */
public class HuoDongTopRightMenu {

    private static final float DIM_ALPHA = 0.7f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final LinearLayout mContent;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private OnMenuItemClickListener mListener;
    private boolean mShowIcon = true;
    private boolean mDimBackground = true;
    private boolean mNeedAnimationStyle = true;
    /**
     * -1 asks PopupWindow for its default animation; needAnimationStyle(false) replaces it with 0,
     * which means no animation.
     */
    private int mAnimationStyle = -1;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public HuoDongTopRightMenu(Context context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        mContent.setBackground(background);
        // Fixed at 120 dp wide, with height taken from its rows. The last argument makes the popup
        // focusable.
        mPopupWindow = new PopupWindow(mContent, (int) (120 * density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // Transparent, so the rounded white content is the only visible shape.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
    }

    /** Entries here are text only; with false the menu leaves no room for icons. */
    public HuoDongTopRightMenu showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    /** Whether the screen behind the menu is dimmed while it is open. */
    public HuoDongTopRightMenu dimBackground(boolean dim) {
        mDimBackground = dim;
        return this;
    }

    public HuoDongTopRightMenu needAnimationStyle(boolean need) {
        mNeedAnimationStyle = need;
        return this;
    }

    public HuoDongTopRightMenu setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    /**
     * Appends, so calling this twice lists both sets; a null list throws from ArrayList.addAll.
     */
    public HuoDongTopRightMenu addMenuList(List<MenuItem> items) {
        mMenuItems.addAll(items);
        return this;
    }

    public HuoDongTopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public HuoDongTopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // Rows are rebuilt on every show from the current items and options, so options changed
        // between shows take effect.
        buildItems();
        mPopupWindow.setAnimationStyle(mNeedAnimationStyle ? mAnimationStyle : 0);
        // An x offset past the anchor is clamped to the screen, so the menu lines up on the right.
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        if (mDimBackground) {
            setBackgroundAlpha(DIM_ALPHA);
        }
        return this;
    }

    /**
     * Old rows are removed first so repeated shows don't stack duplicates. The left padding is 40
     * dp with showIcon(true) and 16 dp otherwise; the right padding is always 16 dp.
     */
    private void buildItems() {
        mContent.removeAllViews();
        float density = mContext.getResources().getDisplayMetrics().density;
        int paddingH = (int) ((mShowIcon ? 40 : 16) * density);
        int paddingV = (int) (12 * density);
        for (int i = 0; i < mMenuItems.size(); i++) {
            final int position = i;
            TextView tv = new TextView(mContext);
            tv.setText(mMenuItems.get(i).getText());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(0xff333333);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(paddingH, paddingV, (int) (16 * density), paddingV);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback restores the window's alpha even if the
                    // listener goes on to open another screen.
                    mPopupWindow.dismiss();
                    if (mListener != null) {
                        mListener.onMenuItemClick(position);
                    }
                }
            });
            mContent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // A context that is not an Activity has no window to dim, so the call does nothing.
        // Otherwise the whole activity window's alpha is set.
        if (!(mContext instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
