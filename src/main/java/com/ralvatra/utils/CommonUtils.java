/*
 * Collects static helpers for the older pages: regex input checks, a JSON shape check before
 * fastjson parsing, app version lookup, intents for the dialer, browser and WeChat, clipboard
 * copy, a camera availability probe and an amount-input watcher. Apart from the compiled patterns,
 * nothing is kept between calls.
 */
package com.ralvatra.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9, so "13812345678" passes and
     * "12812345678" fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An optional area code (0 plus two or three digits, hyphen optional), a seven- or eight-digit
     * number, then an optional hyphen and one to six extension digits; "010-12345678-123" passes.
     */
    private static final Pattern TEL = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 判断接口返回的是否是 json 对象字符串，防止解析时崩溃
     */
    public static boolean isNormalJsonString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String s = str.trim();
        // Only object text passes, so a valid array such as "[1]" is rejected before any parse.
        if (!s.startsWith("{") || !s.endsWith("}")) {
            return false;
        }
        try {
            JSON.parseObject(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //json 对象字符串转成 Map，用作请求参数
    public static Map<String, Object> parseJsonObject2Map(String json) {
        Map<String, Object> map = new HashMap<>();
        // This parse is not guarded, so malformed text throws to the caller; check it with
        // isNormalJsonString first. A null parse result leaves the map empty.
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject != null) {
            map.putAll(jsonObject);
        }
        return map;
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    //固定电话，也接受手机号
    public static boolean checkTel(String tel) {
        return tel != null && (TEL.matcher(tel).matches() || checkMobile(tel));
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    //本地 app 的版本号
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Empty string when the package info lookup fails, the same as getVersionName.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    //打开拨号界面
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and the user still places the call. NEW_TASK lets a
        // non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //复制到剪贴板
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    //打开微信，未安装时提示
    public static void openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // No launch intent means WeChat is not installed.
        if (intent == null) {
            ToastUtil.toast(context, "请先安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //用浏览器打开站外链接，不在应用的网页里加载
    public static void openInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享用的唯一标识
    public static String getShareUUIDStr() {
        // A random UUID with its hyphens removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 相机是否可用（权限被拒绝或被占用时打开会失败）
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            // Released in finally, so the probe never keeps the camera open after a successful
            // open.
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 金额输入：最多两位小数，以 "." 开头时补 0
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Cuts the text to two decimals. For "12.345" the dot is at 2, and 6 - 1 - 2 = 3 >
                // 2, so the text becomes "12.34". setText fires this watcher again, but the
                // shortened text no longer matches, so it stops after one extra pass.
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                // ".5" becomes "0.5". The cursor is moved to the end after each rewrite, since
                // setText resets it.
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
