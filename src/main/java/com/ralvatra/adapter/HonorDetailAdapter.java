/*
 * Shows a scrollable list of honor score entries, each row giving a name, a formatted time and a
 * signed score. The list passed to the constructor becomes the adapter's data. setData replaces
 * that list and addData appends to it, and both redraw the whole list. Binding reads the entry at
 * a row's position and fills the three text views of the row's holder.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanHonorDetail;
import com.ralvatra.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HonorDetailAdapter extends RecyclerView.Adapter<HonorDetailAdapter.ViewHolder>{
    private Context context;
    private List<BeanHonorDetail.ResultListBean> list;

    public HonorDetailAdapter(Context context, List<BeanHonorDetail.ResultListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * A null argument is ignored, so the current rows stay on screen.
     */
    public void setData(List<BeanHonorDetail.ResultListBean> list) {
        if (list == null)return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Entries are appended to the list this adapter already holds, so a list given to it earlier
     * changes as well.
     */
    public void addData(List<BeanHonorDetail.ResultListBean> list) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_honor_detail,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field gets an explicit value, blank when its data is missing, so a recycled holder
        // never shows text from the row it showed before.
        final BeanHonorDetail.ResultListBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.name)){
            holder.tv_name.setText(bean.name);
        }else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(bean.createtime)){
            // createtime must hold a numeric timestamp, because Long.parseLong throws on any other
            // text.
            holder.tv_time.setText(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(bean.createtime)));
        }else {
            holder.tv_time.setText("");
        }
        if (!TextUtils.isEmpty(bean.score+"")){
            // A score of 5 shows as "+5" and -3 shows as "-3", each in its own color; 0 shows
            // nothing.
            if (bean.score > 0){
                holder.tv_content.setText("+"+bean.score);
                holder.tv_content.setTextColor(Color.parseColor("#FD9846"));
            }else if (bean.score < 0){
                holder.tv_content.setText(""+bean.score);
                holder.tv_content.setTextColor(Color.parseColor("#61BFFA"));
            }else {
                // A zero score leaves the text color as it was, but the text is empty, so that
                // color is never seen.
                holder.tv_content.setText("");
            }
        }else {
            holder.tv_content.setText("");
        }
    }
    public List<BeanHonorDetail.ResultListBean> getList() {
        return list;
    }

    /**
     * The list must not be null here, so the constructor needs a non-null list unless addData runs
     * before the first layout.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
