/*
 * Base class for objects that page scripts call through @JavascriptInterface methods. Each plugin
 * holds the host context and a string parameter map that scripts read with getParameter. Most
 * methods start an activity or service directly, or post an event-bus event for the host screen to
 * act on. A static selected-file path and a static progress dialog are shared by all instances:
 * the host writes the path, getSelectFile and uploadFile read it, uploadFile opens the dialog and
 * the host's upload-result handlers close it. Bridge methods run on the web view's script thread,
 * not on the UI thread.
 */
package com.ralvatra.activity.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.SinglePhotoViewActivity;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.events.CheckAllCommentsEvent;
import com.ralvatra.events.CheckErrorCorrectionEvent;
import com.ralvatra.events.DownloadBpEvent;
import com.ralvatra.events.InitProTabsInfoEvent;
import com.ralvatra.events.ProjectDetailBaseEvent;
import com.ralvatra.events.ProjectDetailCallPhoneEvent;
import com.ralvatra.events.ProjectDetailIntentEvent;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.events.ScrollToYInScrollViewEvent;
import com.ralvatra.events.SelectFileEvent;
import com.ralvatra.service.UploadFileService;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.customdialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class JsPluginForH5 {
    /**
     * Holds the last file path picked through the host screen; an empty string means no file is
     * held.
     */
    public static String selectFile = "";
    @SuppressLint("StaticFieldLeak")
    private static CustomProgressDialog mDialog;

    public static void showRoundProcessDialog(int resId, Context context) {
        // Each call replaces the single stored dialog. showRoundProcessDialogCancel acts only on
        // the latest one and does nothing before the first call.
        mDialog = new CustomProgressDialog(context, resId);
    }

    public static void showRoundProcessDialogCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public JsPluginForH5(){
    }

    public JsPluginForH5(Context context) {
        this.context = context;
    }

    public JsPluginForH5(Context context, Map<String, String> paramterMap) {
        this.context = context;
        // A null map leaves the default empty map in place, so getParameter returns null for any
        // key instead of failing.
        if (paramterMap != null) {
            this.paramMap = paramterMap;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    private Map<String, String> paramMap = new HashMap<>();

    public void setParameterMap(Map<String, String> paramterMap) {
        // Stores the caller's map itself, so any later change to that map is seen by getParameter.
        this.paramMap = paramterMap;
    }

    @JavascriptInterface
    public String getParameter(String key) {
        return paramMap.get(key);
    }

    @JavascriptInterface
    public String getCtitleHeight(){
        // Returns the toolbar height in pixels as float text; for example, 48dp at density 2.0
        // gives "96.0".
        return new StringBuilder().append(getContext().getResources().getDimension(R.dimen.transparent_toolbar_height)).toString();
    }

    /**
     * 获取文件
     */
    @JavascriptInterface
    public String getSelectFile() {
        File f = new File(selectFile);
        // The existence check is only logged; the path is returned either way, and it is empty
        // when nothing has been picked.
        PemLog.pLog("------",selectFile + "------f.exists()=="+f.exists());

        return selectFile;
    }

    @JavascriptInterface
    public void showToast(String content){
        ToastUtil.toastShort(getContext(),content);
    }
    /**
     * 关闭当前activity
     */
    @JavascriptInterface
    public void finishActivity(){
        // The context must be a BaseActivity. The refresh events are posted before the activity
        // finishes so that the screens underneath can reload their data.
        BaseActivity activity = (BaseActivity) context;
        EventBus.getDefault().post(new RefershProjectEvent());
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        activity.finish();

    }

    @JavascriptInterface
    public void go(String routinePathOrUrl, String bundle) { //路由，路径或者url

        BaseActivity activity = (BaseActivity) context;
        // Routing is delegated to the host activity, and any screen it opens gets JSPluginDefault
        // as its plugin.
        activity.goURL(routinePathOrUrl, bundle,JSPluginDefault.class);
    }
    @JavascriptInterface
    public void uploadFile(String fileInput){
        // The shared path is taken and cleared before anything else, so each picked file is used
        // for one upload attempt at most. If the file does not exist, a toast is shown and no
        // upload starts.
        String filePath=selectFile;
        selectFile="";
        File f = new File(filePath);
        if(!f.exists()){
            ToastUtil.toast(context,"您上传的文件不存在！");
            return;
        }
        JsPluginForH5.showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading,context);;
        // The upload runs in UploadFileService; its success or failure events close the dialog
        // opened just above.
        Intent intent = UploadFileService.newIntent(context, filePath);
        context.startService(intent);

    }
    @JavascriptInterface
    public void intentPreview(String url){

        Intent intent = SinglePhotoViewActivity.newIntent(context, url);

        ((BaseActivity) context).startActivity(new Intent(intent));
    }

    @JavascriptInterface
    public void intentToBeower(String url){
        // Empty URLs are ignored; anything else opens in whatever app handles ACTION_VIEW for it.
        if(StringUtils.isEmpty(url)){
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }
    @JavascriptInterface
    public void intentToBeowerTYC(String url){
        if(StringUtils.isEmpty(url)){
            return;
        }
        // Records an analytics event before opening the link; otherwise this is the same as
        // intentToBeower.
        MobclickAgent.onEvent(context, "sy_k1xmxq_16_1");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void selectFileByAndroid(){
        // H5Activity answers this event by opening the upload screen.
        EventBus.getDefault().post(new SelectFileEvent());

    }
    @JavascriptInterface
    public void onScrollToY(float percentage,float tabNum){

        EventBus.getDefault().post(new ScrollToYInScrollViewEvent(percentage,tabNum));
    }

    @JavascriptInterface
    public void initProTabsInfo(String tabsInfo){
        EventBus.getDefault().post(new InitProTabsInfoEvent(tabsInfo));
    }

    /**
     * jsApi--通讯通用转发接口
     */
    @JavascriptInterface
    public void pdaUniversalEvent(String dataStr){
        PemLog.pLog("pdaUniversalEvent" , "响应调用接口" + dataStr);
        // Parses the JSON text into a BeanUniversalEvent and forwards it unchanged to the event
        // bus.
        BeanUniversalEvent universalEvent = JSON.parseObject(dataStr,BeanUniversalEvent.class);

        EventBus.getDefault().post(new ProjectDetailBaseEvent(universalEvent));
    }

    /**
     * 跳转到pda内部的业务事件
     */
    @JavascriptInterface
    public void pdaIntentToPda(String project){
        PemLog.pLog("pdaIntentToPda" , "响应调用接口" + project);
        // An empty project string is ignored; otherwise it is parsed from JSON and posted for the
        // host screen to navigate.
        if(!TextUtils.isEmpty(project)) {
            BeanProject beanProject = JSON.parseObject(project, BeanProject.class);
            EventBus.getDefault().post(new ProjectDetailIntentEvent(beanProject));
        }
    }


    @JavascriptInterface
    public void checkErrorCorrection(String id,String tips){
        MobclickAgent.onEvent(context, "sy_k1xmxq_10_2");
        EventBus.getDefault().post(new CheckErrorCorrectionEvent(id,tips));
    }
    @JavascriptInterface
    public void downloadBpListener(String filename,String name,String zj){
        PemLog.pLog("downloadBpClick" , "响应调用接口filename--->" + filename + " name--->"+name);

        // The constructor takes filename, name, zj in that order, and H5Activity reads all three
        // to build the download popup.
        EventBus.getDefault().post(new DownloadBpEvent(filename,name,zj));
    }
    /**
     * 下载商业计划书
     */
    @JavascriptInterface
    public void downloadBusinessPlanListener(){
        PemLog.pLog("downloadBusinessPlanListener" , "响应现在商业计划书接口");
        // Posts the event without file details, unlike downloadBpListener.
        EventBus.getDefault().post(new DownloadBpEvent());
    }
    @JavascriptInterface
    public void checkAllComments(){
        PemLog.pLog("checkAllComments" , "checkAllComments");
        EventBus.getDefault().post(new CheckAllCommentsEvent());
    }
    @JavascriptInterface
    public void callPhone(){
        PemLog.pLog("callPhone" , "checkAllComments");
        EventBus.getDefault().post(new ProjectDetailCallPhoneEvent());
    }

    /**
     * pda接口
     */
    @JavascriptInterface
    public String getServerAddr(){
        // These getters return fixed base addresses that the page builds its request and image
        // URLs from.
        return "http://server.example/api";
    }

    /**
     * 图片前缀地址
     */
    @JavascriptInterface
    public String getImageUrlAddr(){
        return "http://203.0.113.10:6677/";
    }
/**
 * pem接口
 */
@JavascriptInterface
public String getBaseServerAddr(){
    return "http://server.example";
}
}
