package com.ralvatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.utils.EaseUI;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the backend stand-in: the stand-in answers on OkHttp's own threads,
 * so the tests wait in real time while they run the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seed users of stubs/backend/data/users.json (mobile, SMS code). */
    protected static final String INVESTOR = "13800000001", INVESTOR_CODE = "111111";
    protected static final String ENTREPRENEUR = "13800000002", ENTREPRENEUR_CODE = "222222";
    protected static final String FA = "13800000003", FA_CODE = "333333";
    protected static final String NO_IDENTITY = "13800000005", NO_IDENTITY_CODE = "555555";

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Frames wait for the clock instead of moving it: with an endless animation on screen (indeterminate progress,
     * ticker) each frame would otherwise advance the clock and post the next one, and the looper would never go idle.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Each test is a new process for the app, but the JVM keeps the app's singletons: the database managers hold the
     * last test's closed database, and EventBus still holds the last test's
     * screens as subscribers.
     */
    @Before
    public void newProcess() throws Exception {
        for (String[] f : new String[][]{{"com.ralvatra.utils.greendao.DaoUtils", "friendsChatSceneManager"},
                {"com.ralvatra.utils.greendao.DaoUtils", "jMessageChatSceneManager"},
                {"com.ralvatra.utils.greendao.DaoManager", "manager"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // VelocityTracker's static pool hands back a last test's tracker, whose cleared slots still hold old moves
        // that fall within the new clock's horizon and give a drag a wrong fling speed
        Object trackers = ReflectionHelpers.getStaticField(VelocityTracker.class, "sPool");
        while (ReflectionHelpers.callInstanceMethod(trackers, "acquire") != null) ;
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof Fragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** Requests still under way belong to this test: cancel them and deliver their ends before the next test. */
    @After
    public void endRequests() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5_000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The IM client (started once per process by EaseUI, with the first test's app and its IM user, conversations and
     * screens' listeners) and the activity stack are the process's too: the next test's app starts without them.
     */
    @After
    public void endProcess() {
        EMClient.getInstance().logout(false, null);
        ((List<?>) ReflectionHelpers.getField(EMClient.getInstance().chatManager(), "listeners")).clear();
        ReflectionHelpers.setStaticField(EaseUI.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseAppManager.class, "instance", null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until no request is under way and their answers are delivered. */
    protected static void waitForRequests() throws Exception {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor("requests under way", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given real time, so that requests under way come back. */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** From now on the app's requests to a path holding the text wait until the latch is counted down, then fail as with no network. */
    protected static CountDownLatch failLater(String path) {
        CountDownLatch release = new CountDownLatch(1);
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().contains(path)) return chain.proceed(chain.request());
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            throw new IOException("no network");
        }).build());
        return release;
    }

    /** Whether a request of the app to a path holding the text is under way. */
    protected static boolean asking(String path) {
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCalls().stream()
                .anyMatch(call -> call.request().url().encodedPath().contains(path));
    }

    /** The shown screen made again from its saved state, as the system makes it when turned or after the app's process ended. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(ActivityController<T> shown) {
        Bundle saved = new Bundle();
        shown.saveInstanceState(saved).pause().stop().destroy();
        return Robolectric.buildActivity((Class<T>) shown.get().getClass(), shown.get().getIntent()).setup(saved).get();
    }

    /** The next activity the app started (waits for it), or a failure; the system's permission prompts are passed over. */
    protected static Intent nextStarted(String what) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextOwnStarted()) != null);
        return next[0];
    }

    /** Answers the image picker the screen just opened with one picked picture; the picker's intent. */
    protected static Intent pickPicture(Activity screen, File photo) throws Exception {
        Intent picker = nextStarted("image picker");
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        return picker;
    }

    /** The next started activity of the app itself, or null. */
    protected static Intent nextOwnStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next.getComponent() == null) {
            // a permission prompt (RegisterActivity asks for storage)
        }
        return next;
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Logs in through the app's own login screen with a mobile number and its SMS code. */
    protected static RegisterActivity logIn(String mobile, String code) throws Exception {
        String before = SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication());
        RegisterActivity login = start(RegisterActivity.class);
        ((EditText) view(login, R.id.et_phone)).setText(mobile);
        ((EditText) view(login, R.id.et_vcode)).setText(code);
        view(login, R.id.btn_login).performClick();
        waitFor("login of " + mobile, () -> {
            String token = SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication());
            return !TextUtils.isEmpty(token) && !token.equals(before);   // a second login in one test waits for its own token
        });
        return login;
    }

    /** Whether a shown view under v shows the text. */
    protected static boolean hasText(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown view whose text (or a child's) contains the text, or an image button named by it: the clickable item that holds it. */
    protected static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (text.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found.isClickable() || !v.isClickable() ? found : v;
            }
        }
        return null;
    }
}
