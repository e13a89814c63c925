package com.ralvatra.find;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.find.FaBuNiMingXinXiActivity;
import com.ralvatra.activity.find.NiMingSheQuActivity;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.activity.mine.WoDeNiMingXinXiActivity;
import com.ralvatra.activity.mine.WoFaBuCanYuDeNiMingXinXiActivity;
import com.ralvatra.fragment.NiMingSheQuFragment;

import org.junit.Test;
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

/** Jobs 38-42: the anonymous community: browse and like by label, publish, post detail, notifications, my posts. */
@Config(qualifiers = "w360dp-h4000dp")   // tall: the placeholder post rows stack every view
public class CommunityTest extends AppTestBase {

    private static final String POST_1 = "融资路演前一晚还在改BP", POST_2 = "仓储机器人赛道还有机会吗";

    private final Application app = RuntimeEnvironment.getApplication();

    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    /** The community tab of the main screen (tab 2), once its feed is shown. */
    private static View communityTab() throws Exception {
        MainTabActivity main = start(MainTabActivity.class);
        view(main, R.id.tab2).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NiMingSheQuFragment) {
                View root = f.getView();
                waitFor("community feed", () -> shows(root, POST_1));
                return root;
            }
        }
        throw new AssertionError("no community tab");
    }

    /** The post's row (the list's child that holds its text). */
    private static View row(View root, String text) {
        View v = ScreenViews.withText(root, text).get(0);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void clickLabel(View root, String name) {
        for (TextView tv : ScreenViews.withText(root, name)) {
            if (tv.getText().toString().startsWith(name + "(")) {
                tv.performClick();
                return;
            }
        }
        throw new AssertionError("no label " + name);
    }


    /** Opens the post's detail from its row in the feed (the screen the row starts). */
    private static NiMingSheQuActivity openPost(View feed, String text) throws Exception {
        row(feed, text).findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted("post detail");
        assertEquals(NiMingSheQuActivity.class.getName(), detail.getComponent().getClassName());
        NiMingSheQuActivity post = start(NiMingSheQuActivity.class, detail);
        settle(200);
        return post;
    }

    /** Comments on the open post through its input bar and waits for the comment in the list. */
    private static View comment(NiMingSheQuActivity post, String text) throws Exception {
        ((EditText) view(post, R.id.et_ping_lun)).setText(text);
        view(post, R.id.tv_fa_biao).performClick();
        waitFor("comment shown", () -> shows(view(post, R.id.rv_ping_lun), text));
        return row(view(post, R.id.rv_ping_lun), text);
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    // job 38
    @Test
    public void feedFiltersByLabelAndLikesAPost() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        assertTrue(shows(feed, POST_2));

        clickLabel(feed, "求助");
        waitFor("only the 求助 post", () -> shows(feed, POST_2) && !shows(feed, POST_1));

        int before = Integer.parseInt(((TextView) row(feed, POST_2).findViewById(R.id.tv_zan)).getText().toString());
        row(feed, POST_2).findViewById(R.id.ll_zan).performClick();
        waitFor("like counted", () -> ((TextView) row(feed, POST_2).findViewById(R.id.tv_zan)).getText().toString().equals("" + (before + 1)));
        assertEquals(R.mipmap.icon_zan_s, shadowOf(((ImageView) row(feed, POST_2).findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId());
    }

    // jobs 39 and 42
    @Test
    public void publishedPostShowsInFeedAndMyPosts() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        feed.findViewById(R.id.iv_fabu).performClick();
        Intent publish = nextStarted("publish screen");
        assertEquals(FaBuNiMingXinXiActivity.class.getName(), publish.getComponent().getClassName());

        String text = "匿名发布测试 " + System.nanoTime();
        FaBuNiMingXinXiActivity screen = start(FaBuNiMingXinXiActivity.class, publish);
        waitFor("alias shown", () -> ((TextView) view(screen, R.id.tv_hua_ming)).getText().length() > 0);
        ((EditText) view(screen, R.id.et_wen_zi)).setText(text);
        clickText(screen.getWindow().getDecorView(), "发布");
        waitFor("published", screen::isFinishing);
        waitFor("new post in the feed", () -> shows(feed, text));

        WoDeNiMingXinXiActivity menu = start(WoDeNiMingXinXiActivity.class);
        view(menu, R.id.ll_wo_fa_bu_de).performClick();
        Intent mine = nextStarted("my posts");
        assertEquals("我发布的", mine.getStringExtra("type"));
        WoFaBuCanYuDeNiMingXinXiActivity list = start(WoFaBuCanYuDeNiMingXinXiActivity.class, mine);
        waitFor("new post among my posts", () -> shows(list, text));
        assertFalse(shows(list, POST_2));
    }

    // job 40
    @Test
    public void commentOnPostShowsAndCanBeLiked() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity post = openPost(communityTab(), POST_1);
        String text = "评论测试 " + System.nanoTime();
        View row = comment(post, text);
        assertEquals("", ((EditText) view(post, R.id.et_ping_lun)).getText().toString());

        row.findViewById(R.id.ll_zan).performClick();
        waitFor("comment like counted", () -> "1".equals(((TextView) row(view(post, R.id.rv_ping_lun), text).findViewById(R.id.tv_zan)).getText().toString()));
    }

    /** Own comments offer deletion, others' become the reply target; empty comments and reports are refused; a report is sent. */
    @Test
    public void commentDeleteReplyAndReport() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity post = openPost(communityTab(), POST_1);
        view(post, R.id.tv_fa_biao).performClick();
        assertEquals("请输入", lastToast());

        String mine = "将删除的评论 " + System.nanoTime();
        comment(post, mine).findViewById(R.id.ll_item).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_shan_chu).performClick();
        waitFor("comment deleted", () -> !shows(post, mine));

        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        String theirs = "他人的评论 " + System.nanoTime();
        NiMingSheQuActivity other = openPost(communityTab(), POST_1);
        comment(other, theirs);
        signIn(INVESTOR, INVESTOR_CODE);
        NiMingSheQuActivity again = openPost(communityTab(), POST_1);
        waitFor("their comment", () -> shows(view(again, R.id.rv_ping_lun), theirs));
        row(view(again, R.id.rv_ping_lun), theirs).findViewById(R.id.ll_item).performClick();
        assertTrue(((EditText) view(again, R.id.et_ping_lun)).getHint().toString().startsWith("回复"));

        view(again, R.id.ctitle).findViewById(R.id.imageView_right).performClick();
        dialog().findViewById(R.id.tv_tou_su).performClick();
        View report = dialog();
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_ti_shi).getVisibility());
        ((EditText) report.findViewById(R.id.et_content)).setText("广告内容");
        report.findViewById(R.id.tv_submit).performClick();
        waitFor("report sent", () -> "提交成功！工作人员会尽快处理".equals(lastToast()));
        assertTrue(dialog() == null);
    }

    // job 41
    @Test
    public void commentOnMyPostShowsInMyNotifications() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        String text = "通知测试 " + System.nanoTime();
        comment(openPost(communityTab(), POST_1), text);

        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        View feed = communityTab();
        TextView count = feed.findViewById(R.id.tv_ni_ming_tong_zhi);
        waitFor("notice count", () -> count.isShown() && count.getText().toString().endsWith("条吐槽通知"));
        count.performClick();
        Intent next = nextStarted("notifications");
        NiMingTongZhiActivity notices = start(NiMingTongZhiActivity.class, next);
        waitFor("the comment among my notifications", () -> shows(notices, text));

        row(view(notices, R.id.recyclerView), text).findViewById(R.id.ll_item).performClick();
        Intent post = nextStarted("the post");
        assertEquals(NiMingSheQuActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(((BeanNiMingSheQu.ResultListBean) post.getSerializableExtra("BeanNiMingSheQu.ResultListBean")).content.startsWith(POST_1));
    }
}
