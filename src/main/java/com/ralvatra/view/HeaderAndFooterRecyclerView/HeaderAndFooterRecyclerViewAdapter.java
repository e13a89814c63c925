/*
 * Puts fixed header and footer views around another RecyclerView adapter's rows, all served as one
 * adapter. getItemCount and getItemViewType split a position into three ranges: headers, inner
 * rows and footers. onCreateViewHolder turns a header or footer view type back into a list index
 * and builds a non-recyclable holder around that view. mDataObserver is registered on the inner
 * adapter by the constructor and passes its change notifications on to this adapter's own
 * observers. Adding a header or footer refreshes the whole list.
 */
package com.ralvatra.view.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个 RecyclerView.Adapter，在列表的上方加头部 View、下方加尾部 View（如加载更多的 LoadingFooter）。
 * Positions: headers first, then the inner adapter's rows, then the footers. Changes notified by
 * the inner adapter are passed on shifted by the number of headers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the header and footer rows; the inner adapter's own types are kept as they are. */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    /**
     * Footer types start halfway to zero, so header index i maps to Integer.MIN_VALUE + i and
     * footer index j to Integer.MIN_VALUE / 2 + j; onCreateViewHolder subtracts the base to get
     * the index back.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    /**
     * Inner positions are moved past the headers: with 2 headers, an insert of 3 rows at inner
     * position 0 is announced as an insert at positions 2 to 4. Footers need no shift of their
     * own, since they come after the inner rows.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A whole-set change of the inner adapter refreshes the headers and footers as well.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView only moves one item at a time.
            notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
        }
    };

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Once registered, each change the inner adapter announces reaches this wrapper's
        // RecyclerView with no further call.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    @SuppressWarnings("rawtypes")
    RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View header) {
        // A null view, or one already in the list, is ignored, so each header appears once. The
        // full refresh is needed because every later position moves down by one.
        if (header == null || mHeaderViews.contains(header)) {
            return;
        }
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null || mFooterViews.contains(footer)) {
            return;
        }
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /** The last footer, or null when none was added. */
    View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(mFooterViews.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers, 10 inner rows and 1 footer there are 13 positions. Positions 0
        // and 1 give header types, 2 to 11 give the inner adapter's types for its rows 0 to 9, and
        // 12 gives the first footer type.
        int headers = mHeaderViews.size();
        int inner = mInnerAdapter.getItemCount();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        if (position < headers + inner) {
            return mInnerAdapter.getItemViewType(position - headers);
        }
        return TYPE_FOOTER_BASE + (position - headers - inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ranges cover only the indexes of views now in the lists; any other type is created
        // by the inner adapter.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new FixedViewHolder(wrap(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new FixedViewHolder(wrap(mFooterViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only inner rows are bound, with the header count subtracted. Header and footer holders
        // already hold their view, so they have nothing to bind.
        int headers = mHeaderViews.size();
        if (position >= headers && position < headers + mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    /**
     * Header and footer views are kept in a full-width frame, so a view that was shown before can
     * be moved into a new holder.
     */
    private static View wrap(View view) {
        // A view can have only one parent, and addView fails while it still has one, so the view
        // is first taken out of the frame of an earlier holder.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // Keeps the holder out of the recycled pool, so a holder that wraps the single
            // instance of a header or footer view is not handed out again.
            setIsRecyclable(false);
        }
    }
}
