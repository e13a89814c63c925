/*
 * Robolectric tests of the home tab that MainTabActivity puts in R.id.container, all on a
 * 360x640dp screen. Each test logs in with one of the base class's accounts, starts the activity
 * and polls until backend answers fill the views. It then checks layout geometry, the texts shown
 * and the intents that clicks start. The role test logs in four times in a row and consumes the
 * intent each login leaves before starting the activity again. The helpers read the shown home
 * fragment, test that views share one row, and click the 独家首发 shortcut after draining earlier
 * started activities, so the intent returned is the click's own.
 */
package com.ralvatra.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.BianJiPinDaoAcitivty;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.project.FAProjectActivity;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.adapter.InvestorMatchRecyclerAdapter;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.fragment.HomeFragmentV450;
import com.ralvatra.fragment.InvestorHomeFragment;
import com.ralvatra.fragment.NoHomeFragment;
import com.ralvatra.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralvatra.ScreenViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainTabActivity and the channel editor it opens. */
public class HomeFeedTest extends AppTestBase {

    /**
     * Logs in as the investor, expects InvestorHomeFragment, checks the feed and header layout,
     * switches the sort to distance with location allowed, and opens a project's detail with its
     * key in the projectzj extra.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")   // the home's header rows scroll away above the feed, which gets the rest
    public void investorHomeFeedOpensProject() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        MainTabActivity main = start(MainTabActivity.class);
        assertTrue(home(main) instanceof InvestorHomeFragment);
        waitFor("home feed", () -> hasText(view(main, R.id.rv_item), "云帆智能仓储"));
        RecyclerView feed = view(main, R.id.rv_item);
        // The first clause must hold before child 1 is read, so a feed with one card fails there;
        // the second puts the whole second card inside the list's height.
        assertTrue("two project cards in the feed", feed.getChildCount() > 1 && feed.getChildAt(1).getBottom() <= feed.getHeight());
        View seen = feed.getChildAt(0).findViewById(R.id.lul_num);
        // The icon's right edge at or before the count's left edge puts the two side by side with
        // no overlap.
        assertTrue("浏览 beside its count", seen.findViewById(R.id.icon).getRight() <= seen.findViewById(R.id.num).getLeft());
        assertEquals("the sort tabs on one row", view(main, R.id.tv_zui_xin).getTop(), view(main, R.id.tv_ju_li).getTop());
        assertEquals("the shortcuts four a row", view(main, R.id.ll_huo_dong).getTop(), view(main, R.id.rl_shoujianxiang).getTop());
        // 距离 sorts once the device's settings allow location, which they can only for a declared permission
        assertTrue(Arrays.asList(main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Grants the permission to the app the way the device settings would, so the distance sort
        // has location to use.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TextView distance = view(main, R.id.tv_ju_li);
        distance.performClick();
        // The chosen sort tab is recognised by its text taking the resolved default text colour.
        assertEquals("距离 chosen", main.getResources().getColor(R.color.default_text_color_41403E), distance.getCurrentTextColor());
        // Lets the re-sort request go out and be answered before polling the feed, which already
        // showed the same project before the sort.
        waitForRequests();
        waitFor("the feed sorted by distance", () -> hasText(feed, "云帆智能仓储"));
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) ;
        row(feed, "云帆智能仓储").findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted("project detail");
        assertEquals(ProjectDetailActivityV530.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2001", detail.getStringExtra("projectzj"));
    }

    /**
     * Picks a channel chip, opens the channel editor through 编辑频道, adds 消费 there, and expects the
     * new chip on the home's row next to the earlier one, with the row keeping a height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editedChannelShowsOnHome() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        MainTabActivity main = start(MainTabActivity.class);
        View chips = view(main, R.id.rv_xuan_ze_ling_xu);
        waitFor("my channels", () -> hasText(chips, "医疗"));
        assertTrue("the channel chips' row has a height", chips.getHeight() > 0);
        TextView chip = (TextView) find(chips, "医疗");
        chip.performClick();
        // The colour change is polled rather than checked at once after the click.
        waitFor("the chosen channel yellow", () -> chip.getCurrentTextColor() == main.getResources().getColor(R.color.default_text_color_FFC231));
        find(main.getWindow().getDecorView(), "编辑频道").performClick();
        Intent next = nextStarted("channel editor");
        assertEquals(BianJiPinDaoAcitivty.class.getName(), next.getComponent().getClassName());
        // The editor is started from the captured intent, so it gets exactly the extras the home
        // passed.
        BianJiPinDaoAcitivty editor = start(BianJiPinDaoAcitivty.class, next);
        waitFor("channels to add", () -> find(editor.getWindow().getDecorView(), "消费") != null);
        find(editor.getWindow().getDecorView(), "消费").performClick();
        // No return to the home happens here: the chip row already on screen must take up the
        // added channel while the editor is still open.
        waitFor("new channel on home", () -> hasText(chips, "消费"));
        assertTrue("the channel chips' row still has a height", chips.getHeight() > 0);
        assertTrue(hasText(chips, "医疗"));
    }

    /** The home tab and its shortcuts depend on login and role: logged out, no identity yet, entrepreneur (each section headed;
     *  发现项目 previews other-source projects). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homeAndShortcutsFollowLoginAndRole() throws Exception {
        // Started before any logIn, so the home must be the logged-out NoHomeFragment.
        MainTabActivity main = start(MainTabActivity.class);
        assertTrue(home(main) instanceof NoHomeFragment);
        // A copy of main for the lambdas below, which need an effectively final reference, while
        // main is reassigned after each later login.
        MainTabActivity out = main;
        waitFor("独家首发, 头条, 研报, 活动报名 on one row", () -> oneRow(out, R.id.rl_du_jia, R.id.ll_tou_tiao, R.id.ll_yan_bao, R.id.ll_huo_dong));
        // The banner picture is looked up again on each poll and null-checked before its height is
        // compared with the banner's.
        waitFor("the banner's picture fills it", () -> out.findViewById(R.id.sdv) != null
                && out.findViewById(R.id.sdv).getHeight() == out.findViewById(R.id.cb_home).getHeight());
        waitFor("the news with its time on one line", () -> out.findViewById(R.id.ll_dong_tai).isShown() && oneRow(out, R.id.tv_dong_tai, R.id.tv_dong_tai_time));
        View projects = view(main, R.id.pro_financing_project);
        waitFor("project cards", () -> hasText(projects, "云帆智能仓储"));
        // ll_search_all hidden in the row means no empty line sits above the card's name.
        assertFalse("a card starts on its name, no empty line above", row(projects, "云帆智能仓储").findViewById(R.id.ll_search_all).isShown());
        // Logged out, the 独家首发 shortcut leads to registration.
        assertEquals(RegisterActivity.class.getName(), clickExclusive(main).getComponent().getClassName());

        logIn(NO_IDENTITY, NO_IDENTITY_CODE);
        // Consumes the intent the login left, so the next nextStarted returns the shortcut's
        // intent.
        nextStarted("screen after login");
        main = start(MainTabActivity.class);
        assertTrue(home(main) instanceof HomeFragmentV450);
        // Logged in but with no identity chosen, the same shortcut leads to identity selection.
        assertEquals(SelectIdentityActivity.class.getName(), clickExclusive(main).getComponent().getClassName());

        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        nextStarted("screen after login");
        main = start(MainTabActivity.class);
        assertTrue(home(main) instanceof HomeFragmentV450);
        View found = view(main, R.id.rv_find_project);
        waitFor("发现项目 preview", () -> hasText(found, "云帆智能仓储") && hasText(found, "面向中小电商的智能仓储机器人"));
        View r = row(found, "云帆智能仓储"), logo = r.findViewById(R.id.pro_logo), name = r.findViewById(R.id.tv_name);
        // Screen coordinates are compared because the logo and name may sit in different parents.
        // The name must start at or right of the logo's right edge, and its top must lie above the
        // logo's bottom; for a logo at x 16 and width 48, the name needs x of at least 64.
        int[] l = new int[2], n = new int[2];
        logo.getLocationOnScreen(l);
        name.getLocationOnScreen(n);
        assertTrue("a found project's name beside its logo", n[0] >= l[0] + logo.getWidth() && n[1] < l[1] + logo.getHeight());
        View sections = main.getWindow().getDecorView();
        waitFor("section headings", () -> hasText(sections, "精准推荐投资人") && hasText(sections, "我的融资项目")
                && hasText(sections, "发现融资项目") && hasText(sections, "热门专场") && hasText(sections, "热点推荐投资人"));
        Intent exclusive = clickExclusive(main);
        assertEquals(FinancingProjectActivity.class.getName(), exclusive.getComponent().getClassName());
        // The list screen gets the kind of list it shows through the tag extra.
        assertEquals("dujiashoufa", exclusive.getStringExtra("tag"));
        FinancingProjectActivity exclusiveList = start(FinancingProjectActivity.class, exclusive);
        // Equal tops for the title and the search field put them on one bar.
        assertEquals("返回, 独家首发 and 搜索 on one bar", view(exclusiveList, R.id.tv_title).getTop(), view(exclusiveList, R.id.tv_search_content).getTop());

        logIn(FA, FA_CODE);   // an FA: the recommended investors, and 换一换 to the next of them
        nextStarted("screen after login");
        main = start(MainTabActivity.class);
        // An effectively final copy of main for the lambda below, as out was.
        MainTabActivity fa = main;
        waitFor("头条, 研报, 活动报名, 独家首发 on one row, 换一换 beside 更多", () -> oneRow(fa, R.id.ll_tou_tiao, R.id.ll_yan_bao,
                R.id.ll_huo_dong, R.id.rl_du_jia) && oneRow(fa, R.id.iv_fa_special_change, R.id.iv_fa_special_more));
        View investors = view(main, R.id.rv_recommended_investors);
        waitFor("recommended investors", () -> hasText(investors, "王投资"));
        // Joins both counts into one string, so a single assertEquals reports both; 1 and 0 follow
        // the seeded view records.
        assertEquals("each card counts its investor's viewed projects (刘投资 viewed one of the seed's, 孙投资 none)", "1 0",
                ((TextView) row(investors, "刘投资").findViewById(R.id.tv_liu_lan_xiang_mu)).getText() + " "
                        + ((TextView) row(investors, "孙投资").findViewById(R.id.tv_liu_lan_xiang_mu)).getText());
        // Lets 900 ms pass before the change click, the same pause clickExclusive takes before its
        // click.
        settle(900);
        view(main, R.id.iv_recommended_investors_change).performClick();
        // Requiring both conditions shows the list was replaced and not just extended with the
        // next investors.
        waitFor("the next recommended investors", () -> hasText(investors, "郑投资") && !hasText(investors, "王投资"));
        View claim = row(view(main, R.id.rv_fa_special), "云帆智能仓储").findViewById(R.id.iv_claim_flag);
        // A shown badge wider than it is tall is taken as the 申领中 label.
        assertTrue("the FA list's claim badge reads 申领中", claim.isShown() && claim.getWidth() > claim.getHeight());
        // Started directly, not through the 更多 click; only the list screen's tab row is checked.
        FAProjectActivity faList = start(FAProjectActivity.class);   // FA专项's 更多
        assertEquals("待认领 to 已落网 on one row", view(faList, R.id.ll_drl).getTop(), view(faList, R.id.ll_ylw).getTop());
    }

    /** A new investor's home (the one he had before choosing his identity, until the app starts again) shows investor cards
     *  but not himself; 不感兴趣 puts the next investor in the card's place, and the dismissed one stays away. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void notInterestedReplacesMatchCard() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        SharedPreferencesUtils.setRole(RuntimeEnvironment.getApplication(), 1000);   // the home of the app's start, before his identity
        MainTabActivity main = start(MainTabActivity.class);
        // Set back only after start, so the home built at start is the one picked under the
        // earlier value.
        SharedPreferencesUtils.setRole(RuntimeEnvironment.getApplication(), 100);
        // Lets the home's first requests finish before the refresh is posted.
        waitForRequests();
        EventBus.getDefault().post(new RefershProjectEvent());   // the home's refresh
        waitForRequests();   // its answer, computed before a dismissal, would otherwise land after the dismissal's
        RecyclerView cards = view(main, R.id.rv_maybe_investors);
        InvestorMatchRecyclerAdapter adapter = (InvestorMatchRecyclerAdapter) cards.getAdapter();
        // More than one child is needed because the side-by-side check below reads child 1.
        waitFor("investor cards", () -> names(adapter).contains("刘投资") && cards.getChildCount() > 1);
        assertFalse("not himself", names(adapter).contains("王投资"));
        View card = cards.getChildAt(0);
        // The second card must start at or right of the first one's right edge. For a window 640
        // tall, a card may be at most 213 tall, because 3 × 213 = 639 is under 640 and 3 × 214 =
        // 642 is not.
        assertTrue("cards side by side, each under a third of the screen", cards.getChildAt(1).getLeft() >= card.getRight()
                && 3 * card.getHeight() < main.getWindow().getDecorView().getHeight());
        // Dismisses the first card's investor with 不感兴趣.
        cards.getChildAt(0).findViewById(R.id.iv_bu_xi_huan).performClick();
        // The whole list is compared in order, which checks together that the next investor took
        // the freed place and that the other cards kept theirs.
        waitFor("the next investor in its place", () -> names(adapter).equals(Arrays.asList("何投资", "孙投资", "陈投资", "吴投资", "郑投资")));
        // A refresh after the dismissal, answered in full before the check, must give the same
        // five names.
        EventBus.getDefault().post(new RefershProjectEvent());
        waitForRequests();
        assertEquals(Arrays.asList("何投资", "孙投资", "陈投资", "吴投资", "郑投资"), names(adapter));
    }

    /**
     * Copies the adapter's investor names in list order, for comparison with the expected lists.
     */
    private static List<String> names(InvestorMatchRecyclerAdapter cards) {
        List<String> out = new ArrayList<>();
        for (BeanInvestorV275 i : cards.getList()) {
            out.add(i.name);
        }
        return out;
    }

