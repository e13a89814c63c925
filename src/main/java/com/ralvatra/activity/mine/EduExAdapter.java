/*
 * Builds one education row from a BeanEduEx. The title joins school and subject with " - ", and
 * the description is a year-month range built from numeric timestamp strings.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.text.TextUtils;

import com.ralvatra.R;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.utils.TimeUtils;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.i;

import java.util.List;

/**
 * 教育经历一行：学校 - 专业，起止年月（没有结束时间显示"至今"）
 */
class EduExAdapter extends i<BeanEduEx> {

    EduExAdapter(EduExActivity activity, Context context, List<BeanEduEx> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BeanEduEx item, int position) {
        helper.setText(R.id.item_name, item.school + " - " + item.subject);
        // With no begin time the description stays empty, even when an end time exists.
        String desc = "";
        if (!TextUtils.isEmpty(item.begintime)) {
            // Both times go through Long.parseLong, so each must be a numeric string. A begintime
            // with an empty endtime gives "<begin>~至今".
            desc = TimeUtils.parseDateyyyy_MM(Long.parseLong(item.begintime)) + "~"
                    + (TextUtils.isEmpty(item.endtime) ? "至今" : TimeUtils.parseDateyyyy_MM(Long.parseLong(item.endtime)));
        }
        helper.setText(R.id.item_desc, desc);
    }
}
