/*
 * Robolectric tests of the events screens: the two-tab list with its status filter, an event's
 * detail, the sign-up form and the checks that come before it, my events, and cancelling a
 * sign-up. Tests log in as various users, start activities with the extras the app passes, and
 * check the intent each tap requests. Event ids travel as BUNDLE_KEY_activityId, activityId or id
 * depending on the screen. Views are found by visible text with this class's own breadth-first
 * all, withText and row helpers. Dialogs are found through the latest one Robolectric recorded,
 * and switchTo and drain clear what a login leaves behind.
 */
package com.ralvatra.events;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.HuoDongBaoMingActivity;
import com.ralvatra.activity.LuYanHuoDongXiangQingActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.TianXieBaoMingXinXiActivity;
import com.ralvatra.activity.mine.BaoMingXiangQingActivity;
import com.ralvatra.activity.mine.WoDeHuoDongActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.ralvatra.ScreenViews.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse events, an event's detail and sign-up with its gates, my events and cancelling a sign-up. */
public class EventsTest extends AppTestBase {

    /** Each tab lists its own events (a roadshow opens its detail, another event its web page); the menu filters by status. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eventTabsOpenTheirEvents() throws Exception {
        HuoDongBaoMingActivity events = start(HuoDongBaoMingActivity.class);
        RecyclerView[] lists = new RecyclerView[2];
        // Collects, in tree order, the first two lists with this id that have rows. The wait ends
        // only once both tabs' lists have loaded, and n < 2 keeps extra matches out of the array.
        waitFor("both lists", () -> {
            int n = 0;
            for (View v : all(events.getWindow().getDecorView())) {
                if (v.getId() == R.id.recyclerView && ((RecyclerView) v).getChildCount() > 0 && n < 2) {
                    lists[n++] = (RecyclerView) v;
                }
            }
            return n == 2;
        });
        // The place shown under the roadshow's title is checked next.
        View roadshow = row(lists[0], "硬科技项目路演");
        assertNotNull(withText(roadshow, "北京市海淀区"));   // the place under the title
        assertTrue("an event under a third of the screen", roadshow.getHeight() * 3 < events.getWindow().getDecorView().getHeight());
        assertNotNull(withText(row(lists[1], "医疗创新沙龙"), "上海市徐汇区"));
        roadshow.findViewById(R.id.ll_item).performClick();
        // The roadshow opens the native detail screen, which receives the event id 4001.
        Intent detail = nextStarted("event detail");
        assertEquals(LuYanHuoDongXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4001", detail.getStringExtra("BUNDLE_KEY_activityId"));

        row(lists[1], "医疗创新沙龙").findViewById(R.id.ll_item).performClick();
        // The salon opens as a web page instead, with its URL passed as an extra.
        Intent web = nextStarted("event page");
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example/activity/4002", web.getStringExtra("BUNDLE_KEY_URL"));
        // Each event appears only in its own tab's list.
        assertNull(row(lists[0], "医疗创新沙龙"));
        assertNull(row(lists[1], "硬科技项目路演"));

        // Each status is picked from the filter popup by its visible text. The salon's row must be
        // present only under 已结束, so under 未开始 it must be absent.
        clickText(events.getWindow().getDecorView(), "其他活动");
        for (String status : new String[]{"未开始", "已结束"}) {   // the salon has ended
            find(events.getWindow().getDecorView(), "筛选").performClick();
            for (View item : all(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())) {
                if (item instanceof TextView && status.equals(((TextView) item).getText().toString())) {
                    item.performClick();
                }
            }
            waitFor("events " + status, () -> (row(lists[1], "医疗创新沙龙") != null) == status.equals("已结束"));
        }
    }

    /** An authenticated investor signs up from the detail (its introduction headed 活动介绍); the form comes filled in and leads to my events. */
    @Test
    public void investorSignsUpForAnEvent() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // Discards the screens the login opened, so the next nextStarted returns the sign-up form.
        drain();
        LuYanHuoDongXiangQingActivity detail = openDetail("4001");
        // A positive height means it was set from the poster's size. A layout left at match or
        // wrap would have a negative constant.
        assertTrue("the poster in its proportions", view(detail, R.id.sdv_xia).getLayoutParams().height > 0);
        assertEquals("2030-06-20 14:00 - 2030-06-20 17:00", text(detail, R.id.tv_huo_dong_shi_jian));   // its day, not the hours alone
        // The introduction's heading is an image, checked by its drawable resource.
        assertEquals(R.drawable.word_huodongjieshao, shadowOf(((ImageView) view(detail, R.id.iv_huo_dong_jie_shao)).getDrawable()).getCreatedFromResId());
        view(detail, R.id.tv_bao_ming).performClick();
        Intent form = nextStarted("sign-up form");
        assertEquals(TianXieBaoMingXinXiActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("4001", form.getStringExtra("activityId"));

        TianXieBaoMingXinXiActivity signUp = start(TianXieBaoMingXinXiActivity.class, form);
        // The form fills in the logged-in user's name and phone.
        waitFor("my details", () -> "王投资".equals(text(signUp, R.id.et_xingming)));
        assertEquals(INVESTOR, text(signUp, R.id.et_shouji));
        view(signUp, R.id.tv_comment).performClick();
        // The confirmation is sought in the latest dialog only once one exists, since dialog()
        // needs one.
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "报名信息提交成功") != null);
        withText(dialog(), "好的").performClick();
        assertEquals(WoDeHuoDongActivity.class.getName(), nextStarted("my events").getComponent().getClassName());
        LuYanHuoDongXiangQingActivity again = start(LuYanHuoDongXiangQingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LuYanHuoDongXiangQingActivity.class).putExtra("BUNDLE_KEY_activityId", "4001"));
        waitFor("signed up", () -> "报名审核中".equals(text(again, R.id.tv_bao_ming)));   // not 我要报名 again
    }

    /** The event sign-up's gates: logged out, visitor, FA, entrepreneur with and without a published project (暂不报名 beside 上传项目). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signUpIsGatedByLoginRoleAndProject() throws Exception {
        // With no one logged in, sign-up leads to RegisterActivity.
        view(openDetail("4001"), R.id.tv_bao_ming).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted("login").getComponent().getClassName());

        // The third argument is the role switchTo waits for. Here it is 50, a visitor, whose
        // refusal comes as a dialog.
        switchTo("13800000004", "444444", 50);   // visitor
        view(openDetail("4001"), R.id.tv_bao_ming).performClick();
        assertNotNull(withText(dialog(), "游客身份暂不能报名"));

        switchTo(FA, FA_CODE, 300);
        view(openDetail("4001"), R.id.tv_bao_ming).performClick();
        // The FA is refused with a toast rather than a dialog.
        assertEquals("财务顾问身份暂不能报名", lastToast());

        switchTo(ENTREPRENEUR, ENTREPRENEUR_CODE, 200);   // has published projects
        view(openDetail("4001"), R.id.tv_bao_ming).performClick();
        Intent form = nextStarted("sign-up form");
        assertEquals(TianXieBaoMingXinXiActivity.class.getName(), form.getComponent().getClassName());
        TianXieBaoMingXinXiActivity signUp = start(TianXieBaoMingXinXiActivity.class, form);
        // An entrepreneur with a published project gets that project in the form.
        waitFor("my project offered", () -> "云帆智能仓储".equals(text(signUp, R.id.tv_xiang_mu_ming_cheng)));
        view(signUp, R.id.tv_comment).performClick();
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "好的") != null);
        BaoMingXiangQingActivity mine = start(BaoMingXiangQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaoMingXiangQingActivity.class).putExtra("id", "4001"));
        // The sign-up detail for event 4001 must name the project that was signed up.
        waitFor("the project signed up with", () -> "报名项目：云帆智能仓储".equals(text(mine, R.id.tv_xiangmumingcheng)));

        switchTo("13900000521", "123456", 1000);   // a new user who then chose entrepreneur, no project yet
        // The role is set to 200 in preferences directly, since this user has no project yet.
        SharedPreferencesUtils.setRole(RuntimeEnvironment.getApplication(), 200);
        view(openDetail("4001"), R.id.tv_bao_ming).performClick();
        waitFor("no project", () -> withText(dialog(), "您还没有已发布的项目，暂不可报名") != null);
        View no = withText(dialog(), "暂不报名"), upload = withText(dialog(), "上传项目");
        // Waits until the dialog's root is at least 280px wide.
        waitFor("a dialog a phone's width nearly", () -> no.getRootView().getWidth() >= 280);
        // Same top and no overlap: 暂不报名 must end at or before 上传项目 begins, and it must have a real
        // width.
        assertTrue("the two answers side by side", no.getTop() == upload.getTop() && no.getRight() <= upload.getLeft() && no.getWidth() > 0);
        withText(dialog(), "上传项目").performClick();
        assertEquals(ProjectManagerActivity.class.getName(), nextStarted("project manager").getComponent().getClassName());
    }

    /** A sign-up shows in my events; its detail cancels it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signUpShowsInMyEventsAndCanBeCancelled() throws Exception {
        logIn(FA, FA_CODE);
        drain();
        TianXieBaoMingXinXiActivity signUp = start(TianXieBaoMingXinXiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TianXieBaoMingXinXiActivity.class).putExtra("activityId", "4002"));
        waitFor("my details", () -> "赵顾问".equals(text(signUp, R.id.et_xingming)));
        ((TextView) view(signUp, R.id.et_youxiang)).setText("zhao@example.com");
        view(signUp, R.id.tv_comment).performClick();
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "好的") != null);

        WoDeHuoDongActivity mine = start(WoDeHuoDongActivity.class);
        RecyclerView list = view(mine, R.id.recyclerView);
        waitFor("my event", () -> row(list, "医疗创新沙龙") != null);
        assertNotNull(withText(row(list, "医疗创新沙龙"), "上海市徐汇区"));
        assertTrue("my event under a third of the screen", row(list, "医疗创新沙龙").getHeight() * 3 < mine.getWindow().getDecorView().getHeight());
        View state = row(list, "医疗创新沙龙").findViewById(R.id.tv_bao_ming_zhuang_tai);   // its sign-up state's word, 审核中
        // The state badge's background must be more than twice as wide as it is tall, by intrinsic
        // size.
        assertTrue(state.isShown() && state.getBackground().getIntrinsicWidth() > 2 * state.getBackground().getIntrinsicHeight());
        row(list, "医疗创新沙龙").findViewById(R.id.ll_item).performClick();
        Intent next = nextStarted("sign-up detail");
        assertEquals("4002", next.getStringExtra("id"));

        BaoMingXiangQingActivity detail = start(BaoMingXiangQingActivity.class, next);
        waitFor("in review", () -> "报名审核中".equals(text(detail, R.id.tv_zhuangtai)));
        // Cancel shows while the sign-up is in review. After confirming, the state reads 已取消报名 and
        // the button becomes INVISIBLE, keeping its space.
        assertEquals(View.VISIBLE, view(detail, R.id.tv_qu_xiao_bao_ming).getVisibility());
        view(detail, R.id.tv_qu_xiao_bao_ming).performClick();
        withText(dialog(), "确定").performClick();
        waitFor("cancelled", () -> "已取消报名".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals(View.INVISIBLE, view(detail, R.id.tv_qu_xiao_bao_ming).getVisibility());
    }

    /**
     * Starts an event's detail by id and waits until its sign-up button reads 我要报名, so the event
     * has loaded and the gate tests start from a screen that still offers sign-up.
     */
    private static LuYanHuoDongXiangQingActivity openDetail(String id) throws Exception {
        LuYanHuoDongXiangQingActivity detail = start(LuYanHuoDongXiangQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuYanHuoDongXiangQingActivity.class).putExtra("BUNDLE_KEY_activityId", id));
        waitFor("event detail", () -> "我要报名".equals(text(detail, R.id.tv_bao_ming)));
        return detail;
    }

    /** Logs in as another user: waits for that user's role, since the token of the previous one is already there. */
    private static void switchTo(String mobile, String code, int role) throws Exception {
        logIn(mobile, code);
        waitFor("role " + role, () -> SharedPreferencesUtils.getRole(RuntimeEnvironment.getApplication()) == role);
        // settle and drain then let the login's own follow-up screens start, and discard them.
        settle(500);
        drain();
    }

    /**
     * Calls nextOwnStarted until it returns null, discarding each intent. The empty loop body is
     * all that is needed.
     */
    private static void drain() {
        while (nextOwnStarted() != null) {
            // what the login opened on its own
        }
    }

    /**
     * Casts the view to TextView, so an id of any other view type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * Gives the decor view of the most recent dialog. It throws NullPointerException when no
     * dialog has been shown, which is why the waits check getLatestDialog first.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Only the list's current children are searched, so a row not laid out returns null just as a
     * missing event does.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first shown TextView, in breadth-first order, whose whole text equals the
     * string, or null. Hidden views and partial matches do not count.
     */
    private static View withText(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Breadth-first walk in which the list is both the queue and the result. Each group's children
     * are appended as it is reached, so the loop visits every descendant, with root first.
     */
    private static java.util.List<View> all(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    views.add(g.getChildAt(c));
                }
            }
        }
        return views;
    }
}
