/*
 * Receives push-service callbacks: it stores the device token and registers it with the backend,
 * turns pass-through messages into short numeric codes and acts on them, and turns notification
 * clicks into a local broadcast. Each code goes through refreshAuthStatus, which either acts at
 * once (opening a screen, locking the account out, refreshing red dots) or calls reCheck. reCheck
 * posts stored device data to the check endpoint. CheckCallback then saves the returned profile
 * through initLocalData and, for a full check, picks a screen through intntToActivity. The shared
 * state is the SharedPreferences store, read for role, IM username and device id, and rewritten
 * from each check response.
 */
package com.ralvatra.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.support.api.push.PushReceiver;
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
import com.ralvatra.activity.project.RecommendForYouActivity;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanLoginV330;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 华为 推送消息接收器
 */

public class HuaweiPushRevicer extends PushReceiver {
    public static final String TAG = "HuaweiPushRevicer";

    /**
     * Action of the broadcast sent from onEvent, so any receiver registered for it gets the click
     * details.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";

    /**
     * 获取的当前手机Token
     *
     * @param context
     * @param token   手机设备Token
     * @param extras  扩展信息
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // belongId is only logged and plays no further part.
        String belongId = extras.getString("belongId");
        PemLog.pLog(TAG, "belongId is:" + belongId + " Token is:" + token);
        // The token is stored before any upload, so it is kept even when no user is logged in and
        // the upload below is skipped.
        SharedPreferencesUtils.setHuaWeiPushToken(context, token);

        PemLog.pLog("JPushCallbackServiceHuaweiPushRevicer", "token：" + token);

        // A non-empty stored IM username stands for a logged-in user, and only then is the token
        // sent. It goes as the alias "huawei_" followed by the token, so token abc becomes
        // huawei_abc.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
            PemLog.pLog(TAG, "getImLoginUsernameToken is:" + token);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("alias", "huawei_" + token);
            HttpUtils.postJson("https://service.example/api/userinfo/updateRegid", paramsMap, new BaseStringCallback(context) {
                // Both callbacks only defer to BaseStringCallback; nothing here acts on the result
                // of the upload.
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                }
            }, context);
        }
    }

    /**
     * 透传消息
     *
     * @param context
     * @param msg     透传消息
     * @param extras  扩展字段, 此参数默认为透传信息
     * @return
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        try {
            // The payload bytes are decoded as UTF-8 into the code string, so the bytes for "3"
            // and "2" give "32". Any decoding or handling exception is printed and swallowed, so
            // the receiver never throws.
            String content = new String(msg, "UTF-8");
            PemLog.pLog(TAG, "收到PUSH透传消息,消息内容为:" + content);
            refreshAuthStatus(context, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 数字：  11
     * 认证：  21、22、24、25
     * 管理：  31、32
     * 权益：  45、46、47
     * 用户：  35
     *
     * @param context
     * @param pushMsg
     */

