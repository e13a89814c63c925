/*
 * Robolectric tests of the profile screen, its single-field editor, the investor's card form and
 * the résumé forms. The openProfile helper drains queued intents and waits until the profile shows
 * the signed-in mobile. The save helper taps the title bar's right text that every form uses, and
 * pickMonth drives a popup year wheel and confirms it. The listHas helper searches a ListView
 * through its adapter, and loadFilterLists runs the service that fills the round lists the case
 * form needs. The tests change the shared backend store, so edits from one step show in the next,
 * and the one direct change to the store's user object is undone in a finally block.
 */
package com.ralvatra.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.SinglePhotoViewActivity;
import com.ralvatra.activity.mine.EduExAddActivity;
import com.ralvatra.activity.mine.InvestCaseAddActivity;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.project.EditInfoActivity;
import com.ralvatra.activity.project.EditInvestorInfoActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.service.InvestorListService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, its field editor and the résumé entries (education, investment cases). */
public class ProfileEditTest extends AppTestBase {

    /**
     * This is the login code for the two unseeded mobiles below, which start with empty profiles.
     */
    private static final String NEW_USER_CODE = "123456";

    /** A field edited on EditInfoActivity shows on the profile once it reloads, on the line of its label; an investor's card
     * uploaded on 修改资料 spans the width and a tap opens it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editedPositionShowsOnTheProfile() throws Exception {
        logIn("13900000441", NEW_USER_CODE);
        PersonalInfoActivityV300 profile = openProfile("13900000441");
        // For this non-investor user, 职位 opens the generic editor, and intent_type names the field
        // being edited.
        ScreenViews.clickText(profile.getWindow().getDecorView(), "职位");
        Intent next = nextStarted("field editor");
        assertEquals("position", next.getStringExtra("intent_type"));
        EditInfoActivity editor = start(EditInfoActivity.class, next);
        ((EditText) view(editor, R.id.et_content)).setText("产品总监");
        save(editor);
        // The editor finishes only after the save is accepted, so isFinishing is polled.
        waitFor("saved", editor::isFinishing);
        assertEquals("保存成功", lastToast());
        // The profile reloads after the editor closes, so the new value is awaited and not
        // asserted at once.
        waitFor("new position on the profile", () -> "产品总监".equals(text(profile, R.id.tv_position)));
        int line = view(profile, R.id.ll_change_position).getHeight();
        // A row shorter than an eighth of the window means the label and its value share one line.
        assertTrue("one line: " + line, line > 0 && line < profile.getWindow().getDecorView().getHeight() / 8);

        logIn(INVESTOR, INVESTOR_CODE);   // an investor's 职位 opens 修改资料: the card uploaded there spans the width and takes a tap
        PersonalInfoActivityV300 investor = openProfile(INVESTOR);
        ScreenViews.clickText(investor.getWindow().getDecorView(), "职位");
        EditInvestorInfoActivity edit = start(EditInvestorInfoActivity.class, nextStarted("investor editor"));
        waitForRequests();
        // Both permissions are granted so the upload click goes on to the picture pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        view(edit, R.id.tv_upload_card).performClick();
        File photo = File.createTempFile("card", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        pickPicture(edit, photo);
        View card = view(edit, R.id.iv_cardimg), box = view(edit, R.id.fl_card);
        // isLayoutRequested being false means no layout pass is pending, so the sizes read below
        // are final.
        waitFor("card shown", () -> card.isShown() && card.getHeight() > 0 && !box.isLayoutRequested());
        assertEquals("full width", box.getWidth(), card.getWidth());
        // The height comes from the width at a 1.67 ratio, allowing 1px for rounding. For example,
        // a 334px-wide card should be 200px high.
        assertEquals("height from the ratio", Math.round(card.getWidth() / 1.67f), card.getHeight(), 1);
        View upload = view(edit, R.id.ll_upload_card);   // still shown under the card: a tap where both lie opens the card
        int[] at = new int[2], under = new int[2];
        card.getLocationInWindow(at);
        upload.getLocationInWindow(under);
        long t = SystemClock.uptimeMillis();
        // x is the card's horizontal centre and y is the middle of the upload row. The next check
        // ensures that point also lies within the card's vertical span.
        float x = at[0] + card.getWidth() / 2f, y = under[1] + upload.getHeight() / 2f;
        assertTrue("on the card and the box", upload.isShown() && y > at[1] && y < at[1] + card.getHeight());
        // Dispatching through the decor view lets the view hierarchy choose the touched view,
        // unlike performClick on a chosen view. This is what shows that the card receives the tap
        // and the row beneath it does not.
        edit.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        edit.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("a tap opens the card", SinglePhotoViewActivity.class.getName(), nextStarted("card").getComponent().getClassName());

        // The store's user object is changed in place. The finally block removes namecard again so
        // later tests see a user without a card.
        JSONObject me = BackendServer.store().user(INVESTOR);   // a card saved before counts: the form goes without a new upload
        me.put("namecard", "seed/card.png");
        try {
            EditInvestorInfoActivity saved = start(EditInvestorInfoActivity.class);
            waitFor("saved card shown", () -> view(saved, R.id.iv_cardimg).isShown());
            view(saved, R.id.tv_submit).performClick();
            // The form finishes only when the submit succeeds.
            waitFor("sent with the saved card", saved::isFinishing);
            assertEquals("提交成功", lastToast());
        } finally {
            me.remove("namecard");
        }
    }

    /** An entrepreneur's profile offers education, an investor's investment cases; each added entry shows in its list,
     * and an edited one changes there. */
    @Test
    public void addedEducationAndInvestmentCaseShowInTheProfile() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // The round picker on the case form reads these lists, so they must be loaded before it
        // opens.
        loadFilterLists();
        PersonalInfoActivityV300 profile = openProfile(ENTREPRENEUR);
        ScreenViews.clickText(profile.getWindow().getDecorView(), "添加教育经历");
        EduExAddActivity edu = start(EduExAddActivity.class, nextStarted("education form"));
        ((EditText) view(edu, R.id.et_schoolname)).setText("清华大学");
        ((EditText) view(edu, R.id.et_majorname)).setText("计算机");
        // Setting enrolment a year before graduation avoids the same-month rejection that
        // formsRejectBadInput checks.
        pickMonth(edu, R.id.layout_enrolledtime, 1);     // a year back
        pickMonth(edu, R.id.layout_graduatetime, 0);     // this month
        save(edu);
        waitFor("education saved", edu::isFinishing);
        ListView eduList = view(profile, R.id.investcase_swipe_listview3);
        waitFor("education in the profile", () -> listHas(eduList, R.id.item_name, "清华大学 - 计算机"));
        // This opens edit mode (intent_type 1) with the adapter's first item, the one entry just
        // added.
        EduExAddActivity editEdu = start(EduExAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), EduExAddActivity.class)
                .putExtra("intent_type", 1).putExtra("ex_info", (BeanEduEx) eduList.getAdapter().getItem(0)));   // as its detail's edit opens it
        ((EditText) view(editEdu, R.id.et_majorname)).setText("软件工程");
        save(editEdu);
        waitFor("education changed", () -> listHas(eduList, R.id.item_name, "清华大学 - 软件工程"));
        // The edit must replace the entry, not add a second one.
        assertFalse("no copy of the old entry", listHas(eduList, R.id.item_name, "清华大学 - 计算机"));

        logIn(INVESTOR, INVESTOR_CODE);
        PersonalInfoActivityV300 investor = openProfile(INVESTOR);
        ListView seeded = view(investor, R.id.investcase_swipe_listview3);   // the seed education goes from its row's swipe menu
        waitFor("seed education", () -> listHas(seeded, R.id.item_name, "北京大学 - 经济学"));
        // This renders row 0 afresh from the adapter. Its second child holds the swipe menu
        // buttons, and the first of those deletes the entry.
        ViewGroup seedRow = (ViewGroup) seeded.getAdapter().getView(0, null, seeded);
        ((ViewGroup) seedRow.getChildAt(1)).getChildAt(0).performClick();
        waitFor("education deleted", () -> !listHas(seeded, R.id.item_name, "北京大学 - 经济学"));
        ScreenViews.clickText(investor.getWindow().getDecorView(), "添加投资案例");
        InvestCaseAddActivity invest = start(InvestCaseAddActivity.class, nextStarted("investment case form"));
        ((EditText) view(invest, R.id.et_companyname)).setText("星河机器人");
        ((EditText) view(invest, R.id.et_productname)).setText("青松资本");
        pickMonth(invest, R.id.ll_investtime, 0);
        view(invest, R.id.ll_turnzj).performClick();
        // The round is confirmed without scrolling, so the picker's first round is kept, which
        // shows below as the phase text.
        latestPopup().findViewById(R.id.save).performClick();
        save(invest);
        waitFor("case saved", invest::isFinishing);
        assertEquals("保存成功！", lastToast());
        ListView cases = view(investor, R.id.investcase_swipe_listview1);
        waitFor("case in the profile", () -> listHas(cases, R.id.pro_name, "星河机器人"));
        assertTrue(listHas(cases, R.id.pro_phase, " | 天使轮"));
        // Only laid-out children are checked here, unlike listHas, because positions need views
        // that are on screen.
        for (int i = 0; i < cases.getChildCount(); i++) {   // its firm, round and amount on one line
            View row = cases.getChildAt(i);
            assertEquals(row.findViewById(R.id.pro_tradetype).getTop(), row.findViewById(R.id.pro_phase).getTop());
        }
    }

    /** The forms refuse what they must not send: empty or malformed fields, a taken email, dates out of order. */
    @Test
    public void formsRejectBadInput() throws Exception {
        logIn("13900000443", NEW_USER_CODE);
        // This form opens before loadFilterLists, so the round list is still empty.
        InvestCaseAddActivity unloaded = start(InvestCaseAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvestCaseAddActivity.class)
                .putExtra("intent_type", 0));   // the rounds not loaded yet: the picker opens empty and picks none
        view(unloaded, R.id.ll_turnzj).performClick();
        latestPopup().findViewById(R.id.save).performClick();
        assertEquals("", ((TextView) view(unloaded, R.id.tv_turnzj)).getText().toString());
        loadFilterLists();
        EditInfoActivity email = start(EditInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditInfoActivity.class)
                .putExtra("intent_type", "email").putExtra("userCard", "0"));
        // The empty and malformed checks toast at once, while the taken-email check needs the
        // server's answer, hence the waitFor.
        save(email);
        assertEquals("请输入邮箱", lastToast());
        ((EditText) view(email, R.id.et_content)).setText("not-an-email");
        save(email);
        assertEquals("您的邮箱格式错误！", lastToast());
        ((EditText) view(email, R.id.et_content)).setText("wang@example.com");   // the seed investor's
        save(email);
        waitFor("taken email", () -> "邮箱被占用".equals(lastToast()));
        assertFalse(email.isFinishing());

        EduExAddActivity edu = start(EduExAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), EduExAddActivity.class)
                .putExtra("intent_type", 0));
        ((EditText) view(edu, R.id.et_schoolname)).setText("复旦大学");
        // With the school filled and the major empty, the major is the first check to fail.
        save(edu);
        assertEquals("请输入所学专业！", lastToast());
        ((EditText) view(edu, R.id.et_majorname)).setText("金融");
        pickMonth(edu, R.id.layout_enrolledtime, 0);
        // Both dates are set to this month, so equal months count as out of order.
        pickMonth(edu, R.id.layout_graduatetime, 0);
        save(edu);
        assertEquals("入学时间不能晚于毕业时间！", lastToast());
        assertFalse(edu.isFinishing());
        BeanEduEx undated = new BeanEduEx();   // an entry saved without dates opens for editing and asks for one
        undated.school = "复旦大学";
        undated.subject = "金融";
        // The empty begintime makes the edit form treat the entry as undated and ask for the
        // enrolment time.
        undated.begintime = "";
        EduExAddActivity edit = start(EduExAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), EduExAddActivity.class)
                .putExtra("intent_type", 1).putExtra("ex_info", undated));
        save(edit);
        assertEquals("请选择入学时间！", lastToast());

        InvestCaseAddActivity invest = start(InvestCaseAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvestCaseAddActivity.class)
                .putExtra("intent_type", 0));
        ((EditText) view(invest, R.id.et_companyname)).setText("星河机器人");
        ((EditText) view(invest, R.id.et_productname)).setText("青松资本");
        save(invest);
        // The investment time is checked before the round, the amount and the currency.
        assertEquals("请选择投资时间", lastToast());
        pickMonth(invest, R.id.ll_investtime, 0);
        view(invest, R.id.ll_turnzj).performClick();
        latestPopup().findViewById(R.id.save).performClick();
        ((EditText) view(invest, R.id.et_amount)).setText("500");
        save(invest);
        // Everything else is filled, so only the missing currency is left to refuse.
        assertEquals("请选择投资币种", lastToast());
        assertFalse(invest.isFinishing());
    }

    /** The filter lists (rounds etc.) the splash screen loads into the preferences at start. */
    private static void loadFilterLists() throws Exception {
        // This starts the service command directly, then waits until the round list in the
        // preferences is non-empty, because the lists arrive over the network.
        Robolectric.buildService(InvestorListService.class).create().startCommand(0, 1);
        waitFor("filter lists", () -> !InvestorListService.getTurnlList(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** Opens the profile and waits for its answer, which shows the user's mobile. */
    private static PersonalInfoActivityV300 openProfile(String mobile) throws Exception {
        while (nextOwnStarted() != null) {
            // what the login opened on its own
        }
        PersonalInfoActivityV300 profile = start(PersonalInfoActivityV300.class);
        // The phone field matching this user's mobile shows that the answer for the current login
        // has arrived.
        waitFor("profile", () -> mobile.equals(text(profile, R.id.tv_phone)));
        return profile;
    }

    private static void save(Activity form) {
        form.findViewById(R.id.ctitle).findViewById(R.id.textView_right).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static boolean listHas(ListView list, int id, String text) {
        // A null adapter, before the list is bound, yields false, and so does an empty one.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView builds every row afresh, so rows that are off screen are
            // searched too.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static View latestPopup() {
        // The caller must have just opened a popup; this returns whichever one Robolectric
        // recorded last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Opens the month picker of the row, drags its year wheel back by the given years, confirms. */
    private static void pickMonth(Activity form, int row, int yearsBack) {
        form.findViewById(row).performClick();
        View content = latestPopup();
        if (yearsBack > 0) {
            View year = content.findViewById(R.id.year);
            // The content is laid out by hand at 480 by up to 800 px so the wheel gets a height to
            // drag against.
            if (year.getHeight() == 0) {   // the popup's window isn't laid out here
                content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
                content.layout(0, 0, 480, content.getMeasuredHeight());
            }
            // The wheel is treated as seven rows high, so one row per year. For example, a 700px
            // wheel moves 100px for each year, and a downward drag goes back in time.
            float dy = yearsBack * year.getHeight() / 7f;
            long t = SystemClock.uptimeMillis();
            year.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            year.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
            year.onTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));   // held: no fling
            year.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
            // Sixty 16ms frames advance the main looper for about a second so the wheel settles
            // before the choice is confirmed.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        }
        // With yearsBack 0 nothing is dragged, and the preselected month is confirmed.
        content.findViewById(R.id.save).performClick();
    }
}
