/*
 * Robolectric tests that drive the anonymous community screens through their views, signing in as
 * different users and checking what each user then sees. communityTab returns the community
 * fragment's root view. openPost starts a post's detail from the intent its feed row fires.
 * comment types into that screen, sends, and hands back the comment's row, so the tests chain
 * these helpers. What one user posts, comments or deletes is read back after signing in as another
 * user, so the order of sign-ins within a test is part of what it checks. Texts carry
 * System.nanoTime() so each run's posts and comments are told apart from earlier ones.
 */
package com.ralvatra.find;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.find.FaBuNiMingXinXiActivity;
import com.ralvatra.activity.find.FindPhotoViewActivity;
import com.ralvatra.activity.find.NiMingSheQuActivity;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.activity.mine.WoDeNiMingXinXiActivity;
import com.ralvatra.activity.mine.WoFaBuCanYuDeNiMingXinXiActivity;
import com.ralvatra.fragment.NiMingSheQuFragment;
import com.ralvatra.utils.DisplayUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.row;
import static com.ralvatra.ScreenViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anonymous community: browse and like by label, publish, post detail, notifications, my posts. */
@Config(qualifiers = "w360dp-h4000dp")   // tall: the placeholder post rows stack every view
public class CommunityTest extends AppTestBase {

    /**
     * Texts of two posts the tests expect already in the feed; rows are located by these texts,
     * and 求助 is expected to show POST_2 and not POST_1.
     */
    private static final String POST_1 = "融资路演前一晚还在改BP", POST_2 = "仓储机器人赛道还有机会吗";

