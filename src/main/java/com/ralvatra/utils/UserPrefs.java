/*
 * Reads and writes the legacy pages' user settings through SharedPreferences. Role, user name and
 * device id calls go straight to SharedPreferencesUtils. Every other value lives in the private
 * user_prefs file: it is read with a default and written through put or removed. Strings default
 * to an empty string and flags to false, except the first-visit-to-project-management flag, which
 * defaults to true. Each method takes a Context and opens the file again, so this class keeps no
 * state of its own.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 旧版页面的用户数据。角色、用户名、设备id 与 SharedPreferencesUtils 共用同一份数据，其余存在 user_prefs 里
 */
public class UserPrefs {

    private static final String SP_NAME = "user_prefs";
    private static final String KEY_EMAIL = "useremail";
    private static final String KEY_INVEST_AUTH_SUBMIT = "invest_auth_submit";
    private static final String KEY_AUTH_INFO = "auth_info_location";
    private static final String KEY_ORGNIZE_HISTORY = "orgnize_history";
    private static final String KEY_PROJECT_HISTORY = "project_history";
    private static final String KEY_FIRST_TO_MANAGER = "first_to_manager_and_create_project";
    private static final String KEY_FIRST_CREATE_PROJECT = "first_create_project";

    /**
     * Opens the private user_prefs file on each call and holds no reference to it.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read right after a set sees the new value, but a failed disk write is not reported.
     */
    private static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getRole(Context context) {
        return SharedPreferencesUtils.getRole(context);
    }

    public static void setRole(Context context, int role) {
        SharedPreferencesUtils.setRole(context, role);
    }

    public static String getUserName(Context context) {
        return SharedPreferencesUtils.getUserName(context);
    }

    public static void setUserName(Context context, String userName) {
        SharedPreferencesUtils.setUserName(context, userName);
    }

    public static String getPemDeviceId(Context context) {
        return SharedPreferencesUtils.getPemdeviceId(context);
    }

    public static String getUseremail(Context context) {
        return sp(context).getString(KEY_EMAIL, "");
    }

    public static void setUseremail(Context context, String email) {
        put(context, KEY_EMAIL, email);
    }

    //投资人认证资料是否提交过（未提交时离开页面要把填写的内容存在本地）
    public static boolean getInvestAuthSubmitStatus(Context context) {
        return sp(context).getBoolean(KEY_INVEST_AUTH_SUBMIT, false);
    }

    public static void setInvestAuthSubmitStatus(Context context, boolean submitted) {
        put(context, KEY_INVEST_AUTH_SUBMIT, submitted);
    }

    //本地保存的认证资料（json）
    public static String getAuthInfoLoaction(Context context) {
        // Returns whatever json string the caller stored; an empty string means nothing was saved.
        return sp(context).getString(KEY_AUTH_INFO, "");
    }

    public static void setAuthInfoLoaction(Context context, String json) {
        put(context, KEY_AUTH_INFO, json);
    }

    //搜索机构的历史
    public static String getOrgnizeHistory(Context context) {
        return sp(context).getString(KEY_ORGNIZE_HISTORY, "");
    }

    public static void setOrgnizeHistory(Context context, String history) {
        put(context, KEY_ORGNIZE_HISTORY, history);
    }

    public static void removeOrgnizeHistory(Context context) {
        // Removing the key makes the next getOrgnizeHistory return the empty default, the same as
        // if nothing had ever been saved.
        sp(context).edit().remove(KEY_ORGNIZE_HISTORY).apply();
    }

    //搜索项目的历史
    public static String getProjectHistory(Context context) {
        return sp(context).getString(KEY_PROJECT_HISTORY, "");
    }

    public static void setProjectHistory(Context context, String history) {
        put(context, KEY_PROJECT_HISTORY, history);
    }

    public static void removeProjectHistory(Context context) {
        sp(context).edit().remove(KEY_PROJECT_HISTORY).apply();
    }

    //是否第一次进入项目管理（第一次时先显示引导页）
    public static boolean getFirstToManagerAndCreateProject(Context context) {
        // Defaults to true, so a fresh install counts as the first visit until the flag is set to
        // false.
        return sp(context).getBoolean(KEY_FIRST_TO_MANAGER, true);
    }

    public static void setFirstToManagerAndCreateProject(Context context, boolean first) {
        put(context, KEY_FIRST_TO_MANAGER, first);
    }

    public static void setFirstCreateProject(Context context, boolean first) {
        put(context, KEY_FIRST_CREATE_PROJECT, first);
    }
}
