/*
 * Builds a centered, single-line tile whose rounded background is one GradientDrawable kept in a
 * field, so show() can recolor the same drawable each time the view is rebound.
 */
package com.ralvatra.view.easytagdragview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.ralvatra.view.easytagdragview.bean.Tip;

/**
 * One tile of an EasyTipDragView: the tip's text in a rounded box, marked when it is the current
 * one.
 */
public class TipItemView extends AppCompatTextView {

    public interface OnSelectedListener {
        void onTileSelected(Tip tip, int position, View view);
    }

    private final GradientDrawable mBackground = new GradientDrawable();

    public TipItemView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Long names end in an ellipsis, so each tile keeps one line in its grid cell.
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        mBackground.setCornerRadius(4 * density);
        setBackground(mBackground);
    }

    public void show(Tip tip, boolean current) {
        setText(tip.getTip());
        // The current tip takes the same accent color as the edit button in EasyTipDragView; the
        // others keep the dark text.
        setTextColor(current ? 0xffffc231 : 0xff41403e);
        // The fill is the same in both states; only the text color marks the current tile.
        mBackground.setColor(0xfff5f5f5);
    }
}
