/*
 * Runs the launch screen: it may show a remote splash ad, calls the device-check endpoint, stores
 * the returned user data and then opens either the first-run welcome screen or the main tab
 * screen, passing along any deep-link type and id. On a first run the ad is skipped and the check
 * navigates directly. Otherwise the ad request starts the check in the background and holds its
 * result in beanCheckLogin until the ad ends, is skipped or fails. Each such ending posts
 * GoOnCheckEvent, which goCheck turns into onResult; a null result schedules check(true) after one
 * second instead. Delayed steps go through one static Handler, and both requests share one retry
 * counter.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ads.SplashAdsActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanLoginV330;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanSplashAds;
import com.ralvatra.bean.DaoMaster;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.GoOnCheckEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.EnvironmentUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.UpgradeGreenDaoHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {

    /**
     * Filled by the generated injector's inject and set to null by its reset; this view shows the
     * splash ad and receives the taps on it.
     */
    @InjectView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    /**
     * Countdown label that also acts as the skip button; it becomes visible only after
     * ads.skipseconds and is hidden again when the countdown finishes or the ad is tapped.
     */
    @InjectView(R.id.skip)
    TextView skip;

    /**
     * Runs when the ad display time ends; it is assigned in initViewsAndEvents, so it must exist
     * before loadAdsUri's image callback posts it. The skip button removes it from the handler so
     * the flow does not continue twice.
     */
    private Runnable adsLoadRunnable;
    /**
     * Set once the ad image is shown; until then touches on the image are ignored, which also
     * keeps cdtimer from being used before it is created.
     */
    private boolean imageLoadFinish = false;
    /**
     * Milliseconds: the delay before the ad image is attached, the extra time added to the
     * countdown, the wait after an image failure and the recheck delay.
     */
    private static final int delayTime = 1000;
    /**
     * Static, so it is shared by every instance; several posted runnables check isFinishing before
     * touching views.
     */
    private static Handler handler = new Handler();
    /**
     * Result of a background device check started by check(false); it stays null until that reply
     * arrives, and goCheck passes it to onResult, so a null here leads to recheck.
     */
    private BeanLoginV330 beanCheckLogin = null;
    private CountDownTimer cdtimer;

    /**
     * Type and id query parameters from a VIEW intent's data URI, forwarded as extras to the main
     * tab screen; both stay null when the activity was not opened by such a link.
     */
    private String queryParameterType;
    private String queryParameterId;

    /**
     * Copied from the ad by loadAdsUri for the touch handler; linkType picks the screen to open
     * (500, 400, 200 or 100) and the other fields become that screen's extras.
     */
    private String adswebUrl;
    private int linkType;
    private String adstitle;
    private BeanProject project;
    private String channelcode;
    private String channelname;
    private String topage;

    /**
     * Once true, adsLoadRunnable only logs instead of posting GoOnCheckEvent, so the splash flow
     * waits behind the page the tap opened.
     */
    private boolean beInterrupted = false; //用户是否点击了闪屏广告


    /**
     * Shared by the ad request and the device check: each failure increments it, and a retry
     * happens only while it is at most timeOutMaxRetryCount. With the maximum of 1, the first
     * failure retries (count 1) and the second gives up (count 2), whichever request each came
     * from.
     */
    private int timeOutRetryCount = 0;
    private int timeOutMaxRetryCount = 1;
    /**
     * Passed to HttpUtils.http4splash with every splash request as its timeout value.
     */
    private int conntimeout = 2000;

    /**
     * Posts the device type, the local version code and the stored device id to the check
     * endpoint; isReCheck travels in the callback and decides whether the reply navigates or is
     * only stored.
     */
    private void getPemDeviceId(boolean isReCheck) {
        String url = "http://backend.example/api/commons/check";
        Map<String, Object> params = createParamsMap();
        params.put(Keys.Devicetype, "android");
        params.put(Keys.Appversion, CommonUtils.getVersionCode(context));//获取本地app的版本号
        params.put(Keys.Pemdeviceid, SharedPreferencesUtils.getPemdeviceId(context));
        HttpUtils.http4splash(url, params, conntimeout, new SplashCallback(context, isReCheck), context);
    }

    /**
     * 设备检测请求的回调
     */
    private class SplashCallback extends StringCallback {
        private Context context;
        private boolean isReCheck;

        SplashCallback(Context context, boolean isReCheck) {
            this.context = context;
            this.isReCheck = isReCheck;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            boolean isNetWorkError = e instanceof SocketTimeoutException;
            timeOutRetryCount++;
            if (timeOutRetryCount <= timeOutMaxRetryCount) {
                check(isReCheck);
            } else {
                // Once retries run out, a recheck still moves on to the welcome or main screen,
                // while a background check (isReCheck false) only shows the message and leaves the
                // ad flow to continue.
                toast("网络异常，请检查您的网络配置");
                if (isReCheck) {
                    Intent intent = new Intent(SplashActivity.this.context, MainTabActivity.class);
                    intent.putExtra("queryParameterType", queryParameterType);
                    intent.putExtra("queryParameterId", queryParameterId);
                    // A first launch goes to the welcome screen without the deep-link extras;
                    // otherwise the activity stack is cleared before the main screen starts.
                    if (SharedPreferencesUtils.getisFirst(context)) {
                        SplashActivity.this.startActivity(WelComeFirstLaucherActivity.class);
                    } else {
                        BaseAppManager.getInstance().clearToTop();
                        SplashActivity.this.startActivity(intent);
                    }
                    finish();
                }
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // A body that is not normal JSON counts as a failure and goes through onError with a
            // null exception, so it also uses up the shared retry count.
            if (!CommonUtils.isNormalJsonString(response)) {
                onError(null, null, id);
                return;
            }
            BeanLoginV330 beanCheck = JSON.parseObject(response, BeanLoginV330.class);
            // The version flag is saved on every parsed reply; only the string "1" stores true.
            if ("1".equals(beanCheck.versionflag)) {
                SharedPreferencesUtils.setCheckVersionFlag(context, true);
            } else {
                SharedPreferencesUtils.setCheckVersionFlag(context, false);
            }

            // A recheck navigates at once through onResult; a background check from the ad flow
            // only stores the result for goCheck.
            if (isReCheck) {
                onResult(beanCheck);
            } else {
                setBeanCheckLogin(beanCheck);
            }
        }
    }

    //访问闪屏广告
    private void getSplashAds() {
        // Fetches the splash ad list; each outcome either shows an ad or posts GoOnCheckEvent,
        // except exhausted retries, which start the welcome or main screen without the deep-link
        // extras.
        String url = "http://backend.example/api/advertisement/splashScreen";
        Map<String, Object> params = createParamsMap();
        HttpUtils.http4splash(url, params, conntimeout, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                boolean isNetWorkError = e instanceof SocketTimeoutException;
                timeOutRetryCount++;
                if (timeOutRetryCount <= timeOutMaxRetryCount) {   //请求失败时进行重试
                    getSplashAds();
                } else {
                    if (SharedPreferencesUtils.getisFirst(context)) {
                        SplashActivity.this.startActivity(WelComeFirstLaucherActivity.class);
                    } else {
                        BaseAppManager.getInstance().clearToTop();
                        Intent intent = new Intent(SplashActivity.this.context, MainTabActivity.class);
                        SplashActivity.this.startActivity(intent);
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                PemLog.pHttpLog("/commons/check", response);
                if (!CommonUtils.isNormalJsonString(response)) {
                    // Posting GoOnCheckEvent before any check has run reaches onResult with a null
                    // result, so recheck runs check(true) one second later and the reply to that
                    // call navigates.
                    EventBus.getDefault().post(new GoOnCheckEvent());
                    return;
                }
                BeanSplashAds beanSplashAds = JSON.parseObject(response, BeanSplashAds.class);
                // Only resultcode 1 with at least one entry whose first uri is not empty shows an
                // ad; any other code, an empty list or an empty uri posts GoOnCheckEvent, and the
                // check then runs through recheck.
                if (beanSplashAds.resultcode == 1) {
                    PemLog.pLog("SplashActivitypLog", "3");
                    //获取到了闪屏广告,进行显示
                    if (beanSplashAds.resultList != null && beanSplashAds.resultList.size() > 0) {
                        if (TextUtils.isEmpty(beanSplashAds.resultList.get(0).uri)) {
                            //如果uri为空,而且获取到的闪屏广告响应为true,依旧去登录界面开始获取后续数据
                            EventBus.getDefault().post(new GoOnCheckEvent());
                        } else {
                            // The device check runs while the ad loads and stores its result in
                            // beanCheckLogin for goCheck; only the first entry of the list is
                            // used.
                            check(false);
                            loadAdsUri(beanSplashAds.resultList.get(0));
                        }
                    } else {
                        EventBus.getDefault().post(new GoOnCheckEvent());
                    }
                } else if (beanSplashAds.resultcode == -11) {
                    //如果广告不存在,或者广告不可见,依旧去登录界面开始获取后续数据
                    EventBus.getDefault().post(new GoOnCheckEvent());
                    PemLog.pLog("SplashActivitypLog", "4");
                } else {
                    EventBus.getDefault().post(new GoOnCheckEvent());
                }
            }
        }, context);
    }

    /**
     * 如果onResult被调用,那么立马进入后续的动作,否则就需要重新自己check一下
     *
     * @param isReCheck 是否是重新检测的调用
     */
    public void check(final boolean isReCheck) {
        getPemDeviceId(isReCheck);
    }

    public void loadAdsUri(final BeanAds ads) {
        // Does nothing if the activity is already finishing, since this is reached from a network
        // callback that can arrive after the screen has closed.
        if (isFinishing()) {
            return;
        }
        adswebUrl = ads.weburl;
        linkType = ads.linktype;
        adstitle = ads.title;
        project = ads.project;
        channelcode = ads.channelcode;
        channelname = ads.channelname;
        topage = ads.topage;
        // The ad uri is appended as a path to a fixed server prefix.
        Uri uri = Uri.parse("http://203.0.113.10:6677/" + ads.uri);

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                // A null image info leaves imageLoadFinish false, so no timers start and taps stay
                // ignored.
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getQualityInfo();
                imageLoadFinish = true;


                // ads.waitseconds is used as milliseconds: with 3000 the countdown runs for 4000
                // ms and each tick shows millisUntilFinished / 1000 as the whole seconds left,
                // while adsLoadRunnable fires at 3000 ms.
                cdtimer = new CountDownTimer(ads.waitseconds + delayTime, 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            skip.setText((millisUntilFinished / 1000) + "s跳过广告");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isFinishing()) {
                            // When the countdown ends, the label is hidden and its text cleared.
                            skip.setVisibility(View.GONE);
                            skip.setText("");
                        }
                    }
                };
                cdtimer.start();
                //广告停留
                handler.postDelayed(adsLoadRunnable, ads.waitseconds);
                //延迟一段时间去显示 跳过按钮
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            skip.setVisibility(View.VISIBLE);
                        }
                    }
                }, ads.skipseconds);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            // On image failure it waits one second, then continues with the stored check result
            // or, if none has arrived yet, starts a recheck that navigates on its own.
            @Override
            public void onFailure(String id, Throwable throwable) {
                //如果闪屏广告图片加载失败,依旧去登录界面开始获取后续数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (beanCheckLogin != null) {
                            EventBus.getDefault().post(new GoOnCheckEvent());
                        } else {
                            check(true);
                        }
                    }
                }, delayTime);
            }
        };

        // setOldController gives the builder the view's current controller so Fresco can reuse it;
        // the listener above receives the load results.
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        /**
         * 延时1秒加载图片
         * */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The controller is attached one second later and only if the activity is still
                // alive, so the image load and its listener start only then.
                if (!isFinishing()) {
                    simpleDraweeView.setController(controller);
                }
            }
        }, delayTime);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //区分闪屏广告和登录验证的
    public void setBeanCheckLogin(BeanLoginV330 beanCheckLogin) {
        this.beanCheckLogin = beanCheckLogin;
    }

    /**
     * Ends the splash flow: it builds the main tab intent with the deep-link extras, picks the
     * welcome screen on first launch, syncs user data with the reply and finishes. A null reply
     * instead schedules check(true) after delayTime and returns without finishing.
     */
    public void onResult(BeanLoginV330 response) {
        if (response == null) {
            //如果为空重新请求登录状态
            recheck();
            return;
        }
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("queryParameterType", queryParameterType);
        intent.putExtra("queryParameterId", queryParameterId);
        // A non-negative result code with user info saves the profile and any xxcz data in
        // preferences; with no user info the stored user data is reset; a negative code changes no
        // user data.
        if (response.resultcode >= 0) {
            if (response.userinfo != null) {
                if (SharedPreferencesUtils.getisFirst(context)) {
                    startActivity(WelComeFirstLaucherActivity.class);
                } else {
                    BaseAppManager.getInstance().clearToTop();
                    startActivity(intent);
                }

                SharedPreferencesUtils.setRole(context, response.userinfo.datatype);
                SharedPreferencesUtils.setRoleApplyStatus(context, response.userinfo.applystatus);
                SharedPreferencesUtils.setImLoginUsername(context, response.userinfo.userzj);
                SharedPreferencesUtils.setImLoginPwd(context, TextUtils.isEmpty(response.userinfo.impassword) ? "123456" : response.userinfo.impassword);
                SharedPreferencesUtils.setUserImage(context, response.userinfo.logo);
                SharedPreferencesUtils.setUserNickName(context, response.userinfo.nickname);
                SharedPreferencesUtils.setUserCompany(context, response.userinfo.corpname);
                SharedPreferencesUtils.setUserPosition(context, response.userinfo.position);

                if (response.xxcz != null) {
                    SharedPreferencesUtils.setXXCZUserzj(context, response.xxcz.userzj);
                    SharedPreferencesUtils.setXXCZNickname(context, response.xxcz.nickname);
                    SharedPreferencesUtils.setXXCZUserlogo(context, response.xxcz.userlogo);
                }
            } else {
                if (SharedPreferencesUtils.getisFirst(context)) {
                    startActivity(WelComeFirstLaucherActivity.class);
                } else {
                    BaseAppManager.getInstance().clearToTop();
                    startActivity(intent);
                }
                SharedPreferencesUtils.resetPemUserData(context);
            }
        } else {
            if (SharedPreferencesUtils.getisFirst(context)) {
                startActivity(WelComeFirstLaucherActivity.class);
            } else {
                BaseAppManager.getInstance().clearToTop();
                startActivity(intent);
            }
        }
        // The device id from the reply is kept only when it is non-empty, so an empty value never
        // overwrites the stored one that getPemDeviceId sends on later checks.
        if (!TextUtils.isEmpty(response.pemdeviceid)) {
            SharedPreferencesUtils.setPemdeviceId(context, response.pemdeviceid);
        }
        finish();
    }

    /**
     * Schedules check(true) after getDelayMillis (1000 ms); the reply to that call navigates
     * through onResult.
     */
    private void recheck() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                check(true);
            }
        }, getDelayMillis());
    }

    /**
     * Reached from the skip button, the ad timer, an image failure that has a stored result, and
     * ad replies that show no ad. It passes beanCheckLogin as it is, so a missing result goes
     * through recheck.
     */
    @Subscribe
    public void goCheck(GoOnCheckEvent event) {
        PemLog.pLog("SplashActivitypLog", "5");
        onResult(beanCheckLogin);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        // A VIEW intent with data supplies the type and id query parameters that are later
        // forwarded to the main screen.
        final Intent intent = getIntent();

        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {

            Uri uri = intent.getData();

            if (uri != null) {

                queryParameterType = uri.getQueryParameter("type");
                queryParameterId = uri.getQueryParameter("id");

            }
        }
        // A first launch skips the ad request and, after 1500 ms, runs a check that navigates on
        // its reply; later launches start with the ad request.
        if (SharedPreferencesUtils.getisFirst(context)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPemDeviceId(true);
                }
            }, delayTime + 500);
        } else {
            getSplashAds();
        }

        /**
         *  当用户点击闪屏广告的时候,按广告的链接类型打开对应的页面
         */
        simpleDraweeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Taps count only after the ad image is shown. Each known link type opens its
                // screen, marks the flow interrupted, stops the countdown and hides the skip
                // label; an unknown type does nothing.
                if (imageLoadFinish) {
                    // Type 500 opens the project detail page and adds the project and its key only
                    // when the ad carried one.
                    if (linkType == 500) {
                        Intent intent = new Intent(SplashActivity.this.context, ProjectDetailActivityV530.class);
                        intent.putExtra("__url__", "project_details.html");
                        intent.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
                        if (project != null) {
                            BeanProject beanProject = project;
                            intent.putExtra("project_detail", beanProject);
                            intent.putExtra("projectzj", beanProject.projectlibzj);
                        }
                        intent.putExtra("project_detail_intent_type", "all_project");
                        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
                        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, 1);
                        intent.putExtra("position", "all_project");
                        intent.putExtra("from", "splash");
                        context.startActivity(intent);
                        beInterrupted = true;
                        cdtimer.cancel();
                        skip.setVisibility(View.GONE);
                    } else if (linkType == 400) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_activityId", channelcode);
                        Intent intent = new Intent(SplashActivity.this.context, LuYanHuoDongXiangQingActivity.class);
                        intent.putExtra("from", "splash");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        beInterrupted = true;
                        cdtimer.cancel();
                        skip.setVisibility(View.GONE);
                    } else if (linkType == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tab_zj", topage);
                        bundle.putString("intent_type", channelcode);
                        bundle.putString("tab_name", channelname);
                        bundle.putString("position", "0");
                        bundle.putString("fromtype", "1");
                        Intent intent = new Intent(SplashActivity.this.context, ProjectListActivityV400.class);
                        intent.putExtra("from", "splash");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        beInterrupted = true;
                        cdtimer.cancel();
                        skip.setVisibility(View.GONE);
                    } else if (linkType == 100) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_KEY_TITLE", adstitle);
                        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                        bundle.putString("BUNDLE_KEY_URL", adswebUrl);
                        readyGo(SplashAdsActivity.class, bundle);
                        beInterrupted = true;
                        cdtimer.cancel();
                        skip.setVisibility(View.GONE);
                    }
                }


                return false;
            }
        });


        /**
         *  当用户点击跳过按钮的时候,调用EventBus发布登录状态验证成功的信号,让后续动作执行.就是说
         * 会跳转到MainActivity,而且会在下一个Activity里使用闪屏获取到的参数带动后续显示
         */
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending adsLoadRunnable keeps it from posting GoOnCheckEvent a
                // second time after the skip.
                handler.removeCallbacks(adsLoadRunnable);
                EventBus.getDefault().post(new GoOnCheckEvent());
            }
        });

        //广告停留结束后,继续后续流程
        adsLoadRunnable = new Runnable() {
            @Override
            public void run() {
                // With a stored check result the flow continues unless an ad page was opened, in
                // which case it only logs; without a result it schedules a recheck.
                if (beanCheckLogin != null) {
                    if (beInterrupted) {
                        PemLog.pLog("onTouchEvent", "beInterrupted");
                    } else {
                        EventBus.getDefault().post(new GoOnCheckEvent());
                    }
                } else {
                    recheck();
                }
            }
        };


        //更新本地数据库,初始化地区数据
        checkUpgradeGreenDao();
        // Area data is built on a background thread only when none is stored in preferences.
        String areaData = SharedPreferencesUtils.getAreaListData(context);
        if (TextUtils.isEmpty(areaData)) {
            initAreaData();
        }

        // Starts the investor list service on every launch of this screen.
        context.startService(InvestorListService.newIntent(context));

        //华为推送初始化
        PemLog.pLog("HuaweiPushRevicer", "MANUFACTURER:" + Build.MANUFACTURER + Build.BRAND);
        // Only devices whose manufacturer contains, or whose upper-cased brand equals, one of the
        // listed names connect the push agent; a push token is requested after the connect
        // callback.
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI") || Build.BRAND.trim().toUpperCase().equals("HUAWEI") ||
                Build.BRAND.trim().toUpperCase().equals("Huawei") ||Build.BRAND.trim().toUpperCase().equals("huawei") ||
                Build.BRAND.trim().toUpperCase().equals("HONOR") ||Build.BRAND.trim().toUpperCase().equals("Honor") ||Build.BRAND.trim().toUpperCase().equals("honor"))   {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    PemLog.pLog("HuaweiPushRevicer", "HMS connect end:" + rst);
                    getToken();
                }
            });
        }
    }

    private void getToken() {
        PemLog.pLog("HuaweiPushRevicer", "get token: begin");
        // Only the return code is logged; the token itself is not handled here.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                PemLog.pLog("HuaweiPushRevicer", "get token: end" + rtnCode);
            }
        });
    }

    private void initAreaData() {
        // Runs off the main thread, and nothing in this activity waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EnvironmentUtils.initAreaData(context);
            }
        }).start();
    }

    private void checkUpgradeGreenDao() {
        // Opening a writable database on this file during startup lets the helper run any create
        // or upgrade step; the helper is closed right after.
        UpgradeGreenDaoHelper helper = new UpgradeGreenDaoHelper(context, "pem-hx-im-db.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        helper.close();
    }

    @Override
    protected void eventComming(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    /**
     * Delay used by recheck, equal to delayTime (1000 ms).
     */
    private int getDelayMillis() {
        return delayTime;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
