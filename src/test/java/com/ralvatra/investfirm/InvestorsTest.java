/*
 * Robolectric tests of the investor list and its filter popups, the investor, entrepreneur and FA
 * detail screens, the FA workbench, and the investment preference editor, on a tall screen unless
 * a test sets 360x640dp. Each test signs in through logIn and forgets the screens that opened,
 * starts the screen under test with the extras the app passes, and polls until backend answers
 * show. post sends the app's own JSON calls to set up claims and drafts. rewrite adds an OkHttp
 * interceptor that replaces matching answers, which refuseLaterPages uses to serve a padded first
 * page and refuse later ones. Chat checks read the chat SDK's local conversations.
 */
package com.ralvatra.investfirm;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.WorkbenchRemarkActivity;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.FADeliverProjectActivity;
import com.ralvatra.activity.investfirm.FADetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.investfirm.InvestorListActivity;
import com.ralvatra.activity.investfirm.KanGuoDianPingXiangMuActivity;
import com.ralvatra.activity.project.FAPMActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.InvestorFilterChooseEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.custompopupwindow.BottomPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static com.ralvatra.ScreenViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investors list and filters, investor / entrepreneur / FA detail, FA workbench, investment preferences. */
@Config(qualifiers = "w360dp-h2400dp")   // tall: the placeholder layouts stack every view, lists get the rest
public class InvestorsTest extends AppTestBase {

    /**
     * Extra accounts, each a mobile number with its login code; the visitor is the account that
     * the identity checks refuse.
     */
    private static final String VISITOR = "13800000004", VISITOR_CODE = "444444";
    private static final String IN_REVIEW = "13800000006", IN_REVIEW_CODE = "666666";   // an investor without preferences

