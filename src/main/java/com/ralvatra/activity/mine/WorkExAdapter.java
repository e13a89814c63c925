/*
 * Binds each BeanWorkEx to a row of WorkExActivity's list by filling two text views in convert:
 * the title and a year-month range.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.R;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.utils.TimeUtils;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 工作经历一行：公司 - 职位，起止年月（没有结束时间显示"至今"）
 */
class WorkExAdapter extends i<BeanWorkEx> {

    WorkExAdapter(WorkExActivity activity, Context context, List<BeanWorkEx> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanWorkEx item, int position) {
        helper.setText(R.id.item_name, item.orgname + " - " + item.positionname);
        // desc stays empty when starttime is missing, so such a row shows no date range even if an
        // end time exists.
        String desc = "";
        if (!TextUtils.isEmpty(item.starttime)) {
            // Both times are numeric strings parsed with Long.parseLong; a non-numeric value
            // throws NumberFormatException while the row is bound.
            desc = TimeUtils.parseDateyyyy_MM(Long.parseLong(item.starttime)) + "~"
                    + (TextUtils.isEmpty(item.endtime) ? "至今" : TimeUtils.parseDateyyyy_MM(Long.parseLong(item.endtime)));
        }
        helper.setText(R.id.item_desc, desc);
    }
}
