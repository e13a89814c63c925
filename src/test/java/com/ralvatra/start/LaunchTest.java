/*
 * Runs SplashActivity under Robolectric on each launch path and follows the intents it starts. On
 * a later run, which the first-run flag set through setisFirst marks, the splash shows an ad with
 * a skip button that leads to the main tabs. On a first run it starts the three-page guide
 * instead, whose last page opens the main tabs and clears the flag. A deep-link URI's query
 * parameters ride on the main-tabs intent, and the main tabs then open the named screen.
 * startSplash, skipAd and pageNext hold the shared steps.
 */
package com.ralvatra.start;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.SplashActivity;
import com.ralvatra.activity.WelComeFirstLaucherActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.fragment.NoHomeFragment;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.combinelayout.MainTabBottomLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start — splash ad and skip on a later run, the guide on the first run, the deep link. */
public class LaunchTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void laterRunShowsTheStandInsAdAndSkipOpensTheMainTabs() throws Exception {
        // With this call the splash takes the later-run path; without it, as in the next test, it
        // starts the guide.
        SharedPreferencesUtils.setisFirst(RuntimeEnvironment.getApplication());
        SplashActivity splash = startSplash(new Intent(Intent.ACTION_MAIN));
        View ad = view(splash, R.id.simpleDraweeView), skip = view(splash, R.id.skip), screen = view(splash, android.R.id.content);
        waitFor("the splash laid out", () -> screen.getHeight() > 0);
        assertEquals("the ad fills the screen", screen.getWidth() + "x" + screen.getHeight(), ad.getWidth() + "x" + ad.getHeight());
        // Skip must sit at the top edge, share the ad's right edge and be narrower than half the
        // ad.
        assertTrue("skip in the ad's top right corner", skip.getTop() == 0 && skip.getRight() == ad.getRight() && skip.getWidth() < ad.getWidth() / 2);

        Intent next = skipAd(splash);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The device id is read after skipping, so the splash must have stored it by the time it
        // moves on.
        assertFalse("device id from /commons/check",
                TextUtils.isEmpty(SharedPreferencesUtils.getPemdeviceId(RuntimeEnvironment.getApplication())));

        MainTabActivity main = start(MainTabActivity.class, next);
        String[] names = {"首页", "工作台", "发现", "消息", "我"};
        int[] ids = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], ((MainTabBottomLayout) view(main, ids[i])).getNameText().getText().toString());
        }
        // No login in this test, so the first fragment must be the guest variant of the home tab.
        assertTrue("a guest's home tab", main.getSupportFragmentManager().getFragments().get(0) instanceof NoHomeFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void firstRunShowsTheGuideWhoseLastPageOpensTheMainTabs() throws Exception {
        SplashActivity splash = startSplash(new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted("the guide");
        assertEquals(WelComeFirstLaucherActivity.class.getName(), next.getComponent().getClassName());

        // Built with visible() so the pager lays its pages out and their views exist for pageNext.
        WelComeFirstLaucherActivity guide = Robolectric.buildActivity(WelComeFirstLaucherActivity.class, next)
                .setup().visible().get();
        ViewPager pager = view(guide, R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // 下一步 shows only on the last of the three pages: positions 0 and 1 hide it and 2 shows it.
        assertEquals("no way forward on the first page", View.GONE, pageNext(guide, 0).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, pageNext(guide, 1).getVisibility());
        pager.setCurrentItem(2);
        TextView last = pageNext(guide, 2);
        assertEquals(View.VISIBLE, last.getVisibility());
        settle(100);
        View picture = ((View) last.getParent()).findViewById(R.id.simpleDraweeView);   // the page's picture fills it above 下一步
        // The picture must exceed half the window's height and end above 下一步; on a 640 dp tall
        // screen that means more than 320 dp.
        assertTrue(picture.getHeight() > guide.getWindow().getDecorView().getHeight() / 2 && last.getTop() >= picture.getBottom());
        last.performClick();
        assertEquals(MainTabActivity.class.getName(), nextStarted("main tabs").getComponent().getClassName());
        assertFalse("the guide shows once", SharedPreferencesUtils.getisFirst(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void deepLinkOpensTheScreenItNamesFromTheMainTabs() throws Exception {
        SharedPreferencesUtils.setisFirst(RuntimeEnvironment.getApplication());
        SplashActivity splash = startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("ralvatra://open?type=500&id=p2001")));

        Intent next = skipAd(splash);
        assertEquals("500", next.getStringExtra("queryParameterType"));
        assertEquals("p2001", next.getStringExtra("queryParameterId"));

        start(MainTabActivity.class, next);
        Intent detail = nextStarted("project detail");
        assertEquals(ProjectDetailActivityV530.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2001", detail.getStringExtra("projectzj"));
    }

    private static SplashActivity startSplash(Intent intent) {
        // setClass keeps the given action and data, so one helper serves both the launcher start
        // and the deep link.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().visible().get();
    }

    /** Waits for the stand-in's ad to be put on the splash (its image never loads here), then clicks skip. */
    private static Intent skipAd(SplashActivity splash) throws Exception {
        // Only the controller is awaited. Its text must name the expected ad path and is also the
        // failure message, so a mismatch shows what was set.
        SimpleDraweeView ad = view(splash, R.id.simpleDraweeView);
        waitFor("the splash ad", () -> ad.getController() != null);
        assertTrue(ad.getController().toString(), ad.getController().toString().contains("ads/splash-9001.png"));
        view(splash, R.id.skip).performClick();
        return nextStarted("main tabs");
    }

    /** The "next" of the guide page at the position (waits for the pager to make the page). */
    private static TextView pageNext(WelComeFirstLaucherActivity guide, int position) throws Exception {
        final TextView[] next = new TextView[1];
        waitFor("guide page " + position, () -> {
            for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("position") == position && f.getView() != null) {
                    next[0] = f.getView().findViewById(R.id.next);
                }
            }
            return next[0] != null;
        });
        return next[0];
    }
}
