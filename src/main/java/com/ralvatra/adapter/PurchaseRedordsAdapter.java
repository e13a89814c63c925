/*
 * Feeds a RecyclerView with purchase-record rows, one inflated item_purchase_record row per
 * PurchaseRecordBean, bound through RecordViewHolder. The order status picks the status text and
 * decides whether the pay button, the cancel button and the countdown are shown. Taps on those two
 * buttons go back to the supplied ClickCallBack with the row position and an action word. setData
 * replaces the list and addData extends it, and both redraw every row.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.base.ClickCallBack;
import com.ralvatra.bean.PurchaseRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRedordsAdapter extends RecyclerView.Adapter<PurchaseRedordsAdapter.RecordViewHolder>{
    /**
     * Held by reference, not copied, so addData appends into whatever list the caller passed in.
     * It may be null, which getItemCount treats as empty.
     */
    private List<PurchaseRecordBean> list;

    private Context context;
    private ClickCallBack callBack;


    public PurchaseRedordsAdapter(Context c, List<PurchaseRecordBean> list, ClickCallBack callBack) {
        context = c;
        this.list = list;
        this.callBack = callBack;

    }

    /**
     * A null argument is ignored, so the rows cannot be cleared by passing null; pass an empty
     * list instead.
     */
    public void setData(List<PurchaseRecordBean> data) {
        if (data == null) return;
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Creates a list only when none is held yet, then appends to it. With 3 rows held and 2 added,
     * getItemCount becomes 5.
     */
    public void addData(List<PurchaseRecordBean> data) {
        if (data==null) return;
        if (list==null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_purchase_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecordViewHolder holder, final int position) {
        if (list!=null&&list.size()>0){
        PurchaseRecordBean departmentBean = list.get(position);
        holder.pkName.setText(departmentBean.getName());
        holder.pkPostTime.setText(departmentBean.getPrice());
        holder.pkRecommendTime.setText(departmentBean.getOrdernumber());
        holder.pkReportTime.setText(departmentBean.getCreatetime());

        // The countdown text is set on every bind, even for statuses that then hide it.
        holder.cancleTime.setText("剩"+departmentBean.getTime()+"取消订单");
        int  code = (departmentBean).getOrderstatus();
        // Status 100 shows both buttons and the countdown, and sets fresh listeners on each such
        // bind so they report this position. For 200 and every other code the buttons go GONE, so
        // a listener left from an earlier bind of a recycled holder cannot be tapped.
        if (100==code){
            holder.pkUniverTime.setText("待支付");
            holder.cancleTime.setVisibility(View.VISIBLE);
            holder.payOrder.setVisibility(View.VISIBLE);
            holder.cancleOrder.setVisibility(View.VISIBLE);

            holder.payOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.shareClick(position, "pay");
                }
            });

            holder.cancleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.shareClick(position, "cancle");
                }
            });
        }else if (200==code){
            // Each branch sets all three visibilities and the status text, because a recycled
            // holder may still show the previous row's state.
            holder.payOrder.setVisibility(View.GONE);
            holder.cancleOrder.setVisibility(View.GONE);
            holder.cancleTime.setVisibility(View.GONE);
            holder.pkUniverTime.setText("已支付");
        }else {
            // Any code other than 100 or 200, for example 300, is shown as cancelled.
            holder.payOrder.setVisibility(View.GONE);
            holder.cancleOrder.setVisibility(View.GONE);
            holder.pkUniverTime.setText("已取消");
            holder.cancleTime.setVisibility(View.GONE);
        }
        }
    }

    public List<PurchaseRecordBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.pk_name)
        TextView pkName;
        @InjectView(R.id.pk_post)
        TextView pkPost;
        @InjectView(R.id.pk_post_time)
        TextView pkPostTime;
        @InjectView(R.id.pk_recommend)
        TextView pkRecommend;
        @InjectView(R.id.pk_recommend_time)
        TextView pkRecommendTime;
        @InjectView(R.id.pk_report)
        TextView pkReport;
        @InjectView(R.id.pk_report_time)
        TextView pkReportTime;
        @InjectView(R.id.pk_univer)
        TextView pkUniver;
        @InjectView(R.id.pk_univer_time)
        TextView pkUniverTime;
        @InjectView(R.id.pay_order)
        TextView payOrder;
        @InjectView(R.id.cancle_order)
        TextView cancleOrder;
        @InjectView(R.id.cancle_time_tv)
        TextView cancleTime;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
