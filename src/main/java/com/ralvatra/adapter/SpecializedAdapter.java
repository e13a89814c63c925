/*
 * Feeds a RecyclerView from a list of BeanSpeciailized records and draws each record as one of two
 * row layouts. getItemViewType picks the layout from activetype, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder sends that holder to bindViewHolder1 or bindViewHolder2 by
 * its class. The list is shared state: setData replaces it, addData appends to it, both then call
 * notifyDataSetChanged, and getList hands out the same object. Click and long-click listeners are
 * attached during binding, and only when a listener has already been set.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanSpeciailized;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SpecializedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, never copied. addData starts a new ArrayList when this is null, while
     * setData ignores a null argument and keeps the current list.
     */
    private List<BeanSpeciailized> list;

    /**
     * Only the ordinals are used, as view type ids: ITEM_SPECIAL is 0 and ITEM_COMMON is 1.
     */
    private enum ITEM_TYPE {
        ITEM_SPECIAL,
        ITEM_COMMON
    }


    /**
     * Stays null until setOnItemClickLitener is called. Rows bound while it is null get no click
     * or long-click listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Affects only rows bound after this call, because listeners are attached inside the bind
     * methods.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SpecializedAdapter(Context context, List<BeanSpeciailized> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null list is ignored and the current data stays. Otherwise the given list is swapped in by
     * reference and every row is rebound.
     */
    public void setData(List<BeanSpeciailized> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list object passed to the constructor or to setData grows as well.
     * A null argument is ignored.
     */
    public void addData(List<BeanSpeciailized> list) {
        if (list == null) {
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only "100" gives the common row. "200", any other value and null give the special row,
        // so activetype "300" maps to ITEM_SPECIAL. Calling equals on the literal keeps a null
        // activetype from throwing.
        String activetype = list.get(position).activetype;
        //首先判断activetype/若为200，显示1
        if ("200".equals(activetype)) {
            return ITEM_TYPE.ITEM_SPECIAL.ordinal();
        } else if ("100".equals(activetype)) {
            return ITEM_TYPE.ITEM_COMMON.ordinal();
        } else {
            return ITEM_TYPE.ITEM_SPECIAL.ordinal();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the two ordinals from getItemViewType. Any value other than the
        // special ordinal inflates the common layout.
        if (viewType == ITEM_TYPE.ITEM_SPECIAL.ordinal()) {
            return new ViewHolderSpecial(LayoutInflater.from(context).inflate(R.layout.item_specialized1, parent, false));
        } else {
            return new ViewHolderCommon(LayoutInflater.from(context).inflate(R.layout.item_specialized2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on the position's view type, so the holder built
        // in onCreateViewHolder decides which bind method runs.
        if (holder instanceof ViewHolderSpecial) {
            ViewHolderSpecial holder1 = (ViewHolderSpecial) holder;
            bindViewHolder1(holder1, position);
        } else if (holder instanceof ViewHolderCommon) {
            ViewHolderCommon holder1 = (ViewHolderCommon) holder;
            bindViewHolder2(holder1, position);
        }
    }

    /**
     * Fills a special row. Every text view is shown only when its value is non-empty, and is
     * otherwise hidden and cleared, so a recycled holder does not show the previous record's text.
     */
    private void bindViewHolder1(final ViewHolderSpecial holder, int position) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, not taken from the
                    // position passed to this bind, so the reported position follows the row's
                    // current place.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false reports the long press to the view as not handled.
                    return false;
                }
            });
        }

        BeanSpeciailized speciailized = list.get(position);
        // The literal logo "banner" shows the second image view with a fixed local drawable. Any
        // other value, null included, goes to FrescoImageLoader for the first view. Both
        // visibilities are set on every bind, so only one image ever shows.
        if ("banner".equals(speciailized.logo)) {
            holder.logo.setVisibility(View.GONE);
            holder.logo2.setVisibility(View.VISIBLE);
            holder.logo2.setImageResource(R.mipmap.icon_institutional_special_banner);
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.logo2.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(speciailized.logo, holder.logo);
        }


        if (!TextUtils.isEmpty(speciailized.name)) {
            holder.sname.setText(speciailized.name);
            holder.sname.setVisibility(View.VISIBLE);
        } else {
            holder.sname.setText("");
            holder.sname.setVisibility(View.GONE);
        }
        // The emptiness check also keeps null out of the String switch below, where it would throw
        // NullPointerException.
        if (!TextUtils.isEmpty(speciailized.activestate)) {
            holder.active_state.setVisibility(View.VISIBLE);
            switch (speciailized.activestate) {
                case "nostart":
                    holder.active_state.setText("待揭晓");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_inaudit, 0, 0, 0);
                    break;
                case "conducting":
                    holder.active_state.setText("进行中");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_already_released, 0, 0, 0);
                    break;
                case "over":
                    holder.active_state.setText("已结束");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_off_the_assembly, 0, 0, 0);
                    break;
                // An unknown state hides the label but leaves its earlier text and icon in place.
                default:
                    holder.active_state.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.active_state.setVisibility(View.GONE);
            holder.active_state.setText("");
        }
        if (!TextUtils.isEmpty(speciailized.vicename)) {
            holder.desc.setText(speciailized.vicename + "");
            holder.desc.setVisibility(View.VISIBLE);
        } else {
            holder.desc.setVisibility(View.GONE);
            holder.desc.setText("");
        }
        if (!TextUtils.isEmpty(speciailized.address)) {
            holder.address.setText(speciailized.address);
            holder.address.setVisibility(View.VISIBLE);
        } else {
            holder.address.setVisibility(TextView.GONE);
            holder.address.setText("");
        }

        if (!TextUtils.isEmpty(speciailized.specialtime)) {
            holder.time.setVisibility(TextView.VISIBLE);
            holder.time.setText(speciailized.specialtime);
        } else {
            holder.time.setVisibility(TextView.GONE);
            holder.time.setText("");
        }
        // The address-and-time row is hidden only when both are empty. An address with no time
        // keeps the row visible and shows just the address.
        if (!TextUtils.isEmpty(speciailized.specialtime)
                || !TextUtils.isEmpty(speciailized.address)) {
            holder.ll_address_time.setVisibility(View.VISIBLE);
        } else {
            holder.ll_address_time.setVisibility(View.GONE);
        }


    }

    /**
     * Fills a common row. Unlike bindViewHolder1, the description stays visible when empty, and
     * logo always goes to the image loader with no "banner" case.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolder2(final ViewHolderCommon holder, int position) {

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return false;
                }
            });
        }


        BeanSpeciailized speciailized = list.get(position);
        FrescoImageLoader.getInstance().dispaly(speciailized.logo, holder.logo);
        if (!TextUtils.isEmpty(speciailized.name)) {
            holder.sname.setText(speciailized.name + "");
            holder.sname.setVisibility(View.VISIBLE);
        } else {
            holder.sname.setText("");
            holder.sname.setVisibility(View.GONE);

        }


        if (!TextUtils.isEmpty(speciailized.remark)) {
            holder.desc.setText(speciailized.remark + "");
        } else {
            holder.desc.setText("");
        }


        // Concatenating with "" turns projectnum into text, giving "null" for a null reference, so
        // the check passes unless that text is empty. With projectnum 12 the label reads 项目数：12;
        // visitnum below works the same way.
        if (!TextUtils.isEmpty(speciailized.projectnum + "")) {
            holder.tv_project_number.setText("项目数：" + speciailized.projectnum);
        } else {
            holder.tv_project_number.setText("");
        }
        if (!TextUtils.isEmpty(speciailized.visitnum + "")) {
            holder.tv_look_number.setText("浏览数：" + speciailized.visitnum);
        } else {
            holder.tv_look_number.setText("");
        }
    }


    /**
     * Returns the live list, not a copy. Changes made through it reach the screen only after a
     * notify call.
     */
    public List<BeanSpeciailized> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // One row per record; the list must be non-null once the RecyclerView asks for its count.
        return list.size();
    }

    /**
     * 第一种，专题分组，有时间 地点
     */
    class ViewHolderSpecial extends RecyclerView.ViewHolder {

        @InjectView(R.id.logo)
        SimpleDraweeView logo;
        @InjectView(R.id.logo2)
        SimpleDraweeView logo2;
        @InjectView(R.id.sname)
        TextView sname;
        @InjectView(R.id.active_state)
        TextView active_state;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.ll_address_time)
        LinearLayout ll_address_time;


        /**
         * ButterKnife.inject fills the annotated fields from itemView, so they can be used only
         * after the constructor has run.
         */
        ViewHolderSpecial(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第二种，没有时间 地点
     */
    class ViewHolderCommon extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_background)
        LinearLayout ll_background;
        @InjectView(R.id.logo)
        SimpleDraweeView logo;
        @InjectView(R.id.sname)
        TextView sname;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.tv_project_number)
        TextView tv_project_number;
        @InjectView(R.id.tv_look_number)
        TextView tv_look_number;

        /**
         * Fills the six annotated fields from the item_specialized2 view in the same way.
         */
        ViewHolderCommon(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
