/*
 * Shows a list of company staff entries in a RecyclerView, one item_tuan_dui row per entry with
 * avatar, name, position and an optional description. setData replaces the list reference and
 * addData appends to it, and each then redraws everything with notifyDataSetChanged. The adapter
 * keeps the caller's list itself rather than a copy, so addData also grows the list the caller
 * passed in, and getList hands that same list back.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanTianyanchaCompany;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目页面团队成员信息适配器
 */
public class ProjectTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BeanTianyanchaCompany.StaffsBean> list;

    public ProjectTeamAdapter(Context context, List<BeanTianyanchaCompany.StaffsBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setData(List<BeanTianyanchaCompany.StaffsBean> list) {
        // A null argument is ignored and the current list is kept. An empty list is accepted and
        // clears the view.
        if (list == null)
            return;
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<BeanTianyanchaCompany.StaffsBean> list) {
        if (list == null)
            return;
        // Covers an adapter built with a null list, which getItemCount already treats as zero
        // items.
        if (this.list == null)
            this.list = new ArrayList<BeanTianyanchaCompany.StaffsBean>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tuan_dui, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        BeanTianyanchaCompany.StaffsBean itemData = list.get(position);
        FrescoImageLoader.getInstance().dispaly(itemData.logo, holder.headview);
        // name and position are trimmed without a null check, so each entry needs both set.
        holder.tv_name.setText(itemData.name.trim());
        holder.tv_position.setText(itemData.position.trim());
        // Both branches set visibility because rows are recycled; without the GONE branch a row
        // could keep showing a description from an earlier entry.
        if (!TextUtils.isEmpty(itemData.highlightmemo)) {
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(itemData.highlightmemo.trim());
        } else {
            holder.tv_desc.setVisibility(View.GONE);
        }
    }

    public List<BeanTianyanchaCompany.StaffsBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.headview)
        SimpleDraweeView headview;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_position)
        TextView tv_position;
        @InjectView(R.id.tv_desc)
        TextView tv_desc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
