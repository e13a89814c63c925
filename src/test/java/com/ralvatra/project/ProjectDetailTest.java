/*
 * Robolectric tests that drive the project detail screens, the comments list and the rating sheet
 * as different signed-in roles. Each test signs in with logIn, starts an activity from an intent
 * (built by detailIntent or inline), then polls with waitFor until loaded text or a finished
 * layout appears, and only then asserts on positions, drawables, started intents or toasts. Data a
 * test relies on is created first with post, which sends JSON with the stored access token and
 * fails the test unless the reply holds a resultcode of 1. drain empties the record of started
 * activities so that the intent read after a later click is the one that click fired. The class
 * qualifier gives a tall 1600dp screen, and tests that check fit on a phone override it with
 * 640dp.
 */
package com.ralvatra.project;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.mine.ProjectCommentActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.MyFavoriteActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.SharedPreferencesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's detail, another source's project data, the comments list, an FA's claim. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProjectDetailTest extends AppTestBase {

    /**
     * An investor's 640dp detail of p2002: the bottom bar, the header tags, the 收藏 icon and the
     * half-hidden comment strip are checked, and 收藏 puts the project into MyFavoriteActivity. The
     * same header row of p2003 is then checked on the full detail and on the owner's unreleased
     * preview.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void favouriteFromDetailShowsInMyFavourites() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, detailIntent("p2002"));
        // The star is read before any waitFor, so this is the icon the screen starts with, before
        // the project's state arrives.
        assertEquals("收藏 starts on its grey star", R.mipmap.icon_collection,
                shadowOf(((android.widget.ImageView) view(detail, R.id.iv_like)).getDrawable()).getCreatedFromResId());
        waitFor("project detail", () -> hasText(root(detail), "绿洲社区生鲜"));
        ViewGroup bar = view(detail, R.id.ll_bottom1);
        // Width above 0 is awaited because getLeft and getRight read 0 until a layout pass has
        // run.
        waitFor("the bottom bar", () -> bar.isShown() && bar.getWidth() > 0);
        // left walks along the visible children, and each must start where the one before ended.
        // With two visible 180px items the checks expect 0 and then 180, and left ends at 360,
        // which must equal the bar's width: no gap, no overlap, nothing past the edge. Hidden
        // children are skipped.
        int left = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isShown()) {
                assertEquals("the bottom bar's 分享, 收藏, 联系 side by side", left, bar.getChildAt(i).getLeft());
                left = bar.getChildAt(i).getRight();
            }
        }
        assertEquals(bar.getWidth(), left);
        TextView name = view(detail, R.id.tv_xiang_mu_ming_cheng);
        // Waiting until no layout is requested means a pass has finished after the name was set,
        // so the window positions read below are current.
        waitFor("the header laid out", () -> "绿洲社区生鲜".equals(name.getText().toString()) && !root(detail).isLayoutRequested());
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // under is the name's bottom edge in window coordinates. top stays -1 until the first tag
        // is read, and that tag's y then becomes the row's y.
        int under = at[1] + name.getHeight(), top = -1;
        for (int id : new int[]{R.id.tv_hang_ye, R.id.tv_cheng_shi, R.id.tv_lun_ci, R.id.tv_jin_e}) {
            View v = view(detail, id);
            v.getLocationInWindow(at);
            assertTrue("行业, 城市, 轮次 and 金额 under the name, on the screen", v.isShown() && at[1] >= under
                    && at[0] + v.getWidth() <= root(detail).getWidth() && at[1] + v.getHeight() <= root(detail).getHeight());
            // For the first tag top is -1, so the check compares its y with itself. Every later
            // tag must sit at that same y.
            assertEquals("行业, 城市, 轮次 and 金额 in one row", top < 0 ? at[1] : top, at[1]);
            top = at[1];
        }
        android.graphics.drawable.Drawable mark = ((android.widget.ImageView) view(detail, R.id.iv_like)).getDrawable();
        // A square drawable is taken as an icon. An image of the word would be wider than it is
        // high.
        assertEquals("收藏's image a mark, not the word again", mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
        View strip = view(detail, R.id.ll_comment), handle = view(detail, R.id.iv_comment_show);
        // The strip is pushed right by its translationX, so only its left part stays inside the
        // screen.
        waitFor("the comment strip slid aside", () -> strip.getTranslationX() > 0);
        // The strip's visible width is its width minus its translation. For example, a 300px strip
        // moved 260px leaves 40px, so the handle must end at 40.
        assertEquals("only the 点评 handle shows", strip.getWidth() - strip.getTranslationX(), handle.getRight(), 0f);
        assertEquals("收起 beside it", handle.getRight(), view(detail, R.id.iv_comment_cha).getLeft());
        // After the tap, the settle gives the favourite request time to finish before the
        // favourites list is opened.
        view(detail, R.id.ll_like).performClick();
        settle(1000);
        MyFavoriteActivity favourites = start(MyFavoriteActivity.class);
        waitFor("favourite in my list", () -> hasText(root(favourites), "绿洲社区生鲜"));

        // own carries only the project key. It reaches the preview screen as the "project" extra,
        // together with preview "true".
        BeanProject own = new BeanProject();   // two industries and a ratio, in the detail and in the owner's preview
        own.projectlibzj = "p2003";
        // Both screens are started fresh and put through the same header checks.
        for (Activity screen : new Activity[]{start(ProjectDetailActivityV530.class, detailIntent("p2003")),
                start(ProjectManagerDetailUnReleaseActivityV530.class, new Intent(RuntimeEnvironment.getApplication(),
                        ProjectManagerDetailUnReleaseActivityV530.class).putExtra("preview", "true").putExtra("project", own))}) {
            TextView ratio = view(screen, R.id.tv_bi_li), round = view(screen, R.id.tv_lun_ci);
            // The ratio text "15%" is the sign that the project's data has reached the header.
            waitFor("the header laid out", () -> "15%".equals(ratio.getText().toString()) && !root(screen).isLayoutRequested());
            TextView industries = view(screen, R.id.tv_hang_ye);
            assertEquals("医疗、人工智能", industries.getText().toString());
            // LEGACY text is a pixel a character, so here the row fits; the real texts need 373px of 360: narrowed by 13px, 行业
            // gives them up, 比例 keeps its width on one line and the row its height
            View row = (View) ratio.getParent();
            // Widths and the row's height are recorded at the roomy size, before the row is
            // squeezed.
            int industriesWidth = industries.getWidth(), ratioWidth = ratio.getWidth(), high = row.getHeight();
            // An UNSPECIFIED spec of size 0 lets a view measure to its natural size.
            int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            industries.measure(free, free);
            // Measured without a limit, 行业 must be exactly as wide as its laid-out width, which
            // shows the row had room for the whole text.
            assertEquals("行业 as wide as its words where all fit", industries.getMeasuredWidth(), industriesWidth);
            // ratio.getRight() is in the row's coordinates, so this limits the row to 13px less
            // than the width it used. For example, if 比例 ends at 340 the row may take at most 327,
            // as on a narrower screen.
            row.measure(View.MeasureSpec.makeMeasureSpec(ratio.getRight() - 13, View.MeasureSpec.AT_MOST), free);
            // The layout call applies the new measurement so that getWidth reflects it.
            row.layout(row.getLeft(), row.getTop(), row.getLeft() + row.getMeasuredWidth(), row.getTop() + row.getMeasuredHeight());
            // All 13px must come out of 行业 alone.
            assertEquals("行业 gives way", industriesWidth - 13, industries.getWidth());
            assertTrue("比例 whole, on one line, the row as high", ratio.getWidth() == ratioWidth && ratio.getLineCount() == 1
                    && ratio.getRight() <= row.getWidth() && row.getHeight() == high && ratio.getHeight() == round.getHeight());
        }
    }

    /**
     * The full detail follows role and approval: no identity yet, the bottom bar asks for one; an investor in review is
     * told to wait and sees no similar projects; an approved investor sees them.
     */
    @Test
    public void detailGatesByRoleAndApproval() throws Exception {
        // An account with no identity: the bottom bar's tv_get_more opens a dialog whose 修改身份
        // button leads to SelectIdentityActivity.
        logIn(NO_IDENTITY, NO_IDENTITY_CODE);
        ProjectDetailActivityV530 visitor = start(ProjectDetailActivityV530.class, detailIntent("p2001"));
        waitFor("project detail", () -> hasText(root(visitor), "云帆智能仓储"));
        // Started intents are drained first so that nextStarted below reads the one from the
        // dialog button.
        drain(visitor);
        view(visitor, R.id.tv_get_more).performClick();
        // button matches only a view whose whole text is the label, so a dialog title that merely
        // contains 修改身份 is not picked.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改身份").performClick();
        assertEquals(SelectIdentityActivity.class.getName(), nextStarted("identity").getComponent().getClassName());

        // The detail's javadoc treats this account as the investor still in review.
        logIn("13800000006", "666666");
        ProjectDetailActivityV530 inReview = start(ProjectDetailActivityV530.class, detailIntent("p2001"));
        waitFor("project detail", () -> hasText(root(inReview), "云帆智能仓储"));
        // The settle gives the similar-projects request time to land, and the list must still be
        // hidden afterwards.
        settle(500);
        assertFalse(view(inReview, R.id.rv_xiang_si_xiang_mu).isShown());
        view(inReview, R.id.tv_get_more).performClick();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服"));

        logIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailActivityV530 investor = start(ProjectDetailActivityV530.class, detailIntent("p2001"));
        RecyclerView similar = view(investor, R.id.rv_xiang_si_xiang_mu);
        // The adapter must report items before rows are attached, hence two waits: first items,
        // then child views.
        waitFor("similar projects", () -> similar.isShown() && similar.getAdapter() != null && similar.getAdapter().getItemCount() > 0);
        waitFor("similar rows", () -> similar.getChildCount() > 0);
        // The similar list may not contain the project being viewed.
        assertFalse("not the project itself", hasText(similar, "云帆智能仓储"));
    }

    /** An FA claims a project from its detail; the claim shows on reopening and the project is on the workbench. */
    @Test
    public void faClaimsProjectOntoWorkbench() throws Exception {
        logIn(FA, FA_CODE);
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, detailIntent("p2002"));
        waitFor("project detail", () -> hasText(root(detail), "绿洲社区生鲜"));
        // Pending requests are awaited so that the tv_bp label reflects the project's loaded claim
        // state before it is read.
        waitForRequests();
        TextView claim = view(detail, R.id.tv_bp);
        assertEquals("认领", claim.getText().toString());
        claim.performClick();
        clickText(dialog(), "确定");
        waitFor("claimed", () -> lastToast() != null && lastToast().startsWith("申请成功"));

        // Reopening starts a new activity that reloads from the backend, so 取消认领 shows that the
        // claim was stored and not just shown locally.
        ProjectDetailActivityV530 again = start(ProjectDetailActivityV530.class, detailIntent("p2002"));
        waitFor("claim kept", () -> "取消认领".equals(((TextView) view(again, R.id.tv_bp)).getText().toString()));
        // MainTabActivity is built with newIntent and argument 1. The claimed project's name must
        // appear anywhere in its window.
        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("claimed project on the workbench", () -> hasText(root(main), "绿洲社区生鲜"));
    }

    /** An approved investor sees the project's industry, team and financing history, its product pictures and its BP. */
    @Test
    public void detailShowsTeamHistoryPicturesAndBp() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // The target lies under the app's SDCardUtils.PATH. It is deleted so that a non-empty file
        // later can only come from this download.
        File bp = new File(SDCardUtils.PATH, "pem/document/p2001/云帆智能仓储BP.pdf");
        bp.delete();   // the app's folder outlives a test
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, detailIntent("p2001"));
        waitFor("team and financing history", () -> hasText(root(detail), "核心成员来自头部物流与机器人企业")
                && hasText(root(detail), "创始人兼CEO") && hasText(root(detail), "星火创投"));
        // The bound is converted from dp to px. At density 2, 640dp is 1280px, so a financing row
        // must stay under about 427px.
        assertTrue("a financing under a third of a 640dp screen", com.ralvatra.ScreenViews.row(root(detail), "星火创投").getHeight() * 3 < 640 * detail.getResources().getDisplayMetrics().density);
        assertTrue("a member's name beside his photo", nameBesidePhoto(com.ralvatra.ScreenViews.row(root(detail), "创始人兼CEO")));
        assertEquals("物流", ((TextView) view(detail, R.id.tv_hang_ye)).getText().toString());
        // Draining here makes the photo viewer's intent the next one read.
        drain(detail);
        // b_tu_pian's first child holds the picture views, and tapping the first one opens the
        // viewer.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) view(detail, R.id.b_tu_pian)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        Intent viewer = nextStarted("photo viewer");
        assertEquals(MutiPhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        MutiPhotoViewActivity photos = start(MutiPhotoViewActivity.class, viewer);
        // 1/2 shows that the viewer opened on the first of two pictures.
        assertTrue(hasText(root(photos), "1/2"));

        clickText(root(detail), "下载BP");
        View[] file = new View[1];
        // A one-element array lets the lambda hand back the view it found. find returns null until
        // the popup lists the file, so the wait also covers the file list loading.
        waitFor("the project's files", () -> shadowOf(detail.getApplication()).getLatestPopupWindow() != null
                && (file[0] = find(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), "云帆智能仓储BP.pdf")) != null);
        assertTrue(hasText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), "发送到邮箱：wang@example.com"));
        android.graphics.drawable.Drawable type = ((android.widget.ImageView) ((View) file[0].getParent()).findViewById(R.id.iv_icon)).getDrawable();
        assertTrue("the file's icon reads PDF", type.getIntrinsicWidth() > type.getIntrinsicHeight());
        file[0].performClick();
        // The file only gains bytes once the download has written it, so a length above 0 is the
        // sign the click took effect.
        waitFor("BP downloaded", () -> bp.length() > 0);
        // ISO-8859-1 maps each byte to one char, so this compares the first four bytes with %PDF,
        // the header every PDF file starts with.
        assertTrue(new String(Files.readAllBytes(bp.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** 纠错 on the detail: the empty dialog's 提交 can't be tapped and is drawn grey; once typed, it sends the correction. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void correctionIsSentOnceTyped() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, detailIntent("p2001"));
        waitFor("project detail", () -> hasText(root(detail), "云帆智能仓储"));
        // Loads are awaited before 纠错 is tapped so that the dialog opens over a settled screen.
        waitForRequests();
        view(detail, R.id.tv_ji_chu_jiu_cuo).performClick();
        View correction = dialog();
        // The width check waits for the dialog to be laid out, and fails if the dialog is narrow.
        waitFor("a dialog as wide as the phone nearly", () -> correction.getWidth() >= 300);
        TextView submit = correction.findViewById(R.id.tv_submit);
        // While et_content is empty, 提交 must refuse taps and be drawn in the opaque grey
        // 0xFFC9C9C9.
        assertFalse(submit.isClickable());
        assertEquals(0xFFC9C9C9, submit.getCurrentTextColor());
        assertTrue("提交 beside 取消", submit.getLeft() > 0 && submit.getTop() == correction.findViewById(R.id.tv_cancel).getTop());
        ((EditText) correction.findViewById(R.id.et_content)).setText("成立时间有误");
        // Once text is typed, the same button must send the correction, and the success toast
        // confirms the reply.
        submit.performClick();
        waitFor("the correction sent", () -> "提交成功，工作人员会尽快处理".equals(lastToast()));
    }

    /**
     * ProjectDetailOtherActivity for p2004: team, financing history and a comment posted
     * beforehand all show. A second rating plus a CommentRefreshEvent then reloads the list with
     * exactly one more row.
     */
    @Test
    public void otherProjectShowsItsData() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // The comment is stored before the screen opens, so its first load already includes it.
        post("http://api.example/api/projectcomment/savecomment", "{\"projectzj\":\"p2004\",\"remark\":\"减排数据可信\",\"score\":\"4\"}");
        ProjectDetailOtherActivity other = start(ProjectDetailOtherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailOtherActivity.class).putExtra("projectzj", "p2004"));
        waitFor("project data", () -> hasText(root(other), "碳迹能源管理"));
        waitFor("team and financing history", () -> hasText(root(other), "创始人兼CTO") && hasText(root(other), "星火创投"));
        assertTrue("a member's name beside his photo", nameBesidePhoto(row(com.ralvatra.ScreenViews.withText(root(other), "创始人兼CTO").get(0))));
        waitFor("the comment", () -> hasText(root(other), "减排数据可信"));
        assertTrue("a comment row under a third of a 640dp screen", row(com.ralvatra.ScreenViews.withText(root(other), "减排数据可信").get(0)).getHeight() * 3 < 640 * other.getResources().getDisplayMetrics().density);

        // a rating sent meanwhile reloads the screen: the new comment shows, and each section once
        android.widget.ListView sections = view(other, R.id.lv);
        // The row count is taken before the second comment, so the check after the reload detects
        // any section that was added twice.
        int rows = sections.getAdapter().getCount();
        post("http://api.example/api/projectcomment/savecomment", "{\"projectzj\":\"p2004\",\"remark\":\"储能方案清楚\",\"score\":\"5\"}");
        // The post only stores the comment on the backend. The event is what asks the open screen
        // to reload.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ralvatra.events.CommentRefreshEvent());
        waitFor("the new comment", () -> hasText(root(other), "储能方案清楚"));
        assertEquals("one comment more, each section once", rows + 1, sections.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void commentsLoadTheNextPageAtTheEnd() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // i / 12 is integer division: it gives 0 for i from 1 to 11 and 1 for i = 12, so only the
        // twelfth comment is sent with isanonymous 1.
        for (int i = 1; i <= 12; i++) {
            post("http://api.example/api/projectcomment/savecomment",
                    "{\"projectzj\":\"p2003\",\"remark\":\"paging comment " + i + "\",\"score\":\"6\",\"isanonymous\":\"" + i / 12 + "\"}");   // the last (first shown) anonymous
        }
        ProjectCommentActivity comments = start(ProjectCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectCommentActivity.class).putExtra("projectzj", "p2003"));
        RecyclerView list = view(comments, R.id.pro_recycler_view);
        // Twelve comments exist, so waiting for at least 10 items means the first page has arrived
        // without assuming its exact size.
        waitFor("first page", () -> list.getLayoutManager().getItemCount() >= 10);
        int firstPage = list.getAdapter().getItemCount();
        waitFor("rows", () -> list.getChildCount() > 0);
        assertTrue("a comment row: the avatar beside name and stars, under a third of the screen", list.getChildAt(0).getHeight() * 3 < root(comments).getHeight());
        assertTrue("the anonymous logo", ((com.facebook.drawee.view.SimpleDraweeView) list.getChildAt(0).findViewById(R.id.pro_logo2)).getController().toString().contains("res:///" + R.mipmap.anonymous));
        // Scrolling to the last item of the first page reaches the end of the list, which is where
        // the next page is requested.
        list.smoothScrollToPosition(firstPage - 1);
        // the loading footer shows up first as one more item: the page's rows are what follows it
        waitFor("second page", () -> list.getAdapter().getItemCount() > firstPage + 1);
        // At least 12 items means every posted comment has now been loaded.
        assertTrue(list.getAdapter().getItemCount() >= 12);
    }

    /** 点评项目: the sheet's stars start grey and 匿名 unticked, on the screen; 4 stars and 匿名 ticked, the rating is sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ratingSheetStartsUnsetAndSends() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, detailIntent("p2003"));
        waitFor("project detail", () -> hasText(root(detail), "医影AI"));
        waitForRequests();
        view(detail, R.id.ll_ping_fen).performClick();
        // The latest popup window is the rating sheet that the click on ll_ping_fen just opened.
        View sheet = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ImageView star = sheet.findViewById(R.id.iv_xing4), anonymous = sheet.findViewById(R.id.iv_ni_ming);
        waitFor("the sheet laid out", () -> sheet.getHeight() > 0);
        assertTrue("the sheet on the screen", sheet.getHeight() <= root(detail).getHeight() && anonymous.getWidth() > 0);
        assertEquals(R.mipmap.icon_star_un, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_ni_ming_ping_lun_un_select, shadowOf(anonymous.getDrawable()).getCreatedFromResId());
        // Tapping iv_xing4 gives the rating of 4 stars.
        star.performClick();
        // Tapping the ll_ni_ming row, not the image, toggles the anonymous icon.
        sheet.findViewById(R.id.ll_ni_ming).performClick();
        assertEquals(R.mipmap.ic_ni_ming_ping_lun_select, shadowOf(anonymous.getDrawable()).getCreatedFromResId());
        sheet.findViewById(R.id.tv_ti_jiao_dian_ping).performClick();
        waitFor("the rating sent", () -> lastToast() != null && lastToast().startsWith("点评成功"));
    }

    /**
     * Builds the full-detail intent: a BeanProject that carries only the key, the same key again
     * as projectzj, the project_details.html page with its JS plugin class, the all_project type,
     * PREVIEW false and LV_POSITION 1.
     */
    private static Intent detailIntent(String projectzj) {
        BeanProject project = new BeanProject();
        project.projectlibzj = projectzj;
        return new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivityV530.class)
                .putExtra("__url__", "project_details.html")
                .putExtra("__jspluginclass__", JsPluginForProjectDetail.class)
                .putExtra("project_detail", project)
                .putExtra("projectzj", projectzj)
                .putExtra("project_detail_intent_type", "all_project")
                .putExtra(ProjectDetailActivityV530.PREVIEW, false)
                .putExtra(ProjectDetailActivityV530.LV_POSITION, 1);
    }

    /** A request as the signed-in user, for setting up data the test needs (through the JVM's proxy to the stand-in). */
    private static void post(String url, String json) throws Exception {
        // The token comes from SharedPreferencesUtils, so post must run after logIn has stored
        // one.
        Request request = new Request.Builder().url(url)
                .header("accesstoken", SharedPreferencesUtils.getAccessToken(RuntimeEnvironment.getApplication()))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response. A body without "resultcode":1 fails here, so a
        // failed setup shows up at its source rather than as a missing row later.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"resultcode\":1"));
        }
    }

    /** The view whose whole text is the label (the dialog's title may contain it too). */
    private static View button(View v, String label) {
        // Searches depth-first and returns the first TextView whose entire text equals the label,
        // or null when none does.
        if (v instanceof android.widget.TextView && label.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = button(((android.view.ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when the name starts at or right of the photo's right edge and its top is above the
     * photo's bottom. For example, a photo at x 16 and 48px wide requires the name at x 64 or
     * beyond.
     */
    private static boolean nameBesidePhoto(View row) {
        int[] photo = new int[2], name = new int[2];
        row.findViewById(R.id.headview).getLocationInWindow(photo);
        row.findViewById(R.id.tv_name).getLocationInWindow(name);
        return name[0] >= photo[0] + row.findViewById(R.id.headview).getWidth() && name[1] < photo[1] + row.findViewById(R.id.headview).getHeight();
    }

    /** The list row (the ListView's child) that holds the view. */
    private static View row(View v) {
        // Climbs the parents one at a time until the parent is a ListView, then returns that
        // child.
        return v.getParent() instanceof android.widget.ListView ? v : row((View) v.getParent());
    }

    private static View root(Activity a) {
        // The decor view covers the activity's whole window, so text searches reach the toolbar
        // and the bottom bar as well as the content.
        return a.getWindow().getDecorView();
    }

    /**
     * Each call pops one recorded start, so the loop ends when nothing is left.
     */
    private static void drain(Activity a) {
        while (shadowOf(a.getApplication()).getNextStartedActivity() != null) ;
    }
}
