/*
 * Binds the three views of one HuoDongAdapter row into its ViewHolder: the ll_item container, its
 * text view and its image view. reset clears them again.
 */
package com.ralvatra.activity.project;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class EditProjectActivityv3$HuoDongAdapter$ViewHolder$$ViewInjector
{
    /**
     * All three ids must exist in the row's source view; a missing view, or one of another type,
     * fails the binding.
     */
    public static void inject(ButterKnife.Finder finder, EditProjectActivityv3.HuoDongAdapter.ViewHolder holder, Object source)
    {
        holder.ll_item = ((LinearLayout)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
        holder.tv_huo_dong_ming_zi = ((TextView)finder.findRequiredView(source, R.id.tv_huo_dong_ming_zi, "field 'tv_huo_dong_ming_zi'"));
        holder.iv_xuan_zhong = ((ImageView)finder.findRequiredView(source, R.id.iv_xuan_zhong, "field 'iv_xuan_zhong'"));
    }

    public static void reset(EditProjectActivityv3.HuoDongAdapter.ViewHolder holder)
    {
        holder.ll_item = null;
        holder.tv_huo_dong_ming_zi = null;
        holder.iv_xuan_zhong = null;
    }
}
