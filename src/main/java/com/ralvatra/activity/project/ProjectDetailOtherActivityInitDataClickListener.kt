/*
 * Handles the tap that asks for a project's contact details. It logs an analytics event, shows a
 * progress dialog and posts an empty body to getSelectCount. The reply closes the dialog, is
 * parsed into BeanChaoZhaoXMLXFS and, when resultcode is 1, builds and shows tipsDialog1 on the
 * activity. With lookups left, confirming sends activity.feedback with the project name; with none
 * left, the dialog only offers a dismiss button. Any other resultcode shows nothing.
 */
package com.ralvatra.activity.project

import android.view.View

import com.ralvatra.R
import com.ralvatra.base.BaseStringCallback
import com.ralvatra.bean.BeanChaoZhaoXMLXFS
import com.ralvatra.utils.CommonUtils
import com.ralvatra.utils.HttpUtils
import com.ralvatra.view.customdialog.UniversalTipsDialogNew
import com.umeng.analytics.MobclickAgent

import okhttp3.Call

import com.alibaba.fastjson.JSON

internal class ProjectDetailOtherActivityInitDataClickListener(
        private val activity: ProjectDetailOtherActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is logged on every tap, before the request and whatever its result.
        MobclickAgent.onEvent(activity.context, "sy_k2xmxq_01_2")

        // 显示对话框
        activity.showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty)
        HttpUtils.postJson("http://app.example/api/projectclue/getSelectCount",
                HashMap<String, Any>(), object : BaseStringCallback(activity.context) {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                // 关闭对话框
                if (activity.isFinishing) return
                activity.showRoundProcessDialogCancel()
            }

            override fun onResponse(response: String?, id: Int) {
                super.onResponse(response, id)
                // 关闭对话框
                if (activity.isFinishing) return
                activity.showRoundProcessDialogCancel()

                if (!CommonUtils.isNormalJsonString(response)) return
                if (!continueFlag) return
                // The parsed bean is used directly, and its count decides which dialog appears.
                val xfsBean = JSON.parseObject(response, BeanChaoZhaoXMLXFS::class.java)
                if (xfsBean.resultcode == 1) {
                    // For example, allcount 3 and count 1 gives the confirm dialog with a message
                    // saying 3 per day and 1 left, with the count wrapped in font and big tags.
                    if (xfsBean.count > 0) {
                        // 弹出 对话框
                        activity.tipsDialog1 = UniversalTipsDialogNew.Builder(context)
                                .setTitle("查找项目联系方式")
                                .setSecondaryMessage("我们将为您人工查找该项目的联系方式，若成功找到，会以短信的方式通知您。")
                                .setPrimaryMessage("每天最多可查" + xfsBean.allcount + "次，剩余<font color='#ffd100'><big><big>" + xfsBean.count + "</big></big></font>次")
                                .setPositiveButton("确定", View.OnClickListener {
                                    // otherProjectDetail must already hold data from the detail
                                    // request, because the !! throws when it is still null.
                                    val projname: String = activity.otherProjectDetail!!.data.projname
                                    activity.feedback(projname)
                                    MobclickAgent.onEvent(context, "sy_k2xmxq_02_2")
                                })
                                .setNegativeButton("取消", View.OnClickListener { activity.tipsDialog1?.dismiss() })
                                .create()
                        activity.tipsDialog1?.show()
                    } else {
                        // 弹出 对话框
                        activity.tipsDialog1 = UniversalTipsDialogNew.Builder(context)
                                .setTitle("查找项目联系方式")
                                .setSecondaryMessage("您今天的查询次数已用完，明天再来查询吧～")
                                .setPrimaryMessage("每天最多可查" + xfsBean.allcount + "次，剩余<font color='#ffd100'><big><big>" + xfsBean.count + "</big></big></font>次")
                                .setPositiveButton("好的", View.OnClickListener { activity.tipsDialog1?.dismiss() })
                                .create()
                        // With a count of zero, the feedback call cannot be reached, because this
                        // dialog only dismisses itself.
                        activity.tipsDialog1?.show()
                    }
                }
            }

        }, activity.context)
    }
}
