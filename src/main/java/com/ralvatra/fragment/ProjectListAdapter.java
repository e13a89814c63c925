package com.ralvatra.fragment;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.utils.FrescoImageLoader;
import com.universallist.adapter.BaseListAdapter;
import com.universallist.adapter.ViewHolder;

import java.util.List;

/**
 * 我的项目一行：logo、名称、状态；有新的申请或意向时显示红点
 */
class ProjectListAdapter extends BaseListAdapter<BeanMyProject> {

    ProjectListAdapter(CompanyFragment fragment, Context context, List<BeanMyProject> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanMyProject item, int position) {
        FrescoImageLoader.getInstance().dispaly(item.logo, (SimpleDraweeView) helper.getView(R.id.pro_logo));
        helper.setText(R.id.pro_name, item.name);
        helper.setText(R.id.pro_status, item.status);
        helper.getView(R.id.iv_red_dot).setVisibility(item.applyflag > 0 || item.intentflag > 0 ? View.VISIBLE : View.GONE);
    }
}
