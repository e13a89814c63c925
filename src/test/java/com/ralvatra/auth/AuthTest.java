/*
 * Drives the identity-check screens through the app's own UI against the backend, using the login,
 * waiting, picker and started-intent helpers of AppTestBase. The two investor tests log in, drain
 * what the login started, open AuthActivity290 with a Role extra, fill its four fields through
 * set, and upload a card by answering the image picker. Results are read from toasts, from the
 * intents the screens start, from SharedPreferences and from a fresh copy of the screen that loads
 * the saved details. Since the backend answers on other threads, every step that waits on it goes
 * through waitFor or settle.
 */
package com.ralvatra.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.mine.IdentificationEntrepreneurActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.events.AuthEduExEvent;
import com.ralvatra.events.AuthJianJieEvent;
import com.ralvatra.events.AuthWorkExEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.combinelayout.AuthUniversalLayoutV29;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity checks of an investor (and a visitor), and the entrepreneur's way to project management. */
public class AuthTest extends AppTestBase {

    /** An investor fills the fields, uploads a business card, adds a summary, work and education, submits: first the
     * investment preferences, which submit it all; the authentication then shows it in review. */
    @Test
    public void investorAuthenticationGoesOnToPreferences() throws Exception {
        logIn("13900000481", "123456");
        AuthActivity290 auth = open(100);
        AuthUniversalLayoutV29 name = view(auth, R.id.layout_name);   // one line a field: 姓名, its *, then the input
        // The value input must start to the right of the required mark and the row stay under
        // 60dp, which holds only when label, mark and input share one line.
        assertTrue(name.getValueText().getLeft() >= name.getRequired().getRight() && name.getHeight() < DisplayUtils.dip2px(auth, 60));
        fill(auth, "陈投资", "chen@example.com", "北辰资本", "投资经理");
        uploadCard(auth);
        // These posts stand in for opening the summary, work and education forms; the final
        // screen's single work and education rows and the summary text come from them.
        EventBus.getDefault().post(new AuthJianJieEvent("专注早期科技投资"));   // what the summary, work and education forms hand back
        EventBus.getDefault().post(new AuthWorkExEvent("北辰资本", "投资经理", "2018-03-01", ""));
        EventBus.getDefault().post(new AuthEduExEvent("北京大学", "经济学", "2008-09-01", "2012-07-01"));
        view(auth, R.id.tv_submit).performClick();
        // With role 100, tv_submit does not submit yet: it opens the preferences screen, carrying
        // the fields as extras.
        Intent next = nextStarted("investment preferences");
        assertEquals(NewInvestPreferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("isInvestorFirst"));
        assertEquals("陈投资", next.getStringExtra("name"));
        assertEquals("北辰资本", next.getStringExtra("corpname"));
        // The service loads the lists the preference grids offer; waiting for at least seven
        // industries before starting the screen means the first five items clicked below exist.
        Robolectric.buildService(InvestorListService.class).create().startCommand(0, 1);   // the fields and rounds to pick from
        waitFor("filter lists", () -> InvestorListService.getIndustrylList(RuntimeEnvironment.getApplication()).size() >= 7);
        // Started with the captured intent, so the extras checked above reach the preferences
        // screen.
        NewInvestPreferActivity prefer = start(NewInvestPreferActivity.class, next);
        GridView fields = view(prefer, R.id.filter_choose_gri_view1), rounds = view(prefer, R.id.filter_choose_gri_view3);
        for (int i = 0; i < 5; i++) {
            fields.performItemClick(fields, i, i);
        }
        rounds.performItemClick(rounds, 0, 0);
        ((EditText) view(prefer, R.id.et_fund_min)).setText("100");
        ((EditText) view(prefer, R.id.et_fund_max)).setText("1000");
        // ll_delivery submits everything and starts the authentication screen again, now showing
        // the review state.
        view(prefer, R.id.ll_delivery).performClick();
        AuthActivity290 again = start(AuthActivity290.class, nextStarted("the authentication again"));
        waitFor("in review", () -> "审核中".equals(((TextView) view(again, R.id.tv_auth_status)).getText().toString()));
        assertEquals("专注早期科技投资", ((TextView) view(again, R.id.tv_content)).getText().toString());
        assertEquals(1, ((ListView) view(again, R.id.lsmlv_lv_li)).getAdapter().getCount());
        assertEquals(1, ((ListView) view(again, R.id.lsmlv_jing_li)).getAdapter().getCount());
    }

