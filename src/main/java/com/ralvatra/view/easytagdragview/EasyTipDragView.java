/*
 * Builds a tag editor in code: a header with an edit toggle, a four-column grid of the user's
 * tips, and a grid of addable tips below it. Both grids are RecyclerViews whose TipAdapter
 * instances read mDragData and mAddData directly, so every change to a list is followed by the
 * matching notify call. Taps go through onTipClicked, which moves tips between the two lists or
 * reports a selection depending on mEditing, while an ItemTouchHelper on the upper grid reorders
 * by drag. setDragData and setAddData only fill the lists; open() refreshes both grids and makes
 * the view visible.
 */
package com.ralvatra.view.easytagdragview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatra.view.easytagdragview.bean.Tip;
import com.ralvatra.view.easytagdragview.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑：上面是"我的频道"（可拖动排序），下面是可添加的频道。
 * Normal mode: a tap on one of my tips selects it; a tap on an addable tip adds it at the end.
 * Edit mode ("编辑"): a tap on one of my tips moves it to the addable ones, and a long press drags
 * it to a new place. The first of my tips (the "all" entry) stays in place. After every add,
 * delete or move the whole list of my tips goes to the OnDataChangeResultCallback.
 */
public class EasyTipDragView extends LinearLayout {

    /**
     * Span count for both GridLayoutManagers.
     */
    private static final int COLUMNS = 4;

    public interface OnAddOneListener {
        void onAddOne(Tip tip, int position, View view);
    }

