/*
 * Lists edit records for one appointment, each row showing the record's date, time and content.
 * The outer WoDeYueJianDiZhiAdapter creates one of these per bind, starts it with an empty list
 * and passes records through setData. Each row shows or hides three marker views depending on its
 * position in the list. getItemCount needs list to be non-null.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanWoDeYueJian;

import java.util.ArrayList;
import java.util.List;

public class XiuGaiJiLuAdapter extends RecyclerView.Adapter<XiuGaiJiLuAdapter.ViewHolder> {
    private List<BeanWoDeYueJian.ResultListBean.ResultListBean2> list;
    private Context mContext;

    public XiuGaiJiLuAdapter(Context context, List<BeanWoDeYueJian.ResultListBean.ResultListBean2> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * A null result is ignored; otherwise the list reference is replaced and every row is rebound.
     */
    public void setData(List<BeanWoDeYueJian.ResultListBean.ResultListBean2> result) {
        if (result == null) {
            return;
        }

        list = result;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, creating it if null; a null result is ignored.
     */
    public void addData(List<BeanWoDeYueJian.ResultListBean.ResultListBean2> result) {
        if (result == null) {
            return;
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        list.addAll(result);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xiu_gai_ji_lu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        BeanWoDeYueJian.ResultListBean.ResultListBean2 bean = list.get(position);
        viewHolder.tv_shi_jian.setText(bean.date + "  " + bean.time);
        viewHolder.tv_bei_zhu.setText(bean.content);

        // With one row, only v_zhong shows. With three rows, position 0 hides v_shang, position 2
        // hides v_xia, and position 1 shows all three. INVISIBLE, not GONE, keeps the space so
        // rows line up.
        if (getItemCount() == 1) {
            viewHolder.v_shang.setVisibility(View.INVISIBLE);
            viewHolder.v_zhong.setVisibility(View.VISIBLE);
            viewHolder.v_xia.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            viewHolder.v_shang.setVisibility(View.INVISIBLE);
            viewHolder.v_zhong.setVisibility(View.VISIBLE);
            viewHolder.v_xia.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            viewHolder.v_shang.setVisibility(View.VISIBLE);
            viewHolder.v_zhong.setVisibility(View.VISIBLE);
            viewHolder.v_xia.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.v_shang.setVisibility(View.VISIBLE);
            viewHolder.v_zhong.setVisibility(View.VISIBLE);
            viewHolder.v_xia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Throws if list is null; the outer adapter always passes a non-null list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<BeanWoDeYueJian.ResultListBean.ResultListBean2> getList() {
        return list;
    }

    /**
     * Its fields are filled by XiuGaiJiLuAdapter$ViewHolder$$ViewInjector when the constructor
     * calls ButterKnife.inject.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_item)
        RelativeLayout ll_item;
        @InjectView(R.id.tv_shi_jian)
        TextView tv_shi_jian;
        @InjectView(R.id.tv_bei_zhu)
        TextView tv_bei_zhu;
        @InjectView(R.id.v_shang)
        View v_shang;
        @InjectView(R.id.v_zhong)
        View v_zhong;
        @InjectView(R.id.v_xia)
        View v_xia;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
