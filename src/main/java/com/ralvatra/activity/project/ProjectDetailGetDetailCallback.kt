/*
 * Fetches a project's detail for ProjectDetailOtherActivity and shows it. A successful reply is
 * parsed into BeanOtherProjectDetail and stored on the activity, which then runs initData when
 * resultcode is 1 or shows a toast when it is 100. A failed request shows a progress dialog and
 * posts once more to the detail endpoint with the activity's projectzj. That second reply is
 * handled the same way by an anonymous callback that first closes the dialog.
 */
package com.ralvatra.activity.project

import android.content.Context

import com.alibaba.fastjson.JSON
import com.ralvatra.R
import com.ralvatra.base.BaseStringCallback
import com.ralvatra.bean.BeanOtherProjectDetail
import com.ralvatra.utils.CommonUtils
import com.ralvatra.utils.HttpUtils

import okhttp3.Call

/**
 * 项目详情页-获取详情
 */
internal class ProjectDetailGetDetailCallback(
        private val activity: ProjectDetailOtherActivity,
        context: Context?
) : BaseStringCallback(context) {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // 显示对话框，重新请求详情
        if (activity.isFinishing) return
        activity.showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty)
        val params = HashMap<String, Any>()
        // projectzj must already be set on the activity, because the !! throws here when it is
        // null.
        params["projectzj"] = activity.projectzj!!

        HttpUtils.postJson("http://app.example/api/projectlib/projectDataDetail",
                params, object : BaseStringCallback(context) {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // 关闭对话框
                if (activity.isFinishing) return
                // A second failure only closes the dialog, so this class retries at most once.
                activity.showRoundProcessDialogCancel()
            }

            override fun onResponse(response: String?, id: Int) {
                super.onResponse(response, id)
                // 关闭对话框
                if (activity.isFinishing) return
                activity.showRoundProcessDialogCancel()

                if (!CommonUtils.isNormalJsonString(response)) return
                // Handling stops quietly when the reply is not normal JSON or the inherited
                // continueFlag is false.
                if (!continueFlag) return

                activity.otherProjectDetail = JSON.parseObject(response, BeanOtherProjectDetail::class.java)
                if (activity.otherProjectDetail != null && activity.otherProjectDetail!!.resultcode == 1) {
                    //显示数据
                    activity.initData()
                } else if (activity.otherProjectDetail != null && activity.otherProjectDetail!!.resultcode == 100) {
                    activity.toast("访问频繁")
                }
            }
        }, context)
    }

    override fun onResponse(response: String?, id: Int) {
        super.onResponse(response, id)
        // Once the activity is finishing, the reply is dropped so initData never runs on a closing
        // screen.
        if (activity.isFinishing) return
        if (!CommonUtils.isNormalJsonString(response)) return
        if (!continueFlag) return

        // The parsed bean replaces any earlier one on the activity. A resultcode other than 1 or
        // 100 leaves it stored and shows nothing.
        activity.otherProjectDetail = JSON.parseObject(response, BeanOtherProjectDetail::class.java)
        if (activity.otherProjectDetail != null && activity.otherProjectDetail!!.resultcode == 1) {
            //显示数据
            activity.initData()
        } else if (activity.otherProjectDetail != null && activity.otherProjectDetail!!.resultcode == 100) {
            activity.toast("访问频繁")
        }
    }

}
