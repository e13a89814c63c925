/*
 * Robolectric test of MainTabActivity for the investor account on a 360x640dp screen. After an
 * unread notice is added to the backend store and the user logs in, the shown fragment must be the
 * investor home and the 我 tab's dot must appear. A tab click then switches the shown fragment and
 * the tab icons, and the back key finishes the activity. The helpers read the resource id behind a
 * tab icon's current drawable and the first fragment that is not hidden.
 */
package com.ralvatra.home;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.fragment.InvestorHomeFragment;
import com.ralvatra.fragment.NiMingSheQuFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainTabActivity: the home tab chosen by role, switching tabs, the red dots from the stand-in, back exits. */
public class MainTabTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void investorGetsInvestorHomeRedDotsAndTabSwitching() throws Exception {
        BackendServer.store().addUnreadNotice(INVESTOR, "红点测试");   // the seed's notice may have been read by an earlier test
        logIn(INVESTOR, INVESTOR_CODE);
        MainTabActivity main = start(MainTabActivity.class);
        assertTrue(shown(main) instanceof InvestorHomeFragment);

        // the investor has an unread system message: the 我 tab gets its dot
        View dot = view(main, R.id.tab4).findViewById(R.id.iv_red_dot);
        waitFor("red dot on 我", () -> dot.getVisibility() == View.VISIBLE);

        view(main, R.id.tab2).performClick();
        // Commits the tab's fragment transaction now, so shown() sees the switch rather than the
        // old tab.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof NiMingSheQuFragment);
        assertEquals("the tab shown is marked orange", R.drawable.main_tab_icon_on, icon(main, R.id.tab2));
        assertEquals(R.drawable.main_tab_icon_off, icon(main, R.id.tab0));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("back exits", main.isFinishing());
    }

    /**
     * Takes the drawable that the icon's background currently shows for its state and returns the
     * resource it was created from.
     */
    private static int icon(MainTabActivity main, int tab) {
        return shadowOf(view(main, tab).findViewById(R.id.icon).getBackground().getCurrent()).getCreatedFromResId();
    }

    /**
     * Returns the first fragment, in getFragments order, that is not hidden; with none shown it
     * fails the test.
     */
    private static Fragment shown(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
