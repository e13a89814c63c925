/*
 * Base Activity whose onCreate runs a fixed startup: pending transition, bundle and saved-state
 * hooks, EventBus registration, entry into the BaseAppManager stack, optional translucent status
 * bar, and the layout from the first nonzero layout hook. It then sets up a connectivity receiver
 * and runs the initialization hooks. Most features have several hook names that are ORed or called
 * one after another, so a subclass can override whichever name it uses. finish leaves the stack
 * and plays the exit transition. onDestroy unregisters the receiver, ButterKnife and EventBus.
 * Helpers cover toasts, JSON posts through HttpUtils, navigation, double-back exit and permission
 * checks.
 */
package com.ralvatra.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetChangeObserver;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.zhy.m.permission.MPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity 基类：布局、ButterKnife 注入、EventBus 注册、网络变化监听、Activity 栈管理、页面切换动画。
 * 子类实现 getContentViewLayoutID / initViewsAndEvents 等钩子（旧版页面用 getLayoutId / initView 等）。
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        /**
         * LEFT slides in and out, while RIGHT and FADE both map to the same fade pair in
         * overrideTransition.
         */
        LEFT, RIGHT, FADE
    }

    /**
     * Both context and mContext point at this activity. They are assigned in onCreate, so they are
     * null before then.
     */
    public Activity context;
    protected Activity mContext;

    //布局的根 view
    protected View rootView;
    //软键盘
    protected InputMethodManager manager;
    protected PermissionsChecker permissionsChecker;

    private NetChangeObserver mNetChangeObserver;
    /**
     * Set on a disconnect and cleared on the next connect, which makes onReconnect fire only after
     * a loss has been seen.
     */
    private boolean netLost;
    /**
     * Time in milliseconds of the last back press seen by exitOnBack; it is 0 until the first
     * press.
     */
    private long lastBackTime;
    private BroadcastReceiver mNetReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is applied before super.onCreate, using the mode from
        // getTransitionModeOf; a null mode plays nothing.
        if (isTransitionOn()) {
            overrideTransition(getTransitionModeOf(), true);
        }
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        permissionsChecker = new PermissionsChecker(this);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each bundle hook receives the same extras, in this fixed order. None of them is called
        // when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
            onInitBundle(extras);
            readBundle(extras);
            handleExtras(extras);
            readExtras(extras);
            onReceiveBundle(extras);
        }
        // restoreState runs only on recreation and after the extras hooks, so values it restores
        // can replace ones read from extras.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // Registration happens when any of the five EventBus flags returns true. onDestroy
        // unregisters only if registered, so pages without a flag are unaffected.
        if (isEventBusOn()) {
            EventBus.getDefault().register(this);
        }
        BaseAppManager.getInstance().addActivity(this);

        // The translucent status flag is added before setContentView, so the window already has it
        // when the layout is first set.
        if (isApplyStatusBarTranslucency() || isTransparentStatus() || isApplyTranslucency()
                || isStatusBarTranslucent() || isTransparentStatusBar() || useTranslucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The four layout hooks are tried in order and the first nonzero id wins. For example, a
        // page returning 0 from getContentViewLayoutID but R.layout.x from getLayoutId uses
        // R.layout.x. If every hook returns 0, onCreate throws.
        int layoutId = getContentViewLayoutID();
        if (layoutId == 0) {
            layoutId = getLayoutId();
        }
        if (layoutId == 0) {
            layoutId = getContentViewLayoutId();
        }
        if (layoutId == 0) {
            layoutId = getContentLayoutId();
        }
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // rootView is the first child of the content frame, which is the root of the inflated
        // layout; getContentView returns it.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // On connect, every change hook gets the network type, and then onReconnect runs once if a
        // disconnect was seen. On disconnect, the change hooks get NetType.NONE.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
                onNetworkChanged(type);
                onNetChanged(type);
                onNetStateChanged(type);
                onNetStatusChanged(type);
                if (netLost) {
                    netLost = false;
                    onReconnect();
                }
            }

            @Override
            public void onNetDisConnect() {
                netLost = true;
                onNetworkDisConnected();
                onNetworkDisconnected();
                onNetworkChanged(NetUtils.NetType.NONE);
                onNetChanged(NetUtils.NetType.NONE);
                onNetStateChanged(NetUtils.NetType.NONE);
                onNetStatusChanged(NetUtils.NetType.NONE);
            }
        };
        // The receiver decides by NetUtils.isNetworkAvailable and routes to the observer. The
        // connect hooks therefore run on each connectivity broadcast while connected, not only
        // when the state flips.
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (NetUtils.isNetworkAvailable(c)) {
                    mNetChangeObserver.onNetConnected(NetUtils.getAPNType(c));
                } else {
                    mNetChangeObserver.onNetDisConnect();
                }
            }
        };
        // Registered in onCreate and unregistered in onDestroy, where a null check keeps it from
        // being unregistered twice.
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //旧版页面（不用 getContentViewLayoutID）的初始化钩子
        if (getContentViewLayoutID() != 0) {
            // getContentViewLayoutID is called again to pick the path. A nonzero id means only
            // initViewsAndEvents runs. Otherwise the older chain runs the data hooks, one view
            // hook, one listener hook and the load hooks.
            initViewsAndEvents();
        } else {
            initData(savedInstanceState);
            onCreateData(savedInstanceState);
            onPrepare();
            //初始化界面、监听的钩子各页面只用其中一个，调用第一个被子类实现的
            callFirstOverridden("initViewsAndEvents", "initialize", "init", "initView", "initViews");
            callFirstOverridden("initListener", "initListeners", "bindListeners");
            loadData();
            onLoadData();
        }
    }

    /**
     * 调用子类实现了的第一个无参钩子（子类里同名的私有方法不算），返回是否调用了
     */
    private boolean callFirstOverridden(String... names) {
        // Names are tried in order and the first one found wins; a page declaring both init and
        // initView only gets init. For each name, the class chain is walked from the runtime class
        // up to, but not including, this base class, so the empty defaults here never count.
        for (String name : names) {
            for (Class<?> c = getClass(); c != BaseAppCompatActivity.class; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name);
                    if (Modifier.isPrivate(method.getModifiers())) {
                        break;
                    }
                    // setAccessible lets protected or package-private overrides in other packages
                    // be invoked reflectively from this class.
                    method.setAccessible(true);
                    method.invoke(this);
                    return true;
                } catch (NoSuchMethodException e) {
                    //在父类里再找
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Exceptions thrown by the hook are unwrapped. Runtime exceptions are rethrown
                    // as they are, and checked ones are wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartHook();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection follows every setContentView, so views bound with ButterKnife exist by the
        // time the initialization hooks run.
        ButterKnife.inject(this);
    }

    @Override
    public void finish() {
        // Removing from the stack here and again in onDestroy is fine because List.remove does
        // nothing for an absent activity. The exit transition is set after super.finish so it
        // applies to this close.
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
        if (isTransitionOn()) {
            overrideTransition(getTransitionModeOf(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            // Nulled so a later onDestroy does not unregister again.
            mNetReceiver = null;
        }
        ButterKnife.reset(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BaseAppManager.getInstance().removeActivity(this);
    }

    private boolean isTransitionOn() {
        // Any one of the five flags turns transitions on, for both enter and exit.
        return toggleOverridePendingTransition() || isOverridePendingTransition() || overridesTransition()
                || isPendingTransitionEnabled() || isTransitionEnabled();
    }

    private TransitionMode getTransitionModeOf() {
        TransitionMode mode = getOverridePendingTransitionMode();
        return mode != null ? mode : getTransitionMode();
    }

    private boolean isEventBusOn() {
        return isBindEventBusHere() || isBindEventBus() || isEventAware() || registersEventBus() || isEventBusEnabled();
    }

    private void overrideTransition(TransitionMode mode, boolean enter) {
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
                if (enter) {
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                } else {
                    // Exit mirrors entry: the page underneath fades in while this one slides out
                    // to the right.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                }
                break;
            case RIGHT:
            case FADE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // eventComming runs for every non-null EventCenter. The six ActivityEvent hooks run only
        // for ActivityEvent instances, in the order listed.
        if (eventCenter == null) {
            return;
        }
        eventComming(eventCenter);
        if (eventCenter instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) eventCenter;
            onEvent(event);
            onEventReceived(event);
            onActivityEvent(event);
            handleEvent(event);
            onLoadEvent(event);
            onEventComing(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions receives the result before the framework's default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*--------------------------- 子类的钩子 ---------------------------*/

    //布局 id
    protected int getContentViewLayoutID() {
        // Returning 0 here means the page uses one of the older layout hooks and the older
        // initialization chain.
        return 0;
    }

    //取 intent 里的参数
    protected void getBundleExtras(Bundle extras) {
    }

    //初始化界面和事件
    protected void initViewsAndEvents() {
    }

    //收到 EventBus 的 EventCenter 事件
    protected void eventComming(EventCenter eventCenter) {
    }

    //加载中/空/网络错误时显示在哪个 view 上
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    //是否注册 EventBus
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    //是否使用切换动画
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /*---------------- 旧版页面的钩子（各自的名字，作用同上） ----------------*/

    //布局 id
    protected int getLayoutId() {
        return 0;
    }

    protected int getContentViewLayoutId() {
        return 0;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    //intent 参数
    protected void onInitBundle(Bundle bundle) {
    }

    protected void readBundle(Bundle bundle) {
    }

    protected void handleExtras(Bundle bundle) {
    }

    protected void readExtras(Bundle bundle) {
    }

    protected void onReceiveBundle(Bundle bundle) {
    }

    //重建时的状态
    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void onCreateData(Bundle savedInstanceState) {
    }

    //初始化界面，依次调用
    protected void onPrepare() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initialize() {
    }

    protected void init() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void loadData() {
    }

    protected void onLoadData() {
    }

    protected void onStartHook() {
    }

    //EventBus
    protected boolean isBindEventBus() {
        return false;
    }

    protected boolean isEventAware() {
        return false;
    }

    protected boolean registersEventBus() {
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void onEvent(ActivityEvent event) {
    }

    protected void onEventReceived(ActivityEvent event) {
    }

    protected void onActivityEvent(ActivityEvent event) {
    }

    protected void handleEvent(ActivityEvent event) {
    }

    protected void onLoadEvent(ActivityEvent event) {
    }

    protected void onEventComing(ActivityEvent event) {
    }

    //网络变化
    protected void onNetworkChanged(NetUtils.NetType netType) {
    }

    protected void onNetChanged(NetUtils.NetType netType) {
    }

    protected void onNetStateChanged(NetUtils.NetType netType) {
    }

    protected void onNetStatusChanged(NetUtils.NetType netType) {
    }

    protected void onNetworkDisconnected() {
    }

    //断网后重新连上
    protected void onReconnect() {
    }

    //切换动画
    protected TransitionMode getTransitionMode() {
        return null;
    }

    protected boolean isOverridePendingTransition() {
        return false;
    }

    protected boolean overridesTransition() {
        return false;
    }

    protected boolean isPendingTransitionEnabled() {
        return false;
    }

    protected boolean isTransitionEnabled() {
        return false;
    }

    //沉浸式状态栏
    protected boolean isTransparentStatus() {
        return false;
    }

    protected boolean isApplyTranslucency() {
        return false;
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected boolean useTranslucentStatusBar() {
        return false;
    }

    protected boolean isStatusBarTinted() {
        return false;
    }

    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    //页面里的各个 view
    protected View getCustomView() {
        return null;
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getContentView() {
        // Defaults to the inflated root set in onCreate, unlike the other view getters, which
        // return null.
        return rootView;
    }

    protected View getTargetView() {
        return null;
    }

    protected View getToolbar() {
        return null;
    }

    protected View getEmptyView() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    //标题栏、返回、侧滑、登录、刷新、缓存、网络检查等开关
    protected boolean isTitleVisible() {
        return true;
    }

    protected boolean isTitleBarShown() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean isTitleHidden() {
        return false;
    }

    protected boolean isToolbarShown() {
        return true;
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isNeedToolbar() {
        return true;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    protected boolean isNeedBack() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean isNeedLogin() {
        return false;
    }

    protected boolean needsLogin() {
        return false;
    }

    protected boolean isLoginRequired() {
        return false;
    }

    protected boolean isNeedRefresh() {
        return false;
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    protected boolean isNetworkAware() {
        return false;
    }

    protected boolean isNetworkMonitored() {
        return false;
    }

    /*---------------- 常用方法 ----------------*/

    public void toast(String msg) {
        // No toast is shown once the activity is finishing.
        if (!isFinishing()) {
            ToastUtil.toast(this, msg);
        }
    }

    //请求参数
    protected Map<String, Object> createParams() {
        // A new mutable map on each call, so pages can fill it without sharing state.
        return new HashMap<>();
    }

    protected Map<String, Object> getBaseParams() {
        return createParams();
    }

    //旧版页面有的按 Map<String, String> 使用
    protected <V> Map<String, V> getRequestParams() {
        return new HashMap<>();
    }

    //post json 请求（旧版页面的各种叫法）
    protected void post(String url, Map<String, Object> params, BaseStringCallback callback) {
        // All four post variants end here, passing the callback and this activity to
        // HttpUtils.postJson.
        HttpUtils.postJson(url, params, callback, this);
    }

    protected void postRequest(String url, Map<String, Object> params, BaseStringCallback callback) {
        post(url, params, callback);
    }

    protected void request(String url, Map<String, Object> params, BaseStringCallback callback) {
        post(url, params, callback);
    }

    protected void sendRequest(String url, Map<String, Object> params, BaseStringCallback callback) {
        post(url, params, callback);
    }

    protected void goBack() {
        finish();
    }

    //主界面按返回键：两秒内按两次退出程序
    protected void exitOnBack() {
        // A press more than 2000 ms after the last one only records the time and shows the hint. A
        // press within 2000 ms finishes every activity in BaseAppManager. For example, with
        // presses at 10000 and 11500 ms, the first shows the hint because lastBackTime was 0, and
        // the second finishes all.
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            toast("再按一次退出程序");
        } else {
            BaseAppManager.getInstance().clear();
        }
    }

    protected void toActivity(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 运行时权限检查
     */
    public static class PermissionsChecker {
        private final Context context;

        public PermissionsChecker(Context context) {
            // Holds the application context rather than the activity passed in.
            this.context = context.getApplicationContext();
        }

        //缺少其中任何一个权限时返回 true
        public boolean lacksPermissions(String... permissions) {
            // An empty argument list returns false; the first missing permission short-circuits to
            // true.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            return false;
        }
    }
}
