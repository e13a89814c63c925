package com.ralvatra.find;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.find.FaBuNiMingXinXiActivity;
import com.ralvatra.activity.mine.WoDeNiMingXinXiActivity;
import com.ralvatra.activity.mine.WoFaBuCanYuDeNiMingXinXiActivity;
import com.ralvatra.fragment.NiMingSheQuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.clickText;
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
}
