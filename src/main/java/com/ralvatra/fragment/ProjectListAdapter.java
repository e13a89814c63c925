/*
 * Fills one row of the project list from BeanMyProject: the logo through Fresco, the name, a
 * status label chosen by fstatus and a red dot from applyflag and intentflag.
 */
package com.ralvatra.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.utils.FrescoImageLoader;
import com.universallist.adapter.BaseListAdapter;
import com.universallist.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 我的项目一行：logo、名称、状态；有新的申请或意向时显示红点
 */
class ProjectListAdapter extends BaseListAdapter<BeanMyProject> {

    // pro_status is an image in the shared row: the state's label by fstatus, as ProjectManagerRecyclerAdapter picks it
    private static final List<String> STATES = Arrays.asList("100", "200", "300", "422", "510", "511", "250");
    /**
     * LABELS runs parallel to STATES: the index of fstatus in STATES picks the label, so both must
     * keep the same order and length. Example: fstatus "300" is at index 2 and shows label_pass.
     */
    private static final int[] LABELS = {R.mipmap.label_daiti, R.mipmap.label_check, R.mipmap.label_pass, R.mipmap.label_fail,
            R.mipmap.label_putout, R.mipmap.label_downline, R.mipmap.label_daibuchong};

    ProjectListAdapter(CompanyFragment fragment, Context context, List<BeanMyProject> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanMyProject item, int position) {
        FrescoImageLoader.getInstance().dispaly(item.logo, (SimpleDraweeView) helper.getView(R.id.pro_logo));
        helper.setText(R.id.pro_name, item.name);
        int state = STATES.indexOf(item.fstatus);
        ImageView status = helper.getView(R.id.pro_status);
        // An fstatus not in STATES gives index -1: the image is hidden and its resource set to 0,
        // which clears a label left over from a reused row.
        status.setVisibility(state < 0 ? View.GONE : View.VISIBLE);
        status.setImageResource(state < 0 ? 0 : LABELS[state]);
        // The dot shows when either count is positive, e.g. applyflag 0 and intentflag 2.
        helper.getView(R.id.iv_red_dot).setVisibility(item.applyflag > 0 || item.intentflag > 0 ? View.VISIBLE : View.GONE);
    }
}
