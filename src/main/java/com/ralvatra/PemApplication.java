/*
 * Process-wide Application object. In onCreate it sets up third-party services once per process,
 * and it keeps a static reference to itself for getInstance. It also holds static flags shared by
 * older screens. Push goes to MiPush on devices whose manufacturer is xiaomi and to JPush
 * otherwise, and MiPush registers only in the main process. The HTTP client built here has a
 * persistent cookie store, 30-second timeouts, a token interceptor and an authenticator, and it is
 * handed to OkHttpUtils for later requests. The class also reports click events tagged by user
 * role and builds option lists for selection screens.
 */
package com.ralvatra;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.huawei.android.hms.agent.HMSAgent;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.network.TokenAuthenticator;
import com.ralvatra.network.TokenInterceptor;
import com.ralvatra.utils.CrashHandler;
import com.ralvatra.utils.EaseUI;
import com.ralvatra.utils.FieldDataHolder;
import com.ralvatra.utils.FrescoConfig;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoManager;
import com.ralvatra.utils.greendao.DaoUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class PemApplication extends Application {

    public static final String TAG = "PemApplication";
    
    public static boolean isAuthActivityTop=false;

    // 旧版页面的全局标记：认证审核中、从个人资料进入认证、启动时检查版本、设置里有新提醒
    public static boolean authPending = false;
    public static boolean investorAuthFlag = false;
    public static boolean needCheckVersion = true;
    public static boolean hasSettingRemind = false;

    /**
     * Passed to MiPushClient.registerPush as the app id and key.
     */
    public final static String APP_ID = "YOUR_MIPUSH_APP_ID";
    public final static String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    /**
     * When true, the HTTP logging interceptor records full request and response bodies; when
     * false, HTTP logging is off.
     */
    public final static boolean RELEASE = true; //日志开关,false:关

    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static PemApplication _pemApplication;

    public static PemApplication getInstance() {
        return _pemApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load on older devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取当前应用实例；
        _pemApplication = this;
        closeAndroidPDialog();

        // The manufacturer match ignores case, and each device gets only one of the two push
        // services.
        if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {//为小米
            initXiaoMiPush();
        } else {
            initJPush();
        }

        HMSAgent.init(this);
        initEaseMob();
        // crash异常捕获
        CrashHandler.init(new CrashHandler(_pemApplication));
        //okHttp初始化三方库
        initOkHttpUtils();
        // Fresco has to be initialized before any drawee view is inflated.
        initFresco();
        initBugly();
        initUmeng();
        initGreenDaoDb();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate is only called on emulators, so on real devices this cleanup does not run.
        MobclickAgent.onKillProcess(_pemApplication);
        DaoManager.getInstance().closeDataBase();
    }

    private void initXiaoMiPush() {
        //------------------------------------------小米推送------------------------------------------------------
        // 只在主进程中注册push服务
        if (shouldInit()) {
            // Other processes of the app skip registration but still install the logger below.
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }
        //打开Log
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                // content + t appends the throwable's toString, or "null" when t is null.
                PemLog.pLog(TAG, content+t);
            }
            @Override
            public void log(String content) {
                PemLog.pLog(TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * Returns true only when a running process has this pid and its name equals the package name,
     * which is the default main process name. A null ActivityManager or process list gives false,
     * so push is not registered.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //------------------------------------------环信------------------------------------------------------
    private void initEaseMob() {
        //环信的初始化建议放到Application中进行
        EaseUI.getInstance().init(this, null);
    }

    //GreenDao数据库初始化
    private void initGreenDaoDb(){
        DaoUtils.init(this);
    }
    //okHttp初始化三方库
    private void initOkHttpUtils() {
        //------------------------okHttp全局设置超时------------------------------------------------------
        // 配置cookie、请求头、拦截器、超时时间信息
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(this));
        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        if (RELEASE) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Both timeouts are 30000 ms. TokenInterceptor runs on every request, and OkHttp consults
        // TokenAuthenticator when a response comes back 401.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)                   //cookie使用持续化
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)   //连接服务器最长时间
                .readTimeout(30000L, TimeUnit.MILLISECONDS)      //读取链接内容最长时间
                /**自定义拦截器*/
                .addInterceptor(new TokenInterceptor(getApplicationContext()))           // 添加全局请求拦截器，给所有请求链接增加token
                .authenticator(new TokenAuthenticator(getApplicationContext()))          // 添加权限认证拦截器，获取access—token信息
                .build();
        // OkHttpUtils sends later calls through this client, so this has to run before any request
        // is made.
        OkHttpUtils.initClient(okHttpClient);//okHttpUtils client 部分属性设置
    }
    //fresco相册初始化
    private void initFresco() {
        Fresco.initialize(_pemApplication, FrescoConfig.getDefaultImagePipelineConfig(_pemApplication));
    }
    //bugly初始化
    private void initBugly() {
        // The third argument, false, turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
    //极光推送初始化
    private void initJPush(){
        JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
    }
    //友盟统计初始化
    private void initUmeng() {
        //友盟的统计分析
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置调试模式
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    //友盟按钮的点击事件统计
    public void buryingPointIdentity(Context context, String name){
        //友盟用户的高频率按钮事件的用户身份统计
        MobclickAgent.onEvent(context, name + "1");
        // Every call sends name + "1". Roles 100, 200, 300 and 50 also send a second event with
        // suffix 2, 3, 4 or 5; for example, "share" with role 200 sends share1 and share3. Any
        // other role sends only the first event. The role is read again for each branch.
        if (SharedPreferencesUtils.getRole(context) == 100){
            MobclickAgent.onEvent(context, name + "2");
        }
        else if (SharedPreferencesUtils.getRole(context) == 200){
            MobclickAgent.onEvent(context, name + "3");
        }
        else if (SharedPreferencesUtils.getRole(context) == 300){
            MobclickAgent.onEvent(context, name + "4");
        }else if (SharedPreferencesUtils.getRole(context) == 50){
            MobclickAgent.onEvent(context, name + "5");
        }
    }


    //旧版认证页面的选项：投资阶段、投资轮次、币种；每次返回新的条目，选中状态不会带到下一次
    public List<BeanFieldChildItem> getPhasesList() {
        return FieldDataHolder.getPhaseItems();
    }

    public List<BeanFieldChildItem> getTurnList() {
        return FieldDataHolder.getTurnItems();
    }

    public List<BeanFieldChildItem> getFundList() {
        String[] names = getResources().getStringArray(R.array.currency_name);
        String[] values = getResources().getStringArray(R.array.currency_value);
        List<BeanFieldChildItem> list = new ArrayList<>();
        // Names and values are paired by index, and the shorter array sets the length; 3 names and
        // 2 values give 2 items.
        for (int i = 0; i < names.length && i < values.length; i++) {
            list.add(new BeanFieldChildItem(names[i], values[i]));
        }
        return list;
    }

    /*** fix for Android P (9.0) */
    private void closeAndroidPDialog(){
        // Each reflective step has its own try, so a missing class, method or field on a given
        // Android version only prints a stack trace and the next block still runs.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            // The String constructor is only looked up and made accessible; it is not invoked.
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marks the hidden-API warning as already shown on the current ActivityThread, so the
            // system does not display it.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
