/*
 * Shows the organizations for one tab of a project's management screen and opens
 * OrgnizeDetailActivity on a tap. The list is held by reference and handed out through getList, so
 * whoever fills it must call a notify method for the rows to update. index and project are fixed
 * at construction and copied into every detail intent, and each row's delivery button is hidden on
 * every bind.
 */
package com.ralvatra.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.OrgnizeDetailActivity;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.bean.BeanOrgnize;
import com.ralvatra.view.fresco.MySimpleDraweeView;

import java.util.List;

/**
 * 项目管理详情里某一个标签（已投递/申请查看/有意向/已签约）的机构列表。
 * 点一行打开机构详情，带上机构、项目和标签序号（详情页按序号显示投递、同意/拒绝、回复按钮）。
 * 列表由 OrgnizeListCallback 通过 getList() 直接填充。
 */
public class ManagerProDetailRecyclerAdapter extends RecyclerView.Adapter<ManagerProDetailRecyclerAdapter.ViewHolder> {

    private final Activity context;
    private final List<BeanOrgnize> data;
    /**
     * Tab ordinal passed on as intentType; this adapter never reads it otherwise.
     */
    private final int index;
    /**
     * May be null; the intent then carries no projectzj and a null myProject.
     */
    private final BeanMyProject project;

    public ManagerProDetailRecyclerAdapter(Activity context, List<BeanOrgnize> list, int index, BeanMyProject project) {
        this.context = context;
        this.data = list;
        this.index = index;
        this.project = project;
    }

    /**
     * Returns the same list object the adapter draws from, so edits through it change the
     * adapter's data directly.
     */
    public List<BeanOrgnize> getList() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_orgnize, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BeanOrgnize item = data.get(position);
        // A logo name is appended to a fixed image endpoint. An empty name clears the image with a
        // null Uri, so a recycled row never shows another organization's logo.
        if (!TextUtils.isEmpty(item.logo)) {
            holder.org_logo.setImageURI(Uri.parse("http://api.example/api/commons/reloadInvestfirmImg?name=" + item.logo));
        } else {
            holder.org_logo.setImageURI((Uri) null);
        }
        // Uses name and falls back to investfirmname when name is empty.
        holder.org_name.setText(TextUtils.isEmpty(item.name) ? item.investfirmname : item.name);
        holder.org_field.setText(item.domains);
        // 投递等操作在详情页里进行
        holder.iv_deliver.setVisibility(View.GONE);
        // item is final, so the handler opens the entry bound now; binding the row again replaces
        // the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item);
            }
        });
    }

    private void openDetail(BeanOrgnize item) {
        Intent intent = new Intent(context, OrgnizeDetailActivity.class);
        intent.putExtra(BaseActivity.H5_URL, "investfirm_details.html");
        intent.putExtra(BaseActivity.H5_JsPluginClass, JSPluginDefault.class);
        // investfirmzj when present, else the bean's own zj. Example: an entry with an empty
        // investfirmzj and zj "abc" sends "abc".
        intent.putExtra("investfirmzj", TextUtils.isEmpty(item.investfirmzj) ? item.zj : item.investfirmzj);
        if (project != null) {
            intent.putExtra("projectzj", project.projectlibzj);
        }
        intent.putExtra("beanOrgnize", item);
        // myProject is put even when project is null, so the detail page receives a null extra in
        // that case.
        intent.putExtra("myProject", project);
        intent.putExtra("intentType", index);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four row views once per inflated row. iv_deliver is kept as a plain View
     * because it is only ever hidden.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final MySimpleDraweeView org_logo;
        final TextView org_name;
        final TextView org_field;
        final View iv_deliver;

        ViewHolder(View itemView) {
            super(itemView);
            org_logo = (MySimpleDraweeView) itemView.findViewById(R.id.org_logo);
            org_name = (TextView) itemView.findViewById(R.id.org_name);
            org_field = (TextView) itemView.findViewById(R.id.org_field);
            iv_deliver = itemView.findViewById(R.id.iv_deliver);
        }
    }
}
