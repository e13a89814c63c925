/*
 * Robolectric tests for project management and the multi-step project editor, run as an
 * entrepreneur or an FA. Robolectric records started activities instead of launching them, so a
 * test taps a field or a row, reads the recorded intent with nextStarted, checks its target class
 * and starts that activity itself. openNameEditor packs that sequence for the name field. Editors
 * hand back a value by finishing, so tests wait on isFinishing before going on. Backend state
 * changed for a test, the paid flag, is restored in a finally block so that later tests see the
 * default.
 */
package com.ralvatra.project;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.EditProjectFundActivity;
import com.ralvatra.activity.project.EditProjectInfoActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.bean.BeanProject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.row;
import static com.ralvatra.ScreenViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An entrepreneur creates a project in the multi-step editor and finds it among their projects; a published one opens on its investors. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProjectEditTest extends AppTestBase {

    /** 项目管理: a member's published project opens on its recommended investors, with no offer to buy a package. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void memberManagesProjectWithoutPackageOffer() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        forgetStarted();
        // The paid flag is set for this test only. The finally block clears it even when an
        // assertion fails.
        BackendServer.store().setPaid(ENTREPRENEUR, true);
        try {
            ProjectManagerActivity mine = start(ProjectManagerActivity.class);
            // A height above 0 is awaited as well, since the row can exist before it has been laid
            // out.
            waitFor("my published project", () -> shows(mine, "云帆智能仓储") && row(mine.getWindow().getDecorView(), "云帆智能仓储").getHeight() > 0);
            View row = row(mine.getWindow().getDecorView(), "云帆智能仓储"), label = row.findViewById(R.id.pro_status);
            int[] at = new int[2];
            label.getLocationOnScreen(at);
            // Screen coordinates are compared with the row's width, so the status label must end
            // inside the row.
            assertTrue("在线 and its dot on the screen", row.findViewById(R.id.iv_status).getWidth() > 0 && label.getWidth() > 0 && at[0] + label.getWidth() <= row.getWidth());
            // Three rows must fit in the list's height. For example, a 900px list allows rows of
            // at most 300px.
            assertTrue("more than two rows on the screen", 3 * row.getHeight() <= ((View) row.getParent()).getHeight());
            row.performClick();
            // The click only records the intent, so the test starts the management detail from it.
            ProjectManagerDetailActivityV300 detail = start(ProjectManagerDetailActivityV300.class, nextStarted("project management detail"));
            waitFor("recommended investors", () -> shows(detail, "王投资"));
            assertTrue("返回 beside the tabs", view(detail, R.id.ctl_title).getLeft() >= view(detail, R.id.ll_back).getRight());
            // The recommended investor's row is found by the name text awaited above.
            View investor = row(detail.getWindow().getDecorView(), "王投资");
            int[] logo = new int[2];
            investor.findViewById(R.id.investor_logo).getLocationOnScreen(logo);
            investor.findViewById(R.id.investor_name).getLocationOnScreen(at);
            // at is reused here for the name's screen position, and its x must lie right of the
            // logo's.
            assertTrue("an investor's name beside the logo", at[0] > logo[0]);
            // A member marked paid must not be offered a package.
            assertFalse(shows(detail, "购买套餐"));
        } finally {
            BackendServer.store().setPaid(ENTREPRENEUR, false);
        }
    }

    /** An FA's 详情 of a project (from 项目管理): 分享, 收藏 with its grey star, 查看BP and 认领 side by side at the foot. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void faProjectDetailBarIsOneRow() throws Exception {
        logIn(FA, FA_CODE);
        BeanProject project = new BeanProject();
        project.projectlibzj = "p2001";
        // The intent carries the detail page, its JS plugin, the project key and a bean that holds
        // only that key.
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("__url__", "project_details.html").putExtra("__jspluginclass__", JsPluginForProjectDetail.class)
                .putExtra("projectzj", "p2001").putExtra("preview", "true").putExtra(ProjectDetailActivity.PREVIEW, false).putExtra("project_detail", project));
        // Waiting for 认领 and a laid-out ll_like ensures the bar's positions are final.
        waitFor("the detail", () -> shows(detail, "认领") && view(detail, R.id.ll_like).getHeight() > 0);
        int[] share = new int[2], other = new int[2];
        view(detail, R.id.ll_share).getLocationInWindow(share);
        // Each item must overlap 分享 vertically: its top at or above 分享's bottom and its bottom at
        // or below 分享's top. With 分享 spanning 1200 to 1300, an item at 1210 to 1290 passes and one
        // at 1310 fails.
        for (int item : new int[]{R.id.ll_like, R.id.ll_bp, R.id.ll_chat}) {
            view(detail, item).getLocationInWindow(other);
            assertTrue(other[1] <= share[1] + view(detail, R.id.ll_share).getHeight() && other[1] + view(detail, item).getHeight() >= share[1]);
        }
        assertEquals(R.mipmap.icon_collection, shadowOf(((ImageView) view(detail, R.id.iv_like)).getDrawable()).getCreatedFromResId());
    }

    /** The draft shows among my projects, opens in the editor, keeps a new name given there, and can be deleted. */
    @Test
    public void savedDraftOpensInEditorAndDeletes() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // Opened with PROJECT_ZJ, the editor loads the stored project and shows its name, region
        // and currency.
        EditProjectActivityv3 own = start(EditProjectActivityv3.class, new Intent(RuntimeEnvironment.getApplication(), EditProjectActivityv3.class).putExtra(EditProjectActivityv3.PROJECT_ZJ, "p2001"));
        waitFor("my project in the editor", () -> hasText(own.getWindow().getDecorView(), "云帆智能仓储"));
        assertTrue("its region and currency", hasText(own.getWindow().getDecorView(), "北京北京海淀区") && hasText(own.getWindow().getDecorView(), "人民币"));
        // An editor without extras starts a new project, which becomes the draft.
        EditProjectActivityv3 editor = start(EditProjectActivityv3.class);
        EditProjectInfoActivity name = openNameEditor(editor);
        ((EditText) view(name, R.id.et_content)).setText("t2 草稿项目");
        view(name, R.id.textView_right).performClick();
        // The name editor finishes once it has passed the name back, so isFinishing marks the
        // hand-over.
        waitFor("name back in the editor", name::isFinishing);
        assertEquals("保存草稿, 提交审核 and 填写说明 one bar", view(editor, R.id.tv_go1).getTop(), view(editor, R.id.tv_txsm).getTop());
        // tv_go1 saves the draft. The settle gives the save request time before the list is
        // opened.
        view(editor, R.id.tv_go1).performClick();
        settle(1500);
        ProjectManagerActivity mine = start(ProjectManagerActivity.class);
        waitFor("draft among my projects", () -> hasText(mine.getWindow().getDecorView(), "t2 草稿项目"));
        while (shadowOf(editor.getApplication()).getNextStartedActivity() != null) ;
        row(mine.getWindow().getDecorView(), "t2 草稿项目").performClick();
        Intent next = nextStarted("editor");
        assertEquals(EditProjectActivityv3.class.getName(), next.getComponent().getClassName());
        // The editor must be reopened on the saved draft's key, not as a new project.
        assertFalse(next.getStringExtra("projectzj").isEmpty());

        // renamed in the editor and saved again, the draft goes by its new name
        EditProjectActivityv3 again = start(EditProjectActivityv3.class, next);
        // The draft's stored data is left to load before renaming, so the second save starts from
        // it.
        waitForRequests();
        EditProjectInfoActivity rename = openNameEditor(again);
        ((EditText) view(rename, R.id.et_content)).setText("t2 改名项目");
        view(rename, R.id.textView_right).performClick();
        waitFor("new name back in the editor", rename::isFinishing);
        view(again, R.id.tv_go1).performClick();
        // This is checked on the list opened earlier, which must refresh itself to show the new
        // name and drop the old one.
        waitFor("renamed draft among my projects", () -> hasText(mine.getWindow().getDecorView(), "t2 改名项目")
                && !hasText(mine.getWindow().getDecorView(), "t2 草稿项目"));

        // A long press opens the row's menu. 删除 then asks for a confirmation, answered with 确定.
        row(mine.getWindow().getDecorView(), "t2 改名项目").performLongClick();
        clickText(dialog(), "删除");
        clickText(dialog(), "确定");
        waitFor("draft deleted", () -> !hasText(mine.getWindow().getDecorView(), "t2 改名项目"));
    }

    /** A project needs a name, and one no other project has; the editor's fields are one line each. */
    @Test
    public void projectNameIsRequiredAndUnique() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        EditProjectActivityv3 editor = start(EditProjectActivityv3.class);
        View field = view(editor, R.id.layout_pro_name);
        // The required mark and the value share a top, and the label ends before the value begins.
        assertTrue("a field's mark, label and value on one line", field.findViewById(R.id.tv_isMust).getTop() == field.findViewById(R.id.value).getTop()
                && field.findViewById(R.id.name).getRight() <= field.findViewById(R.id.value).getLeft());
        // Saving a new project with no name is refused with a toast.
        view(editor, R.id.tv_go1).performClick();
        assertEquals("请输入项目名称", lastToast());

        EditProjectInfoActivity name = openNameEditor(editor);
        // The name editor also refuses an empty name and stays open.
        view(name, R.id.textView_right).performClick();
        assertEquals("请输入项目名称", lastToast());
        ((EditText) view(name, R.id.et_content)).setText("云帆智能仓储");
        // A taken name is refused only after a round trip, hence the wait for the toast.
        view(name, R.id.textView_right).performClick();
        waitFor("name taken", () -> "该项目名称已存在".equals(lastToast()));
    }

    /** The amount must be a number: a lone point is refused like an empty field, and 10 or more is taken. */
    @Test
    public void fundAmountMustBeANumber() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        EditProjectActivityv3 editor = start(EditProjectActivityv3.class);
        while (shadowOf(editor.getApplication()).getNextStartedActivity() != null) ;
        view(editor, R.id.layout_pro_amount).performClick();
        Intent next = nextStarted("amount editor");
        assertEquals(EditProjectFundActivity.class.getName(), next.getComponent().getClassName());
        EditProjectFundActivity fund = start(EditProjectFundActivity.class, next);
        ((EditText) view(fund, R.id.et_fund_min)).setText(".");
        view(fund, R.id.textView_right).performClick();
        assertEquals("请输入融资金额", lastToast());
        assertFalse(fund.isFinishing());
        ((EditText) view(fund, R.id.et_fund_min)).setText("500");
        view(fund, R.id.textView_right).performClick();
        assertTrue(fund.isFinishing());
    }

    /**
     * Clears recorded starts, taps the name field, checks that the recorded intent targets
     * EditProjectInfoActivity and starts it.
     */
    private static EditProjectInfoActivity openNameEditor(EditProjectActivityv3 editor) throws Exception {
        while (shadowOf(editor.getApplication()).getNextStartedActivity() != null) ;
        view(editor, R.id.layout_pro_name).performClick();
        Intent next = nextStarted("name editor");
        assertEquals(EditProjectInfoActivity.class.getName(), next.getComponent().getClassName());
        return start(EditProjectInfoActivity.class, next);
    }
}
