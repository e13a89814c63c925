/*
 * Checks a project's share popup and WeChat's share callback. openProject clears what the login
 * started, then opens the project detail page with its JS plugin and gives it time to load.
 * openShare clicks the page's 分享 text and takes the popup Robolectric saw last. The tests then
 * click share targets and read the toast, the popup's state, or the activity started. Popup
 * contents depend on the signed-in role, so each test logs in first.
 */
package com.ralvatra.share;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.mine.HaoYouQuanActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share popup of a project (WeChat and Weibo are not installed here) and WeChat's share result. */
@Config(qualifiers = "w360dp-h1600dp")
public class ShareTest extends AppTestBase {

    /** Weibo is missing and the user is told; WeChat gets the page (and stays silent without the app). */
    @Test
    public void sharingAProjectToWeiboAndWeChat() throws Exception {
        // The popup is dismissed by a Weibo click, so the WeChat check opens it again further
        // down.
        logIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailActivityV530 detail = openProject();
        PopupWindow popup = openShare(detail);
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.share_to_1).getVisibility());
        assertEquals("微博", text(popup, R.id.share_to_4));
        View first = popup.getContentView().findViewById(R.id.share_to_1), last = popup.getContentView().findViewById(R.id.share_to_4);
        settle(100);
        // last.getLeft() > 0 rules out an unlaid popup where every edge reads 0 and the other two
        // checks would pass trivially.
        assertTrue("the targets side by side on one row", last.getLeft() > 0 && last.getLeft() >= first.getRight() && last.getTop() == first.getTop());
        popup.getContentView().findViewById(R.id.share_to_4).performClick();
        waitFor("weibo answer", () -> "未安装微博客户端，无法分享".equals(lastToast()));
        assertFalse(popup.isShowing());

        PopupWindow again = openShare(detail);
        assertEquals("微信好友", text(again, R.id.share_to_2));
        again.getContentView().findViewById(R.id.share_to_2).performClick();
        waitFor("shared to wechat", () -> !again.isShowing());
    }

    /** The in-app circle is offered to authenticated investors only, and opens with the project. */
    @Test
    public void inAppCircleOnlyForAuthenticatedInvestors() throws Exception {
        logIn(FA, FA_CODE);
        // The FA account sees no in-app circle target.
        assertEquals(View.GONE, openShare(openProject()).getContentView().findViewById(R.id.share_to_1).getVisibility());

        logIn(INVESTOR, INVESTOR_CODE);
        // Waits until the stored role reads 100 after the second login, so the popup is not built
        // from the FA's role left by the first.
        waitFor("investor", () -> com.ralvatra.utils.SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()) == 100);
        settle(500);
        PopupWindow popup = openShare(openProject());
        popup.getContentView().findViewById(R.id.share_to_1).performClick();
        Intent circle = nextStarted("colleagues' circle");
        assertEquals(HaoYouQuanActivity.class.getName(), circle.getComponent().getClassName());
        // The circle screen receives the kind of share in isShare and the project in data, which
        // must carry its key.
        assertEquals("Project", circle.getStringExtra("isShare"));
        assertTrue(circle.getStringExtra("data").contains("p2001"));
    }

    /** WeChat's answer to a share: success asks for the share score and says so; a cancel says that. */
    @Test
    public void weChatShareResultIsToasted() throws Exception {
        // The success toast is awaited because it follows a request, while the cancel toast is
        // read at once since it comes straight from onResp.
        logIn(INVESTOR, INVESTOR_CODE);
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(ok);
        waitFor("share score", () -> "分享成功".equals(lastToast()));
        assertTrue(entry.isFinishing());

        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(cancel);
        assertEquals("分享已取消", lastToast());
    }

    /**
     * Drains every activity the login started on its own, so the caller's nextStarted sees only
     * what the share popup opens.
     */
    private static ProjectDetailActivityV530 openProject() throws Exception {
        while (nextOwnStarted() != null) {
            // what the login opened on its own
        }
        BeanProject project = new BeanProject();
        project.projectlibzj = "p2001";
        // Opened with the page name, its plugin class and the project both as a BeanProject and as
        // projectzj.
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivityV530.class)
                        .putExtra("__url__", "project_details.html")
                        .putExtra("__jspluginclass__", JsPluginForProjectDetail.class)
                        .putExtra("project_detail", project)
                        .putExtra("projectzj", "p2001"));
        settle(1500);   // the project's data
        return detail;
    }

    private static PopupWindow openShare(ProjectDetailActivityV530 detail) {
        ScreenViews.clickText(detail.getWindow().getDecorView(), "分享");
        // Answers the popup Robolectric recorded most recently, so it must be called right after
        // the click that shows it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }
}
