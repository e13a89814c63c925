/*
 * Horizontal row of image labels. Each holder is a bare SimpleDraweeView created in code. On bind,
 * the view's width, height and right margin come from the label and are enlarged by scale when the
 * device density is above 325 dpi. FrescoImageLoader then loads the label's image into the view.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目/用户的图标标签，横向排列。每个标签是一张 width x height 的图片，右边留 10 的间距；
 * 和调用方给 RecyclerView 算的宽高一致，屏幕密度大于 325 dpi 时都放大 3/2。
 */
public class ProjectLabelRecyclerAdapter extends RecyclerView.Adapter<ProjectLabelRecyclerAdapter.ViewHolder> {

    private static final int SPACING = 10;

    private final Context context;
    private final List<BeanProjectLabel> list;
    private final boolean enlarge;

    public ProjectLabelRecyclerAdapter(Context context, List<BeanProjectLabel> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<BeanProjectLabel>();
        // The density check runs once per adapter, so every label this adapter binds uses the same
        // scale.
        this.enlarge = DisplayUtils.getDensityDpi(context) > 325;
    }

    private int scale(int size) {
        // Integer math truncates. At high density a label 15 wide becomes 15 * 3 / 2 = 22, and
        // SPACING 10 becomes 15.
        return enlarge ? size * 3 / 2 : size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView icon = new SimpleDraweeView(context);
        // RecyclerView.LayoutParams are set here because onBindViewHolder casts the params to that
        // type and then overwrites width, height and margin.
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanProjectLabel label = list.get(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.icon.getLayoutParams();
        params.width = scale(label.width);
        params.height = scale(label.height);
        params.rightMargin = scale(SPACING);
        holder.icon.setLayoutParams(params);
        FrescoImageLoader.getInstance().dispaly(label.imgurl, holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView icon;

        ViewHolder(SimpleDraweeView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
