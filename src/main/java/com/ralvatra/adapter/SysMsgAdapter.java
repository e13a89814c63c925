package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanSystemMessage;
import com.ralvatra.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Single-layout list of system messages. setData and addData follow the same null rules as
 * SpecializedAdapter.
 */
public class SysMsgAdapter extends RecyclerView.Adapter<SysMsgAdapter.ViewHolder> {
    private Context context;
    private List<BeanSystemMessage> list;


    public SysMsgAdapter(Context context, List<BeanSystemMessage> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<BeanSystemMessage> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<BeanSystemMessage> list) {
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
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanSystemMessage systemMessage = list.get(position);

        holder.msg_content.setText(systemMessage.subject);
        holder.tv_body.setText(systemMessage.body);
        // sendtime must be a decimal number string. Null or non-numeric text throws
        // NumberFormatException and aborts the bind.
        long sendtime = Long.parseLong(systemMessage.sendtime);
        String date = TimeUtils.parseDateyyyy_MM_dd_HH_mm(sendtime);
        String time = TimeUtils.formatDisplayTime(date, "yyyy-MM-dd HH:mm");
        holder.msg_time.setText(time);
        //小圆点
        if (systemMessage.isread == 1) {
            holder.iv_remind_dot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_remind_dot.setVisibility(View.INVISIBLE);
        }
    }

    public List<BeanSystemMessage> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Throws if no list has been set.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.msg_content)
        TextView msg_content;
        @InjectView(R.id.tv_body)
        TextView tv_body;
        @InjectView(R.id.msg_time)
        TextView msg_time;
        @InjectView(R.id.iv_remind_dot)
        ImageView iv_remind_dot;

        /**
         * Fields are bound from item_system_message. Every injected id must exist there, or
         * binding throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
