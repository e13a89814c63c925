/*
 * Validates the profile form when the title's save text is tapped. Name, position and company name
 * must be non-empty, and the work phone must pass CommonUtils.checkTel. The checks run in that
 * order and only the first failure shows a toast.
 */
package com.ralvatra.activity.company;

import android.text.TextUtils;
import android.view.View;

import com.ralvatra.utils.CommonUtils;

class PersonalInfoManagerSaveClickListener implements View.OnClickListener {

    final PersonalInfoManagerActivity activity;

    PersonalInfoManagerSaveClickListener(PersonalInfoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (TextUtils.isEmpty(activity.layout_name.getValueText().getText().toString())) {
            activity.toast("请输入姓名！");
        } else if (TextUtils.isEmpty(activity.layout_position.getValueText().getText().toString())) {
            activity.toast("请输入职位名称！");
        } else if (TextUtils.isEmpty(activity.layout_corpname.getValueText().getText().toString())) {
            activity.toast("请输入公司名称！");
        } else if (!CommonUtils.checkTel(activity.layout_tel.getValueText().getText().toString())) {
            activity.toast("请输入正确的工作电话！");
        } else {
            // Reached only when all four checks pass, so submitInfo never runs with an empty name,
            // position or company name.
            activity.submitInfo();
        }

    }
}