    public interface OnDeleteOneListener {
        void onDeleteOne(Tip tip, int position, View view);
    }

    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> dataList);
    }

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled but never
     * replaced.
     */
    private final ArrayList<Tip> mDragData = new ArrayList<>();
    private final ArrayList<Tip> mAddData = new ArrayList<>();
    private final TipAdapter mDragAdapter = new TipAdapter(mDragData, true);
    private final TipAdapter mAddAdapter = new TipAdapter(mAddData, false);
    private final TextView mEditButton;
    /**
     * Flipped by the header button; decides what a tap on my tips does and whether a long press
     * starts a drag.
     */
    private boolean mEditing = false;
    /**
     * Null or empty marks no tip as current.
     */
    private String mSearchCode;

    private TipItemView.OnSelectedListener mSelectedListener;
    private OnAddOneListener mOnAddOneListener;
    private OnDeleteOneListener mOnDeleteOneListener;
    private OnDataChangeResultCallback mDataResultCallback;

    public EasyTipDragView(Context context) {
        this(context, null);
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp in pixels, e.g. 24 px at density 2.0; used for the header, the add title and,
        // halved, the grids' side padding.
        int padding = (int) (12 * density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        TextView title = label(context, "我的频道");
        // Zero width with weight 1 gives the title all remaining width, pushing the edit button to
        // the right end.
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mEditButton = label(context, "编辑");
        mEditButton.setTextColor(0xffffc231);
        mEditButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and label change; neither adapter's binding depends on mEditing,
                // so the grids need no rebind.
                mEditing = !mEditing;
                mEditButton.setText(mEditing ? "完成" : "编辑");
            }
        });
        header.addView(mEditButton);
        addView(header);

        RecyclerView dragGrid = grid(context, mDragAdapter, padding);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Set by onMove and cleared in clearView, so the data callback fires once per drag
            // however many steps the tip passed through.
            private boolean moved;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Position 0 gets no movement flags, so the first tip can never be picked up.
                if (viewHolder.getAdapterPosition() == 0) {
                    return 0;
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                int fromPos = from.getAdapterPosition();
                int toPos = to.getAdapterPosition();
                // Target 0 is refused too, so no tip can be dropped ahead of the first one;
                // NO_POSITION (-1) is rejected here as well.
                if (fromPos <= 0 || toPos <= 0) {
                    return false;
                }
                // Remove then insert matches notifyItemMoved; e.g. from 3 to 1 turns [A,B,C,D]
                // into [A,D,B,C].
                mDragData.add(toPos, mDragData.remove(fromPos));
                moved = true;
                mDragAdapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            // Swipe directions are 0 in getMovementFlags, so no swipe reaches here.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start by long press only in edit mode.
                return mEditing;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The drag has ended.
                if (moved) {
                    moved = false;
                    // Reports the final order after the drag ends rather than on each intermediate
                    // move.
                    notifyDataChanged();
                }
            }
        }).attachToRecyclerView(dragGrid);
        addView(dragGrid);

        TextView addTitle = label(context, "点击添加频道");
        addTitle.setPadding(padding, padding, padding, padding);
        addView(addTitle);
        addView(grid(context, mAddAdapter, padding));
    }

    /**
     * Shared style for the header title, edit button and add-section title; the edit button's
     * color is set again afterwards.
     */
    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xff41403e);
        return tv;
    }

    private static RecyclerView grid(Context context, TipAdapter adapter, int padding) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        rv.setNestedScrollingEnabled(false);
        rv.setPadding(padding / 2, 0, padding / 2, 0);
        rv.setAdapter(adapter);
        // WRAP_CONTENT height makes each grid as tall as its rows, so the sections stack in this
        // vertical layout.
        rv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rv;
    }

    /** Code of the current tip, which is shown marked. */
    public void setSearchCode(String searchCode) {
        mSearchCode = searchCode;
        // Only the upper grid marks the current tip, so only its adapter is refreshed.
        mDragAdapter.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; open() must run afterwards for the grid to show the new data.
     */
    public void setDragData(List<Tip> data) {
        mDragData.clear();
        if (data != null) {
            mDragData.addAll(data);
        }
    }

    /**
     * Like setDragData, this only fills the list; open() refreshes the grid.
     */
    public void setAddData(List<Tip> data) {
        mAddData.clear();
        if (data != null) {
            mAddData.addAll(data);
        }
    }

    /** Shows the view with the data set before. */
    public void open() {
        mDragAdapter.notifyDataSetChanged();
        mAddAdapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void setSelectedListener(TipItemView.OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setOnAddOneListener(OnAddOneListener listener) {
        mOnAddOneListener = listener;
    }

    public void setOnDeleteOneListener(OnDeleteOneListener listener) {
        mOnDeleteOneListener = listener;
    }

    public void setDataResultCallback(OnDataChangeResultCallback callback) {
        mDataResultCallback = callback;
    }

    private void notifyDataChanged() {
        if (mDataResultCallback != null) {
            // A copy is passed, so the receiver cannot change the list the upper adapter reads.
            mDataResultCallback.onDataChangeResult(new ArrayList<>(mDragData));
        }
    }

    private void onTipClicked(boolean dragList, int position, View view) {
        // getAdapterPosition gives NO_POSITION (-1) while the holder's position is unknown, e.g.
        // just after removal; such taps are dropped.
        if (position < 0) {
            return;
        }
        if (dragList) {
            Tip tip = mDragData.get(position);
            // Outside edit mode a tap only reports a selection; the lists stay as they are and no
            // data callback fires.
            if (!mEditing) {
                if (mSelectedListener != null) {
                    mSelectedListener.onTileSelected(tip, position, view);
                }
                return;
            }
            // The first tip cannot be removed, matching the rule that it cannot be dragged.
            if (position == 0) {
                return;
            }
            mDragData.remove(position);
            mDragAdapter.notifyItemRemoved(position);
            // A removed tip goes to the front of the addable grid.
            mAddData.add(0, tip);
            mAddAdapter.notifyItemInserted(0);
            if (mOnDeleteOneListener != null) {
                mOnDeleteOneListener.onDeleteOne(tip, position, view);
            }
        } else {
            // Adding works in both modes; the tip goes to the end of my tips and the reported
            // position is its new index.
            Tip tip = mAddData.remove(position);
            mAddAdapter.notifyItemRemoved(position);
            mDragData.add(tip);
            mDragAdapter.notifyItemInserted(mDragData.size() - 1);
            if (mOnAddOneListener != null) {
                mOnAddOneListener.onAddOne(tip, mDragData.size() - 1, view);
            }
        }
        // Reached after every add or delete, so the callback receives the new list of my tips.
        notifyDataChanged();
    }

    /**
     * Adapter over one of the two lists; mDragList picks the branch of onTipClicked a tap takes
     * and whether the current-tip mark applies.
     */
    private class TipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Tip> mData;
        private final boolean mDragList;

        TipAdapter(List<Tip> data, boolean dragList) {
            mData = data;
            mDragList = dragList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TipItemView view = new TipItemView(parent.getContext());
            int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
            // 4dp margins on every side leave a gap between neighbouring tiles in the grid.
            GridLayoutManager.LayoutParams lp = new GridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(lp);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at creation, since holders are
                    // reused and items move.
                    onTipClicked(mDragList, holder.getAdapterPosition(), v);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Tip tip = mData.get(position);
            // Marked only in the upper grid and only on an exact code match; an empty search code
            // marks nothing.
            boolean current = mDragList && !TextUtils.isEmpty(mSearchCode) && mSearchCode.equals(tip.getTipCode());
            ((TipItemView) holder.itemView).show(tip, current);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
