/*
 * Receives push broadcasts and turns them into app actions: registration, connection and plain
 * notification events are only logged, custom messages are dispatched by their objtype through
 * refreshAuthStatus, and opened notifications trigger a server check followed by navigation.
 * reCheck posts the device data to the check endpoint, and CheckCallback handles the reply by
 * storing the returned user data in SharedPreferences through initLocalData and then, unless only
 * a data refresh was asked for, opening an Activity through intntToActivity. The three objtype
 * handlers each parse the JSON extra into a BeanNotificationExtra, and they share state only
 * through SharedPreferences, EventBus events and the activity stack.
 */
package com.ralvatra.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ralvatra.PemApplication;
import com.ralvatra.activity.ChaKanXiangMuLiangBangActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;
import com.ralvatra.activity.mine.WoDeHuoDongActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivityV490;
import com.ralvatra.activity.project.ProjectInboxActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanLoginV330;
import com.ralvatra.bean.BeanNotificationExtra;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent2;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.utils.greendao.DaoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JiGuang推送消息接收器
 */

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * Branches on the intent action; only custom messages and opened notifications change app
     * state, and every other action, known or not, just writes a log line.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent with no extras is ignored entirely, including its action.
        if (bundle != null) {
            PemLog.pLog(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // The registration id is only logged here and is not stored.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PemLog.pLog(TAG, "[JPushReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                PemLog.pLog(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // A custom message carries its payload in the extra JSON, which refreshAuthStatus
                // parses for objtype.
                refreshAuthStatus(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                PemLog.pLog(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //reCheck刷新登录信息后再根据消息类型跳转页面
                reCheck(context, bundle, false);
                // Analytics is recorded at once from the extra and does not wait for the
                // asynchronous check that reCheck starts just above.
                mobclickAgent(context, bundle);
                PemLog.pLog(TAG, "[JPushReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                PemLog.pLog(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                PemLog.pLog(TAG, "[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                PemLog.pLog(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        }
    }

    /**
     * 极光推送过来的消息进行业刷新和弹toast handle
     * @param context 上下问
     * @param bundle 消息传递的参数
     */
    private void refreshAuthStatus(Context context, Bundle bundle) {
        // Reacts to a custom message by its objtype; types with no case here still reach the two
        // event posts after the switch.
        String extraStr = bundle.getString("cn.jpush.android.EXTRA");
        PemLog.pLog(TAG, "refreshAuthStatus" + extraStr);
        BeanNotificationExtra notificationExtra = JSON.parseObject(extraStr, BeanNotificationExtra.class);
        if(notificationExtra!=null){
            // A null objtype becomes the text "null" and matches no case, so only the events after
            // the switch are posted.
            switch (String.valueOf(notificationExtra.objtype)){
                case "11":
                    // Type 11 refreshes the tab red dot only when an IM username is stored,
                    // meaning a user is logged in.
                    if(!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))){
                        EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
                    }
                    break;
                case "21":
                case "22":
                    // Types 21 and 22 run the full check, so a received message can itself open an
                    // Activity through intntToActivity without a tap.
                    reCheck(context, bundle, false);
                    break;
                case "23":
                    Intent intentMainTab = new Intent(context, MainTabActivity.class);
                    intentMainTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMainTab);
                    break;
                case "24":
                case "25":
                case "31":
                    // These types only refresh the stored user data; with onlyCheck true the
                    // callback stops after initLocalData.
                    reCheck(context, bundle, true);
                    break;
                //清空未读数
                case "32":
                    // The conversation is looked up by the stored XXCZ userzj; when none exists
                    // only the re-check runs.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(SharedPreferencesUtils.getXXCZUserzj(context));
                    if(conversation!=null){
                        conversation.markAllMessagesAsRead();
                    }
                    reCheck(context, bundle, true);
                    break;
                //账号被禁用
                case "35":
                    // User data is reset before RegisterActivity opens, with isRelogin set so that
                    // screen knows it follows a disabled account.
                    SharedPreferencesUtils.resetPemUserData(context);
                    Intent intentRegister = new Intent(context, RegisterActivity.class);
                    intentRegister.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentRegister.putExtra("isRelogin", true);
                    context.startActivity(intentRegister);
                    ToastUtil.toast(context, "账号被禁用！");
                    break;
            }
            //"11"和“21”两种对影响“我”这个标签的更新没有任何影响
            if (!"11".equals(notificationExtra.objtype) && !"21".equals(notificationExtra.objtype)) {
                EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
            }
            // The home logo refresh is posted for every parsed message, whatever its type.
            EventBus.getDefault().post(new NotifyRefreshHomeLogo());
        }
    }

    /**
     * 极光推送点击后根据消息类型跳转到对应的Activity
     * @param context 上下文
     * @param bundle 消息传递的参数
     */
    private void intntToActivity(Context context, Bundle bundle) {
        // Runs only after a check reply with resultcode of zero or more, so the role read below is
        // the one initLocalData just stored.
        String extraStr = bundle.getString("cn.jpush.android.EXTRA");
        PemLog.pLog(TAG, "extraStr" + extraStr);
        BeanNotificationExtra notificationExtra = JSON.parseObject(extraStr, BeanNotificationExtra.class);
        if(notificationExtra!=null){
            // Unknown types and a null objtype fall to the default case and open the main tab;
            // only type 11 opens nothing.
            switch (String.valueOf(notificationExtra.objtype)){
                case "11":
                    break;
                case "21":
                    // The role switch clears notifications, finishes the tracked activities and
                    // deletes the local database before the main tab is opened fresh.
                    JPushUtil.clearAllNotifications(context);
                    BaseAppManager.getInstance().clear();
                    //清除本地数据库
                    DaoManager daoManager = DaoManager.getInstance();
                    // The DaoManager is given the context through init before deleSQL is called on
                    // it.
                    daoManager.init(context);
                    daoManager.deleSQL();
                    Intent intentMainTab = new Intent(context, MainTabActivity.class);
                    intentMainTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMainTab);
                    // Role values 100, 200 and 300 each select their own toast text; any other
                    // value shows the generic message.
                    if(SharedPreferencesUtils.getRole(context)==100){
                        ToastUtil.toast(context, "您的用户身份已经切换投资人！");
                    }else if(SharedPreferencesUtils.getRole(context)==200){
                        ToastUtil.toast(context, "您的用户身份已经切换创业者！");
                    }else if(SharedPreferencesUtils.getRole(context)==300){
                        ToastUtil.toast(context, "您的用户身份已经切换财务顾问！");
                    }else{
                        ToastUtil.toast(context, "您的用户身份已经切换");
                    }
                    break;
                case "23":
                    Intent intentMainTab2 = new Intent(context, MainTabActivity.class);
                    intentMainTab2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMainTab2);
                    break;
                case "24":
                case "25":
                    context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "26":
                    context.startActivity(new Intent(context, ProjectInboxActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "27":
                    // For example role 100 opens RecommendProjectActivity, role 200 opens
                    // ProjectManagerActivity, and role 300 clears the stack and opens the main
                    // tab.
                    if(SharedPreferencesUtils.getRole(context)==100){
                        context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else if(SharedPreferencesUtils.getRole(context)==200){
                        context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else{
                        BaseAppManager.getInstance().clear();
                        context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
                case "28":
                case "43":
                    // Unlike type 27, every role other than 100, including 300, goes to
                    // ProjectManagerActivity here.
                    if(SharedPreferencesUtils.getRole(context)==100){
                        context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else{
                        context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
                case "29":
                case "30":
                case "22":
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "31":
                    // Skipped while the auth screen is already on top, so a second copy is not
                    // stacked over it.
                    if (!PemApplication.isAuthActivityTop) {
                        context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
                case "32":
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "33":
                    context.startActivity(new Intent(context, ChaKanXiangMuLiangBangActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "34":
                    context.startActivity(new Intent(context, NiMingTongZhiActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "38":
                    context.startActivity(new Intent(context, WoDeYueJianActivityV490.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "41":
                case "42":
                    context.startActivity(new Intent(context, WoDeHuoDongActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "45":
                    context.startActivity(new Intent(context, MemberPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "46":
                    context.startActivity(new Intent(context, PurchaseRecordsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "47":
                    context.startActivity(new Intent(context, MemberPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                // The default case clears the tracked activities first, so the main tab opens
                // without older screens under it.
                default:
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;

            }
        }
    }


    /**
     * 进行友盟统计
     */
    private void mobclickAgent(Context context, Bundle bundle) {
        // Sends one analytics event per objtype; types with no case here, and a null objtype, send
        // nothing.
        String extraStr = bundle.getString("cn.jpush.android.EXTRA");
        PemLog.pLog(TAG, "extraStr" + extraStr);
        BeanNotificationExtra notificationExtra = JSON.parseObject(extraStr, BeanNotificationExtra.class);
        if(notificationExtra!=null){
            switch (String.valueOf(notificationExtra.objtype)){
                case "11":
                    break;
                case "23":
                    MobclickAgent.onEvent(context, "ts_wntj_01_2");
                    break;
                case "26":
                    MobclickAgent.onEvent(context, "ts_tdxm_01_2");
                    break;
                case "27":
                case "28":
                    MobclickAgent.onEvent(context, "ts_xm_01_3");
                    break;
                case "29":
                    MobclickAgent.onEvent(context, "ts_fazc_01_4");
                    break;
                case "22":
                case "24":
                case "25":
                    MobclickAgent.onEvent(context, "ts_sfrz_01_2");
                    break;
                case "30":
                case "31":
                    MobclickAgent.onEvent(context, "ts_sfrz_01_4");
                    break;
            }
        }
    }

    /**
     * 在新任务中启动Activity
     *
     * @param context  上下文
     * @param activity 需要启动的Activity
     */
    protected void startNewActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打印所有的 intent extra 数据
     */
    private static String printBundle(Bundle bundle) {
        // Builds a log text of every extra; typed keys are read with their own getter so the value
        // appears as an int or a boolean.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("/nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("/nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    // An empty extra writes a note and moves on to the next key without appending
                    // anything for this one.
                    if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                        PemLog.pLog(TAG, "This message has no Extra data");
                        continue;
                    }

                    // Malformed extra JSON is logged and adds nothing, and the other keys are
                    // still printed.
                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            // Each JSON field becomes its own entry, prefixed with the outer extra
                            // key, so an extra with three fields adds three entries.
                            sb.append("/nkey:").append(key).append(", value: [")
                                    .append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                        }
                    } catch (JSONException e) {
                        PemLog.pLog(TAG, "Get message extra JSON error!");
                    }
                    break;
                default:
                    // Any other key is read as a string, so a non-string value appears as null in
                    // the log.
                    sb.append("/nkey:").append(key).append(", value:").append(bundle.getString(key));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 接口：check
     * 作用：重新获取登录用户信息
     */
    private void reCheck(Context context, Bundle bundle, boolean onlyCheck) {
        //接口引数
        Map<String, Object> params = new HashMap<>();
        // The check sends the device type, the app version code and the stored device id; the
        // reply carries the user data and the version flag.
        params.put(Keys.Devicetype, "android");
        params.put(Keys.Appversion, CommonUtils.getVersionCode(context));
        params.put(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context));
        HttpUtils.check("https://app-server.example/api/commons/check", params, new CheckCallback(context, bundle, onlyCheck), context);
    }

    /**
     * Holds the push bundle so the reply handler can re-read the extra, and onlyCheck to choose
     * between a data refresh and a refresh followed by navigation.
     */
    class CheckCallback extends BaseStringCallback {
        Bundle bundle;
        boolean onlyCheck;
        CheckCallback(Context context, Bundle bundle, boolean onlyCheck) {
            super(context);
            this.bundle = bundle;
            this.onlyCheck = onlyCheck;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A reply that is not normal JSON ends handling here, so neither stored data nor
            // navigation changes.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // continueFlag is inherited from BaseStringCallback and must be true after its
            // onResponse for this handler to go on.
            if (!continueFlag) {
                return;
            }
            BeanLoginV330 beanLoginV330 = JSON.parseObject(response, BeanLoginV330.class);

            //查看只用刷数据
            if(onlyCheck){
                // In refresh-only mode the version flag and the resultcode test are skipped;
                // initLocalData alone updates the stored data.
                initLocalData(context, beanLoginV330, bundle);
                return;
            }
            /**
             * 版本控制更新逻辑:
             */
            //（1）是否需要刷新版本
            if ("1".equals(beanLoginV330.versionflag)) {
                // Only the exact text "1" sets the version check flag; any other value, including
                // null, clears it.
                SharedPreferencesUtils.setCheckVersionFlag(context, true);
            } else {
                SharedPreferencesUtils.setCheckVersionFlag(context, false);
            }
            //resultcode <0为非法用户，需清除本地用户数据
            if (beanLoginV330.resultcode < 0) {
                //清除本地推送消息
                JPushUtil.clearAllNotifications(context);
                SharedPreferencesUtils.resetPemUserData(context);
                BaseAppManager.getInstance().clear();
                // An invalid user ends on a fresh main tab with user data reset and no navigation
                // by message type.
                startNewActivity(context, MainTabActivity.class);
            } else {
                // Data is stored first because intntToActivity reads the role saved here, for
                // types 21, 27, 28 and 43.
                initLocalData(context, beanLoginV330, bundle);
                intntToActivity(context, bundle);
            }
        }
    }
    /**
     * Copies the check reply into SharedPreferences, then posts the new-message events when the
     * push extra is type 32.
     */
    private void initLocalData(Context context, BeanLoginV330 beanBase, Bundle bundle) {
        if(beanBase.userinfo!=null){
            //set userinfo
            SharedPreferencesUtils.setRole(context, beanBase.userinfo.datatype);
            SharedPreferencesUtils.setRoleApplyStatus(context, beanBase.userinfo.applystatus);
            SharedPreferencesUtils.setImLoginUsername(context, beanBase.userinfo.userzj);
            // An empty device id from the server keeps the stored one rather than overwriting it.
            if (!TextUtils.isEmpty(beanBase.pemdeviceid)) {
                SharedPreferencesUtils.setPemdeviceId(context, beanBase.pemdeviceid);
            }
            SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(beanBase.userinfo.impassword) ? "123456" : beanBase.userinfo.impassword);
            SharedPreferencesUtils.setUserImage(context, beanBase.userinfo.logo);
            SharedPreferencesUtils.setUserNickName(context, beanBase.userinfo.nickname);
            SharedPreferencesUtils.setUserCompany(context, beanBase.userinfo.corpname);
            SharedPreferencesUtils.setUserPosition(context, beanBase.userinfo.position);
            //set xxcz
            if (beanBase.xxcz != null) {
                SharedPreferencesUtils.setXXCZUserzj(context, beanBase.xxcz.userzj);
                SharedPreferencesUtils.setXXCZNickname(context, beanBase.xxcz.nickname);
                SharedPreferencesUtils.setXXCZUserlogo(context, beanBase.xxcz.userlogo);
            }
        }else{
            // A reply without userinfo resets all stored user data.
            SharedPreferencesUtils.resetPemUserData(context);
        }
        BeanNotificationExtra notificationExtra = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"), BeanNotificationExtra.class);
        if(notificationExtra!=null){
            // Both new-message events are posted for type 32 in either check mode, after the
            // stored data is updated.
            if("32".equals(notificationExtra.objtype)){
                EventBus.getDefault().post(new NewMessageReceivedEvent());
                EventBus.getDefault().post(new NewMessageReceivedEvent2());
            }
        }
    }

}
