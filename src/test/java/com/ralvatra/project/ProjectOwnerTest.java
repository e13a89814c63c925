/*
 * Drives the owner-side project screens under Robolectric as signed-in users. The flows are
 * claiming someone else's project from its detail screen, recommending a project through a
 * multi-field form with a file upload, and sending a sign application. Each test signs in, opens
 * its first screen itself, then follows the intents the app starts and starts each named activity
 * with that same intent, so the extras under test are the ones the app set. The helpers hold the
 * shared steps: otherProject opens a detail screen and waits for its data, and edit fills one form
 * field through the separate editor screen.
 */
package com.ralvatra.project;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.project.AddRecommendProjectActivity;
import com.ralvatra.activity.project.ClaimProjectActivity;
import com.ralvatra.activity.project.EditInfoActivity;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.activity.project.SignProjectActivity;
import com.ralvatra.activity.project.UploadBPActivity;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.events.SelectFileClickEvent;
import com.ralvatra.service.UploadFileService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Claim a project as its owner, recommend a project, apply to sign a project. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProjectOwnerTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * forgetStarted follows every login here, before the test opens its first screen; later
     * nextStarted checks are then read as the outcome of the test's own clicks.
     */
    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    /**
     * Returns only after the given project name shows, so role-dependent checks run on a screen
     * that has its project data.
     */
    private ProjectDetailOtherActivity otherProject(String zj, String name) throws Exception {
        ProjectDetailOtherActivity other = start(ProjectDetailOtherActivity.class,
                new Intent(app, ProjectDetailOtherActivity.class).putExtra("projectzj", zj));
        waitFor("project data", () -> shows(other, name));
        return other;
    }

    /**
     * The detail screen hands the key on under a different extra, projectlibzj, which the claim
     * screen reads. Submit is unclickable until the content has text, and a successful send toasts
     * and finishes the claim screen.
     */
    @Test
    public void entrepreneurClaimsAProject() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        ProjectDetailOtherActivity other = otherProject("p2004", "碳迹能源管理");
        clickText(other.getWindow().getDecorView(), "认领项目");
        Intent next = nextStarted("claim screen");
        assertEquals(ClaimProjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2004", next.getStringExtra("projectlibzj"));

        ClaimProjectActivity claim = start(ClaimProjectActivity.class, next);
        assertFalse(view(claim, R.id.tv_submit).isClickable());
        ((EditText) view(claim, R.id.et_content)).setText("我是碳迹科技的创始人，电话13800000002");
        assertTrue(view(claim, R.id.tv_submit).isClickable());
        view(claim, R.id.tv_submit).performClick();
        waitFor("claim sent", () -> "提交成功，工作人员会尽快与项目方取得联系".equals(lastToast()));
        assertTrue(claim.isFinishing());
    }

    /** Only an entrepreneur is offered the claim; an investor gets the feedback button; a visitor neither; empty text is refused. */
    @Test
    public void claimIsOfferedByRoleAndNeedsText() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailOtherActivity investor = otherProject("p2004", "碳迹能源管理");
        // The investor gets tv_comment and not tv_comment2; the third account below gets neither.
        assertEquals(View.VISIBLE, view(investor, R.id.tv_comment).getVisibility());
        assertEquals(View.GONE, view(investor, R.id.tv_comment2).getVisibility());

        signIn("13800000004", "444444");
        ProjectDetailOtherActivity visitor = otherProject("p2004", "碳迹能源管理");
        assertEquals(View.GONE, view(visitor, R.id.tv_comment).getVisibility());
        assertEquals(View.GONE, view(visitor, R.id.tv_comment2).getVisibility());

        // Opened directly with projectlibzj because this account is offered no button that leads
        // here.
        ClaimProjectActivity claim = start(ClaimProjectActivity.class,
                new Intent(app, ClaimProjectActivity.class).putExtra("projectlibzj", "p2004"));
        // performClick runs the listener even on an unclickable view, so the empty-content check
        // is reached: it toasts and the screen stays open.
        view(claim, R.id.tv_submit).performClick();
        assertEquals("请输入项目方信息", lastToast());
        assertFalse(claim.isFinishing());
    }

    /** Types one field of the recommendation through the app's field editor. */
    private void edit(Activity form, int row, String type, String value) throws Exception {
        // The row's click must start the editor with intent_type equal to type. The editor is
        // saved through the right-hand button of its ctitle bar, and waiting for it to finish
        // keeps one field's save from overlapping the next edit.
        view(form, row).performClick();
        Intent next = nextStarted(type + " editor");
        assertEquals(type, next.getStringExtra("intent_type"));
        EditInfoActivity editor = start(EditInfoActivity.class, next);
        ((EditText) view(editor, R.id.et_content)).setText(value);
        editor.findViewById(R.id.ctitle).findViewById(R.id.textView_right).performClick();
        waitFor(type + " saved", editor::isFinishing);
    }

    /**
     * The fields are filled in an order that hits each refusal of tv_go in turn: with name and
     * founder set it asks for the mobile, and with the mobile set it asks for the file. Only after
     * the upload does it send, and the new row must then appear in the list screen opened at the
     * start.
     */
    @Test
    public void recommendedProjectShowsInMyRecommendations() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        RecommendProjectActivity list = start(RecommendProjectActivity.class);
        settle(500);
        clickText(list.getWindow().getDecorView(), "立即推荐");
        Intent next = nextStarted("recommend form");
        assertEquals(AddRecommendProjectActivity.class.getName(), next.getComponent().getClassName());
        AddRecommendProjectActivity form = start(AddRecommendProjectActivity.class, next);
        assertEquals("提交 starts grey, as the form sets it until complete", R.drawable.circle_button_gray3, shadowOf(view(form, R.id.tv_go).getBackground()).getCreatedFromResId());

        // nanoTime modulo one million adds at most six digits and a sign, so the name is at most 4
        // + 7 = 11 characters. For example, a nanoTime ending in 123456 gives 推荐项目123456. A fresh
        // name lets the list check find this run's row.
        String name = "推荐项目" + System.nanoTime() % 1_000_000;   // the name field takes up to 14 characters
        edit(form, R.id.ll_projectname, "projectname2", name);
        edit(form, R.id.ll_name, "name2", "陈创始");
        view(form, R.id.tv_go).performClick();
        assertEquals("请输入创始人手机号", lastToast());
        edit(form, R.id.ll_mobile, "mobile2", "13911112222");
        view(form, R.id.tv_go).performClick();
        assertEquals("请上传项目文件", lastToast());

        // the BP picked in UploadBPActivity's file list arrives as its SelectFileClickEvent; the upload service sends it
        view(form, R.id.add_bp).performClick();
        assertEquals(UploadBPActivity.class.getName(), nextStarted("file picker").getComponent().getClassName());
        File bp = new File(app.getFilesDir(), "商业计划书.pdf");
        Files.write(bp.toPath(), "%PDF-1.4 plan".getBytes(StandardCharsets.UTF_8));
        EventBus.getDefault().post(new SelectFileClickEvent(bp));
        // Robolectric records a started service without running it, so the recorded intent is
        // taken and the service is created and started by hand with it.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadFileService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UploadFileService.class, upload).create().startCommand(0, 1);
        waitFor("BP uploaded", () -> "文件上传成功".equals(lastToast()));
        assertEquals("商业计划书.pdf", ((android.widget.TextView) view(form, R.id.tv_archives)).getText().toString());
        settle(100);   // each field's value on its label's line, the file's icon beside its name
        for (int field : new int[]{R.id.tv_projectname, R.id.tv_name, R.id.tv_mobile, R.id.tv_archives}) {
            // The row stays under twice the field's height only when label and value share a line;
            // with a 40 px field, a label stacked above would make the row 80 px or more.
            assertTrue(((View) view(form, field).getParent()).getHeight() < 2 * view(form, field).getHeight());
        }

        view(form, R.id.tv_go).performClick();
        waitFor("recommended", () -> "推荐成功".equals(lastToast()));
        assertTrue(form.isFinishing());
        waitFor("recommendation in my list", () -> shows(list, name));
        assertTrue(shows(list, "陈创始"));
        View row = com.ralvatra.ScreenViews.row(list.getWindow().getDecorView(), name);
        assertEquals("the status on the name's line", row.findViewById(R.id.tv_projectname).getTop(), row.findViewById(R.id.tv_status).getTop());
        assertEquals("a sent recommendation waits in review", "审核中", ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    // the sign page's button calls the app's JS bridge, which applies for the project
    @Test
    public void signApplicationIsSent() throws Exception {
        // Without PROJECT_ZJ the screen finishes at once. With it, sign() is called on a
        // JSPluginDefault built for the screen, and the answer is checked in a dialog rather than
        // a toast.
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        SignProjectActivity none = start(SignProjectActivity.class);
        assertTrue("no project: the screen closes", none.isFinishing());

        SignProjectActivity sign = start(SignProjectActivity.class,
                new Intent(app, SignProjectActivity.class).putExtra(SignProjectActivity.PROJECT_ZJ, "p2001"));
        new JSPluginDefault(sign).sign();
        waitFor("application sent", () -> dialog() != null && shows(dialog(), "提交成功，我们会尽快与您联系"));
    }
}
