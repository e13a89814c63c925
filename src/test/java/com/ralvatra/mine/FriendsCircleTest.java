package com.ralvatra.mine;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.mine.HaoYouQuanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: the friends circle (mine/HaoYouQuanActivity): who I follow, who follows me, colleagues. */
@Config(qualifiers = "w360dp-h1600dp")
public class FriendsCircleTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    private static boolean followed(ImageView icon) {
        return icon.getBackground() != null && shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.icon_followed;
    }

    /** Follows the investor from its detail screen (if an earlier test followed them already, unfollows first). */
    private void follow(String zj, String name) throws Exception {
        InvestorDetailActivityV490 detail = start(InvestorDetailActivityV490.class, new Intent(app, InvestorDetailActivityV490.class)
                .putExtra("corpzj", zj).putExtra("intent_from", "investor_list"));
        waitFor("investor detail", () -> shows(detail, name));
        settle(300);
        ImageView icon = view(detail, R.id.iv_collect);
        if (followed(icon)) {
            icon.performClick();
            waitFor("unfollowed", () -> !followed(icon));
        }
        icon.performClick();
        waitFor("followed icon", () -> followed(icon));
    }

    @Test
    public void followedInvestorAndFollowerShowInFriendsCircle() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        follow("u1001", "王投资");
        HaoYouQuanActivity mine = start(HaoYouQuanActivity.class);
        waitFor("followed investor in 我的关注", () -> shows(mine, "王投资") && shows(mine, "青松资本 | 投资总监"));

        signIn(INVESTOR, INVESTOR_CODE);
        HaoYouQuanActivity theirs = start(HaoYouQuanActivity.class);
        clickText(theirs.getWindow().getDecorView(), "关注我的");
        waitFor("follower in 关注我的", () -> shows(theirs, "李创业"));
    }

    /** An investor also sees colleagues (a third tab); others get two tabs; nobody followed offers 去关注, which closes the screen. */
    @Test
    public void tabsFollowTheRoleAndEmptyListOffersToFollow() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        HaoYouQuanActivity investor = start(HaoYouQuanActivity.class);
        assertTrue(shows(investor, "我的同事"));

        signIn(FA, FA_CODE);
        HaoYouQuanActivity fa = start(HaoYouQuanActivity.class);
        assertFalse(shows(fa, "我的同事"));
        waitFor("empty state", () -> shows(fa, "暂无已关注的人"));
        clickText(fa.getWindow().getDecorView(), "去关注");
        assertTrue(fa.isFinishing());
    }
}
