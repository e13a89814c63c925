/*
 * Opens when a push notification is tapped, reads the notification type from the launching intent
 * and sends it on to the matching screen after checking the session with the server.
 * initViewsAndEvents cuts the objtype value out of the intent's URI form, logs an analytics event
 * for it, and starts an asynchronous check request. CheckCallback then either wipes the stored
 * user data and opens MainTabActivity, or saves the returned profile and calls intntToActivity;
 * both branches finish this activity. initLocalData must run before intntToActivity, because the
 * routing reads the role it has just saved.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.activity.mine.WoDeHuoDongActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivityV490;
import com.ralvatra.activity.project.ProjectInboxActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.activity.project.RecommendForYouActivity;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanLoginV330;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent2;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.push.JPushUtil;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.utils.greendao.DaoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The base-class hooks below are left empty or return fixed values, so the only work happens in
 * initViewsAndEvents and the check callback.
 */
public class HuaWeiPushDetailActivity extends BaseActivity {

    public static final String TAG = "HuaWeiPushDetailActivity";

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hua_wei_push_detail;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String action = intent.toUri(Intent.URI_INTENT_SCHEME);
        PemLog.pLog(TAG, "action是:" + action);
        //得到objtype
        String objType = action.substring(action.indexOf("objtype=") + 8, action.lastIndexOf("#"));
        PemLog.pLog(TAG, "objType" + action);