    /** The checks before submitting, and the two submissions that go straight to the server: the authentication then shows
     * the saved details in review, and the next sign-in keeps the identity chosen. */
    @Test
    public void submissionChecksAndDirectSubmissions() throws Exception {
        // Each test logs in with its own number, separate from the seed users of AppTestBase.
        logIn("13900000482", "123456");
        AuthActivity290 investor = open(100);
        // The toasts show the order of checks: email present, then its format, then the card, each
        // stopping the submit.
        fill(investor, "陈投资", "", "北辰资本", "投资经理");
        view(investor, R.id.tv_submit).performClick();
        assertEquals("请填写邮箱", lastToast());
        fill(investor, "陈投资", "chen@", "北辰资本", "投资经理");
        view(investor, R.id.tv_submit).performClick();
        assertEquals("邮箱格式不正确", lastToast());
        fill(investor, "陈投资", "chen@example.com", "北辰资本", "投资经理");
        view(investor, R.id.tv_submit).performClick();
        assertEquals("请上传名片", lastToast());
        uploadCard(investor);
        // tv_submit_company submits straight to the server and closes the screen; the stored apply
        // status then reads 300.
        view(investor, R.id.tv_submit_company).performClick();   // as an organisation: no preferences step
        waitFor("submitted", investor::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        assertEquals(300, SharedPreferencesUtils.getRoleApplyStatus(RuntimeEnvironment.getApplication()));
        AuthActivity290 again = open(100);
        waitFor("in review", () -> "审核中".equals(((TextView) view(again, R.id.tv_auth_status)).getText().toString()));
        assertEquals("陈投资", ((AuthUniversalLayoutV29) view(again, R.id.layout_name)).getValueText().getText().toString());
        // In review the bottom bar with the submit buttons is hidden, so nothing can be submitted
        // twice.
        assertEquals(View.GONE, view(again, R.id.layout_bottom).getVisibility());

        // Role 50 on the same user: submitting without a card or email saves and closes the
        // screen.
        AuthActivity290 visitor = open(50);   // no card, no email needed
        fill(visitor, "访客甲", "", "某公司", "职员");
        view(visitor, R.id.tv_submit).performClick();
        waitFor("saved", visitor::isFinishing);
        assertEquals("保存成功！", lastToast());
        // The second login returns the role saved just before and opens the main screen.
        logIn("13900000482", "123456");
        assertEquals(50, SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()));
        assertEquals(MainTabActivity.class.getName(), nextStarted("main screen").getComponent().getClassName());
    }

    /** The entrepreneur identification screen leads to project management and closes; 返回 and its title share a bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void entrepreneurIdentificationOpensProjectManagement() throws Exception {
        IdentificationEntrepreneurActivity screen = start(IdentificationEntrepreneurActivity.class);
        // Tops are compared in a fixed 360x640dp configuration, so equal tops mean the back button
        // and the title sit in one bar.
        assertEquals("返回 beside the title", view(screen, R.id.ll_back).getTop(),
                ScreenViews.withText(screen.getWindow().getDecorView(), "认证创业者身份").get(0).getTop());
        view(screen, R.id.tv_delivery).performClick();
        assertEquals(ProjectManagerActivity.class.getName(), nextStarted("project management").getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Draining the started activities first leaves nextStarted to see only what this screen
     * starts; settle then runs 500ms of real time so the server's saved details arrive.
     */
    private static AuthActivity290 open(int role) throws Exception {
        while (nextOwnStarted() != null) {
            // what the login opened on its own
        }
        AuthActivity290 auth = start(AuthActivity290.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity290.class).putExtra("Role", role));
        settle(500);   // the saved details
        return auth;
    }

    private static void fill(Activity auth, String name, String email, String corpname, String position) {
        set(auth, R.id.layout_name, name);
        set(auth, R.id.layout_email, email);
        set(auth, R.id.layout_corpname, corpname);
        set(auth, R.id.layout_position, position);
    }

    private static void set(Activity auth, int id, String value) {
        ((AuthUniversalLayoutV29) view(auth, id)).getValueText().setText(value);
    }

    /** Picks a business card photo through the image picker; the upload's answer fills the card. */
    private static void uploadCard(AuthActivity290 auth) throws Exception {
        // Granting the permissions first lets the click open the picker without a system prompt in
        // between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        view(auth, R.id.rl_upload_card).performClick();
        // A small temporary file stands for the photo; pickPicture hands its path to the screen as
        // the picked item, and the upload's answer hides ll_upload_card.
        File photo = File.createTempFile("card", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        assertEquals(ImageGridActivity.class.getName(), pickPicture(auth, photo).getComponent().getClassName());
        waitFor("card uploaded", () -> view(auth, R.id.ll_upload_card).getVisibility() != android.view.View.VISIBLE);
        assertFalse(auth.isFinishing());
    }
}
