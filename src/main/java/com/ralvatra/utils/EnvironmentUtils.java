/*
 * Device and session helpers. updateToken stamps the token creation time in preferences as epoch
 * milliseconds, and getTokenExpiredStatus compares that stamp with the clock to classify the token
 * as normal, about to expire or expired. The other methods read the device id, build an ASCII-only
 * device description, and copy a bundled area list asset into preferences.
 */
package com.ralvatra.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class EnvironmentUtils {

    /**
     * Saves the current time as a decimal string of milliseconds, which getTokenExpiredStatus
     * parses back; from only appears in the log line.
     */
    public static void updateToken(Context context, String from, String token) {
        String currentTime = getSysDatetime() + "";
        SharedPreferencesUtils.setTokenCreateTime(context, currentTime);
        PemLog.pLog("-------------updateToken==", from + "--" + currentTime);
    }

    public static long getSysDatetime() {
        return System.currentTimeMillis();
    }

    /**
     * With no stored time the creation time counts as 0, so the age is the whole epoch and the
     * result is expired. Example: a stamp 19 minutes old gives 1,140,000 ms, which is not under
     * 1,080,000 but is under 1,200,000, so ToBeExpired is returned.
     */
    public static int getTokenExpiredStatus(Context context) {
        long currentTime = getSysDatetime();
        long tokenCreateTime = 0;
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getTokenCreateTime(context))) {
            tokenCreateTime = Long.parseLong(SharedPreferencesUtils.getTokenCreateTime(context));
        }
        long checkTime = currentTime - tokenCreateTime;
        PemLog.pLog("------------checkTime=", "currentTime=" + currentTime + ";;tokencreatetime=" + SharedPreferencesUtils.getTokenCreateTime(context) + "---" + checkTime / 1000 + "--------");

        if ( checkTime<1000*60*18){  //小于18分钟时
            return HttpUtils.TokenStatus_0_Normal;
        }else if(checkTime<1000*60*20){ //小于20分钟，大于18分钟时
            return HttpUtils.TokenStatus_N1_ToBeExpired;
        }else{
            return HttpUtils.TokenStatus_N2_Expired;
        }
    }
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context mContext) {
        try {
            // A SecurityException, raised when the phone-state permission is missing, is turned
            // into an empty string.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String IMEI=tm.getDeviceId();
            return IMEI;
        } catch (SecurityException e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Joins model, manufacturer, Android release, SDK level, version code and version name into
     * one semicolon-separated string. Any exception yields an empty string.
     */
    public static String getMobileFullInfo(Context context) {
        StringBuilder mobileinfo=new StringBuilder();
        try {
            mobileinfo.append("Model:");
            mobileinfo.append(Build.MODEL);
            mobileinfo.append(";MANUFACTURER:");
            mobileinfo.append(Build.MANUFACTURER);
            mobileinfo.append(";AndroidVERSION:");
            mobileinfo.append(Build.VERSION.RELEASE);
            mobileinfo.append(";SDKVERSION:");
            mobileinfo.append(Build.VERSION.SDK);
            mobileinfo.append(";PEM_ANDROID;");
            mobileinfo.append(CommonUtils.getVersionCode(context));
            mobileinfo.append(",v");
            mobileinfo.append(CommonUtils.getVersionName(context));

            StringBuilder sb = new StringBuilder();
            int len = mobileinfo.length();
            for (int i = 0; i < len; i++) {
                char c = mobileinfo.charAt(i);
                if (c > 31 && c < 127) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            mobileinfo = sb;
            PemLog.pLog("mobileinfo", mobileinfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return mobileinfo.toString();
    }
    /**
     * Copies the whole area/area.txt asset, decoded as UTF-8, into preferences, with the buffer
     * sized from available(). An IOException, such as a missing asset, is rethrown as a
     * RuntimeException.
     */
    public static void initAreaData(Context mContext){
        try {
            InputStream is = mContext.getAssets().open("area/area.txt");
            // 获取文件的字节数
            int lenght = is.available();
            // 创建byte数组
            byte[] buffer = new byte[lenght];
            // 将文件中的数据读到byte数组中
            is.read(buffer);
            is.close();
            SharedPreferencesUtils.setAreaListData(mContext, new String(buffer,"UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
