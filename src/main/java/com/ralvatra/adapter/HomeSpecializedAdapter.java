/*
 * Feeds a RecyclerView with BeanSpeciailized items drawn in two layouts, chosen per item from its
 * activetype string. getItemViewType maps the item to an ITEM_TYPE ordinal, onCreateViewHolder
 * inflates the matching layout into a ViewHolderSpecial or ViewHolderCommon, and onBindViewHolder
 * dispatches by holder class to the bind method that fills it. The list is shared state: setData
 * swaps it, addData appends to it, and both redraw everything with notifyDataSetChanged. An
 * optional OnItemClickLitener receives click and long-click callbacks carrying the row's current
 * layout position.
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

public class HomeSpecializedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callbacks receive the clicked item view and its layout position; the adapter itself always
     * answers false for the long press.
     */
    public interface OnItemClickLitener{
        public void onItemClick(View view , int position);
        public void onItemLongClick(View view, int position);
    }
    /**
     * The listeners installed during binding read this field when a click happens. They are only
     * installed if the field is non-null at bind time, so setting it after rows are bound reaches
     * those rows only once they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    private Context context;
    /**
     * Every position-based method reads this list, so it must be non-null before the RecyclerView
     * asks for getItemCount.
     */
    private List<BeanSpeciailized> list ;


    public HomeSpecializedAdapter(Context context,List<BeanSpeciailized> list){
        this.context = context;
        this.list = list;
    }
    /**
     * A null argument is ignored and the old list is kept. Otherwise the reference is stored as
     * given, not copied, so later changes the caller makes to that list appear here after the next
     * redraw.
     */
    public void setData(List<BeanSpeciailized> list) {
        if (list == null) return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list object itself, so a list passed to the constructor or to setData
     * grows as well. A null current list is first replaced by a fresh ArrayList. Example: 10 held
     * items plus 5 new ones gives positions 10 to 14 for the new items and a full redraw.
     */
    public void addData(List<BeanSpeciailized> list) {
        if (list == null) return;
        if (null == this.list)
            this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The activetype string picks the layout. "200" gives ITEM_SPECIAL (ordinal 0), "100"
        // gives ITEM_COMMON (ordinal 1), and any other value, null included, falls back to
        // ITEM_SPECIAL. Calling equals on the constant keeps a null activetype from throwing.
        String activetype = getList().get(position).activetype;
        if ("200".equals(activetype)) {
            return ITEM_TYPE.ITEM_SPECIAL.ordinal();
        } else if ("100".equals(activetype)) {
            return ITEM_TYPE.ITEM_COMMON.ordinal();
        }
        return ITEM_TYPE.ITEM_SPECIAL.ordinal();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ordinal 0 inflates the special layout; every other view type inflates
        // item_specialized2_home, so this choice must stay in step with getItemViewType.
        if (viewType == ITEM_TYPE.ITEM_SPECIAL.ordinal()){
            return new ViewHolderSpecial(LayoutInflater.from(context).inflate(R.layout.item_specialized1_home , parent , false));
        } else{
            return new ViewHolderCommon(LayoutInflater.from(context).inflate(R.layout.item_specialized2_home , parent , false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type, which matches because
        // onCreateViewHolder ties each type to exactly one class.
        if (holder instanceof ViewHolderSpecial){
            bindViewHolder1( (ViewHolderSpecial) holder , position);
        }else if (holder instanceof ViewHolderCommon){
            bindViewHolder2( (ViewHolderCommon) holder , position);
        }

    }

    private void bindViewHolder1(final ViewHolderSpecial holder , int position){
        // Listeners are installed again on every bind, replacing those left from the row this
        // recycled holder showed before.
        if(mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the click happens instead of being
                    // captured from the bind argument, so it stays correct after rows shift
                    // without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }

        BeanSpeciailized bean = list.get(position);
        // A logo value of exactly "banner" shows the bundled banner image in logo2 instead of
        // loading a URL into logo. Both visibilities are set on every bind because a recycled
        // holder may carry the other state.
        if ("banner".equals(bean.logo)){
            holder.logo.setVisibility(View.GONE);
            holder.logo2.setVisibility(View.VISIBLE);
            holder.logo2.setImageResource(R.mipmap.icon_institutional_special_banner);
        }else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.logo2.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(bean.logo,holder.logo);
        }
        //名称
        if (!TextUtils.isEmpty(bean.name)){
            holder.sname.setText(bean.name);
            holder.sname.setVisibility(View.VISIBLE);
        }else {
            // The empty branch resets both text and visibility, so a recycled holder never shows
            // the previous row's name.
            holder.sname.setText("");
            holder.sname.setVisibility(View.GONE);
        }
        //活动状态
        if (!TextUtils.isEmpty(bean.activestate)){
            // isEmpty also catches null, so the switch below never receives a null string, which a
            // String switch would reject with a NullPointerException.
            holder.active_state.setVisibility(View.VISIBLE);
            switch (bean.activestate){
                case "nostart"://未开始
                    holder.active_state.setText("待揭晓");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_inaudit,0,0,0);
                    break;
                case "conducting"://进行中
                    holder.active_state.setText("进行中");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_already_released,0,0,0);
                    break;
                case "over"://已结束
                    holder.active_state.setText("已结束");
                    holder.active_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_off_the_assembly,0,0,0);
                    break;
                // Any state string other than the three above hides the label.
                default:
                    holder.active_state.setVisibility(View.GONE);
                    break;
            }
        }else {
            holder.active_state.setVisibility(View.GONE);
            holder.active_state.setText("");
        }
        //活动简介
        if (!TextUtils.isEmpty(bean.vicename)){
            holder.desc.setText(bean.vicename);
            holder.desc.setVisibility(View.VISIBLE);
        }else {
            holder.desc.setVisibility(View.GONE);
            holder.desc.setText("");
        }
        //地点
        if (!TextUtils.isEmpty(bean.address)){
            holder.address.setText(bean.address);
            holder.address.setVisibility(View.VISIBLE);
        }else {
            holder.address.setVisibility(View.GONE);
            holder.address.setText("");
        }
        //时间
        if (!TextUtils.isEmpty(bean.specialtime)){
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(bean.specialtime);
        }else {
            holder.time.setVisibility(View.GONE);
            holder.time.setText("");
        }

        //地址和时间
        if (TextUtils.isEmpty(bean.specialtime) && TextUtils.isEmpty(bean.address)){
            // The shared address and time row is hidden only when both fields are empty. If either
            // one is present the row stays visible, and only the empty child is gone.
            holder.ll_address_time.setVisibility(View.GONE);
        }else {
            holder.ll_address_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Silences the lint warning about building display text by concatenation, which the count
     * labels below do.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolder2( ViewHolderCommon holder , int position){

        if(mOnItemClickLitener != null)
        {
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

        BeanSpeciailized bean = list.get(position);
        // Unlike the special layout, the logo is always loaded here, with no "banner" case.
        FrescoImageLoader.getInstance().dispaly(bean.logo,holder.logo);
        //名称
        if (!TextUtils.isEmpty(bean.name)){
            holder.sname.setText(bean.name);
            holder.sname.setVisibility(View.VISIBLE);
        }else {
            holder.sname.setText("");
            holder.sname.setVisibility(View.GONE);
        }
        //简介
        if (!TextUtils.isEmpty(bean.remark)){
            // The description is only cleared, never hidden, so its space stays reserved in the
            // row.
            holder.desc.setText(bean.remark);
        }else {
            holder.desc.setText("");
        }
        //项目数
        if (!TextUtils.isEmpty(""+bean.projectnum)){
            // The count becomes text by string concatenation, so a projectnum of 12 shows 项目数：12.
            holder.tv_project_number.setText("项目数："+bean.projectnum);
        }else {
            holder.tv_project_number.setText("");
        }
        //浏览数
        if (!TextUtils.isEmpty(""+bean.visitnum)){
            // Follows the same rule as the project count, using visitnum.
            holder.tv_look_number.setText("浏览数："+bean.visitnum);
        }else {
            holder.tv_look_number.setText("");
        }
        // Hides the divider on the last row only. Because setData and addData redraw every row,
        // the former last row gets its divider back when items are appended.
        if (position == list.size()-1){
            holder.v_line.setVisibility(View.GONE);
        }else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the held list itself, not a copy; getItemViewType reads items through this same
     * method.
     */
    public List<BeanSpeciailized> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Throws if the list is still null, so a list must be given at construction or through
        // setData before layout.
        return list.size();
    }
    //specialized1
    class ViewHolderSpecial extends RecyclerView.ViewHolder{
        /**
         * ButterKnife.inject in the constructor fills these fields from the ids given here, so
         * item_specialized1_home must contain all of them.
         */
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
        ViewHolderSpecial(View itemView) {
            super(itemView);
            ButterKnife.inject(this , itemView);
        }
    }
    //specialized2
    class ViewHolderCommon extends RecyclerView.ViewHolder{
        /**
         * Filled the same way from item_specialized2_home, which must contain every id listed
         * here.
         */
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
        @InjectView(R.id.v_line)
        View v_line;

        ViewHolderCommon(View itemView) {
            super(itemView);
            ButterKnife.inject(this , itemView);
        }
    }

    /**
     * Only the ordinals are used: getItemViewType returns them and onCreateViewHolder compares
     * against them, so both sides stay consistent as long as they go through this enum.
     */
    private enum  ITEM_TYPE{
        ITEM_SPECIAL ,
        ITEM_COMMON ,
    }

}
