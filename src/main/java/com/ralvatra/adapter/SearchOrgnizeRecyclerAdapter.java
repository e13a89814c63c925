/*
 * Binds a list of BeanOrgnize rows into item_orgnize cards that show a logo, a name and domains.
 * Tapping a row's deliver icon posts a delivery request for that row's zj. The list is shared with
 * whoever passed it in or set it: setData swaps it, while addData and both addAll forms change it
 * in place, and each notifies the RecyclerView. Row clicks go to an optional OnItemClickListener
 * and long clicks to an ItemLongClickListener built from the adapter and holder. Each delivery
 * request goes through HttpUtils.postJson with a callback that keeps the adapter and context.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.bean.BeanOrgnize;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.fresco.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOrgnizeRecyclerAdapter extends RecyclerView.Adapter<SearchOrgnizeRecyclerAdapter.ViewHolder> {
    /**
     * Backing rows, replaced or changed by setData, addData and addAll, and read by position in
     * onBindViewHolder and getDataAt.
     */
    private List<BeanOrgnize> data = new ArrayList<BeanOrgnize>();
    private Context context;

    OnItemClickListener onItemClickListener;

    @SuppressWarnings("unchecked")
    public SearchOrgnizeRecyclerAdapter(Context context, List<? extends BeanOrgnize> list) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so later addData calls append into
        // it and the caller sees the new rows; the unchecked cast is what lets a list of a
        // BeanOrgnize subtype be stored here.
        data = (List<BeanOrgnize>) list;


    }


    //搜索机构页使用的点击回调
    public interface OnItemClickLitener extends OnItemClickListener {
    }

    /**
     * Click handlers are attached in onBindViewHolder, so rows already bound before this call get
     * no click handler until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<BeanOrgnize> data) {
        // A null list is ignored and the current rows stay.
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<? extends BeanOrgnize> list) {
        if (list != null) {
            // Creates the list on first use so appending works even when no list was set.
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_orgnize, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than capturing the bind-time
                    // position, so the reported index follows the current layout.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));

        }

        BeanOrgnize item = data.get(position);

        // An empty or null logo passes a null Uri, so the holder does not keep the image of the
        // item it was last bound to.
        if (!TextUtils.isEmpty(item.logo)) {
            // The logo name is appended as the name query parameter of the image endpoint.
            Uri uri = Uri.parse("http://api.example/api/commons/reloadInvestfirmImg?name=" + item.logo);
            holder.org_logo.setImageURI(uri);
        } else {
            holder.org_logo.setImageURI((Uri) null);
        }
        holder.org_name.setText(item.name);
        holder.org_field.setText(item.domains);

        // Each bind sets a new listener holding this item's zj, so a recycled holder delivers for
        // the row it now shows.
        final String zj = item.zj;
        holder.iv_deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(zj);
            }
        });

    }

    public List<BeanOrgnize> getList() {
        return data;
    }

    //取出的条目是调用者放入的类型（搜索机构页为 SearchOrgBean）
    @SuppressWarnings("unchecked")
    public <T extends BeanOrgnize> T getDataAt(int position) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // stores the result, not here.
        return (T) data.get(position);
    }

    //clear 为 true 时先清空再添加（刷新），否则追加（加载更多）
    public void addAll(List<? extends BeanOrgnize> list, boolean clear) {
        // With clear true the rows are emptied first, so a refresh replaces them; addData then
        // appends and notifies.
        if (clear && data != null) {
            data.clear();
        }
        addAll(list);
    }

    public void addAll(List<? extends BeanOrgnize> list) {
        addData(list);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sends only the organization key as investfirmzj, and DeliverCallback gets the same zj along
     * with the adapter and context.
     */
    final void deliver(final String zj) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("investfirmzj", zj);
        }

        HttpUtils.postJson(ApiUrls.DELIVER, params, new DeliverCallback(this, context, zj), context);


    }


    /**
     * Like deliver, but also sends the chosen project's projectzj and hands the whole
     * BeanMyProject to the callback.
     */
    private void deliverWithProject(final String zj, final BeanMyProject item) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("investfirmzj", zj);
            params.put("projectzj", item.projectzj);
        }

        HttpUtils.postJson(ApiUrls.DELIVER_WITH_PROJECT, params, new DeliverProjectCallback(this, context, zj, item), context);


    }

    /**
     * Sends both keys plus a fixed position value that marks the request as coming from the
     * organization search page.
     */
    private void deliverToProject(final String zj, final String projectZj) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("investfirmzj", zj);
            params.put("projectzj", projectZj);
            params.put("position", "search_investfirm");
        }


        HttpUtils.postJson(ApiUrls.DELIVER_TO_PROJECT, params, new DeliverToProjectCallback(this, context), context);


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.org_logo)
        MySimpleDraweeView org_logo;

        @InjectView(R.id.org_name)
        TextView org_name;

        @InjectView(R.id.org_field)
        TextView org_field;

        @InjectView(R.id.iv_deliver)
        ImageView iv_deliver;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView; they stay null until this runs.
            ButterKnife.inject(this, itemView);

        }
    }

}
