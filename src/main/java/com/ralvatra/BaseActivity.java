/*
 * Gives every subclass one progress dialog held in a field. It is built on the first request,
 * reshown on later ones, and dismissed in onPause so it does not stay up behind another screen. H5
 * pages open through one path: goURL turns a JSON text into a string map, and createH5Intent puts
 * the URL, the plugin class and each map entry into the intent extras; the calling activity then
 * finishes. Other helpers wrap the input-method service, the theme's action-bar size and
 * HttpUtils.postJson. The memory callbacks only log.
 */
package com.ralvatra;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.activity.commons.H5Activity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.view.customdialog.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends BaseAppCompatActivity{

    /**----------------------打开H5页面  start----------------------------**/
    public final static String H5_URL = "__url__";

    /**
     * Extra key for the plugin Class, which putExtra stores as a Serializable because Class
     * implements Serializable.
     */
    public final static String H5_JsPluginClass = "__jspluginclass__";

    /**
     * One dialog per activity instance; after the first call it is reused, not recreated.
     */
    private CustomProgressDialog mDialog;
    /**-----创建网络等待的dialog,防止多次生成，新建一个静态锁 ----*/
    public void showRoundProcessDialog(int layoutResID) {
        // Locks on the dialog class object, so calls from every activity pass through the same
        // monitor, not just this one.
        synchronized (CustomProgressDialog.class) {
            if (mDialog == null) {
                // Only the first call constructs the dialog, and its layout is fixed then; a
                // different layoutResID passed later is ignored.
                mDialog = new CustomProgressDialog(this, layoutResID);
            } else {
                mDialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps a waiting dialog from lingering when another screen comes to
        // the front.
        showRoundProcessDialogCancel();
    }
    public void showRoundProcessDialogCancel() {
        //对话框存在
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Skips the call when nothing holds focus, because the window token is taken from the
        // focused view.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //返回键跳转
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // The back key finishes the activity here and returns without calling super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 动作条的大小
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();

        int[] actionBarSizeAttr = new int[] { R.attr.actionBarSize };
        int indexOfAttrActionBarSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, actionBarSizeAttr);
        // Gives -1 when the theme supplies no actionBarSize value.
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrActionBarSize, -1);
        // The TypedArray has to be recycled after reading; the size is already held in an int.
        a.recycle();
        return actionBarSize;
    }

    /**
     * Post json
     */
    protected void postJson(String uri,
                            Map<String, Object> params,
                            BaseStringCallback baseStringCallback) {
        HttpUtils.postJson(uri, params, baseStringCallback,context);
    }

    /**
     * A fresh mutable map per call, so each request builds its own parameters.
     */
    protected Map<String, Object> createParamsMap() {
        return new HashMap<>();
    }

    public void startActivity(Class<? extends Activity> targetClazz) {
        Intent intent = new Intent(this, targetClazz);
        startActivity(intent);
    }

    /**----------------------打开H5页面  start----------------------------*/
    public Intent createH5Intent(String url, Map<String, String> stringStringMap,Class<?> jsPluginClass) {
        // Uses H5Activity as the target.
        return createH5Intent(H5Activity.class, url,stringStringMap,jsPluginClass);
    }

    //所有的webview打开相同的activity
    public Intent createH5Intent(Class<?> cls, String url, Map<String, String> stringStringMap,Class<?> jsPluginClass) {
        // Map entries are written after the URL and plugin class, so a map key equal to H5_URL or
        // H5_JsPluginClass overwrites those extras.
        Intent intent = new Intent(this, cls);
        intent.putExtra(H5_URL, url);
        intent.putExtra(H5_JsPluginClass,jsPluginClass);//绑定jsplugin
        // A null map adds no extras beyond the URL and plugin class.
        if (stringStringMap != null) {
            for (Map.Entry<String, String> stringStringEntry : stringStringMap.entrySet()) {
                intent.putExtra(stringStringEntry.getKey(),
                        stringStringEntry.getValue());
            }
        }
        return intent;
    }

    /**
     * url 打开H5界面
     *
     * @param url 地址
     */
    public void goURL(String url,String params,Class<?> jsPluginClass) {
        // An empty or missing params string leaves the map empty. A text such as
        // {"id":"7","type":"a"} becomes the extras id=7 and type=a, and non-string values are
        // turned into strings by getString.
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(params)) {
            // Text that is not a JSON object makes parseObject throw, so no page is opened and the
            // activity is not finished.
            JSONObject jsonObject = JSON.parseObject(params);
            for (String key : jsonObject.keySet()) {
                map.put(key, jsonObject.getString(key));
            }
        }
        startActivity(createH5Intent(url, map,jsPluginClass));
        // Finishing after the start means pressing back on the H5 page does not return here.
        finish();
    }

    /**
     * Each known trim level is only logged and nothing is released; unknown levels are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_COMPLETE:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_COMPLETE");
                break;
            case TRIM_MEMORY_MODERATE:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_MODERATE");
                break;
            case TRIM_MEMORY_BACKGROUND:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_BACKGROUND");
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_UI_HIDDEN");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_RUNNING_CRITICAL");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_RUNNING_LOW");
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                PemLog.pLog("BaseActivity--", "onTrimMemory-----level = " + level + " -->TRIM_MEMORY_RUNNING_MODERATE");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only logs; nothing is freed here.
        PemLog.pLog("BaseActivity--", "onLowMemory-----被回收");
    }
}
