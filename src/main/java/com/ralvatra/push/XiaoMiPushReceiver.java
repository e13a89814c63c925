/*
 * Handles Xiaomi push SDK callbacks. When a pass-through or notification message arrives, or when
 * the user clicks a notification, the handler reads the "objtype" extra. Arrivals go through
 * refreshAuthStatus, which posts EventBus refresh events, may re-check the server quietly, and for
 * a few types acts at once. A click always re-checks with navigation enabled and records an
 * analytics event for some types. reCheck asks the server's check endpoint for the current state.
 * Its CheckCallback caches the returned user data in SharedPreferences through initLocalData and,
 * when navigation is wanted, either drops the session or opens the screen that intntToActivity
 * picks for the type. Command and register results record the registration id, alias, topic and
 * accept window, and a successful register also stores the id as the push token.
 */
package com.ralvatra.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    public static final String TAG = "XiaoMiPushReceiver";

    /**
     * These fields hold the latest registration id, topic, alias, account and accept window seen
     * by the message and command callbacks. No decision in this class branches on them.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;

    /**
     * 接收服务器发来的透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty value of topic, alias and user account is recorded. A message
        // that carries both a topic and an alias therefore updates mTopic and leaves mAlias as it
        // was.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // A message without an "objtype" extra leaves objType null, which matches no type.
        String objType = message.getExtra().get("objtype");
        PemLog.pLog(TAG, "透传消息到达了" + message.toString() + "objtype:" + objType);
        // Pass-through messages share the arrival handling. They refresh red dots and may re-check
        // quietly, but they open a screen only for types 21, 22 and 35.
        refreshAuthStatus(context, objType);
    }

    /**
     * 用户点击通知栏消息时触发
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // This uses the same precedence as the arrival handlers: topic, then alias, then user
        // account.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // objType comes straight from the extras and is null for a message without "objtype".
        String objType = message.getExtra().get("objtype");
        // A click re-checks with onlyCheck false for every type, including null and unknown ones.
        // Unless the check response is rejected or the result code is negative, the click
        // therefore ends in intntToActivity.
        PemLog.pLog(TAG, "用户点击了通知消息" + message.toString() + "objtype:" + objType);
//        刷新Check
        reCheck(context, objType, false);
        //友盟
        mobclickAgent(context, objType);
    }

    /**
     * 接收服务器发来的通知栏消息（消息到达时触发）
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // This uses the same topic, alias, account precedence as onReceivePassThroughMessage.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        String objType = message.getExtra().get("objtype");
        PemLog.pLog(TAG, "通知消息到达了" + message.toString() + "objtype:" + objType);
        // Notification arrival takes the same path as pass-through messages. For most types,
        // opening a screen waits until the user clicks.
        refreshAuthStatus(context, objType);
    }

    /**
     * 刷新认证状态
     */
    private void refreshAuthStatus(Context context, String objType) {
        // A null objType matches no case.
        // "24", "31", "25" and "32" re-check with onlyCheck true, which only caches data. "21" and
        // "22" re-check with navigation even though the message has only arrived.
        switch (String.valueOf(objType)) {
            case "11":
                // 专家团队
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
                }
                break;
            case "21":
                // 审核通过
                reCheck(context, objType, false);
                break;
            case "22":
                // 审核不通过
                reCheck(context, objType, false);
                break;
            case "24":
            case "31":
            case "25":
                reCheck(context, objType, true);
                break;
            case "32":
                //聊天信息
                /* 收到通知的后台处理，
                获取对应的会话信息，
                然后把对应的会话信息的未读消息数目标记为已读*/
                EMConversation ec = EMClient.getInstance().chatManager().getConversation(SharedPreferencesUtils.getXXCZUserzj(context));
                if (ec != null) {
                    ec.markAllMessagesAsRead();
                }
                // Because objType is "32", the quiet check also makes initLocalData post both
                // new-message events once the response is cached.
                reCheck(context, objType, true);
                break;
            case "35":
                //封号,强制退出
                SharedPreferencesUtils.resetPemUserData(context);
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isRelogin", true);
                context.startActivity(intent);
                // This runs on the push SDK's worker thread, so the toast is shown from the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(context, "账号被禁用！");
                    }
                });
                break;
        }
        // "11" 已在上面按登录状态处理，"21" 会重新 check
        if (!"11".equals(objType) && !"21".equals(objType)) {
            EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
        }
        // The home-logo refresh is posted for every type, including null and unknown ones.
        EventBus.getDefault().post(new NotifyRefreshHomeLogo());
    }

    /**
     * reCheck以后，页面跳转处理
     */

    private void intntToActivity(Context context, String objType) {
        // This is reached only from CheckCallback with onlyCheck false, that is after a click or
        // after the arrival of type 21 or 22. A null objType becomes "null" here and falls to the
        // default branch.
        switch (String.valueOf(objType)) {
            case "11":
                break;
            case "21":
                //认证通过
                JPushUtil.clearAllNotifications(context);
                BaseAppManager.getInstance().clear();
                DaoManager manager = DaoManager.getInstance();
                manager.init(context);
                manager.deleSQL();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The role was just cached by initLocalData from userinfo.datatype, so the toast
                // reflects the server's current role. For example, datatype 200 shows the
                // entrepreneur message, and any value other than 100, 200 or 300 shows the generic
                // one.
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    // 投资人
                    ToastUtil.toast(context, "您的用户身份已经切换投资人！");
                } else if (SharedPreferencesUtils.getRole(context) == 200) {
                    // 创业者
                    ToastUtil.toast(context, "您的用户身份已经切换创业者！");
                } else if (SharedPreferencesUtils.getRole(context) == 300) {
                    //财务顾问
                    ToastUtil.toast(context, "您的用户身份已经切换财务顾问！");
                } else {
                    ToastUtil.toast(context, "您的用户身份已经切换");
                }
                break;
            case "23":
                // Unlike the default branch, "23" opens the main tab without clearing
                // BaseAppManager first.
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "24":
            case "25":
                //实名认证
                context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "26":
                context.startActivity(new Intent(context, ProjectInboxActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "27":
                //	推荐项目
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    // 投资人
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (SharedPreferencesUtils.getRole(context) == 200) {
                    // 创业者
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // 其他角色回到首页
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "28":
            case "43":
                //查看项目详情
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    // 投资人
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "29"://查看联系方式
            case "30"://查看个人fact
            case "22":
                // A rejected review ("22") shares this reset-to-main-tab branch with the contact
                // and profile views.
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "31":
                //前往认证
                if (!PemApplication.isAuthActivityTop) {
                    context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "32":
                //聊天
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
                //购买套餐
                context.startActivity(new Intent(context, MemberPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "46":
                //购买记录
                context.startActivity(new Intent(context, PurchaseRecordsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // Renewal opens the same MemberPackageActivity as the "45" purchase case.
            case "47":
                //续期
                context.startActivity(new Intent(context, MemberPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                // Any type without a case, and null, clears BaseAppManager and opens the main tab.
                // "11" has its own empty case so that it does not land here.
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void mobclickAgent(Context context, String objType) {
        // Sends at most one Umeng event per click. Types 22, 24 and 25 share one event id, as do
        // 30 and 31. Types without a case, null included, send nothing.
        switch (String.valueOf(objType)) {
            case "22":
            case "25":
            case "24":
                MobclickAgent.onEvent(context, "ts_sfrz_01_2");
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
            case "30":
            case "31":
                MobclickAgent.onEvent(context, "ts_sfrz_01_4");
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because the receiver's context is not an Activity.
     * CheckCallback uses this for the forced-reset path.
     */
    protected void startNewActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The same endpoint serves every reCheck call. objtype is never sent to it; it only travels
     * inside CheckCallback to choose the follow-up action.
     */
    private final static String CHECK_URL = "https://app-server.example/api/commons/check";

    /**
     * 请求最新的服务器状态和本地状态的一致性
     *
     * @param context
     * @param objtype 对应的关键字
     */
    private void reCheck(Context context, String objtype, boolean onlyCheck) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The request identifies the device with the platform, the app version code and the cached
        // device id. A previous check may have replaced that id through initLocalData.
        params.put(Keys.Devicetype, "android");
        params.put(Keys.Appversion, CommonUtils.getVersionCode(context));
        params.put(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context));

        HttpUtils.check(CHECK_URL, params, new CheckCallback(context, objtype, onlyCheck), context);
    }

    /**
     * Carries objtype and onlyCheck from reCheck to the response, so one response class serves
     * both quiet caching and navigation.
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
            // Responses that are not well-formed JSON according to CommonUtils stop here with
            // nothing cached. So does any response for which the inherited continueFlag is false
            // after super.onResponse.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanLoginV330 returnObject = JSON.parseObject(response, BeanLoginV330.class);
            // With onlyCheck true, the result is cached even when resultcode is negative, and
            // neither the version flag nor navigation is touched.
            if (onlyCheck) {
                initLocalData(context, returnObject, objtype);
            } else {
                // Only the exact string "1" sets the flag. Null or any other value clears it.
                if ("1".equals(returnObject.versionflag)) {
                    //缓存版本检查的状态
                    SharedPreferencesUtils.setCheckVersionFlag(context, true);
                } else {
                    SharedPreferencesUtils.setCheckVersionFlag(context, false);
                }
                // A negative resultcode drops the local session: notifications, user data and
                // managed activities are cleared and the main tab opens. Nothing is cached and no
                // per-type navigation happens.
                if (returnObject.resultcode < 0) {
                    JPushUtil.clearAllNotifications(context);
                    SharedPreferencesUtils.resetPemUserData(context);
                    BaseAppManager.getInstance().clear();
                    startNewActivity(context, MainTabActivity.class);
                } else {
                    // Caching runs before navigation so that intntToActivity reads the fresh role,
                    // as types 21, 27 and 28 require.
                    initLocalData(context, returnObject, objtype);
                    intntToActivity(context, objtype);
                }
            }
        }
    }

    /**
     * 作用 : 本地缓存用户数据
     *
     * @param context 上下文
     * @param bl      check接口的返回结果
     * @param objType 推送消息的类型关键字
     */
    private void initLocalData(Context context, BeanLoginV330 bl, String objType) {
        //初始化本地数据角色相关状态
        if (null != bl.userinfo) {
            // Role and apply status come from userinfo. The role feeds the role checks in
            // intntToActivity.
            SharedPreferencesUtils.setRole(context, bl.userinfo.datatype);
            SharedPreferencesUtils.setRoleApplyStatus(context, bl.userinfo.applystatus);
            SharedPreferencesUtils.setImLoginUsername(context, bl.userinfo.userzj);
            // An empty pemdeviceid keeps the stored id, so the next reCheck still sends the old
            // one.
            if (!TextUtils.isEmpty(bl.pemdeviceid)) {
                SharedPreferencesUtils.setPemdeviceId(context, bl.pemdeviceid);
            }
            SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(bl.userinfo.impassword) ? "123456" : bl.userinfo.impassword);
            SharedPreferencesUtils.setUserImage(context, bl.userinfo.logo);
            SharedPreferencesUtils.setUserNickName(context, bl.userinfo.nickname);
            SharedPreferencesUtils.setUserCompany(context, bl.userinfo.corpname);
            SharedPreferencesUtils.setUserPosition(context, bl.userinfo.position);
            // Without an xxcz block the previously cached XXCZ values stay, and type 32 in
            // refreshAuthStatus keeps using that older userzj.
            if (null != bl.xxcz) {
                SharedPreferencesUtils.setXXCZUserzj(context, bl.xxcz.userzj);
                SharedPreferencesUtils.setXXCZNickname(context, bl.xxcz.nickname);
                SharedPreferencesUtils.setXXCZUserlogo(context, bl.xxcz.userlogo);
            }
        } else {
            //清空用户本地存储数据
            SharedPreferencesUtils.resetPemUserData(context);
        }
        // This runs whether or not userinfo was present. The null check keeps messages without
        // objtype from throwing here.
        if (null != objType && objType.equals("32")) {
            EventBus.getDefault().post(new NewMessageReceivedEvent());
            EventBus.getDefault().post(new NewMessageReceivedEvent2());
        }
    }

    /**
     * 命令发送的返回结果
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or short, and missing positions become null. For example, a
        // one-element list gives cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each command updates its field only when the result code is 0. A failed command changes
        // nothing and logs nothing.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PemLog.pLog(TAG, "COMMAND_REGISTER:mRegId===>" + mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                PemLog.pLog(TAG, "COMMAND_SET_ALIAS:mAlias===>" + mAlias);
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                PemLog.pLog(TAG, "COMMAND_UNSET_ALIAS:mAlias===>" + mAlias);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                PemLog.pLog(TAG, "COMMAND_SUBSCRIBE_TOPIC:mTopic===>" + mTopic);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                PemLog.pLog(TAG, "COMMAND_UNSUBSCRIBE_TOPIC:mTopic===>" + mTopic);
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                PemLog.pLog(TAG, "COMMAND_SET_ACCEPT_TIME:mStartTime===>" + mStartTime);
                PemLog.pLog(TAG, "COMMAND_SET_ACCEPT_TIME:mEndTime===>" + mEndTime);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only a successful register stores the id. Unlike onCommandResult, this path also
            // persists it as the push token in SharedPreferences.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PemLog.pLog(TAG, "onReceiveRegisterResult:COMMAND_REGISTER:mRegId===>" + mRegId);

                //存入shareprefrence中
                SharedPreferencesUtils.setXiaoMiPushToken(context, mRegId);
            }
        }
    }


}