    /**
     * The Robolectric application, used to build intents, read the service's filter lists and find
     * the latest popup.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** Logs in through the login screen and forgets the screens it opened. */
    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        // Clears the record of started screens, so a later nextStarted sees only what the test's
        // own clicks open.
        forgetStarted();
    }

    /** The filter lists the app fetches at start (SplashActivity starts this service). */
    private void loadFilterLists() throws Exception {
        // Creates the service and runs one start command with flags 0 and start id 1; the lists
        // arrive by request, so the test polls until the industry list is filled.
        Robolectric.buildService(InvestorListService.class).create().startCommand(0, 1);
        waitFor("filter lists", () -> !InvestorListService.getIndustrylList(app).isEmpty());
    }

    /**
     * Searches the adapter by name rather than the grid's children, since items off screen have no
     * child. The child index is the position less the first visible one: position 5 with 3 first
     * visible is child 2. With no child, the grid itself is passed as the view, and the position
     * is passed as the id too.
     */
    private static void pickInGrid(GridView grid, String name) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((BeanFieldChildItem) adapter.getItem(i)).name)) {
                View row = grid.getChildAt(i - grid.getFirstVisiblePosition());
                grid.performItemClick(row != null ? row : grid, i, i);
                return;
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /**
     * Starts the investor detail for the given key and entry point, and returns once the name view
     * has text, the sign that the detail answer arrived.
     */
    private InvestorDetailActivityV490 openInvestor(String zj, String from) throws Exception {
        InvestorDetailActivityV490 detail = start(InvestorDetailActivityV490.class, new Intent(app, InvestorDetailActivityV490.class)
                .putExtra("corpzj", zj).putExtra("intent_from", from));
        waitFor("investor detail", () -> ((android.widget.TextView) view(detail, R.id.tv_name)).getText().length() > 0);
        return detail;
    }

    /**
     * Text of the last message in the chat SDK's local conversation with that id, or null when
     * there is no conversation or no message; the body is read as a text body.
     */
    private static String lastText(String conversation) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversation);
        EMMessage m = c == null ? null : c.getLastMessage();
        return m == null ? null : ((EMTextMessageBody) m.getBody()).getMessage();
    }

    /** The investors' names in the list, top to bottom. */
    private static List<String> names(InvestorListActivity list) {
        // Only shown investor_name views count, so rows that exist but are hidden drop out.
        List<String> out = new ArrayList<>();
        for (TextView name : ScreenViews.all(list.getWindow().getDecorView(), TextView.class)) {
            if (name.getId() == R.id.investor_name && name.isShown()) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    // sorted 最热 (last sign-in) and 最新 (publishing), filters by industry and by amount
    @Test
    public void investorListFiltersByIndustry() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        loadFilterLists();
        InvestorListActivity list = start(InvestorListActivity.class);
        waitFor("investor rows", () -> shows(list, "刘投资") && shows(list, "王投资"));
        // Accounts of other roles from the seed must not be listed.
        assertFalse("investors only", shows(list, "赵顾问") || shows(list, "李创业"));
        assertEquals(Arrays.asList("孙投资", "刘投资", "王投资", "何投资", "陈投资", "吴投资", "郑投资"), names(list));
        view(list, R.id.ll_filt1).performClick();
        // Lets the popup appear before getLatestPopupWindow reads it; the same pause precedes each
        // popup read below.
        settle(400);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_new).performClick();
        waitFor("newest first", () -> names(list).equals(Arrays.asList("何投资", "王投资", "孙投资", "刘投资", "陈投资", "吴投资", "郑投资")));

        view(list, R.id.ll_filt2).performClick();
        settle(400);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The grid item is picked through its adapter, and the choice is confirmed with tv_done.
        pickInGrid(popup.getContentView().findViewById(R.id.filter_choose_gri_view), "医疗");
        popup.getContentView().findViewById(R.id.tv_done).performClick();

        waitFor("only the medical investor", () -> shows(list, "刘投资") && !shows(list, "王投资") && !shows(list, "何投资"));

        view(list, R.id.ll_filt2).performClick();   // all industries again, then an amount only 王投资 (300-2000万) takes
        settle(400);
        popup = shadowOf(app).getLatestPopupWindow();
        pickInGrid(popup.getContentView().findViewById(R.id.filter_choose_gri_view), "全部");
        popup.getContentView().findViewById(R.id.tv_done).performClick();
        view(list, R.id.ll_filt4).performClick();
        settle(400);
        View amount = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) amount.findViewById(R.id.et_fund_min)).setText("900");
        amount.findViewById(R.id.tv_done).performClick();
        waitFor("investors taking 900万", () -> shows(list, "王投资") && !shows(list, "刘投资") && !shows(list, "何投资"));
        view(list, R.id.ll_filt4).performClick();   // an amount longer than an int holds
        settle(400);
        amount = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) amount.findViewById(R.id.et_fund_min)).setText("20000000000");
        amount.findViewById(R.id.tv_done).performClick();
        waitFor("no investor takes it", () -> !shows(list, "王投资") && !shows(list, "孙投资"));
    }

    /** Takes what a filter chooser hands on. */
    public static class Chosen {
        BeanFieldChildItem item;

        @Subscribe
        public void on(InvestorFilterChooseEvent event) {
            item = event.item;
        }
    }

    // the bottom chooser hands the tapped row on and closes
    @Test
    public void bottomChooserHandsOnTheTappedRow() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        InvestorListActivity list = start(InvestorListActivity.class);
        // Built directly with two items, so the tapped position maps to a known name.
        BottomPopupWindow chooser = new BottomPopupWindow(list, Arrays.asList(new BeanFieldChildItem("医疗", "1"), new BeanFieldChildItem("物流", "2")), "field");
        chooser.showAtLocation(list.getWindow().getDecorView());
        Chosen chosen = new Chosen();
        // Registered before the tap so the posted event is caught; it is not unregistered here.
        EventBus.getDefault().register(chosen);
        android.widget.ListView rows = chooser.getContentView().findViewById(R.id.list_view);
        // getView(1) builds row 1 outside the list, and performItemClick at position 1 taps the
        // second item, 物流.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The null check turns a missing event into an assertion failure rather than a
        // NullPointerException.
        assertEquals("物流", chosen.item == null ? null : chosen.item.name);
        assertFalse(chooser.isShowing());
    }

    // at 360x640dp: the four filter tabs share one bar, each with its arrow, and three whole investor cards show below
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void investorListFilterBarIsOneRow() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        InvestorListActivity list = start(InvestorListActivity.class);
        waitFor("investor rows", () -> shows(list, "孙投资"));
        assertEquals("the four tabs side by side", view(list, R.id.ll_filt1).getTop(), view(list, R.id.ll_filt4).getTop());
        // While its popup is closed, the fourth tab's arrow must come from the unselected arrow
        // resource.
        assertEquals(R.mipmap.icon_screen_arrow_un_selected, shadowOf(((ImageView) view(list, R.id.iv_filt4)).getDrawable()).getCreatedFromResId());
        android.view.ViewGroup rows = view(list, R.id.org_recycler_view);
        // A third child that ends inside the list's height means three whole cards fit below the
        // bar.
        assertTrue("three whole cards below the bar", rows.getChildAt(2).getBottom() <= rows.getHeight());
        ImageView hot = rows.getChildAt(0).findViewById(R.id.iv_investor_logo_hot);   // its 热 mark, a word at its own size
        assertEquals(R.drawable.word_re, shadowOf(hot.getDrawable()).getCreatedFromResId());
        View liu = ScreenViews.row(rows, "刘投资");   // his 领域 after his rounds, and 浏览项目 beside the number it names
        assertEquals("医疗", ((TextView) liu.findViewById(R.id.investor_field)).getText().toString());
        TextView word = withText(liu, "浏览项目").get(0), seen = liu.findViewById(R.id.tv_liu_lan_xiang_mu);
        // Equal tops, with the word ending at or before the number's left edge, put them on one
        // line in that order; the number must also end inside its parent.
        assertTrue("浏览项目 beside the number", word.getTop() == seen.getTop() && word.getRight() <= seen.getLeft() && seen.getRight() <= ((View) seen.getParent()).getWidth());
    }

    /**
     * True when the icon's background was created from the followed drawable.
     */
    private static boolean followed(ImageView icon) {
        return shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.icon_followed;
    }

    // the detail (amounts in the investor's currency, a current job 至今, the projects he viewed and his comments,
    // counted and listed); a follow stays on the next visit;
    // a chat uses one of today's chats
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void entrepreneurFollowsInvestorThenGreetsAndChats() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // Opened as from the investor list, the detail must offer the deliver-project row.
        InvestorDetailActivityV490 detail = openInvestor("u2102", "investor_list");
        assertEquals("何投资", ((android.widget.TextView) view(detail, R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, view(detail, R.id.ll_deliver_project).getVisibility());
        waitFor("amounts and jobs", () -> shows(detail, "$100万~$800万") && shows(detail, "~至今"));
        assertEquals("1", ((TextView) view(detail, R.id.tv_liu_lan_shu)).getText().toString());   // projects he viewed
        assertEquals("0", ((TextView) view(detail, R.id.tv_dian_ping_shu)).getText().toString());   // his comments
        assertTrue("each count beside its label", view(detail, R.id.tv_liu_lan_shu).getLeft() > 0);
        view(detail, R.id.ll_llxm).performClick();
        // Built through a controller rather than start, so recreate can turn the screen later and
        // both lists are checked to come back.
        org.robolectric.android.controller.ActivityController<KanGuoDianPingXiangMuActivity> shown = Robolectric.buildActivity(KanGuoDianPingXiangMuActivity.class, nextStarted("viewed projects")).setup();
        waitFor("the project he viewed", () -> shows(shown.get(), "医影AI"));
        KanGuoDianPingXiangMuActivity seen = recreate(shown);   // both lists come back
        waitFor("the project he viewed, again", () -> shows(seen, "医影AI"));
        assertTrue(shows(seen, "查看1次") && shows(seen, "2024-05-14 09:00"));   // his views of it, the latest one's time
        assertFalse(shows(seen, "云帆智能仓储"));
        // Opens another investor's detail and clicks its 点评 row in one step; that detail screen is
        // not kept.
        view(openInvestor("u1001", "investor_list"), R.id.ll_dpxm).performClick();   // 王投资's comments: their projects by name
        KanGuoDianPingXiangMuActivity commented = start(KanGuoDianPingXiangMuActivity.class, nextStarted("commented projects"));
        // Polls every fragment for a comment list that shows any one of the three seeded project
        // names.
        waitFor("the projects he commented on, by name", () -> commented.getSupportFragmentManager().getFragments().stream().anyMatch(
                f -> f instanceof com.ralvatra.fragment.CommentProjectFragment && f.getView() != null   // other tests' comments may come first
                        && java.util.stream.Stream.of("云帆智能仓储", "医影AI", "碳迹能源管理").anyMatch(name -> shows(f.getView(), name))));

        // The first detail opened is still used here, although other screens were started after
        // it.
        ImageView follow = view(detail, R.id.iv_collect);
        assertTrue("关注 in the title bar", follow.getBottom() <= view(detail, R.id.sv_main).getTop());
        follow.performClick();
        waitFor("followed icon", () -> followed(follow));
        // A fresh detail for the same investor must show the followed icon, so the follow was
        // saved and not only drawn.
        assertTrue(followed(view(openInvestor("u2102", "investor_list"), R.id.iv_collect)));

        view(detail, R.id.ll_chat).performClick();
        waitFor("chat quota dialog", () -> dialog() != null && shows(dialog(), "确定要发起聊天吗？"));
        // Reads the remaining count from the quota text by removing everything from 次 on and every
        // non-digit, so 今日剩余5次 followed by more text becomes 5.
        int left = Integer.parseInt(withText(dialog(), "今日剩余").get(0).getText().toString().replaceAll("次.*|\\D", ""));
        clickText(dialog(), "确定");
        Intent chat = nextStarted("chat screen");
        assertEquals(ChatGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2102", chat.getStringExtra("userId"));
        // The chat SDK's conversation keyed by the investor's id must end with the greeting.
        assertEquals("我是云帆科技的CEO，很高兴认识您！", lastText("u2102"));

        // A chat with a second investor must show a count one lower, so the first chat used up
        // one.
        view(openInvestor("u2101", "investor_list"), R.id.ll_chat).performClick();
        waitFor("one chat fewer", () -> dialog() != null && shows(dialog(), "今日剩余" + (left - 1) + "次"));
    }

    // a delivery sends my project (asking first while 10 are left today); the same project again is refused
    @Test
    public void projectIsDeliveredOnceToAnInvestor() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        InvestorDetailActivityV490 detail = openInvestor("u2101", "investor_list");
        // The first delivery either succeeds at once or first asks while ten remain; either path
        // must end in the success toast.
        view(detail, R.id.deliver_project).performClick();
        waitFor("delivered or asked", () -> "投递成功！".equals(lastToast()) || dialog() != null && shows(dialog(), "您还剩余10次投递次数"));
        if (!"投递成功！".equals(lastToast())) {
            clickText(dialog(), "确定");
            waitFor("delivered", () -> "投递成功！".equals(lastToast()));
        }
        // Delivering the same project to the same investor again must be refused with a dialog.
        view(detail, R.id.deliver_project).performClick();
        waitFor("refused", () -> dialog() != null && shows(dialog(), "您已向刘投资投递过此项目"));
    }

    // entrepreneur detail
    @Test
    public void investorOpensEntrepreneurDetailAndChats() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // Creates a draft as the entrepreneur through the app's own HTTP helper and keeps its key
        // so it can be deleted.
        String draft = JSON.parseObject(post("http://service.example/api/projectlib/insertProject_v300", "projectname", "t 李创业的草稿")).getString("projectzj");
        // The finally block signs back in as the entrepreneur and deletes the draft even when the
        // checks fail, so later tests do not see it.
        try {
            signIn(INVESTOR, INVESTOR_CODE);
            openEntrepreneurAndChat();
        } finally {
            signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
            post("http://service.example/api/projectlib/delete", "projectzj", draft);
        }
    }

    private void openEntrepreneurAndChat() throws Exception {
        ChuangYeZheDetailActivity detail = start(ChuangYeZheDetailActivity.class,
                new Intent(app, ChuangYeZheDetailActivity.class).putExtra(ChuangYeZheDetailActivity.CORP_ZJ, "u1002"));
        waitFor("entrepreneur and projects", () -> shows(detail, "李创业") && shows(detail, "云帆智能仓储"));
        // The investor must not see the entrepreneur's draft among his projects.
        assertFalse("not his draft", shows(detail, "t 李创业的草稿"));
        // The follow icon must start right of the name's left edge, on the name's line.
        assertTrue("关注 beside the name", view(detail, R.id.iv_collect).getLeft() > view(detail, R.id.tv_name).getLeft());

        view(detail, R.id.tv_chat).performClick();
        Intent chat = nextStarted("chat screen");
        assertEquals(ChatGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1002", chat.getStringExtra("userId"));
    }

    // a detail the backend does not answer with a person (e.g. one no longer listed) ends its loading,
    // and chatting with that FA waits for the detail instead of opening a nameless chat
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void detailWithoutPersonEndsLoading() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        // No person is found for this key, yet each detail's progress dialog must still close.
        start(InvestorDetailActivityV490.class, new Intent(app, InvestorDetailActivityV490.class)
                .putExtra("corpzj", "u-none").putExtra("intent_from", "investor_list"));
        waitFor("investor detail's progress gone", () -> dialog() == null);
        start(ChuangYeZheDetailActivity.class, new Intent(app, ChuangYeZheDetailActivity.class).putExtra(ChuangYeZheDetailActivity.CORP_ZJ, "u-none"));
        waitFor("entrepreneur detail's progress gone", () -> dialog() == null);

        FADetailActivity fa = start(FADetailActivity.class,
                new Intent(app, FADetailActivity.class).putExtra(FADetailActivity.CORP_ZJ, "u-none"));
        waitFor("FA detail's progress gone", () -> dialog() == null);
        // Forgets earlier starts, so nextOwnStarted below can only report what the chat click
        // opens.
        forgetStarted();
        view(fa, R.id.tv_chat).performClick();
        // With no detail loaded, the chat click shows this toast and asks for the detail again,
        // and that progress dialog must close as well.
        waitFor("asked to wait", () -> "正在加载信息，请稍后再试".equals(lastToast()));
        waitFor("detail asked again", () -> dialog() == null);
        assertNull("no chat without the detail", nextOwnStarted());
    }

    /** The FA's claim, made the way the app's project screens make it. */
    private void claim(String projectzj) throws Exception {
        // Sent as whoever is signed in; the callers sign in as the FA first.
        post("http://service.example/api/projectclaim/insert", "projectzj", projectzj);
    }

    /**
     * Posts one key and value as JSON through HttpUtils, then polls until the callback stores the
     * response. The one-slot array carries the response out of the anonymous callback.
     */
    private String post(String url, String key, String value) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        final String[] done = new String[1];
        HttpUtils.postJson(url, params, new BaseStringCallback(app) {
            @Override
            public void onResponse(String response, int id) {
                // The base callback's handling runs first, as it does for the app's own requests.
                super.onResponse(response, id);
                done[0] = response;
            }
        }, app);
        waitFor("answer", () -> done[0] != null);
        return done[0];
    }

    // FA detail shows the projects the FA claimed
    @Test
    public void faDetailShowsClaimedProjects() throws Exception {
        signIn(FA, FA_CODE);
        // The claim is made as the FA, and the FA's detail is then viewed as an investor.
        claim("p2003");
        signIn(INVESTOR, INVESTOR_CODE);
        FADetailActivity detail = start(FADetailActivity.class,
                new Intent(app, FADetailActivity.class).putExtra(FADetailActivity.CORP_ZJ, "u1003"));
        waitFor("FA name", () -> shows(detail, "赵顾问"));
        clickText(detail.getWindow().getDecorView(), "认领的项目");
        waitFor("claimed project", () -> shows(detail, "医影AI"));
        // Once the claimed project shows, no list may still read 加载中….
        assertFalse("the lists' 加载中… ends with their load", shows(detail, "加载中…"));
        // A second instance built through a controller, so that recreate can turn it below.
        org.robolectric.android.controller.ActivityController<FADetailActivity> shown = Robolectric.buildActivity(FADetailActivity.class, detail.getIntent()).setup();
        waitFor("published projects", () -> shows(shown.get(), "赵顾问"));
        clickText(shown.get().getWindow().getDecorView(), "认领的项目");
        waitFor("claimed project", () -> shows(shown.get(), "医影AI"));
        FADetailActivity turned = recreate(shown);   // its lists come back
        waitFor("claimed project again", () -> shows(turned, "医影AI"));
        // a next page the server refuses (its network error, -3) is asked for again
        List<String> pages = refuseLaterPages("/projectclaim/getMyClaimProjectList", -3);
        // Started after the rewrite, so even its first request goes through the interceptor.
        FADetailActivity refused = start(FADetailActivity.class, detail.getIntent());
        RecyclerView[] claimed = new RecyclerView[1];
        // Searches every fragment that has a view for an rv_have_seen list holding the ten padded
        // rows; the array slot keeps the list found outside the lambda.
        waitFor("the first page", () -> (claimed[0] = refused.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.rv_have_seen)).filter(l -> l != null && l.getAdapter().getItemCount() >= 10).findFirst().orElse(null)) != null);
        // Reads RecyclerView's private list of scroll listeners and takes the first, expected to
        // be the fragment's endless-scroll listener.
        com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener atEnd = ReflectionHelpers.<List<com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener>>getField(claimed[0], "mScrollListeners").get(0);
        // Calling onLoadNextPage directly does what a scroll to the end would trigger.
        atEnd.onLoadNextPage(claimed[0]);   // the end of the list reached
        waitForRequests();
        atEnd.onLoadNextPage(claimed[0]);   // and again
        waitForRequests();
        // The pages asked are 1 on open, 2 at the first end, and 2 again rather than 3 after the
        // refusal, so the page counter did not advance.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    /** Answers the path's first page in full (10 rows of a list of 20) and each later page with the code; returns the pages asked. */
    private static List<String> refuseLaterPages(String path, int code) {
        // Every page number asked is recorded in order, from the interceptor's network thread.
        List<String> pages = new ArrayList<>();
        rewrite(path, (page, reply) -> {
            pages.add(page);
            // Any page other than 1 is answered with only a resultcode.
            if (!"1".equals(page)) return JSON.parseObject("{\"resultcode\":" + code + "}");
            JSONArray rows = reply.getJSONArray("resultList");
            while (rows.size() < 10) rows.add(rows.get(0));
            reply.put("totalCount", 20);
            return reply;
        });
        return pages;
    }

    /** Answers the app's requests to the path with what answer makes of the stand-in's reply and the request's currentPage. */
    private static void rewrite(String path, java.util.function.BiFunction<String, JSONObject, JSONObject> answer) {
        // Rebuilds the HTTP client from the current one plus this interceptor. OkHttp's newBuilder
        // keeps the interceptors already added, so each call stacks another rewrite on top.
        com.zhy.http.okhttp.OkHttpUtils.initClient(com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // The request always reaches the backend first; only its answer is replaced.
            okhttp3.Response real = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().endsWith(path)) return real;
            okio.Buffer sent = new okio.Buffer();
            // Copies the request body to read currentPage from its JSON, so this only serves
            // requests that send a JSON body.
            chain.request().body().writeTo(sent);
            okhttp3.MediaType type = real.body().contentType();
            // real.body().string() consumes the backend's body, so a new body with the same
            // content type is built from the rewritten JSON.
            JSONObject reply = answer.apply(JSON.parseObject(sent.readUtf8()).getString("currentPage"), JSON.parseObject(real.body().string()));
            return real.newBuilder().body(okhttp3.ResponseBody.create(type, reply.toJSONString())).build();
        }).build());
    }

    // an investor's 点评 list longer than a page: a next page the server refuses (result code not 1) is asked for
    // again on the next scroll to the end
    @Test
    public void refusedCommentPageIsAskedAgain() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // The refusal here is result code 0, since any code other than 1 counts as refused.
        List<String> pages = refuseLaterPages("/projectcomment/investorprojectlist", 0);
        KanGuoDianPingXiangMuActivity commented = start(KanGuoDianPingXiangMuActivity.class, new Intent(app, KanGuoDianPingXiangMuActivity.class)
                .putExtra("corpzj", "u1001").putExtra("investorName", "王投资").putExtra("position", "2"));
        Fragment[] comments = new Fragment[1];
        waitFor("the first page", () -> (comments[0] = commented.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ralvatra.fragment.CommentProjectFragment && f.getView() != null).findFirst().orElse(null)) != null
                && ((RecyclerView) comments[0].getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 10);
        RecyclerView list = comments[0].getView().findViewById(R.id.recycler_view);
        // Here the endless listener is the fragment's own field, read by reflection.
        com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener atEnd = ReflectionHelpers.getField(comments[0], "mOnScrollListener");
        atEnd.onLoadNextPage(list);   // the end of the list reached
        waitForRequests();
        atEnd.onLoadNextPage(list);   // and again
        waitForRequests();
        // As in the FA test: page 1, page 2, then page 2 again because the refusal did not advance
        // the counter.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    // the FA's and the entrepreneur's screens closed (turned) while loading: their detail and project lists answer
    // (the lists fail, no network) after the close
    @Test
    public void faProjectsFailingAfterTheDetailClosed() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        // One pass per screen; both screens get their person's key under FADetailActivity.CORP_ZJ.
        for (Class<? extends android.app.Activity> screen : Arrays.asList(FADetailActivity.class, ChuangYeZheDetailActivity.class)) {
            java.util.concurrent.CountDownLatch closed = failLater("ProjectList");
            // Holds each detail answer on the network thread until the latch opens or 5 s pass, so
            // the answer arrives after the screen closed. On the second pass the first rewrite is
            // still in the client, but its latch is already at zero and lets answers through.
            rewrite("Detail", (page, reply) -> {
                try {
                    closed.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return reply;
            });
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> detail = Robolectric.buildActivity(screen,
                    new Intent(app, screen).putExtra(FADetailActivity.CORP_ZJ, screen == FADetailActivity.class ? "u1003" : "u1002")).setup();
            waitFor("its detail asked for", () -> asking("Detail"));
            // Closes the screen while its detail request is still held.
            detail.pause().stop().destroy();
            closed.countDown();
            // Lets the held answers and the list results reach the destroyed screen; the test
            // passes if nothing throws.
            waitForRequests();
        }
    }

    /** The view with that id in the project's list row (the nearest parent of its name that holds one). */
    private static <V extends View> V inRow(android.app.Activity screen, String name, int id) {
        // Starts at the first view showing that text and climbs its parents until one contains a
        // view with the id, which finds the row in the project lists.
        View row = ScreenViews.withText(screen.getWindow().getDecorView(), name).get(0);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    // the FA delivers a claimed project (not without ticking one); the workbench row counts the delivery and
    // shows its time; the project's 浏览记录 lists the investors who viewed it
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void faWorkbenchShowsClaimedProjectInFirstStage() throws Exception {
        signIn(FA, FA_CODE);
        claim("p2001");
        // The FA's delivery opens a separate delivery screen for choosing the projects.
        view(openInvestor("u2103", "investor_list"), R.id.deliver_project).performClick();
        FADeliverProjectActivity deliver = start(FADeliverProjectActivity.class, nextStarted("delivery screen"));
        view(deliver, R.id.tv_delivery).performClick();
        // With no project ticked, the screen must stay open once the answer's progress dialog
        // closes.
        waitFor("the answer", () -> dialog() == null);   // the progress dialog closes
        assertFalse("nothing ticked, nothing delivered", deliver.isFinishing());
        // Ticks the project through the status selector in its row.
        inRow(deliver, "云帆智能仓储", R.id.ll_status_selector).performClick();
        view(deliver, R.id.tv_delivery).performClick();
        waitFor("delivered", () -> "投递成功，已生成与投资人的聊天对话".equals(lastToast()));

        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(app, 1));
        waitFor("claimed project on the workbench", () -> shows(main, "云帆智能仓储"));
        TextView delivered = inRow(main, "云帆智能仓储", R.id.tv_deliverCount);
        // 已投递, two spaces, then a number with no leading zero, such as 已投递  1; 0 fails.
        waitFor("the delivery counted", () -> delivered.getText().toString().matches("已投递  [1-9]\\d*"));
        assertEquals("no blank inbox line on a workbench card", View.GONE, inRow(main, "云帆智能仓储", R.id.ll_project_inbox).getVisibility());
        // The delivery time must be filled in rather than left as 00:00.
        assertFalse(((TextView) inRow(main, "云帆智能仓储", R.id.tv_deliver_time)).getText().toString().equals("00:00"));
        inRow(main, "云帆智能仓储", R.id.ll_more).performClick();
        // 调整 in the 更多 popup opens the stage popup, which then becomes the latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_adjust).performClick();
        View stages = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView talk = stages.findViewById(R.id.tv_talk), follow = stages.findViewById(R.id.tv_follow);
        follow.performClick();
        // The stages must lie on one row after layout, with only the clicked one taking the orange
        // text colour the test checks.
        waitFor("the stages on one row, the chosen one orange", () -> talk.getWidth() > 0 && talk.getRight() <= follow.getLeft()
                && follow.getTop() == talk.getTop() && follow.getCurrentTextColor() == 0xFFFF8C1A && talk.getCurrentTextColor() != 0xFFFF8C1A);
        // Closes the stage popup so that later popup reads cannot find it.
        shadowOf(app).getLatestPopupWindow().dismiss();
        forgetStarted();
        inRow(main, "云帆智能仓储", R.id.ll_workbench3).performClick();   // 备注
        WorkbenchRemarkActivity remarks = start(WorkbenchRemarkActivity.class, nextStarted("remarks"));
        android.view.ViewGroup tags = view(remarks, R.id.tcl_remark);
        // A second tag sharing the first one's top shows the tags laid side by side.
        waitFor("the tags side by side", () -> tags.getChildCount() > 1 && tags.getChildAt(1).getTop() == tags.getChildAt(0).getTop());
        tags.getChildAt(0).performClick();
        waitFor("the chosen tag orange", () -> ((TextView) tags.getChildAt(0).findViewById(R.id.tv_choose_choice)).getCurrentTextColor() == 0xFFFF8C1A);
        assertEquals("重点跟进", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_choose_choice)).getText().toString());
        clickText(remarks.getWindow().getDecorView(), "添加备注");
        View remark = dialog();
        // 提交 stays grey until text is typed.
        assertEquals("提交 grey until a word is typed", 0xFFC9C9C9, ((TextView) remark.findViewById(R.id.tv_submit)).getCurrentTextColor());
        ((EditText) remark.findViewById(R.id.et_content)).setText("下周约创始人面谈");
        remark.findViewById(R.id.tv_submit).performClick();
        waitFor("the remark listed", () -> shows(view(remarks, R.id.rv_remark), "下周约创始人面谈"));
        // A new remarks screen from the same intent must show the first tag still chosen, so the
        // choice was saved.
        WorkbenchRemarkActivity again = start(WorkbenchRemarkActivity.class, remarks.getIntent());
        waitFor("the tag kept", () -> ((android.view.ViewGroup) view(again, R.id.tcl_remark)).getChildCount() > 1);
        assertEquals(0xFFFF8C1A, ((TextView) ((android.view.ViewGroup) view(again, R.id.tcl_remark)).getChildAt(0).findViewById(R.id.tv_choose_choice)).getCurrentTextColor());
        forgetStarted();
        clickText(main.getWindow().getDecorView(), "云帆智能仓储");
        FAPMActivity project = start(FAPMActivity.class, nextStarted("project management"));
        waitFor("the batch delivery named before a pick", () -> shows(project, "一键投递"));
        // The pages are told apart by their index argument: index 2 is 推荐投资人 and index 3, below,
        // is 浏览记录; 一键投递（0/0） must not be shown.
        waitFor("推荐投资人 listed, as many picks as deliveries left today", () -> project.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments().getInt("index") == 2
                && f.getView() != null && ((android.view.ViewGroup) f.getView().findViewById(R.id.org_recycler_view)).getChildCount() > 0 && !shows(f.getView(), "一键投递（0/0）")));
        clickText(project.getWindow().getDecorView(), "浏览记录");
        View[] seen = new View[1];   // the 浏览记录 page
        waitFor("who viewed the project", () -> {
            for (Fragment f : project.getSupportFragmentManager().getFragments()) {
                // Keeps the view of the index-3 fragment; fragments with another index leave the
                // slot unchanged.
                seen[0] = f.getArguments().getInt("index") == 3 ? f.getView() : seen[0];
            }
            return seen[0] != null && shows(seen[0], "王投资") && shows(seen[0], "刘投资");
        });
        // Investors who did not view the project must not be listed.
        assertFalse(shows(seen[0], "何投资") || shows(seen[0], "孙投资"));
        assertTrue("返回 beside the tabs, the logo beside the name", view(project, R.id.ll_back).getRight() <= view(project, R.id.ctl_title).getLeft()
                && view(project, R.id.sdv_project_icon).getRight() <= ((View) view(project, R.id.tv_pro_name).getParent()).getLeft());
        assertTrue(shows(seen[0], "浏览次数：1    最后浏览时间：2024-05-13 15:30"));   // 刘投资's one view
    }

    // 我 offers to change the saved preferences (物流、人工智能, 天使轮、A轮, 300-2000万, as his detail shows);
    // the changed ones show on his detail and count in the investor list's filters
    @Test
    public void investorSavesPreferences() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        loadFilterLists();
        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(app, 4));
        waitFor("preferences row", () -> shows(main, "修改投资偏好"));
        forgetStarted();
        clickText(main.getWindow().getDecorView(), "修改投资偏好");
        NewInvestPreferActivity prefer = start(NewInvestPreferActivity.class, nextStarted("preferences"));
        // The saved maximum appearing in its field shows that the saved preferences were loaded.
        waitFor("saved preferences shown", () -> "2000".equals(((EditText) view(prefer, R.id.et_fund_max)).getText().toString()));
        GridView fields = view(prefer, R.id.filter_choose_gri_view1);
        assertTrue("关注投资领域 heads the fields", shows(prefer, "关注投资领域") && view(prefer, R.id.tv_head_tips1).getBottom() <= fields.getTop());
        // The saved field must already show as chosen, in orange.
        waitFor("the saved 物流 marked, orange", () -> withText(fields, "物流").get(0).getCurrentTextColor() == 0xFFFF8C1A);
        // Two saved fields plus these three make 5, the minimum the validation test shows.
        for (String f : new String[]{"消费", "新能源", "企业服务"}) {
            pickInGrid(fields, f);
        }
        // Adds B轮 to the saved rounds.
        pickInGrid(view(prefer, R.id.filter_choose_gri_view3), "B轮");
        ((EditText) view(prefer, R.id.et_fund_min)).setText("100");
        ((EditText) view(prefer, R.id.et_fund_max)).setText("1000");
        clickText(prefer.getWindow().getDecorView(), "保存");
        waitFor("saved", () -> "保存成功！".equals(lastToast()));
        // A successful save closes the editor.
        assertTrue(prefer.isFinishing());

        NewInvestPreferActivity again = start(NewInvestPreferActivity.class,
                new Intent(app, NewInvestPreferActivity.class).putExtra("preferFalg", "修改投资偏好"));
        waitFor("saved amounts shown", () -> "1000".equals(((EditText) view(again, R.id.et_fund_max)).getText().toString()));
        assertEquals("100", ((EditText) view(again, R.id.et_fund_min)).getText().toString());

        InvestorDetailActivityV490 detail = openInvestor("u1001", "investor_list");
        waitFor("saved preferences on the detail", () -> shows(detail, "物流、消费、新能源、人工智能、企业服务")
                && shows(detail, "天使轮、A轮、B轮") && shows(detail, "¥100万~¥1000万"));
        InvestorListActivity list = start(InvestorListActivity.class);
        waitFor("investor rows", () -> shows(list, "王投资"));
        view(list, R.id.ll_filt2).performClick();
        settle(400);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        pickInGrid(popup.getContentView().findViewById(R.id.filter_choose_gri_view), "企业服务");
        popup.getContentView().findViewById(R.id.tv_done).performClick();
        // The new 企业服务 preference now puts this investor in that filter, beside the one already
        // there.
        waitFor("investors in 企业服务", () -> shows(list, "王投资") && shows(list, "孙投资") && !shows(list, "刘投资"));
    }

    // who may chat and follow
    @Test
    public void chatAndFollowAreGatedByIdentity() throws Exception {
        signIn(VISITOR, VISITOR_CODE);
        InvestorDetailActivityV490 detail = openInvestor("u2101", "investor_list");
        view(detail, R.id.ll_chat).performClick();
        // The dialogs are checked right after each click, with no polling: visitors are refused at
        // once.
        assertTrue(shows(dialog(), "游客身份暂不能聊天"));
        view(detail, R.id.iv_collect).performClick();
        assertTrue(shows(dialog(), "游客身份暂不能关注投资人"));

        signIn(INVESTOR, INVESTOR_CODE);
        InvestorDetailActivityV490 self = openInvestor("u1001", "investor_list");
        // On his own detail the follow icon is gone, and the chat click only shows a toast.
        assertEquals(View.GONE, view(self, R.id.iv_collect).getVisibility());
        view(self, R.id.ll_chat).performClick();
        assertEquals("不能生成与自己的对话哦", lastToast());
    }

    // an entrepreneur who greeted before opens the chat again without using the quota or greeting twice
    @Test
    public void earlierChatReopensWithoutQuotaPrompt() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        InvestorDetailActivityV490 detail = openInvestor("u1001", "investor_list");
        view(detail, R.id.ll_chat).performClick();
        waitFor("quota dialog", () -> dialog() != null && shows(dialog(), "确定要发起聊天吗？"));
        clickText(dialog(), "确定");
        nextStarted("first chat");
        // Counts the messages after the first chat, so the second open can be shown to add none.
        int sent = EMClient.getInstance().chatManager().getConversation("u1001").getAllMessages().size();

        InvestorDetailActivityV490 again = openInvestor("u1001", "investor_list");
        view(again, R.id.ll_chat).performClick();
        // No quota dialog this time: the click goes straight to the chat.
        Intent chat = nextStarted("chat again");
        assertEquals("u1001", chat.getStringExtra("userId"));
        assertEquals(sent, EMClient.getInstance().chatManager().getConversation("u1001").getAllMessages().size());
    }

    // the amounts and the number of fields are checked before saving
    @Test
    public void preferencesAreValidatedBeforeSaving() throws Exception {
        // An investor with no saved preferences, so the editor starts empty.
        signIn(IN_REVIEW, IN_REVIEW_CODE);
        loadFilterLists();
        NewInvestPreferActivity prefer = start(NewInvestPreferActivity.class, new Intent(app, NewInvestPreferActivity.class));
        // Lets 500 ms pass for the screen to fill its grids before the checks.
        settle(500);
        EditText min = view(prefer, R.id.et_fund_min), max = view(prefer, R.id.et_fund_max);
        View root = prefer.getWindow().getDecorView();
        // Each save stops at the first check that fails, so the fields are filled one at a time in
        // the order the editor checks them: minimum, maximum, their order, then fields and rounds.
        min.setText("");
        max.setText("");
        clickText(root, "保存");
        assertEquals("请输入单笔最小投资额！", lastToast());
        // A one-character minimum is refused for its length.
        min.setText("5");
        clickText(root, "保存");
        assertEquals("投资额不能小于2个字符！", lastToast());
        min.setText(".");   // not a number: asked again, no crash
        clickText(root, "保存");
        assertEquals("请输入单笔最小投资额！", lastToast());
        min.setText("500");
        clickText(root, "保存");
        assertEquals("请输入单笔最大投资额！", lastToast());
        // A minimum of 500 and a maximum of 100 fails the order check.
        max.setText("100");
        clickText(root, "保存");
        assertEquals("投资额度最小额度不能大于最大额度！", lastToast());
        max.setText(".");
        clickText(root, "保存");
        assertEquals("请输入单笔最大投资额！", lastToast());
        max.setText("1000");
        GridView fields = view(prefer, R.id.filter_choose_gri_view1);
        pickInGrid(fields, "物流");
        clickText(root, "保存");
        assertEquals("您最少关注5个领域！", lastToast());
        // 1 + 8 = 9 fields is past the minimum of 5, leaving the round check as the only one to
        // fail.
        for (String f : new String[]{"消费", "医疗", "新能源", "人工智能", "企业服务", "教育", "金融", "文娱"}) {
            pickInGrid(fields, f);
        }
        clickText(root, "保存");
        assertEquals("请选择关注轮次！", lastToast());
    }
}
