/*
 * Shows a ranked list of investor entries in a RecyclerView, one row per ResultListBean. setData
 * replaces the list and addData appends to it, and each is followed by a full refresh.
 * onBindViewHolder fills a row from the entry at its position, showing a medal image for the first
 * three ranks and a number for the rest. Tapping a row logs an analytics event and opens
 * InvestorDetailActivityV490 with the entry's zj and the intentType given at construction.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.utils.FrescoImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TouZiRenBangAdapter extends RecyclerView.Adapter<TouZiRenBangAdapter.ViewHolder> {
    private List<BeanColleague.ResultListBean> list;
    private Context context;
    /**
     * Passed unchanged as the intent_from extra of every detail page opened from a row.
     */
    private String intentType;

    public TouZiRenBangAdapter(Context context, List<BeanColleague.ResultListBean> list, String intentType, String color) {
        this.context = context;
        this.list = list;
        this.intentType = intentType;
    }

    /**
     * 更新全部数据
     *
     * @param list 需要更新的数据
     */
    public void setData(List<BeanColleague.ResultListBean> list) {
        // A null list is ignored, so the rows already shown stay on screen.
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param list 需要添加的数据
     */
    public void addData(List<BeanColleague.ResultListBean> list) {
        if (list == null) {
            return;
        }
        // Creates the backing list when none was set, so rows can be added to an adapter built
        // with a null list.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // New entries go after existing ones, so the ranks of earlier rows do not change.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TouZiRenBangAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TouZiRenBangAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tou_zi_bang, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BeanColleague.ResultListBean resultListBean = list.get(position);
        // Positions 0 to 2 show an image instead of text; the text is cleared because a recycled
        // holder may still hold a number.
        if (position == 0) {
            holder.tv_postion.setText("");
            holder.tv_postion.setBackgroundResource(R.mipmap.icon_first);
        } else if (position == 1) {
            holder.tv_postion.setText("");
            holder.tv_postion.setBackgroundResource(R.mipmap.icon_second);
        } else if (position == 2) {
            holder.tv_postion.setText("");
            holder.tv_postion.setBackgroundResource(R.mipmap.icon_third);
        } else {
            // Other rows show a one-based rank, e.g. position 3 shows 4; the background is removed
            // because a recycled holder may still carry a medal image.
            holder.tv_postion.setText((position + 1) + "");
            holder.tv_postion.setBackgroundResource(0);
        }
        FrescoImageLoader.getInstance().dispalyInvestorImg(resultListBean.logo, holder.investor_logo, resultListBean.zj);
        if (!TextUtils.isEmpty(resultListBean.name)) {
            holder.tv_name.setText(resultListBean.name);
        } else {
            holder.tv_name.setText("");
        }
        // Both company and position must be non-empty; e.g. company "A" and position "B" give "A |
        // B", while a missing position leaves the line blank.
        if (!TextUtils.isEmpty(resultListBean.position) && !TextUtils.isEmpty(resultListBean.company)) {
            holder.tv_introduce.setText(resultListBean.company + " | " + resultListBean.position);
        } else {
            holder.tv_introduce.setText("");
        }
        // The listener captures this row's entry, so binding a recycled holder again replaces it
        // with the entry now shown.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_wdts_05_2");
                Intent intents = new Intent(context, InvestorDetailActivityV490.class);
                intents.putExtra("corpzj", resultListBean.zj);
                intents.putExtra("intent_from", intentType);
                context.startActivity(intents);
            }
        });
    }

    public List<BeanColleague.ResultListBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.tv_postion)
        TextView tv_postion;//排名 前三名有特殊图锁
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.tv_name)
        TextView tv_name;//名字
        @InjectView(R.id.tv_introduce)
        TextView tv_introduce;//简介


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once, at creation, so binding needs no view
            // lookups.
            ButterKnife.inject(this, itemView);
        }
    }
}