        // reCheck returns at once and routing happens later in CheckCallback, so the analytics
        // event below is recorded whether or not the request succeeds.
        reCheck(context,objType);
        mobclickAgent(context, objType);
    }
    /**
     * Holds the objType taken from the intent so the response handler can route to a screen after
     * the request finishes.
     */
    class CheckCallback extends BaseStringCallback {
        String objType;
        CheckCallback(Context context,String objType){
            super(context);
            this.objType=objType;
        }
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // A non-JSON response returns early without finish(), so this activity stays open.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // When continueFlag is false the response is dropped and the activity is not finished
            // here either.
            if(!continueFlag){
                return;
            }
            BeanLoginV330 bean = JSON.parseObject(response, BeanLoginV330.class);
            //是否升级
            if("1".equals(bean.versionflag)){
                SharedPreferencesUtils.setCheckVersionFlag(context,true);
            }else{
                SharedPreferencesUtils.setCheckVersionFlag(context, false);
            }
            //根据resultcode判断是否需要清空数据
            if (bean.resultcode < 0) {
                JPushUtil.clearAllNotifications(context);
                SharedPreferencesUtils.resetPemUserData(context);
                BaseAppManager.getInstance().clear();
                startNewActivity(context);
            } else {
                initLocalData(context,bean,objType);
                intntToActivity(context,objType);
            }
            // Reached after either branch, so the activity closes once a valid response has been
            // handled.
            finish();
        }
    }
    /**
     * Sends the device type, app version code and stored device id; the reply goes to a
     * CheckCallback that carries objType.
     */
    private void reCheck(Context context,String objType) {
        Map<String, Object> params = new HashMap<>();
        params.put(Keys.Devicetype, "android");
        params.put(Keys.Appversion, CommonUtils.getVersionCode(context));
        params.put(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context));

        HttpUtils.check("https://push-app.example/api/commons/check", params, new HuaWeiPushDetailActivity.CheckCallback(context,objType), context);
    }
    /**
     * 自动重新登录后初始化数据
     */
    private void initLocalData(Context context, final BeanLoginV330 bean,String objType) {

        // A null userinfo wipes the stored user data, and the xxcz fields are then not saved even
        // when present.
        if (bean.userinfo != null) {
            //user有值的情况下initLocalData()
            SharedPreferencesUtils.setRole(context, bean.userinfo.datatype);
            SharedPreferencesUtils.setRoleApplyStatus(context, bean.userinfo.applystatus);
            SharedPreferencesUtils.setImLoginUsername(context, bean.userinfo.userzj);
            // A device id from the server replaces the stored one only when it is not empty.
            if(!TextUtils.isEmpty(bean.pemdeviceid)){
                SharedPreferencesUtils.setPemdeviceId(context,bean.pemdeviceid);
            }
            // A null or empty impassword is stored as the fixed default shown.
            SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(bean.userinfo.impassword) ? "123456" :bean.userinfo.impassword);

            SharedPreferencesUtils.setUserImage(context, bean.userinfo.logo);
            SharedPreferencesUtils.setUserNickName(context, bean.userinfo.nickname);
            SharedPreferencesUtils.setUserCompany(context, bean.userinfo.corpname);
            SharedPreferencesUtils.setUserPosition(context, bean.userinfo.position);

            if (bean.xxcz != null) {
                SharedPreferencesUtils.setXXCZUserzj(context, bean.xxcz.userzj);
                SharedPreferencesUtils.setXXCZNickname(context, bean.xxcz.nickname);
                SharedPreferencesUtils.setXXCZUserlogo(context, bean.xxcz.userlogo);
            }
        } else {
            SharedPreferencesUtils.resetPemUserData(context);
        }
        // Type "32" posts both events before intntToActivity sends it to the main tab. objType is
        // never null here, since it comes from substring.
        if (objType.equals("32")){
            EventBus.getDefault().post(new NewMessageReceivedEvent());
            EventBus.getDefault().post(new NewMessageReceivedEvent2());
        }
    }
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    protected void startNewActivity(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Role checks here read the value initLocalData has just saved. Role 100 is shown as investor,
     * 200 as entrepreneur and 300 as financial adviser, as the type "21" toasts show.
     */
    private void intntToActivity(Context context, String objType) {
        PemLog.pLog(TAG, "objType" + objType);
        switch (objType) {
            // Type "11" opens nothing, but the caller still finishes the activity.
            case "11":
                break;

            //您的用户身份被切换
            case "21":
                JPushUtil.clearAllNotifications(context);
                BaseAppManager.getInstance().clear();
                // init must run before deleSQL so the manager has a context before it deletes the
                // database contents.
                DaoManager manager = DaoManager.getInstance();//清空数据库内容
                manager.init(context);
                manager.deleSQL();
                // The main tab opens before the toast, and the toast text follows the freshly
                // saved role, e.g. 200 gives the entrepreneur message.
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
                Intent intent = new Intent(context, RecommendForYouActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("intentType", "match_project");
                context.startActivity(intent);
                break;
            case "24":
            case "25":
                context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

            case "26":
                context.startActivity(new Intent(context, ProjectInboxActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // Role 100 opens RecommendProjectActivity and role 200 opens ProjectManagerActivity.
            // Any other role, such as 300, clears BaseAppManager and opens the main tab.
            case "27":
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (SharedPreferencesUtils
                        .getRole(context) == 200) {
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;

            // 项目管理
            case "28":
            // Unlike "27", every role except 100 goes to ProjectManagerActivity here, including
            // 300.
            case "43":
                if (SharedPreferencesUtils
                        .getRole(context) == 100) {
                    context.startActivity(new Intent(context, RecommendProjectActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    context.startActivity(new Intent(context, ProjectManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case "31":
                // Nothing opens while the static flag PemApplication.isAuthActivityTop is set.
                if (!PemApplication.isAuthActivityTop) {
                    context.startActivity(new Intent(context, AuthActivity290.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            //跳转首页
            case "29":
            case "30":
            case "22":
            case "32":
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            //查看项目量榜
            case "33":
                context.startActivity(new Intent(context, ChaKanXiangMuLiangBangActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            //匿名推送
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
            // Any unlisted type is treated like "29", "30", "22" and "32": BaseAppManager is
            // cleared and the main tab opens.
            default:
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

        }
    }
    /**
     * Runs once per launch, before the server reply arrives. Several types share an event id
     * ("22", "24" and "25" share one, and so do "30" and "31"), and unlisted types record nothing,
     * so these groups differ from the routing groups.
     */
    private void mobclickAgent(Context context, String objType) {
        PemLog.pLog(TAG, "objType" + objType);
        switch (objType) {
            case "22":
            case "24":
            case "25":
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
            default:
                break;

        }
    }
}
