/*
 * Shared constants for the older pages: the result code field and its success value in API
 * responses, the share-source marker, default avatars, tab titles and the placeholder text for an
 * empty project chat.
 */
package com.ralvatra.utils;

import android.content.Context;

import com.ralvatra.R;

public class Constants {

    //接口返回 json 中结果码的字段名和正常值
    public static final String API_RESP_CODE = "resultcode";
    public static final int API_CODE_NORMAL = 1;

    //当前分享的来源（SharePopupWindow 打开时设置，WXEntryActivity 收到微信回调时读取）
    public static int Type_ShareFromDefault = 0;

    //没有头像时使用的默认头像
    public static final int[] defaultInvestorImgs = {R.mipmap.default_investor_img8};

    //项目管理详情页的分页
    public static final String[] PROJECT_MANAGER_DETAIL_TABS = {"精准推荐", "投递记录"};

    /**
     * 项目聊天还没有消息时显示的提示，投资人（角色 100）和项目方看到的不同
     */
    public static String getAutoChatMessageTips(Context context, String projectzj, String projectName) {
        // A null project name shows as empty quotes rather than "null".
        String name = projectName == null ? "" : projectName;
        if (SharedPreferencesUtils.getRole(context) == 100) {
            return "您已发起对「" + name + "」项目的咨询，项目方会尽快回复您";
        }
        return "投资人正在咨询「" + name + "」项目，请及时回复";
    }
}
