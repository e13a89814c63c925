/*
 * Exercises the settings area with Robolectric: the voice switch, the help-centre chain down to a
 * web article, the feedback form, and the update check in About against versions set in
 * BackendServer's store. Each screen is started from the intent the previous one produced,
 * captured with nextStarted, so a wrong target or extra fails at that hop. Tests that change the
 * store's newest version restore it in finally. rowWithText and findRow, also used by
 * VipPurchaseTest, lay lists out by hand so their rows exist before they are searched.
 */
package com.ralvatra.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.mine.AboutActivity;
import com.ralvatra.activity.mine.FeedBackActivity;
import com.ralvatra.activity.mine.HelpActivity;
import com.ralvatra.activity.mine.HelpTypeActivity;
import com.ralvatra.activity.mine.UniversalSettingsActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** Settings → help centre → a help type → an article opens in the web screen; 扬声器播放语音 reads 开 or 关 as it is. */
    @Test
    public void helpCentreOpensAnArticle() throws Exception {
        UniversalSettingsActivity settings = start(UniversalSettingsActivity.class);
        TextView voice = view(settings, R.id.tv_switch_voice);
        // The update part runs after each check: tap 0 checks the first state, a click flips it,
        // tap 1 checks the flipped state, and the last click sets the switch back as it was found.
        for (int tap = 0; tap < 2; tap++, voice.performClick()) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; getCurrent gives the
            // drawable for its present state, which must come from word_kai when selected and
            // word_guan when not.
            assertEquals(voice.isSelected() ? R.drawable.word_kai : R.drawable.word_guan,
                    shadowOf(voice.getCompoundDrawables()[2].getCurrent()).getCreatedFromResId());
        }
        ScreenViews.clickText(settings.getWindow().getDecorView(), "帮助中心");
        Intent types = nextStarted("help types");
        assertEquals(HelpTypeActivity.class.getName(), types.getComponent().getClassName());

        HelpTypeActivity typeList = start(HelpTypeActivity.class, types);
        View type = rowWithText(typeList, "账号与登录");
        // The name's left edge at or past the logo's right edge puts the name beside the logo, not
        // below it.
        assertTrue("a type's name beside its logo", type.findViewById(R.id.tv_name).getLeft() >= type.findViewById(R.id.pro_logo).getRight());
        type.findViewById(R.id.ll_item).performClick();
        Intent articles = nextStarted("help list");
        // The chosen type's id goes to the list screen as the id extra.
        assertEquals("7001", articles.getStringExtra("id"));

        HelpActivity help = start(HelpActivity.class, articles);
        rowWithText(help, "如何用手机号登录？").findViewById(R.id.ll_item).performClick();
        Intent web = nextStarted("article");
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The article opens in BaseWebActivity, with its page address under BUNDLE_KEY_URL.
        assertEquals("http://app.example/pemweb/help/7101", web.getStringExtra("BUNDLE_KEY_URL"));
    }

    /** Feedback refuses blank text, sends the rest and closes. */
    @Test
    public void feedbackRefusesBlankAndSendsText() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        FeedBackActivity feedback = start(FeedBackActivity.class);
        ((EditText) view(feedback, R.id.et_content)).setText("   ");
        view(feedback, R.id.textView_right).performClick();
        assertEquals("输入内容不可为空", lastToast());

        ((EditText) view(feedback, R.id.et_content)).setText("希望增加夜间模式");
        // With the 8-character text entered, the size counter must read 192.
        assertEquals("192", ((TextView) view(feedback, R.id.tv_size)).getText().toString());
        view(feedback, R.id.textView_right).performClick();
        // The screen finishes once sending is done, so the test waits for that before checking the
        // success toast.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    /** About → check for updates: up to date says so; a newer version opens the download dialog with its release memo (each line its number, then its text; no progress bar yet), whose 立即更新 downloads. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aboutChecksForUpdate() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        view(about, R.id.ll_version_update).performClick();
        // With the store's default version, the check ends in the up-to-date toast.
        waitFor("up-to-date toast", () -> "当前已是最新版本！".equals(lastToast()));

        // 5401 is newer than the 5400 restored in finally; false makes the update optional, so the
        // cancel button shows.
        BackendServer.store().setNewestVersion("5401", false);
        try {
            view(about, R.id.ll_version_update).performClick();
            Dialog dialog = waitForDialog();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancle).getVisibility());
            // The memo may arrive after the dialog opens, so its text is awaited.
            waitFor("the new version's memo", () -> ScreenViews.shows(dialog.getWindow().getDecorView(), "匿名社区支持多图发布"));
            TextView memo = ScreenViews.withText(dialog.getWindow().getDecorView(), "匿名社区支持多图发布").get(0);
            assertEquals("匿名社区支持多图发布", memo.getText().toString());   // numbered by the dialog alone
            View number = ((View) memo.getParent()).findViewById(R.id.tv_position);   // its number, then the text, on one line
            // The memo's top above the number's bottom and its left at or past the number's right
            // put them on one line, number first.
            assertTrue(memo.getTop() < number.getBottom() && memo.getLeft() >= number.getRight());
            assertFalse("no progress before a download", dialog.findViewById(R.id.pbProgress).isShown());
            find(dialog.getWindow().getDecorView(), "立即更新").performClick();
            // no system download provider here: the APK goes to the browser
            assertEquals("http://service.example/api/commons/getApk", shadowOf(about.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            BackendServer.store().setNewestVersion("5400", false);
        }
    }

    /** CheckVersionCallback: an optional update can be put off, a forced one cannot. */
    @Test
    public void forcedUpdateCannotBeCancelled() throws Exception {
        BackendServer.store().setNewestVersion("5401", true);
        try {
            AboutActivity about = start(AboutActivity.class);
            view(about, R.id.ll_version_update).performClick();
            Dialog dialog = waitForDialog();
            // A forced update hides cancel, and the dialog stays up.
            assertEquals(View.GONE, dialog.findViewById(R.id.cancle).getVisibility());
            assertTrue(dialog.isShowing());
        } finally {
            BackendServer.store().setNewestVersion("5400", false);
        }
    }

    private static Dialog waitForDialog() throws Exception {
        // getLatestDialog is null before any dialog is made, so it is checked before isShowing.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The list row (a RecyclerView child) that shows the text, once the list has loaded. */
    static View rowWithText(Activity activity, String text) throws Exception {
        // A one-slot array lets the waitFor lambda hand the found row back, since a local captured
        // by a lambda must be effectively final.
        final View[] row = new View[1];
        // The decor view is searched afresh on each poll, so rows loaded late are still found.
        waitFor("row " + text, () -> (row[0] = findRow(activity.getWindow().getDecorView(), text)) != null);
        return row[0];
    }

    private static View findRow(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // A RecyclerView has no child rows until it is laid out, so each one is measured and
            // laid out at exactly 1080 by 1920 px first; only rows that fit in that box get
            // searched.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Only direct children count as rows; the first one for which hasText finds the
                // text is returned.
                if (hasText(rv.getChildAt(i), text)) return rv.getChildAt(i);
            }
            // Nothing nested inside a RecyclerView is searched further, and the caller's loop goes
            // on with that view's siblings.
            return null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Other groups are searched depth-first, returning the first row found.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findRow(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
