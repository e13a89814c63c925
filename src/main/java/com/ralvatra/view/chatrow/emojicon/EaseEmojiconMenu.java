/*
 * Shows the emojis of one group in a seven-column grid with an extra delete cell at the end, and a
 * tab strip beneath when there are several groups. init builds the tabs and selects the first
 * group; showGroup copies a group's emojis into current and refreshes the adapter, which renders
 * current plus the delete cell. Grid taps map back through current: the index one past its end is
 * the delete cell and reports onDeleteImageClicked, and every other cell reports its emoji to the
 * listener inherited from the base class.
 */
package com.ralvatra.view.chatrow.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.bean.EaseEmojiconGroupEntity;
import com.ralvatra.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：一格一个表情，最后一格是删除键；有多组表情时下方是各组的图标，点击切换。
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private static final int COLUMNS = 7;
    /**
     * Text of the delete cell.
     */
    private static final String DELETE_KEY = "\u232B";

    /**
     * The grid's position equals the index in this list, with one extra position for the delete
     * cell.
     */
    private final List<EaseEmojicon> current = new ArrayList<>();
    private final GridView grid;
    private final LinearLayout tabs;
    private final EmojiAdapter adapter = new EmojiAdapter();

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff7f7f7);
        float density = context.getResources().getDisplayMetrics().density;
        grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setVerticalSpacing((int) (6 * density));
        grid.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener comes from the base class and may not have been set, so taps are
                // ignored until it is.
                if (listener == null) {
                    return;
                }
                // Example: with 20 emojis, positions 0 to 19 are emojis and 20 is the delete cell.
                if (position == current.size()) {
                    listener.onDeleteImageClicked();
                } else {
                    listener.onExpressionClicked(current.get(position));
                }
            }
        });
        // The grid has a fixed height of 180dp; more rows scroll inside it.
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * density)));
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void init(List<EaseEmojiconGroupEntity> groups) {
        // Old tabs are cleared so init can be called again with new groups.
        tabs.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // With no groups the grid shows only the delete cell.
        if (groups == null || groups.isEmpty()) {
            showGroup(null);
            return;
        }
        // Tabs are built only when there is more than one group; a single group leaves the strip
        // empty.
        if (groups.size() > 1) {
            for (final EaseEmojiconGroupEntity group : groups) {
                ImageView tab = new ImageView(getContext());
                tab.setImageResource(group.getIcon());
                int padding = (int) (8 * density);
                tab.setPadding(padding, padding, padding, padding);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGroup(group);
                    }
                });
                tabs.addView(tab, new LinearLayout.LayoutParams((int) (56 * density), (int) (40 * density)));
            }
        }
        showGroup(groups.get(0));
    }

    private void showGroup(EaseEmojiconGroupEntity group) {
        current.clear();
        // A group whose list is null is shown as empty.
        if (group != null && group.getEmojiconList() != null) {
            current.addAll(group.getEmojiconList());
        }
        adapter.notifyDataSetChanged();
    }

    private class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The last cell is the delete key.
            return current.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no item and returns null.
            return position < current.size() ? current.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles a TextView cell when the grid offers one.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setText(position < current.size()
                    ? EaseSmileUtils.getSmiledText(parent.getContext(), current.get(position).getEmojiText())
                    : DELETE_KEY);
            return tv;
        }
    }
}
