/*
 * Backs a RecyclerView of projects to choose from when delivering. onCreateViewHolder builds each
 * cell in code and onBindViewHolder fills it from the BeanProject at that position. Selection
 * lives in each bean's isSelected flag and the adapter only shows it, so callers change the flag
 * and notify the adapter themselves. Clicks go to an optional OnItemClickLitener, which must be
 * set before rows are bound to take effect on them.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递时选择项目：横向排列的项目 (logo + 名称)，选中的项目 (isSelected) 名称高亮。
 * 每一项在代码里搭建，不需要单独的布局。
 */
public class DeliverProRecyclerAdapter extends RecyclerView.Adapter<DeliverProRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final List<BeanProject> list;
    /**
     * Optional; while it is null, bound rows get no click or long-click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Both callbacks get the row view and its layout position as read at the moment of the touch.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public DeliverProRecyclerAdapter(Context context, List<BeanProject> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. Any
        // other list is held by reference, so later edits by the caller show after a notify call.
        this.list = list != null ? list : new ArrayList<BeanProject>();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All sizes are dp converted to pixels: padding 8, logo 48 and cell width 80. The name
        // sits padding/2, which is 4 dp, below the logo.
        int padding = DisplayUtils.dip2px(context, 8);
        int logoSize = DisplayUtils.dip2px(context, 48);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(padding, padding, padding, padding);
        // A fixed 80 dp width keeps cells even in the row whatever the name length; the height
        // wraps the logo and one line of text.
        item.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT));

        SimpleDraweeView logo = new SimpleDraweeView(context);
        item.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));

        TextView name = new TextView(context);
        // One line with an end ellipsis, so a long name is cut short instead of making the cell
        // taller.
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(12);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = padding / 2;
        item.addView(name, nameParams);
        return new ViewHolder(item, logo, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are attached on each bind only if one is set; rows bound before
        // setOnItemClickLitener stay without handlers until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens rather than taken from
                    // position, so the index stays correct after items move without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so lifting the finger can
                    // also fire onItemClick.
                    return false;
                }
            });
        }
        BeanProject project = list.get(position);
        FrescoImageLoader.getInstance().dispaly(project.logo, holder.logo);
        holder.name.setText(project.name);
        // setSelected drives any state-list drawable on the cell, while the name color is set by
        // hand below, so both change together on every bind.
        holder.itemView.setSelected(project.isSelected);
        // Both branches assign a color, so a recycled view never keeps the highlight from an
        // earlier project.
        holder.name.setTextColor(context.getResources().getColor(project.isSelected
                ? R.color.default_text_color_FFC131 : R.color.default_text_color_41403E));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views built in code directly, so binding needs no findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView logo;
        final TextView name;

        ViewHolder(View itemView, SimpleDraweeView logo, TextView name) {
            super(itemView);
            this.logo = logo;
            this.name = name;
        }
    }
}
