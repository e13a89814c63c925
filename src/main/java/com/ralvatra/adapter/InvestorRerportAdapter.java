/*
 * Feeds a RecyclerView with one row per BeanInvestorV275, showing the investor logo, the name and
 * a combined company and position line. The list reference is shared by setData, addData, getList,
 * getItemCount and onBindViewHolder: setData swaps it, addData appends to it, and both redraw
 * every row. Each holder inflates its row once, and binding fills it by position; an optional
 * click listener receives the holder's layout position at click time.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InvestorRerportAdapter extends RecyclerView.Adapter<InvestorRerportAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickLitener is called; rows bound while it is null get no click or
     * long-click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Context context;
    private List<BeanInvestorV275> list;

    /**
     * The list is stored by reference, so the caller and the adapter share it and later changes
     * need a notify call to show.
     */
    public InvestorRerportAdapter(Context context, List<BeanInvestorV275> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * A null argument is ignored and the current rows stay; otherwise the list is replaced by
     * reference and all rows are redrawn.
     */
    public void setData(List<BeanInvestorV275> listData) {
        if (listData == null) {
            return;
        }
        list = listData;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list, so the caller's list passed to the constructor or
     * setData grows too; an empty ArrayList is created first if none is held.
     */
    public void addData(List<BeanInvestorV275> moreData) {
        if (moreData == null) {
            return;
        }
        if (null == list) {
            list = new ArrayList<BeanInvestorV275>();
        }
        list.addAll(moreData);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public InvestorRerportAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row root's layout params are applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_investor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final InvestorRerportAdapter.ViewHolder holder, int position) {
        // Listeners are set again on every bind, replacing those left on a recycled holder by its
        // previous item.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind
                    // argument, which may be stale after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so releasing it can also
                    // deliver onItemClick.
                    return false;
                }
            });
        }
        BeanInvestorV275 item = list.get(position);
        FrescoImageLoader.getInstance().dispalyInvestorImg(item.logo,holder.investor_logo, item.zj);
        if (!TextUtils.isEmpty(item.name)) {
            holder.investor_name.setText(item.name);
        } else {
            // Cleared explicitly so a recycled holder never keeps the previous investor's name.
            holder.investor_name.setText("");
        }

        // Example: corpname X with position Y gives "X | Y"; only one of them gives just that
        // value; neither gives an empty line.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.corpname)) {
            builder.append(item.corpname);
            if (!TextUtils.isEmpty(item.position)) {
                builder.append(" | ").append(item.position);
            }
        } else if (!TextUtils.isEmpty(item.position)) {
            builder.append(item.position);
        }
        holder.investor_postion.setText(builder.toString());
    }
    /**
     * Returns the live list, not a copy.
     */
    public List<BeanInvestorV275> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;
        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;
        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;
        @InjectView(R.id.divide_line_search_all_top)
        View divide_line_search_all_top;
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.investor_name)
        TextView investor_name;
        @InjectView(R.id.investor_postion)
        TextView investor_postion;
        @InjectView(R.id.investor_trun)
        TextView investor_trun;
        @InjectView(R.id.investor_field)
        TextView investor_field;
        @InjectView(R.id.iv_investor_logo_hot)
        ImageView iv_investor_logo_hot;
        @InjectView(R.id.tv_liu_lan_xiang_mu)
        TextView tv_liu_lan_xiang_mu;
        @InjectView(R.id.v_line)
        View v_line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * position is the holder's layout position at the moment of the click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
