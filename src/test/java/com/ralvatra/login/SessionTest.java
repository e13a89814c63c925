package com.ralvatra.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.mine.UniversalSettingsActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.network.LogInterceptor;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forced re-login when the session can't be refreshed or the account is disabled; log out. */
public class SessionTest extends AppTestBase {

    /** An expired access token is refreshed, by several requests at once too; a refused refresh token signs the user out. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void failedTokenRefreshSendsTheUserBackToLogIn() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        nextStarted("main tabs after login");
        int role = SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication());
        BackendServer.store().expireTokens(ENTREPRENEUR, false);
        // the home's requests all get 401; the first refresh is held until a second one is sent, with the same refresh token
        CountDownLatch refreshes = new CountDownLatch(2);
        boolean[] overTls = {true};
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains("/refresh_token/")) {
                overTls[0] &= chain.request().isHttps();
                refreshes.countDown();
                try {
                    refreshes.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            return chain.proceed(chain.request());
        }).build());
        start(MainTabActivity.class);   // the home
        waitForRequests();
        assertEquals("two refreshes at once", 0, refreshes.getCount());
        assertTrue("the refresh token is not sent in clear text", overTls[0]);
        assertFalse("the user stays signed in",
                TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication())));
        assertEquals("role kept", role, SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()));
        assertEquals("no login screen", null, nextOwnStarted());

        BackendServer.store().expireTokens(ENTREPRENEUR, true);

        ShadowToast.reset();
        start(MainTabActivity.class);   // its requests get 401, the refresh_token answer is refused
        assertRelogin();
        waitForRequests();
        assertFalse("no network error toast", ShadowToast.showedToast("网络异常，请检查您的网络配置"));

        // signed in on another device since: the refresh answers -206 and the user is told so
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        nextStarted("main tabs after login");
        String access = SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication());
        String refresh = SharedPreferencesUtils.getRefreshToken(RuntimeEnvironment.getApplication());
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);   // the other device's sign-in
        nextStarted("main tabs after login");
        SharedPreferencesUtils.setAccessToken(RuntimeEnvironment.getApplication(), access);
        SharedPreferencesUtils.setRefreshToken(RuntimeEnvironment.getApplication(), refresh);
        settle(3000);   // the authenticator says so at most once in 3 seconds, counted from the app's start
        ShadowToast.reset();
        start(MainTabActivity.class);
        assertRelogin();
        waitForRequests();   // the requests end: no thread is kept to show the toast
        assertEquals("账户在另外一台设备登录", lastToast());
    }

    @Test
    public void disabledAccountSendsTheUserBackToLogIn() throws Exception {
        logIn(FA, FA_CODE);
        nextStarted("main tabs after login");
        BackendServer.store().setDisabled(FA, true);
        try {
            ShadowToast.reset();
            start(MainTabActivity.class);   // the red-dot request answers -101
            assertRelogin();
            waitForRequests();   // the request ends: its thread is not kept to show the toast
            assertEquals("账号被禁用！", lastToast());
        } finally {
            BackendServer.store().setDisabled(FA, false);
        }
    }

    @Test
    public void logOutFromSettingsClearsTheUserAndReturnsToTheMainTabs() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        nextStarted("main tabs after login");
        UniversalSettingsActivity settings = start(UniversalSettingsActivity.class);
        view(settings, R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_done).performClick();

        Intent next = nextStarted("main tabs after logout");
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication())));
        assertTrue(TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(RuntimeEnvironment.getApplication())));
        // the main tabs then open the login screen once
        start(MainTabActivity.class, next);
        assertEquals(RegisterActivity.class.getName(), nextStarted("login").getComponent().getClassName());
    }

    /** The http log, with the login's code and the tokens, is kept in the app's own files, not on shared storage. */
    @Test
    public void httpLogStaysInTheAppsOwnFiles() throws Exception {
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new LogInterceptor("http", true)).build());
        logIn(INVESTOR, INVESTOR_CODE);
        waitForRequests();
        assertFalse("nothing on shared storage", new File(Environment.getExternalStorageDirectory(), "pem/log").exists());
        File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pem/log").listFiles();
        assertTrue("the log is in the app's files", logs != null && logs.length == 1
                && new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains(INVESTOR_CODE));
    }

    private static void assertRelogin() throws Exception {
        Intent next = nextStarted("login screen");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRelogin", false));
        assertTrue("stored user cleared",
                TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication())));
    }
}