    /**
     * Used for dip-to-pixel conversions and for Robolectric's shadow of the application, which
     * holds the latest popup window and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * forgetStarted follows logIn so that activity starts made while signing in are not picked up
     * by a later nextStarted.
     */
    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    /** The community tab of the main screen (tab 2), once its feed is shown. */
    private static View communityTab() throws Exception {
        // A fresh MainTabActivity is started on every call, which is how tests reach the feed
        // again after switching user.
        MainTabActivity main = start(MainTabActivity.class);
        view(main, R.id.tab2).performClick();
        // Runs the tab click's pending fragment transactions now, so the fragment list searched
        // below already holds the community fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NiMingSheQuFragment) {
                View root = f.getView();
                // Returns only once POST_1 is in the feed, so callers can look rows up at once.
                waitFor("community feed", () -> shows(root, POST_1));
                return root;
            }
        }
        // Reached when no fragment of the expected type was added by the tab click.
        throw new AssertionError("no community tab");
    }

    private static void clickLabel(View root, String name) throws Exception {
        // One-element array so the lambda below can hand the found view out; it keeps the last
        // match.
        TextView[] label = new TextView[1];
        waitFor("label " + name, () -> {   // the labels come with their own request
            for (TextView tv : ScreenViews.withText(root, name)) {
                // Only a label's own text starts with the name plus an opening parenthesis, for
                // example 求助(3); a post that merely contains 求助 is skipped.
                if (tv.getText().toString().startsWith(name + "(")) {
                    label[0] = tv;
                }
            }
            return label[0] != null;
        });
        // Safe to dereference here because waitFor returned only after the condition saw a
        // non-null label.
        label[0].performClick();
    }


    /** Opens the post's detail from its row in the feed (the screen the row starts). */
    private static NiMingSheQuActivity openPost(View feed, String text) throws Exception {
        // The click goes to the row's ll_item, the part of the row that opens the detail.
        row(feed, text).findViewById(R.id.ll_item).performClick();
        // Takes the intent the click fired instead of starting the screen directly, so the test
        // proves the row really asks for NiMingSheQuActivity.
        Intent detail = nextStarted("post detail");
        assertEquals(NiMingSheQuActivity.class.getName(), detail.getComponent().getClassName());
        NiMingSheQuActivity post = start(NiMingSheQuActivity.class, detail);
        // A short settle gives the detail's own loading time before callers read its views.
        settle(200);
        return post;
    }

    /** Comments on the open post through its input bar and waits for the comment in the list. */
    private static View comment(NiMingSheQuActivity post, String text) throws Exception {
        ((EditText) view(post, R.id.et_ping_lun)).setText(text);
        view(post, R.id.tv_fa_biao).performClick();
        RecyclerView list = view(post, R.id.rv_ping_lun);   // shown once the list has scrolled to it
        // Waiting for an idle scroll as well as the text means the returned row's position is
        // final, which later location checks rely on.
        waitFor("comment shown", () -> shows(list, text) && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        return row(list, text);
    }

    /** A post's project card: the logo beside the name, over the turn, amount and city (云帆智能仓储's 北京) on one line. */
    private static void oneLine(View card) throws Exception {
        // Lets the card finish layout; the top and bottom values compared below would read 0
        // before it.
        settle(100);
        assertEquals("北京", ((TextView) card.findViewById(R.id.tv_address)).getText().toString());
        // The logo's top lying above the name's bottom places them side by side instead of
        // stacked.
        assertTrue(card.isShown() && card.findViewById(R.id.sdv_pro_logo).getTop() < card.findViewById(R.id.tv_pro_name).getBottom());
        View turn = card.findViewById(R.id.tv_turn);
        // Equal tops for turn, fund and address put all three on one line.
        assertEquals(turn.getTop(), card.findViewById(R.id.tv_fund).getTop());
        assertEquals(turn.getTop(), card.findViewById(R.id.tv_address).getTop());
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    // at phone size a post's row holds 赞, 踩, 转发 and 评论 side by side and no 删除 (only my posts offer it);
    // a 踩 after the 赞 keeps both marks
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void feedFiltersByLabelAndLikesAPost() throws Exception {
        // Runs at phone height 640dp so the fit-on-screen check below is meaningful, unlike the
        // class default of 4000dp.
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        clickLabel(feed, "求助");
        // Waits for both conditions together, since POST_1 disappearing lags the label click.
        waitFor("only the 求助 post", () -> shows(feed, POST_2) && !shows(feed, POST_1));
        View post = row(feed, POST_2);
        assertEquals(null, find(post, "删除"));
        assertTrue(find(post, "转发") != null && find(post, "评论") != null);
        // getLocationInWindow writes x into index 0 and y into index 1; only the y values are
        // compared.
        int[] zan = new int[2], other = new int[2];
        post.findViewById(R.id.ll_zan).getLocationInWindow(zan);
        for (int action : new int[]{R.id.ll_cai, R.id.ll_zhuan, R.id.ll_ping}) {
            post.findViewById(action).getLocationInWindow(other);
            assertEquals(zan[1], other[1]);
        }
        // The row's height must not exceed the feed root's height, so the whole post with its
        // picture is visible at 640dp.
        assertTrue("the post with its picture fits the screen", post.getHeight() <= feed.getHeight());

        // The row is looked up again on each read instead of held, so a row rebound after the like
        // is not read stale.
        int before = Integer.parseInt(((TextView) row(feed, POST_2).findViewById(R.id.tv_zan)).getText().toString());
        row(feed, POST_2).findViewById(R.id.ll_zan).performClick();
        // If tv_zan read 4 before the click, this waits for exactly 5.
        waitFor("like counted", () -> ((TextView) row(feed, POST_2).findViewById(R.id.tv_zan)).getText().toString().equals("" + (before + 1)));
        // Compares the resource the icon was created from, which tells the selected icon apart
        // from the plain one.
        assertEquals(R.mipmap.icon_zan_s, shadowOf(((ImageView) row(feed, POST_2).findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId());
        int cai = Integer.parseInt(((TextView) row(feed, POST_2).findViewById(R.id.tv_cai)).getText().toString());
        row(feed, POST_2).findViewById(R.id.ll_cai).performClick();
        waitFor("踩 counted", () -> ((TextView) row(feed, POST_2).findViewById(R.id.tv_cai)).getText().toString().equals("" + (cai + 1)));
        assertEquals(R.mipmap.icon_cai_s, shadowOf(((ImageView) row(feed, POST_2).findViewById(R.id.iv_cai)).getDrawable()).getCreatedFromResId());
        // Checked again after the 踩 so that pressing 踩 did not clear the earlier 赞 mark.
        assertEquals(R.mipmap.icon_zan_s, shadowOf(((ImageView) row(feed, POST_2).findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId());

        row(feed, POST_2).findViewById(R.id.sdv_tu_pian0).performClick();   // the post's picture in the viewer: under 返回 1/1 no band, no second bar
        Intent viewer = nextStarted("photo viewer");
        assertEquals(FindPhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Started from the captured intent so the viewer gets the extras the feed row put in it.
        FindPhotoViewActivity photos = start(FindPhotoViewActivity.class, viewer);
        assertTrue(shows(root(photos), "1/1"));
        android.support.v4.view.ViewPager pager = view(photos, R.id.viewpager);
        // Waits until the pager has a page and no layout is pending, because screen positions read
        // before that are not final.
        waitFor("the page laid out", () -> pager.getChildCount() > 0 && !pager.isLayoutRequested());
        View title = view(photos, R.id.ctitle), page = pager.getChildAt(0);
        int[] bar = new int[2], pic = new int[2];
        title.getLocationOnScreen(bar);
        page.findViewById(R.id.photo_drawee_view).getLocationOnScreen(pic);
        assertEquals("no band under the title", View.GONE, view(photos, R.id.current).getVisibility());
        assertEquals("no title bar on the page", View.GONE, page.findViewById(R.id.ctitle).getVisibility());
        // For example a title at y 24 with height 48 must put the picture at y 72, leaving no gap
        // between them.
        assertEquals("the picture right under 返回 1/1", bar[1] + title.getHeight(), pic[1]);

        // The old value is saved so the finally block can put it back for the second save.
        String proxyPort = System.getProperty("http.proxyPort");   // 保存到手机 with the network down is not announced as saved
        System.setProperty("http.proxyPort", "1");
        try {
            savePicture(page);
            waitFor("the outcome", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored even if an assertion fails, so the save after this block and later tests
            // run with the earlier setting.
            System.setProperty("http.proxyPort", proxyPort);
        }
        // Second save with the property restored is expected to succeed.
        savePicture(page);
        waitFor("saved", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private static void savePicture(View page) {
        // Clears earlier toasts so the waits that follow only see the toast from this save.
        ShadowToast.reset();
        page.findViewById(R.id.photo_drawee_view).performLongClick();
        // The long click opens a dialog whose first ListView holds the save actions.
        ListView items = ScreenViews.all(dialog(), ListView.class).get(0);
        // Item 0 is the save entry; performItemClick needs its view, position and id.
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    // a single picture shows in its proportions (300x200 at the height of 144dp) in the feed and the post
    @Test
    public void publishedPostShowsInFeedAndMyPosts() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        find(feed, "发布").performClick();
        Intent publish = nextStarted("publish screen");
        assertEquals(FaBuNiMingXinXiActivity.class.getName(), publish.getComponent().getClassName());

        // A nanoTime suffix keeps this post distinct from posts of earlier runs in the shared
        // feed.
        String text = "匿名发布测试 " + System.nanoTime();
        FaBuNiMingXinXiActivity screen = start(FaBuNiMingXinXiActivity.class, publish);
        waitFor("alias shown", () -> ((TextView) view(screen, R.id.tv_hua_ming)).getText().length() > 0);
        ((EditText) view(screen, R.id.et_wen_zi)).setText(text);
        view(screen, R.id.iv_xiang_mu).performClick();   // an entrepreneur adds his project: a card, its turn, amount and city on one line
        // The project list opens as a popup window, so it is found through the application's
        // shadow, not the activity's views.
        waitFor("project list", () -> shadowOf(app).getLatestPopupWindow() != null);
        row(shadowOf(app).getLatestPopupWindow().getContentView(), "云帆智能仓储").findViewById(R.id.ll_item).performClick();
        oneLine(view(screen, R.id.rl_item));
        // Granted before the picker is opened, so the picker is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        view(screen, R.id.iv_xuan_ze).performClick();
        // A real 300x200 PNG is written to a temp file so the picked picture has a known shape for
        // the size checks below.
        File photo = File.createTempFile("post", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickPicture(screen, photo);
        // Two items mean the uploaded picture plus the add tile after it.
        waitFor("picture uploaded", () -> ((RecyclerView) view(screen, R.id.rv_tu_pian)).getAdapter().getItemCount() == 2);
        settle(100);   // the add tile after the picture reads 添加, the cell's 40dp
        // Position 1 is the add tile, because the picture takes position 0.
        View add = ((RecyclerView) view(screen, R.id.rv_tu_pian)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_list_iv_icon);
        assertEquals(DisplayUtils.dip2px(app, 40), add.getBackground().getIntrinsicWidth());
        clickText(screen.getWindow().getDecorView(), "发布");
        waitFor("published", screen::isFinishing);
        waitFor("new post in the feed", () -> shows(feed, text));
        // 144dp high times 300/200 gives 216dp wide, the width a single 300x200 picture gets at
        // that height.
        int width = DisplayUtils.dip2px(app, 216);
        assertEquals(width, row(feed, text).findViewById(R.id.sdv_tu_pian0).getLayoutParams().width);
        oneLine(row(feed, text).findViewById(R.id.ll_project_item));
        NiMingSheQuActivity post = openPost(feed, text);
        // Waits rather than asserts once, since the detail sizes its picture after loading the
        // post.
        waitFor("the picture in the post", () -> view(post, R.id.sdv_tu_pian0).getLayoutParams().width == width);
        oneLine(view(post, R.id.ll_project_item));

        WoDeNiMingXinXiActivity menu = start(WoDeNiMingXinXiActivity.class);
        clickText(menu.getWindow().getDecorView(), "我发布的");
        Intent mine = nextStarted("my posts");
        // The menu marks which list to show through the type extra; the same value opens my posts
        // later without the menu.
        assertEquals("我发布的", mine.getStringExtra("type"));
        WoFaBuCanYuDeNiMingXinXiActivity list = start(WoFaBuCanYuDeNiMingXinXiActivity.class, mine);
        waitFor("new post among my posts", () -> shows(list, text));
        // POST_2 is not this user's, so it must be absent from the list of my posts.
        assertFalse(shows(list, POST_2));
    }

    // at phone size the post's 赞, 踩, 转发 and 评论 share one row, so the comment shows on the screen under them
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void commentOnPostShowsAndCanBeLiked() throws Exception {
        // Phone height again, so the checks that the comment fits on screen are real.
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity post = openPost(communityTab(), POST_1);
        TextView send = view(post, R.id.tv_fa_biao);   // 发表 grey until a word is typed, on the input's line
        // The expected color while the input is empty.
        assertEquals(0xFFD4D4D4, send.getCurrentTextColor());
        int[] input = new int[2], button = new int[2];
        view(post, R.id.et_ping_lun).getLocationInWindow(input);
        send.getLocationInWindow(button);
        // The button's top falls within the input's vertical span, so both sit on one line.
        assertTrue(button[1] >= input[1] && button[1] < input[1] + view(post, R.id.et_ping_lun).getHeight());
        String text = "评论测试 " + System.nanoTime();
        View row = comment(post, text);
        int[] zan = new int[2], other = new int[2];
        view(post, R.id.ll_zan).getLocationInWindow(zan);
        for (int action : new int[]{R.id.ll_cai, R.id.ll_zhuan, R.id.ll_ping}) {
            view(post, action).getLocationInWindow(other);
            assertEquals(zan[1], other[1]);
        }
        row.getLocationInWindow(other);
        assertTrue("the comment's row on the screen", other[1] > zan[1] && other[1] + row.getHeight() <= root(post).getHeight());
        // The input must be emptied once the comment is sent.
        assertEquals("", ((EditText) view(post, R.id.et_ping_lun)).getText().toString());

        row.findViewById(R.id.ll_zan).performClick();
        // A fresh comment starts at zero likes, so one click must read 1.
        waitFor("comment like counted", () -> "1".equals(((TextView) row(view(post, R.id.rv_ping_lun), text).findViewById(R.id.tv_zan)).getText().toString()));

        // Seven more comments on top of the first one overflow the 640dp screen.
        for (int i = 1; i <= 7; i++) {   // with more comments than the screen holds, the newest is the last row, scrolled to
            comment(post, text + " " + i);
        }
        RecyclerView list = view(post, R.id.rv_ping_lun);
        waitFor("the newest comment the last row, on the screen", () -> {
            // The adapter's last position is the newest comment; findViewByPosition returns null
            // when that row is not laid out.
            View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            int[] at = new int[2], box = new int[2];
            list.getLocationInWindow(box);
            // at is only filled when the row exists; the return below checks for null before
            // reading it.
            if (last != null) last.getLocationInWindow(at);
            // Both top and bottom of the last row must lie inside the list's visible box.
            return last != null && hasText(last, text + " 7") && at[1] >= box[1] && at[1] + last.getHeight() <= box[1] + list.getHeight();
        });

        // A fresh main screen is started here; its feed row for POST_1 must list the new comment.
        View feed = communityTab();   // the post's row in the feed shows its latest comments under it
        waitFor("the comment under the post", () -> shows(row(feed, POST_1), text));
    }

    /** Own comments offer deletion, others' become the reply target; empty comments and reports are refused; a report is sent. */
    @Test
    public void commentDeleteReplyAndReport() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity post = openPost(communityTab(), POST_1);
        // Sending with an empty input must be refused with a toast.
        view(post, R.id.tv_fa_biao).performClick();
        assertEquals("请输入", lastToast());

        String mine = "将删除的评论 " + System.nanoTime();
        comment(post, mine).findViewById(R.id.ll_item).performClick();
        // Clicking my own comment opens a popup sheet that offers deletion.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_shan_chu).performClick();
        waitFor("comment deleted", () -> !shows(post, mine));

        // Switching to the other user here sets up a comment that is not the investor's own.
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        String theirs = "他人的评论 " + System.nanoTime();
        NiMingSheQuActivity other = openPost(communityTab(), POST_1);
        comment(other, theirs);
        // Back as the investor, whose click on the other user's comment must start a reply instead
        // of offering deletion.
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity again = openPost(communityTab(), POST_1);
        waitFor("their comment", () -> shows(view(again, R.id.rv_ping_lun), theirs));
        row(view(again, R.id.rv_ping_lun), theirs).findViewById(R.id.ll_item).performClick();
        // The input's hint starting with 回复 marks the clicked comment as the reply target.
        assertTrue(((EditText) view(again, R.id.et_ping_lun)).getHint().toString().startsWith("回复"));

        find(root(again), "更多").performClick();
        dialog().findViewById(R.id.tv_tou_su).performClick();
        View report = dialog();   // the characters left start at 200; 取消 and 提交 share the last line
        // The counter of characters left starts at 200 with an empty report.
        assertEquals("200", ((TextView) report.findViewById(R.id.tv_length)).getText().toString());
        settle(100);
        // A height above zero proves 提交 was laid out; equal tops put 取消 and 提交 on one line.
        assertTrue(report.findViewById(R.id.tv_submit).getHeight() > 0 && report.findViewById(R.id.tv_cancel).getTop() == report.findViewById(R.id.tv_submit).getTop());
        report.findViewById(R.id.tv_submit).performClick();
        // Submitting an empty report shows the tip view instead of sending.
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_ti_shi).getVisibility());
        ((EditText) report.findViewById(R.id.et_content)).setText("广告内容");
        report.findViewById(R.id.tv_submit).performClick();
        waitFor("report sent", () -> "提交成功！工作人员会尽快处理".equals(lastToast()));
        // After a successful report no dialog is left open.
        assertTrue(dialog() == null);
    }

    // a notice under a third of the screen
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void commentOnMyPostShowsInMyNotifications() throws Exception {
        // The investor comments on POST_1; the entrepreneur is expected to receive the notices.
        signIn(INVESTOR, INVESTOR_CODE);
        String text = "通知测试 " + System.nanoTime();
        NiMingSheQuActivity mine = openPost(communityTab(), POST_1);
        // Eight or more comments push the notice's comment beyond the first screen, so opening it
        // must scroll.
        for (int i = 1; i <= 7; i++) {   // a post of eight comments at least (the seed's and these), the notice's the newest
            comment(mine, "垫底评论 " + i);
        }
        comment(mine, text);

        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        TextView count = feed.findViewById(R.id.tv_ni_ming_tong_zhi);
        // The count label shows only with unread notices, and its text ends in 条吐槽通知.
        waitFor("notice count", () -> count.isShown() && count.getText().toString().endsWith("条吐槽通知"));
        count.performClick();
        Intent next = nextStarted("notifications");
        NiMingTongZhiActivity notices = start(NiMingTongZhiActivity.class, next);
        waitFor("the comment among my notifications", () -> shows(notices, text));
        View notice = row(view(notices, R.id.recyclerView), text);   // the avatar beside name, comment and time, the post at the end
        // The notice must be under a third of 640dp in pixels, and its post text must sit beside
        // the comment instead of under it.
        assertTrue(notice.getHeight() < DisplayUtils.dip2px(app, 640) / 3 && notice.findViewById(R.id.tv_nei_rong_zi).getTop() < notice.findViewById(R.id.tv_ping_lun).getBottom());

        notice.findViewById(R.id.ll_item).performClick();
        Intent post = nextStarted("the post");
        assertEquals(NiMingSheQuActivity.class.getName(), post.getComponent().getClassName());
        // The notice passes the whole post under this extra key; its content must be POST_1.
        assertTrue(((BeanNiMingSheQu.ResultListBean) post.getSerializableExtra("BeanNiMingSheQu.ResultListBean")).content.startsWith(POST_1));
        NiMingSheQuActivity opened = start(NiMingSheQuActivity.class, post);   // the notice's comment scrolled to and highlighted
        RecyclerView list = view(opened, R.id.rv_ping_lun);
        waitFor("the notice's comment highlighted on the screen", () -> {
            if (!shows(list, text)) return false;
            View row = row(list, text);
            int[] at = new int[2], box = new int[2];
            row.getLocationInWindow(at);
            list.getLocationInWindow(box);
            android.graphics.drawable.Drawable bg = row.findViewById(R.id.ll_item).getBackground();
            // The row must lie inside both the list's box and the window, and its background must
            // be the highlight color value.
            return at[1] >= box[1] && at[1] + row.getHeight() <= Math.min(box[1] + list.getHeight(), root(opened).getHeight())
                    && bg instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) bg).getColor() == 0xFFE3E3E3;
        });
    }

    /** Publishing needs text or an image; leaving with text offers to keep it, and the kept draft comes back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void publishNeedsContentAndKeepsADraft() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        FaBuNiMingXinXiActivity screen = start(FaBuNiMingXinXiActivity.class);
        // 150 characters are left with nothing typed.
        assertEquals("150", ((TextView) view(screen, R.id.tv_zi_shu)).getText().toString());   // the characters left
        waitFor("alias shown", () -> ((TextView) view(screen, R.id.tv_hua_ming)).getText().length() > 0);
        int[] alias = new int[2], button = new int[2];
        view(screen, R.id.tv_hua_ming).getLocationInWindow(alias);
        for (int b : new int[]{R.id.iv_huan, R.id.iv_bian_ji}) {   // 换一换 and 编辑 on the alias's line
            view(screen, b).getLocationInWindow(button);
            assertTrue(button[1] >= alias[1] && button[1] < alias[1] + view(screen, R.id.tv_hua_ming).getHeight());
        }
        clickText(root(screen), "发布");
        assertEquals("请输入发布内容！", lastToast());
        // The screen stays open when publishing is refused.
        assertFalse(screen.isFinishing());

        ((EditText) view(screen, R.id.et_wen_zi)).setText("草稿内容");
        view(screen, R.id.ctitle).findViewById(R.id.ll_back).performClick();
        assertTrue(shows(dialog(), "是否将此次编辑保存？"));
        clickText(dialog(), "保存");
        // Choosing 保存 finishes the screen.
        assertTrue(screen.isFinishing());
        FaBuNiMingXinXiActivity again = start(FaBuNiMingXinXiActivity.class);
        // A new publish screen restores the kept draft into the text field.
        assertEquals("草稿内容", ((EditText) view(again, R.id.et_wen_zi)).getText().toString());
    }

    /** Reading the notifications clears the unread count in the feed; a notice whose post is gone says so; clearing empties the list. */
    @Test
    public void notificationsReadDeletedPostAndClear() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        String gone = "将删除的吐槽 " + System.nanoTime();
        FaBuNiMingXinXiActivity publish = start(FaBuNiMingXinXiActivity.class);
        waitFor("alias shown", () -> ((TextView) view(publish, R.id.tv_hua_ming)).getText().length() > 0);
        ((EditText) view(publish, R.id.et_wen_zi)).setText(gone);
        clickText(root(publish), "发布");
        waitFor("published", publish::isFinishing);

        signIn(INVESTOR, INVESTOR_CODE);
        View feed = communityTab();
        // The investor must find the entrepreneur's new post before commenting on it.
        waitFor("own post in the feed", () -> shows(feed, gone));
        String text = "已删吐槽的评论 " + System.nanoTime();
        comment(openPost(feed, gone), text);

        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // Opened directly with the same type extra the menu sends, so no menu screen is needed.
        WoFaBuCanYuDeNiMingXinXiActivity mine = start(WoFaBuCanYuDeNiMingXinXiActivity.class,
                new Intent(app, WoFaBuCanYuDeNiMingXinXiActivity.class).putExtra("type", "我发布的"));
        waitFor("my post", () -> shows(mine, gone));
        row(view(mine, R.id.recyclerView), gone).findViewById(R.id.tv_shan_chu).performClick();
        assertTrue(shows(dialog(), "确定要删除您发布的吐槽信息？"));
        clickText(dialog(), "确定");
        waitFor("post deleted from my posts", () -> !shows(mine, gone));

        View feedBefore = communityTab();
        TextView count = feedBefore.findViewById(R.id.tv_ni_ming_tong_zhi);
        // The feed started before reading must show an unread count.
        waitFor("unread count", count::isShown);
        NiMingTongZhiActivity notices = start(NiMingTongZhiActivity.class);
        waitFor("notice", () -> shows(notices, text));
        com.facebook.drawee.view.SimpleDraweeView face = row(view(notices, R.id.recyclerView), text).findViewById(R.id.sdv_tou_xiang);
        // The face's image request should point at an anonymous picture, so the controller's text
        // names it.
        assertTrue("the commenter's anonymous face", face.getController() != null && face.getController().toString().contains("anonymous/"));
        // count belongs to the feed started earlier; opening the notices must hide it there.
        waitFor("read notices leave no unread count", () -> !count.isShown());

        row(view(notices, R.id.recyclerView), text).findViewById(R.id.ll_item).performClick();
        waitFor("deleted post", () -> "该吐槽信息已删除，无法查看".equals(lastToast()));
        // The deleted post is reported by a toast, and no screen is started.
        assertEquals(null, nextOwnStarted());

        clickText(root(notices), "清空");
        clickText(dialog(), "确定");
        // Clearing must show the empty layout and drop the notice.
        waitFor("notices cleared", () -> view(notices, R.id.layout_empty).isShown() && !shows(notices, text));
    }

    // the posts I took part in (commented on) list apart from mine, without a delete button
    @Test
    public void postsITookPartInAreListed() throws Exception {
        // Signs in as FA, a user other than the author of POST_2.
        signIn(FA, FA_CODE);
        String said = "参与测试 " + System.nanoTime();
        comment(openPost(communityTab(), POST_2), said);
        WoDeNiMingXinXiActivity menu = start(WoDeNiMingXinXiActivity.class);
        clickText(menu.getWindow().getDecorView(), "我参与的");
        WoFaBuCanYuDeNiMingXinXiActivity joined = start(WoFaBuCanYuDeNiMingXinXiActivity.class, nextStarted("joined list"));
        waitFor("post I commented on", () -> shows(joined, POST_2));
        // Posts listed under 我参与的 must not show the delete button that posts under 我发布的 offer.
        assertFalse(row(view(joined, R.id.recyclerView), POST_2).findViewById(R.id.tv_shan_chu).isShown());
        assertTrue("my comment under it, as in the feed", shows(row(view(joined, R.id.recyclerView), POST_2), said));
    }
}
