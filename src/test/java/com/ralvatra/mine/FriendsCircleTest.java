/*
 * Robolectric tests of the friends-circle screen, switching between seeded users in one run. The
 * signIn helper logs in and calls forgetStarted before a user switch. The follow helper drives the
 * investor detail's follow icon until it reads as followed, and the followed helper reads that
 * state from the icon's background resource. The first test follows an investor and checks both
 * sides of that link: the follower's list and the followed person's list. The second test checks
 * the tab set for each role, the colleagues tab across a recreate and a mid-request close, and the
 * empty state after the only followed person is dropped.
 */
package com.ralvatra.mine;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.mine.HaoYouQuanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static com.ralvatra.ScreenViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends circle (mine/HaoYouQuanActivity): who I follow, who follows me, colleagues. */
@Config(qualifiers = "w360dp-h1600dp")
public class FriendsCircleTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    /**
     * A missing background counts as not followed. Otherwise the state comes only from
     * Robolectric's record of which drawable resource the background was created from, so a tint
     * or a state change doesn't fool it.
     */
    private static boolean followed(ImageView icon) {
        return icon.getBackground() != null && shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.icon_followed;
    }

    /** Taps the list row (its ll_item) that shows the name. */
    private static void tapRow(HaoYouQuanActivity screen, String name) {
        // This uses the first view that shows the name and climbs its parents until one holds
        // ll_item. The name must therefore sit inside a row layout that contains that id.
        View row = withText(screen.getWindow().getDecorView(), name).get(0);
        while (row.findViewById(R.id.ll_item) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_item).performClick();
    }

    /** Follows the investor from its detail screen (if an earlier test followed them already, unfollows first). */
    private void follow(String zj, String name) throws Exception {
        InvestorDetailActivityV490 detail = start(InvestorDetailActivityV490.class, new Intent(app, InvestorDetailActivityV490.class)
                .putExtra("corpzj", zj).putExtra("intent_from", "investor_list"));
        waitFor("investor detail", () -> shows(detail, name));
        settle(300);
        ImageView icon = view(detail, R.id.iv_collect);
        // The backend store's follow state outlives a single test. Clicking an already-followed
        // icon would unfollow, so that state is undone first, and the last click is then always a
        // follow.
        if (followed(icon)) {
            icon.performClick();
            waitFor("unfollowed", () -> !followed(icon));
        }
        icon.performClick();
        waitFor("followed icon", () -> followed(icon));
    }

    /** The followed investor and the follower (tagged with their role) show, and a row opens the person's detail. */
    @Test
    public void followedInvestorAndFollowerShowInFriendsCircle() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        follow("u1001", "王投资");
        HaoYouQuanActivity mine = start(HaoYouQuanActivity.class);
        // The row fills in after the list's answer, so this waits for both the name line and the
        // firm-and-title line instead of asserting once.
        waitFor("followed investor in 我的关注", () -> shows(mine, "王投资") && shows(mine, "青松资本 | 投资总监"));
        tapRow(mine, "王投资");
        Intent investor = nextStarted("investor detail");
        assertEquals(InvestorDetailActivityV490.class.getName(), investor.getComponent().getClassName());
        // The row opens the detail with the same corpzj key that follow used, which ties the list
        // entry to the investor who was followed.
        assertEquals("u1001", investor.getStringExtra("corpzj"));

        // The person just followed now views their own list. The entrepreneur who followed them
        // must appear on the followers tab with a role tag.
        signIn(INVESTOR, INVESTOR_CODE);
        HaoYouQuanActivity theirs = start(HaoYouQuanActivity.class);
        clickText(theirs.getWindow().getDecorView(), "关注我的");
        waitFor("follower in 关注我的", () -> shows(theirs, "李创业") && shows(theirs, "［创业者］"));
        tapRow(theirs, "李创业");
        Intent entrepreneur = nextStarted("entrepreneur detail");
        // The follower's role picks the detail screen: an entrepreneur opens the entrepreneur
        // detail, keyed by that user's corpzj.
        assertEquals(ChuangYeZheDetailActivity.class.getName(), entrepreneur.getComponent().getClassName());
        assertEquals("u1002", entrepreneur.getStringExtra("corpzj"));
    }

    /** An investor also sees colleagues (a third tab: the others of the company); others get two tabs; unfollowing the only one followed empties the list, and nobody followed offers 去关注, which closes the screen. */
    @Test
    public void tabsFollowTheRoleAndEmptyListOffersToFollow() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        // This is built with an ActivityController instead of start so the same screen can be
        // recreated below.
        ActivityController<HaoYouQuanActivity> shown = Robolectric.buildActivity(HaoYouQuanActivity.class).setup();
        clickText(shown.get().getWindow().getDecorView(), "我的同事");
        waitFor("colleague", () -> shows(shown.get(), "孙投资"));
        HaoYouQuanActivity investor = recreate(shown);   // its three pages come back
        waitFor("colleague again", () -> shows(investor, "孙投资"));
        // A seeded investor who is not a colleague must stay off the colleague list.
        assertFalse(shows(investor, "刘投资"));
        // The sequence holds the colleague request, waits until it is in flight, destroys the
        // screen, and only then releases the latch. The failure therefore arrives after the screen
        // is gone, and waitForRequests keeps the test running until that late callback has been
        // handled.
        java.util.concurrent.CountDownLatch closed = failLater("/mycolleague/colleaguelist");   // closed before the colleagues come, then no network
        ActivityController<HaoYouQuanActivity> closing = Robolectric.buildActivity(HaoYouQuanActivity.class).setup();
        waitFor("colleagues asked for", () -> asking("/mycolleague/colleaguelist"));
        closing.pause().stop().destroy();
        closed.countDown();
        waitForRequests();

        signIn(FA, FA_CODE);
        follow("u1001", "王投资");
        HaoYouQuanActivity fa = start(HaoYouQuanActivity.class);
        // An FA gets only the two follow tabs.
        assertFalse(shows(fa, "我的同事"));
        waitFor("followed investor", () -> shows(fa, "王投资"));
        // The unfollow is done by hand here, because the follow helper would always end in the
        // followed state.
        InvestorDetailActivityV490 detail = start(InvestorDetailActivityV490.class, new Intent(app, InvestorDetailActivityV490.class)
                .putExtra("corpzj", "u1001").putExtra("intent_from", "investor_list"));
        waitFor("investor detail", () -> shows(detail, "王投资"));
        settle(300);
        ImageView icon = view(detail, R.id.iv_collect);
        icon.performClick();   // the only one followed is unfollowed: the list's refresh comes back empty
        // Unfollowing asks for confirmation. dialog() is read again on each poll, since the dialog
        // appears only after the click is handled.
        waitFor("unfollow asked", () -> dialog() != null && shows(dialog(), "确定不再关注此人？"));
        clickText(dialog(), "确定");
        waitFor("unfollowed", () -> !followed(icon));
        // The screen opened earlier is still alive and refreshes its list. The empty text must
        // show and the removed row must be gone.
        waitFor("empty state, the unfollowed row gone", () -> shows(fa, "暂无已关注的人") && !shows(fa, "王投资"));
        clickText(fa.getWindow().getDecorView(), "去关注");
        // 去关注 finishes the screen instead of starting another one.
        assertTrue(fa.isFinishing());
    }
}
