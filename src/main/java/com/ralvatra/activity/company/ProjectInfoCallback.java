/*
 * Merges a project-info reply into the activity's existing project and redraws the header. Replies
 * that are not valid JSON, that arrive with continueFlag cleared, or that arrive after the
 * activity starts finishing are dropped. A failed reply (resultcode not 1, or no data) closes the
 * screen only when firstLoad is true; otherwise the current header stays. Non-null reply fields
 * overwrite the project's fields, and then name, status and logo are displayed.
 */
package com.ralvatra.activity.company;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;

/**
 * 项目信息：更新页面上的项目（名称、logo、状态），头部显示名称、状态和 logo（背景为模糊的 logo）。
 * 第一次加载失败时提示并关闭页面
 */
class ProjectInfoCallback extends BaseStringCallback {

    final ProjectManagerDetailActivity activity;
    final boolean firstLoad;

    ProjectInfoCallback(ProjectManagerDetailActivity activity, Context context, boolean firstLoad) {
        super(context);
        this.activity = activity;
        this.firstLoad = firstLoad;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        JSONObject result = JSON.parseObject(response);
        JSONObject data = result.getJSONObject("data");
        if (result.getIntValue("resultcode") != 1 || data == null) {
            // Only the first load closes the page on failure; a failed later load keeps what is
            // already shown.
            if (firstLoad) {
                activity.toast("项目信息加载失败！");
                activity.finish();
            }
            return;
        }
        BeanMyProject loaded = data.toJavaObject(BeanMyProject.class);
        BeanMyProject project = activity.project;
        // Fields are copied one by one and only when non-null. For example, a reply that omits
        // logo keeps the logo the project already had.
        if (loaded.name != null) project.name = loaded.name;
        if (loaded.logo != null) project.logo = loaded.logo;
        if (loaded.status != null) project.status = loaded.status;
        if (loaded.fstatus != null) project.fstatus = loaded.fstatus;
        if (loaded.publishstatus != null) project.publishstatus = loaded.publishstatus;

        activity.name.setText(project.name);
        activity.status.setText(project.status);
        FrescoImageLoader.getInstance().dispaly(project.logo, activity.simpleDraweeView);
        // The top image is set only for a non-empty path, because an empty one would leave only
        // the fixed base prefix as the URI.
        if (!TextUtils.isEmpty(project.logo)) {
            activity.view_top.setImageURI(Uri.parse("http://203.0.113.10:6677/" + project.logo), null);
        }
    }
}
