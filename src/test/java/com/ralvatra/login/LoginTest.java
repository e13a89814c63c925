/*
 * Robolectric tests for signing in on RegisterActivity: by phone, image captcha and SMS code, or
 * by a WeChat answer delivered to WXEntryActivity. Each test checks the toast the server's reply
 * produces, which screen is started next, and the token, role and IM user name saved through
 * SharedPreferencesUtils. The disabled-account case changes the shared BackendServer store and
 * restores it in a finally block, so later tests still see the account enabled.
 */
package com.ralvatra.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone, captcha and SMS code (or WeChat) on RegisterActivity; the errors the stand-in's codes give. */
public class LoginTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void phoneCaptchaAndSmsCodeLogTheUserIn() throws Exception {
        RegisterActivity login = start(RegisterActivity.class);
        type(login, R.id.et_phone, INVESTOR);
        type(login, R.id.et_image_code, "a1b2");
        assertEquals("验证码已发送！", toastAfter(login, R.id.btn_verify));
        View imageCodeRow = (View) view(login, R.id.et_image_code).getParent();
        // The captcha field sits inside its own row, so the row's top edge, not the field's, must
        // meet the bottom of the phone field.
        assertEquals("the 图片验证码 row right after the phone", view(login, R.id.et_phone).getBottom(), imageCodeRow.getTop());
        // Right after a send succeeds the button is disabled while the countdown runs.
        assertTrue("countdown", !view(login, R.id.btn_verify).isEnabled());
        TextView verify = view(login, R.id.btn_verify);
        // The label changes asynchronously, so the test polls until it shows seconds before
        // checking the suffix.
        waitFor("the countdown", () -> verify.getText().toString().contains("秒"));
        assertTrue(verify.getText().toString(), verify.getText().toString().endsWith("秒后重新发送"));   // an SMS code, not an e-mail

        type(login, R.id.et_vcode, INVESTOR_CODE);
        view(login, R.id.btn_login).performClick();
        Intent next = nextStarted("main tabs");
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // After a successful login a non-empty access token is saved, along with role 100 and the
        // IM user name u1001.
        assertTrue(SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication()).length() > 0);
        assertEquals(100, SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()));
        assertEquals("u1001", SharedPreferencesUtils.getImLoginUsername(RuntimeEnvironment.getApplication()));
    }

    /** WeChat login: the request finds no WeChat here; WeChat's answer, handed to WXEntryActivity as WeChat would, signs in. */
    @Test
    public void weChatAuthorizationLogsTheUserIn() throws Exception {
        RegisterActivity login = start(RegisterActivity.class);
        // No WeChat app exists in the test environment, so the login request stops at this toast.
        assertEquals("请先安装微信", toastAfter(login, R.id.btn_wechat_login));

        // Command type 1 plus an auth token are the extras a WeChat authorization answer carries,
        // so WXEntryActivity signs in exactly as if WeChat had replied.
        start(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_token", "wx-investor"));
        assertEquals(MainTabActivity.class.getName(), nextStarted("main tabs").getComponent().getClassName());
        assertEquals("u1001", SharedPreferencesUtils.getImLoginUsername(RuntimeEnvironment.getApplication()));
        // The stored user name is the mobile number taken from the server's answer, not anything
        // typed on screen.
        assertEquals("the mobile from the answer", INVESTOR, SharedPreferencesUtils.getUserName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void wrongCaptchaWrongCodeAndDisabledAccountAreRefused() throws Exception {
        RegisterActivity login = start(RegisterActivity.class);
        type(login, R.id.et_phone, FA);
        type(login, R.id.et_image_code, "zzzz");
        // A wrong captcha is refused at the send step, before any SMS code exists.
        assertEquals("图片验证码错误！", toastAfter(login, R.id.btn_verify));

        type(login, R.id.et_vcode, "000000");
        assertEquals("您的手机号码与验证码不匹配！", toastAfter(login, R.id.btn_login));

        // The store is shared by every test, so the disabled flag must be cleared in the finally
        // block even if an assertion fails.
        BackendServer.store().setDisabled(FA, true);
        try {
            type(login, R.id.et_vcode, FA_CODE);
            assertEquals("账号已禁用！", toastAfter(login, R.id.btn_login));
        } finally {
            BackendServer.store().setDisabled(FA, false);
        }
        assertNull("still on the login screen", nextOwnStarted());
        // The token may be null or empty; both are mapped to the empty string, so the check passes
        // either way as long as no token was saved.
        assertEquals("", SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication()) == null ? ""
                : SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void userWithoutIdentityIsSentToChooseOne() throws Exception {
        logIn(NO_IDENTITY, NO_IDENTITY_CODE);
        assertEquals(SelectIdentityActivity.class.getName(), nextStarted("identity").getComponent().getClassName());
        // A user who has no identity yet is stored with role 1000 and sent to the chooser instead
        // of the main tabs.
        assertEquals(1000, SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()));
    }

    /**
     * setText fills the field directly, without key events.
     */
    private static void type(RegisterActivity login, int id, String text) {
        ((EditText) view(login, id)).setText(text);
    }

    /** Clicks the view and waits for the toast the answer gives. */
    private static String toastAfter(RegisterActivity login, int id) throws Exception {
        // Clearing earlier toasts means the wait below can only be met by the toast this click
        // produces, not one left over from a previous step.
        ShadowToast.reset();
        view(login, id).performClick();
        waitFor("a toast", () -> lastToast() != null);
        return lastToast();
    }
}
