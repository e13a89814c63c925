/*
 * Gives the company main screen's bottom tab labels and icon resources as two arrays matched by
 * index.
 */
package com.ralvatra.utils;

import com.ralvatra.R;

/**
 * 旧版（企业端）主界面底部三个 tab 的文字和图标
 */
public class TabResources {

    /**
     * Each call builds a new array, so a caller may change it freely.
     */
    public static String[] getCompanyTabsTxt() {
        return new String[]{"项目", "发现", "我的"};
    }

    public static int[] getCompanyTabsImgs() {
        return new int[]{R.mipmap.info_icon_project_management2, R.mipmap.mine_huodong, R.mipmap.icon_head_portrait};
    }
}