    private void refreshAuthStatus(Context context, String pushMsg) {
        // A code with no case takes no branch but still reaches the event posts after the switch.
        switch (pushMsg) {
            case "11":
                //更新数字逻辑
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    // Code 11 only refreshes the main-tab red dot, and only for a logged-in user.
                    // It is excluded from the post below the switch, so it is not sent twice.
                    EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
                }
                break;
            case "21":
                //代表认证通过，需要服务器重新绑定UserInfo
            case "22":
                // Code 21 falls through to here, so both codes run a full check (onlyCheck false).
                // CheckCallback may then log the user out or change the screen.
                reCheck(context, pushMsg, false);
                break;
            case "24":
            case "25":
            case "31":
                // These codes only refresh the stored profile from the server, because
                // CheckCallback opens no screen when onlyCheck is true.
                reCheck(context, pushMsg, true);
                break;
            case "32":
                // The conversation is looked up by the stored XXCZ user key. When the chat client
                // has no such conversation, nothing is marked read.
                EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(SharedPreferencesUtils.getXXCZUserzj(context));
                if (emConversation != null) {
                    emConversation.markAllMessagesAsRead();
                }
                reCheck(context, pushMsg, true);
                break;
            case "35":
                //账号封禁
                SharedPreferencesUtils.resetPemUserData(context);
                Intent forbiddenIntent = new Intent(context, RegisterActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context
                // that is not an Activity. That holds here and for every start in this class.
                forbiddenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                forbiddenIntent.putExtra("isRelogin", true);
                context.startActivity(forbiddenIntent);
                // The toast is posted to the main looper, so it is shown from the main thread
                // whatever thread delivered the message.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(context, "账号被禁用！");
                    }
                });
                break;
            case "23":
                // Codes 23 and 45 to 47 open their screen directly, without a server check. Codes
                // 45 and 47 both lead to the member package screen.
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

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

        }
        // Every code except 11 and 21 posts a red-dot refresh here; for example, 32 posts one
        // right after its check request is sent. Code 21 gets none, and code 11 gets only its
        // conditional post above.
        if (!pushMsg.equals("11") && !pushMsg.equals("21")) {
            EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
        }
        // The home logo refresh is posted for every code, including codes with no case.
        EventBus.getDefault().post(new NotifyRefreshHomeLogo());
    }

    /**
     * check用户数据
     *
     * @param context
     * @param objtype
     * @param onlyCheck
     */
    private void reCheck(Context context, String objtype, boolean onlyCheck) {
        // The request carries the platform name, the app version code and the stored device id.
        // CheckCallback handles the outcome later, so refreshAuthStatus carries on before the
        // response arrives.
        Map<String, Object> rcParamsMap = new HashMap<>();
        rcParamsMap.put(Keys.Devicetype, "android");
        rcParamsMap.put(Keys.Appversion, CommonUtils.getVersionCode(context));
        rcParamsMap.put(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context));
        HttpUtils.check("https://service.example/api/commons/check", rcParamsMap, new CheckCallback(context, objtype, onlyCheck), context);
    }

    /**
     * Keeps the push code and the onlyCheck mode, so the late response is handled the way reCheck
     * was asked to handle it.
     */
    class CheckCallback extends BaseStringCallback {
        String objtype;
        boolean onlyCheck;

        CheckCallback(Context context, String objtype, boolean onlyCheck) {
            super(context);
            this.objtype = objtype;
            this.onlyCheck = onlyCheck;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A response that is not normal JSON is ignored, and the stored data stays as it was.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // continueFlag is inherited from BaseStringCallback. When it is false, the response is
            // dropped before parsing.
            if (!continueFlag) {
                return;
            }
            BeanLoginV330 bean = JSON.parseObject(response, BeanLoginV330.class);
            // With onlyCheck set, only the profile is saved. The full mode below also sets the
            // version flag and may log the user out or move to another screen.
            if (onlyCheck) {
                initLocalData(context, bean, objtype);
            } else {
                // A versionflag of "1" sets the stored check-version flag; any other value, null
                // included, clears it.
                if ("1".equals(bean.versionflag)) {
                    SharedPreferencesUtils.setCheckVersionFlag(context, true);
                } else {
                    SharedPreferencesUtils.setCheckVersionFlag(context, false);
                }
                // A negative resultcode wipes the session. Notifications, stored user data and the
                // tracked activity stack are all cleared before the main tab opens, so resultcode
                // -1 after code 22 lands on the main tab logged out.
                if (bean.resultcode < 0) {
                    JPushUtil.clearAllNotifications(context);
                    SharedPreferencesUtils.resetPemUserData(context);
                    BaseAppManager.getInstance().clear();
                    startNewActivity(context, MainTabActivity.class);
                } else {
                    // The profile is saved before routing because intntToActivity reads the stored
                    // role; for example, code 21 picks its toast from it.
                    initLocalData(context, bean, objtype);
                    intntToActivity(context, objtype);
                }
            }
        }
    }

    /**
     * 启动一个Activity
     *
     * @param context
     * @param cls
     */
    protected void startNewActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 初始化本地基础数据
     *
     * @param context
     * @param bean
     * @param objtype
     */
    private void initLocalData(Context context, BeanLoginV330 bean, String objtype) {
        // A missing userinfo means there is no valid user, so all stored user data is reset rather
        // than partly overwritten.
        if (bean.userinfo != null) {
            SharedPreferencesUtils.setRole(context, bean.userinfo.datatype);
            SharedPreferencesUtils.setRoleApplyStatus(context, bean.userinfo.applystatus);
            SharedPreferencesUtils.setImLoginUsername(context, bean.userinfo.userzj);
            // The stored device id is replaced only by a non-empty value. A response without one
            // keeps the previous id, which reCheck sends next time.
            if (!TextUtils.isEmpty(bean.pemdeviceid)) {
                SharedPreferencesUtils.setPemdeviceId(context, bean.pemdeviceid);
            }
            SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(bean.userinfo.impassword) ? "123456" : bean.userinfo.impassword);
            SharedPreferencesUtils.setUserImage(context, bean.userinfo.logo);
            SharedPreferencesUtils.setUserNickName(context, bean.userinfo.nickname);
            SharedPreferencesUtils.setUserCompany(context, bean.userinfo.corpname);
            SharedPreferencesUtils.setUserPosition(context, bean.userinfo.position);
            // The xxcz block is optional. Without it, the previous XXCZ key, nickname and logo
            // stay stored, and code 32 keeps using that key.
            if (bean.xxcz != null) {
                SharedPreferencesUtils.setXXCZUserzj(context, bean.xxcz.userzj);
                SharedPreferencesUtils.setXXCZNickname(context, bean.xxcz.nickname);
                SharedPreferencesUtils.setXXCZUserlogo(context, bean.xxcz.userlogo);
            }
        } else {
            SharedPreferencesUtils.resetPemUserData(context);
        }
        // For code 32, two new-message events are posted after the profile is saved, so listeners
        // read the updated data.
        if (objtype.equals("32")) {
            EventBus.getDefault().post(new NewMessageReceivedEvent());
            EventBus.getDefault().post(new NewMessageReceivedEvent2());
        }
    }


    /**
     * 跳转到相应的Activity
     *
     * @param context
     * @param oijType
     */
    private void intntToActivity(Context context, String oijType) {
        // Each code opens a screen. Any code with no case clears the activity stack and opens the
        // main tab, the same as the explicit 22, 29, 30 and 32 cases.
        switch (oijType) {
            case "11":
                break;
            case "21":
                // On a role switch, notifications, the activity stack and the local database are
                // all cleared before the main tab opens. DaoManager is initialised with the
                // context before deleSQL runs.
                JPushUtil.clearAllNotifications(context);
                BaseAppManager.getInstance().clear();
                DaoManager mDaoManager = DaoManager.getInstance();
                mDaoManager.init(context);
                mDaoManager.deleSQL();

                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // Roles 100, 200 and 300 each pick a specific toast; any other role value gets the
                // generic one.
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    ToastUtil.toast(context, "您的用户身份已经切换投资人！");

                } else if (SharedPreferencesUtils.getRole(context) == 200) {
                    ToastUtil.toast(context, "您的用户身份已经切换创业者！");

                } else if (SharedPreferencesUtils.getRole(context) == 300) {
                    ToastUtil.toast(context, "您的用户身份已经切换财务顾问！");

                } else {
                    ToastUtil.toast(context, "您的用户身份已经切换");

                }

                break;
            case "23":
                //匹配项目的列表
                Intent intentRSAA = new Intent(context, RecommendForYouActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentRSAA.putExtra("intentType", "match_project");
                context.startActivity(intentRSAA);
                break;
            case "24":
            case "25"://认证跳转到认证流程界面
                context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "26":
                //创业者跳转到项目收件箱
                context.startActivity(new Intent(context, ProjectInboxActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "27":
                // For code 27, only roles 100 and 200 open a screen and other roles open nothing.
                // Codes 28 and 43 instead send every role other than 100 to the project manager.
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (SharedPreferencesUtils.getRole(context) == 200) {
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "28":
            case "43":
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    //匹配项目
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    //我的项目
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "29":
            case "30":
            case "22":
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "31"://认证跳转到认证流程界面
                // The auth screen is not started again while PemApplication marks it as already on
                // top.
                if (!PemApplication.isAuthActivityTop) {
                    context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "32":
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "33":
                //榜单详情
                context.startActivity(new Intent(context, ChaKanXiangMuLiangBangActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "34":
                //跳转到匿名通知
                context.startActivity(new Intent(context, NiMingTongZhiActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "38":
                context.startActivity(new Intent(context, WoDeYueJianActivityV490.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "41"://活动列表
            case "42":
                context.startActivity(new Intent(context, WoDeHuoDongActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PemLog.pLog(TAG, "Push连接状态为:" + pushState);
    }

    /**
     * 通知栏消息点击事件
     *
     * @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        PemLog.pLog(TAG, "收到通知栏消息点击事件");
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("type", 3);
        intent.putExtra("pushMsg", "收到通知栏消息点击事件");
        // notifyId stays 0 for other event types. A 0 also means no id was supplied, and in both
        // cases no notification is cancelled.
        int notifyId = 0;
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            notifyId = extras.getInt("pushNotifyId", 0);
            PemLog.pLog(TAG, "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(notifyId);
            }
        }
        // The log text carries the id and the pushMsg extra, so id 7 with msg "32" gives "Received
        // event,notifyId:7 msg:32". A missing extra shows as null.
        String pushMsg = extras.getString("pushMsg");
        String message = "Received event,notifyId:" + notifyId + " msg:" + pushMsg;
        intent.putExtra("log", message);
        context.sendBroadcast(intent);
        // The base class handler runs only after the broadcast has been sent.
        super.onEvent(context, event, extras);
    }

    /**
     * 判断程序是否在后台运行
     *
     * @return
     */
    public static boolean isBackground(Context context) {
        // Only the importance of this app's own process is checked, and any importance other than
        // foreground counts as background.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                PemLog.pLog(TAG, "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    PemLog.pLog(TAG, "处于后台" + appProcess.processName);
                    return true;
                } else {
                    PemLog.pLog(TAG, "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        // When no running process matches the package name, the app is reported as not in the
        // background.
        return false;
    }
}
