/*
 * Binds the seven widgets of one activity list row into the adapter's ViewHolder by id, and nulls
 * the same fields on reset.
 */
package com.ralvatra.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class QiTaHuoDongFragment$HuoDongAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each lookup is required, so a row layout without one of these ids fails here rather than
     * later in binding; the casts assume the declared widget types.
     */
    public static void inject(ButterKnife.Finder finder, QiTaHuoDongFragment.HuoDongAdapter.ViewHolder holder, Object source)
    {
        holder.ll_item = ((LinearLayout)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
        holder.tv_title = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"));
        holder.tv_content = ((TextView)finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"));
        holder.tv_time = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"));
        holder.tv_zhuang_tai = ((TextView)finder.findRequiredView(source, R.id.tv_zhuang_tai, "field 'tv_zhuang_tai'"));
        holder.tv_kai_shi_shi_jian = ((TextView)finder.findRequiredView(source, R.id.tv_kai_shi_shi_jian, "field 'tv_kai_shi_shi_jian'"));
        holder.sdv_image = ((SimpleDraweeView)finder.findRequiredView(source, R.id.sdv_image, "field 'sdv_image'"));
    }
    
    /**
     * Clears every row reference; binding after this without a new inject call would hit null
     * fields.
     */
    public static void reset(QiTaHuoDongFragment.HuoDongAdapter.ViewHolder holder)
    {
        holder.ll_item = null;
        holder.tv_title = null;
        holder.tv_content = null;
        holder.tv_time = null;
        holder.tv_zhuang_tai = null;
        holder.tv_kai_shi_shi_jian = null;
        holder.sdv_image = null;
    }
}