    /** Whether the views stand side by side in one row of the 360x640dp screen, in this order. */
    private static boolean oneRow(MainTabActivity main, int... ids) {
        // Compares each neighbouring pair, so one id or none passes with no check. For ids a and
        // b, with a at left 0 and width 80, b fails if it starts left of 80, sits at another top,
        // has another parent or ends past 360.
        for (int i = 1; i < ids.length; i++) {
            View before = view(main, ids[i - 1]), v = view(main, ids[i]);
            // A zero width on the earlier view rejects one that is not laid out yet, whose zero
            // edges would otherwise let its neighbour pass.
            if (v.getParent() != before.getParent() || v.getTop() != before.getTop() || before.getWidth() == 0
                    || v.getLeft() < before.getRight() || v.getRight() > 360) return false;
        }
        return true;
    }

    /**
     * Clicks the 独家首发 shortcut and returns the intent that the click started.
     */
    private static Intent clickExclusive(MainTabActivity main) throws Exception {
        settle(900);    // the shortcut ignores a click within 800 ms (real time) of the one before
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) ;
        view(main, R.id.rl_du_jia).performClick();
        return nextStarted("exclusive projects shortcut");
    }

    /**
     * The fragment now in R.id.container, which shows which home the login and role produced.
     */
    private static Fragment home(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
