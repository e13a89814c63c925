/*
 * Builds the "more" panel under the chat input as a four-column grid. Each registerMenuItem call
 * appends a cell with an icon above a name and wires its tap to the given listener together with
 * the item's id. Cells appear in the order they are registered.
 */
package com.ralvatra.view.chatrow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 聊天输入框下方的"更多"面板：每项一个图标和名称（如图片、项目），点击通知该项的监听器。
 */
public class EaseChatExtendMenu extends GridLayout {

    /**
     * Items fill the grid row by row, four per row.
     */
    private static final int COLUMNS = 4;

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Adds an item: its name (string resource), icon (drawable resource) and id. */
    void registerMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        int size = (int) (56 * density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(getContext());
        name.setText(nameRes);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(0xff666666);
        item.addView(name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns the cell's taps into no-ops.
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        // Weight 1 with a width of 0 makes the four columns share the width equally.
        LayoutParams params = new LayoutParams(GridLayout.spec(UNDEFINED, 1f), GridLayout.spec(UNDEFINED, 1f));
        params.width = 0;
        // 8dp of space below each cell separates the rows.
        params.bottomMargin = (int) (8 * density);
        addView(item, params);
    }
}
