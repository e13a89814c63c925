/*
 * Robolectric tests that drive the screens reached from the home tab: the project lists with their
 * filter, sort and "not interested" popups, topics, headlines, reports, the searches, the
 * find-project gate, recommendations, the view leaderboard and the delivery inbox. Each test logs
 * a user in, starts an activity, and waits until the backend's rows appear. It then drains the
 * queue of started activities, clicks, and reads the Intent the click started with nextStarted.
 * Tests that change the backend store (paid flag, board day) undo it in a finally block so later
 * tests see the usual data. Most tests override the tall class screen with a phone-sized 360x640dp
 * one so that layout checks mean something.
 */
package com.ralvatra.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.ChaKanXiangMuLiangBangActivity;
import com.ralvatra.activity.FinancingHeadlinesActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.MainTabCompanyActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SearchYanBaoActivity;
import com.ralvatra.activity.ShareChaKanLiangActivity;
import com.ralvatra.activity.SpecializedActivity;
import com.ralvatra.activity.TouTiaoActivity;
import com.ralvatra.activity.YanBaoActivity;
import com.ralvatra.activity.auth.InvestorAuthSuccessTipsActivity;
import com.ralvatra.activity.company.SearchOrganizeActivity;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.FindProjectActivity;
import com.ralvatra.activity.project.OrgnizeDetailActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.activity.project.ProjectInboxActivity;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.activity.project.RecommendForYouActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.dialog;
import static com.ralvatra.ScreenViews.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery screens the home tab opens. A tall screen: the layouts (rebuilt from the ids the code uses)
 * stack every filter and header row, which leaves a 470dp screen no room for the lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class DiscoveryTest extends AppTestBase {

    /**
     * A signed-in investor taps a project's row in the project list and gets the detail screen for
     * that project, whose key travels in the "projectzj" extra.
     */
    @Test
    public void projectListOpensProject() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // openFromList is shared with the leaderboard test, where opening the detail is what
        // records a view.
        Intent next = openFromList("医影AI");
        assertEquals(ProjectDetailActivityV530.class.getName(), next.getComponent().getClassName());
        assertEquals("p2003", next.getStringExtra("projectzj"));
    }

    /** Taps a project's row in the project list (as a signed-in user) and answers the screen it opens. */
    private static Intent openFromList(String name) throws Exception {
        FinancingProjectActivity list = start(FinancingProjectActivity.class);
        // listShows is needed rather than hasText because a RecyclerView binds only the rows near
        // its scroll position, so a row further down is not in the view tree until scrolled to.
        waitFor("project list", () -> listShows(root(list), name));
        // Without draining here, nextStarted could return an activity started before the tap
        // instead of the one the row opens.
        drain(list);
        // The click goes to the row's ll_item, found from the text view by climbing to the
        // RecyclerView child, because the text view itself need not be clickable.
        row(find(root(list), name), R.id.ll_item).performClick();
        return nextStarted("screen the row opens");
    }

    /** The industry filter narrows the project list, the amount filter the exclusive list (raised funds within it). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void projectListsFilterByIndustryAndAmount() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // Starts the service by hand (flags 0, start id 1), which loads the filter choices the
        // industry popup reads.
        Robolectric.buildService(InvestorListService.class).create().startCommand(0, 1);
        // Without this wait the industry popup's grid could be empty and pick would find no item
        // to tap.
        waitFor("filter lists", () -> !InvestorListService.getIndustrylList(application()).isEmpty());
        FinancingProjectActivity list = start(FinancingProjectActivity.class);
        waitFor("project list", () -> listShows(root(list), "云帆智能仓储"));
        view(list, R.id.ll_filt2).performClick();
        // The popup opened by ll_filt2 is the most recent one the shadow application has recorded.
        PopupWindow industry = shadowOf(application()).getLatestPopupWindow();
        // pick matches the adapter item's name field, not the text a cell shows.
        pick(industry.getContentView().findViewById(R.id.filter_choose_gri_view), "医疗");
        // Lets layout run so getLeft holds a laid-out position rather than 0.
        settle(100);
        assertTrue("完成 beside 重置", industry.getContentView().findViewById(R.id.tv_done).getLeft() > 0);
        industry.getContentView().findViewById(R.id.tv_done).performClick();
        // Both halves must hold at once: the medical project is listed and the other one is gone.
        waitFor("medical projects only", () -> listShows(root(list), "医影AI") && !listShows(root(list), "云帆智能仓储"));
        // with the sort popup open, one tap on the industry tab opens the industry popup
        view(list, R.id.ll_filt1).performClick();
        view(list, R.id.ll_filt2).performClick();
        PopupWindow again = shadowOf(application()).getLatestPopupWindow();
        assertTrue("the industry popup shows", again.isShowing() && again.getContentView().findViewById(R.id.filter_choose_gri_view) != null);
        // A second tap on the same tab, with its popup open, leaves the industry popup before the
        // test moves to the exclusive list.
        view(list, R.id.ll_filt2).performClick();

        // The exclusive list is the same activity started with the "tag" extra, so its filters are
        // checked separately.
        FinancingProjectActivity exclusive = exclusiveList();
        waitFor("exclusive list", () -> listShows(root(exclusive), "云帆智能仓储"));
        view(exclusive, R.id.ll_filt4).performClick();
        View amounts = shadowOf(application()).getLatestPopupWindow().getContentView();
        ((EditText) amounts.findViewById(R.id.et_fund_min)).setText("1000");
        ((EditText) amounts.findViewById(R.id.et_fund_max)).setText("2000");
        settle(100);
        // Equal tops of 完成 and 重置 mean both buttons sit on one row; a positive left for the
        // maximum field means it is not pushed under the minimum.
        assertTrue("max beside min, 完成 beside 重置", amounts.findViewById(R.id.et_fund_max).getLeft() > 0 && amounts.findViewById(R.id.tv_done).getLeft() > 0
                && amounts.findViewById(R.id.tv_done).getTop() == amounts.findViewById(R.id.tv_reset).getTop());
        amounts.findViewById(R.id.tv_done).performClick();
        // With the range 1000 to 2000, only 医影AI is expected; both other projects' amounts lie
        // outside it in the backend's data.
        waitFor("projects raising 1000-2000", () -> listShows(root(exclusive), "医影AI") && !listShows(root(exclusive), "云帆智能仓储")
                && !listShows(root(exclusive), "绿洲社区生鲜"));
        view(exclusive, R.id.ll_filt4).performClick();   // a maximum longer than an int holds
        View more = shadowOf(application()).getLatestPopupWindow().getContentView();
        ((EditText) more.findViewById(R.id.et_fund_min)).setText("1000");
        ((EditText) more.findViewById(R.id.et_fund_max)).setText("100000000000");
        more.findViewById(R.id.tv_done).performClick();
        // With the raised maximum 绿洲社区生鲜 now passes while 云帆智能仓储 is still left out, so its amount
        // lies below the minimum of 1000.
        waitFor("projects raising 1000 and more", () -> listShows(root(exclusive), "医影AI") && listShows(root(exclusive), "绿洲社区生鲜")
                && !listShows(root(exclusive), "云帆智能仓储"));
    }

    /** Marking a project not interesting asks for a reason (the dialog stays until one is given), then drops it (独家首发 too). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void notInterestedNeedsAReason() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        FinancingProjectActivity list = start(FinancingProjectActivity.class);
        waitFor("project list", () -> listShows(root(list), "碳迹能源管理"));
        // A long press on the row opens a popup menu rather than a screen.
        row(find(root(list), "碳迹能源管理"), R.id.ll_item).performLongClick();
        // The menu is the first ListView inside the latest popup's content.
        ListView menu = ScreenViews.all(shadowOf(application()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        assertEquals("删除", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        // performItemClick needs a view for the item, so one is built from the adapter for
        // position 0.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        View reasons = dialog();
        View cb4 = reasons.findViewById(R.id.cb_4), submit = reasons.findViewById(R.id.tv_submit);   // the reasons, 提交 under them
        // Heights are 0 until the dialog is laid out, and the position checks below would pass or
        // fail on zeros.
        waitFor("the reasons laid out", () -> submit.getHeight() > 0);
        int[] at = new int[2];
        submit.getLocationOnScreen(at);
        // The button must lie below the last reason and its bottom on screen must fit inside the
        // window's height, so 提交 is reachable on a 640dp screen.
        assertTrue(submit.isShown() && submit.getTop() >= cb4.getBottom() && at[1] + submit.getHeight() <= root(list).getHeight());
        reasons.findViewById(R.id.tv_submit).performClick();
        // Submitting with no reason chosen only shows a toast.
        waitFor("reason asked for", () -> "理由不能为空".equals(lastToast()));
        // After the empty submit the dialog is still open and the project still listed.
        assertTrue(dialog() != null && listShows(root(list), "碳迹能源管理"));

        ScreenViews.clickText(reasons, "领域不符");
        reasons.findViewById(R.id.tv_submit).performClick();
        // Once a reason is checked, submit closes the dialog and removes the row.
        waitFor("project dropped", () -> dialog() == null && !listShows(root(list), "碳迹能源管理"));
        // A freshly started list shows the drop was stored by the backend, not only removed from
        // the old screen's adapter.
        FinancingProjectActivity again = start(FinancingProjectActivity.class);
        waitFor("fresh project list", () -> listShows(root(again), "云帆智能仓储"));
        assertFalse(listShows(root(again), "碳迹能源管理"));
        FinancingProjectActivity exclusive = exclusiveList();
        waitFor("exclusive list", () -> listShows(root(exclusive), "云帆智能仓储"));
        assertFalse(listShows(root(exclusive), "碳迹能源管理"));
    }

    /** 最热 puts the most viewed projects first, 最新 the latest published; 独家首发 sorts alike. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void projectListSortsHottestOrNewest() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        FinancingProjectActivity list = start(FinancingProjectActivity.class);
        waitFor("project list", () -> listShows(root(list), "医影AI"));
        // Each sort is picked from the popup that ll_filt1 opens, then the list is read again once
        // requests finish.
        for (String sort : new String[]{"最热", "最新"}) {
            view(list, R.id.ll_filt1).performClick();
            clickText(shadowOf(application()).getLatestPopupWindow().getContentView(), sort);
            waitForRequests();
            // rowOf gives adapter positions, so smaller means nearer the top.
            int yunfan = rowOf(list, "云帆智能仓储"), lvzhou = rowOf(list, "绿洲社区生鲜"), yiying = rowOf(list, "医影AI");
            // The expected orders follow the backend's view counts and publish times; the message
            // carries the three positions to show the order actually seen.
            assertTrue(sort + ": " + yiying + " " + yunfan + " " + lvzhou, sort.equals("最热")
                    ? yiying < yunfan && yunfan < lvzhou : yunfan < lvzhou && lvzhou < yiying);
        }
        FinancingProjectActivity exclusive = exclusiveList();
        waitFor("exclusive list", () -> listShows(root(exclusive), "医影AI"));
        view(exclusive, R.id.ll_filt1).performClick();
        clickText(shadowOf(application()).getLatestPopupWindow().getContentView(), "最热");
        waitForRequests();
        // The exclusive list is checked with 最热 only, where 医影AI must come before 云帆智能仓储.
        assertTrue("独家首发 最热", rowOf(exclusive, "医影AI") < rowOf(exclusive, "云帆智能仓储"));
    }

    /** 独家首发: the project list the investor home's shortcut opens. */
    private static FinancingProjectActivity exclusiveList() {
        // The "tag" extra value "dujiashoufa" is what switches the activity to the exclusive list.
        return start(FinancingProjectActivity.class, new Intent(application(), FinancingProjectActivity.class).putExtra("tag", "dujiashoufa"));
    }

    /** The index of the project list's row that shows the text, scrolling to each row in turn (-1: none). */
    private static int rowOf(FinancingProjectActivity screen, String text) throws Exception {
        RecyclerView list = view(screen, R.id.pro_financing_project);
        // Each position is scrolled into view in turn, since findViewHolderForAdapterPosition
        // returns null for positions that are not bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // settle gives the RecyclerView time to lay out and bind the row scrolled to.
            settle(60);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The first position whose row shows the text wins, so a duplicate further down is
            // never reported.
            if (row != null && hasText(row.itemView, text)) return i;
        }
        return -1;
    }

    /**
     * A topic's row opens that topic's project list, which shows only its projects and its own
     * logo; the home banner for another topic opens that one's list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void topicOpensItsProjectList() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        SpecializedActivity topics = start(SpecializedActivity.class);
        waitFor("topics", () -> hasText(root(topics), "医疗健康专场"));
        assertTrue("a topic's description", hasText(root(topics), "医疗器械、医疗AI与数字健康项目。"));
        drain(topics);
        // Under a third of the screen: on a 640dp window a topic row must be less than about 213dp
        // tall.
        assertTrue("a topic's row under a third of the screen", ScreenViews.row(root(topics), "医疗健康专场").getHeight() * 3 < root(topics).getHeight());
        find(root(topics), "医疗健康专场").performClick();
        Intent next = nextStarted("topic's project list");
        assertEquals(ProjectListActivityV400.class.getName(), next.getComponent().getClassName());
        ProjectListActivityV400 projects = start(ProjectListActivityV400.class, next);
        waitFor("topic's projects", () -> listShows(root(projects), "医影AI"));
        assertFalse(listShows(root(projects), "云帆智能仓储"));
        SimpleDraweeView logo = view(projects, R.id.sdv);   // the topic's own logo heads its list
        // The controller's string holds the image's address, so the check finds the topic's logo
        // file name in it.
        assertTrue(String.valueOf(logo.getController()), logo.getController() != null && logo.getController().toString().contains("seed/special2.png"));
        View title = view(projects, R.id.tv_title);   // one bar: 返回, the title, 分享
        // Touching edges, with exact equality, mean back button, title and share button share one
        // bar with no gap or overlap.
        assertEquals(view(projects, R.id.iv_back).getRight(), title.getLeft());
        assertEquals(title.getRight(), view(projects, R.id.iv_share).getLeft());
        drain(projects);
        row(find(root(projects), "医影AI"), R.id.ll_item).performClick();   // a published project opens (not "offline")
        Intent detail = nextStarted("project detail");
        assertEquals(ProjectDetailActivityV530.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2003", detail.getStringExtra("projectzj"));

        MainTabActivity main = start(MainTabActivity.class);   // the home banner 智能制造专场 opens that topic's list
        // The banner view's first child holds one child per page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) view(main, R.id.cb_home)).getChildAt(0);
        // A one-element array lets the lambda hand the found page out, since a lambda can only
        // capture effectively final locals.
        View[] banner = new View[1];
        waitFor("the 智能制造专场 banner", () -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                SimpleDraweeView picture = pages.getChildAt(i).findViewById(R.id.sdv);
                // The assignment inside the return both keeps the page and makes the condition
                // true.
                if (String.valueOf(picture.getController()).contains("banner-9101")) return (banner[0] = pages.getChildAt(i)) != null;
            }
            return false;
        });
        // Drained after the wait so that nextStarted returns the screen the banner opens.
        drain(main);
        banner[0].performClick();
        ProjectListActivityV400 topic = start(ProjectListActivityV400.class, nextStarted("the banner's topic"));
        waitFor("the topic's projects", () -> listShows(root(topic), "云帆智能仓储") && listShows(root(topic), "绿洲社区生鲜"));
        // Neither of the other topic's projects may appear in this topic's list.
        assertFalse(listShows(root(topic), "医影AI") || listShows(root(topic), "碳迹能源管理"));
    }

    /** The headlines show their type (a headline with its project under a third of the screen); a hot word of the hot-word row lists the headlines that name it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void headlinesHotWordFindsItsNews() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        TouTiaoActivity news = start(TouTiaoActivity.class);
        waitFor("headlines", () -> hasText(root(news), "云帆智能仓储完成天使轮融资"));
        assertTrue(hasText(root(news), "融资快讯"));
        // The headline's project block must be shown, and its parent, the whole entry, must be
        // under a third of the window's height.
        assertTrue("a headline and its project", row(find(root(news), "云帆智能仓储完成天使轮融资"), R.id.ll_project).isShown()
                && ((View) row(find(root(news), "云帆智能仓储完成天使轮融资"), R.id.ll_project).getParent()).getHeight() * 3 < root(news).getHeight());
        // The hot-word grid may not exist until the headlines have loaded, hence the null check
        // before reading its text.
        waitFor("hot-word row", () -> view(news, R.id.keywords_tag_layout) != null && hasText(view(news, R.id.keywords_tag_layout), "医疗"));
        // a hot word opens the headlines of that word
        GridView words = view(news, R.id.keywords_tag_layout);
        View word = ScreenViews.withText(words, "医疗").get(0);
        // The child's index among the grid's children is its adapter position only while the grid
        // starts from its first item, which holds on a fresh screen.
        words.performItemClick(word, words.indexOfChild(word), 0);
        Intent next = nextStarted("headlines of the hot word");
        assertEquals(FinancingHeadlinesActivity.class.getName(), next.getComponent().getClassName());
        FinancingHeadlinesActivity found = start(FinancingHeadlinesActivity.class, next);
        waitFor("medical headline", () -> hasText(root(found), "医疗AI赛道融资回暖"));
        // Headlines without the hot word must be left out of the result.
        assertFalse(hasText(root(found), "云帆智能仓储完成天使轮融资"));
    }

    /** A report downloads into its own folder (and shows 已下载); the search finds reports by a word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void researchReportDownloadsAndSearchFinds() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // The report is expected under a folder named for its id, with a file named for its name.
        File downloaded = new File(SDCardUtils.PATH, "pem/document/id8001/name8001.pdf");
        downloaded.delete();   // the app's folder outlives a test
        YanBaoActivity reports = start(YanBaoActivity.class);
        waitFor("reports", () -> hasText(root(reports), "2024年智能物流行业报告"));
        View report = find(root(reports), "2024年智能物流行业报告");
        row(report, R.id.ll_item).performClick();
        // The download mark becomes visible once the file is written.
        waitFor("downloaded", () -> row(report, R.id.iv_shi_fou_xia_zai).getVisibility() == View.VISIBLE);
        // Comparing the resource id the drawable was created from tells the 已下载 mark from any
        // other image in that view.
        assertEquals(R.drawable.word_yixiazai, shadowOf(((ImageView) row(report, R.id.iv_shi_fou_xia_zai)).getDrawable()).getCreatedFromResId());
        // length is 0 for a missing file as well as an empty one, so this checks that the file
        // exists and has content.
        assertTrue(downloaded.length() > 0);

        SearchYanBaoActivity search = start(SearchYanBaoActivity.class);
        assertTrue("history heading", hasText(root(search), "搜索历史"));
        EditText box = view(search, R.id.et_search_content);
        box.setText("医疗");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("medical report", () -> hasText(view(search, R.id.recycler_view), "医疗AI投融资观察"));
        assertFalse(hasText(view(search, R.id.recycler_view), "2024年智能物流行业报告"));
    }

    /**
     * The project search lays out its hot words and history, finds a project by keyword, and keeps
     * the word in its history; the investors' and company searches are checked after it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchFindsProjectByKeyword() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        SearchInvestorActivity search = start(SearchInvestorActivity.class);
        waitFor("hot searches and history headings", () -> hasText(root(search), "热门搜索") && hasText(root(search), "搜索历史"));
        // The search box must start at or right of the back button's right edge.
        assertTrue("返回 beside the search box", view(search, R.id.ll_search).getLeft() >= view(search, R.id.ll_back).getRight());
        waitFor("hot words", () -> hasText(view(search, R.id.tcl_hot), "新能源"));
        waitFor("two hot words side by side, once laid out", () -> {
            View ai = find(view(search, R.id.tcl_hot), "人工智能"), energy = find(view(search, R.id.tcl_hot), "新能源");
            // Equal tops with different lefts mean the two words sit on the same line, not
            // stacked.
            return ai.getWidth() > 0 && ai.getTop() == energy.getTop() && ai.getLeft() != energy.getLeft();
        });
        EditText box = view(search, R.id.et_search_content);
        box.setText("医影");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search result", () -> hasText(view(search, R.id.recycler_view), "医影AI"));
        // A match still comes with the recommendations header, and a project that does not match
        // must not appear.
        assertTrue("the recommendations' header", hasText(view(search, R.id.recycler_view), "暂未找到相关内容，以下是为您推荐内容"));
        assertFalse(hasText(view(search, R.id.recycler_view), "云帆智能仓储"));
        box.setText("");   // the history again: its entry is one line, the word with 删除 beside it
        waitFor("history entry", () -> find(view(search, R.id.tcl_history), "医影") != null);
        View entry = find(view(search, R.id.tcl_history), "医影"), word = entry.findViewById(R.id.history), delete = entry.findViewById(R.id.iv_delete_one);
        // The delete icon lies right of the word and starts above the word's bottom, so both share
        // one line.
        assertTrue(delete.isShown() && delete.getLeft() >= word.getRight() && delete.getTop() < word.getBottom());
        // opened on the investors' tab with a keyword searched at once: the investors found
        SearchInvestorActivity investors = start(SearchInvestorActivity.class, new Intent(application(), SearchInvestorActivity.class)
                .putExtra("from", "InvestorFragment").putExtra(SearchInvestorActivity.INTENT_FROM, 1).putExtra(SearchInvestorActivity.AUTO_KEYWORD, "刘投资"));
        // The extras open the screen on the investors' tab and run the search at once, without
        // typing.
        waitFor("the investor found", () -> hasText(view(investors, R.id.recycler_view), "刘投资"));
        // the company tab's search: the keyboard's search keeps the word and shows the answer alone, as its button does
        SearchOrganizeActivity orgs = start(SearchOrganizeActivity.class);
        EditText orgBox = view(orgs, R.id.et_search_content);
        orgBox.setText("无此机构");
        orgBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty layout is what the company search shows when nothing matches.
        waitFor("none found", () -> view(orgs, R.id.layout_empty).isShown());
        assertEquals("无此机构", orgBox.getText().toString());
        // The default layout, with its history, must be hidden while the answer shows.
        assertFalse("no history over the answer", view(orgs, R.id.layout_search_default).isShown());
    }

    /** The company tab lists the entrepreneur's projects; its search finds an organisation, whose row opens its detail; 发现 is the next tab. */
    @Test
    public void companyTabSearchesOrganizeToItsDetail() throws Exception {
        // An entrepreneur reaches the company tabs, searches an organisation from the title's
        // right icon, opens its detail, then switches to the 发现 tab.
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        view(start(InvestorAuthSuccessTipsActivity.class), R.id.btn_start).performClick();   // a company user's way in
        // The tab screen is started from the Intent the button started, as it would be on a
        // device.
        MainTabCompanyActivity main = start(MainTabCompanyActivity.class, nextStarted("the company tabs"));
        // The list view may not exist until the tab has loaded, hence the null check.
        waitFor("the company tab's projects", () -> view(main, R.id.listview) != null && hasText(view(main, R.id.listview), "云帆智能仓储"));
        CustomTitle title = view(main, R.id.ctitle);
        assertEquals("项目管理", title.textView_title.getText().toString());
        drain(main);
        // The title's right image opens the organisation search.
        title.getRightImage().performClick();
        SearchOrganizeActivity orgs = start(SearchOrganizeActivity.class, nextStarted("the organisation search"));
        EditText box = view(orgs, R.id.et_search_content);
        box.setText("刘投资");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the organisation found", () -> hasText(view(orgs, R.id.recycler_view), "刘投资"));
        drain(orgs);
        find(view(orgs, R.id.recycler_view), "刘投资").performClick();
        // The detail screen receives the organisation's key in the "investfirmzj" extra.
        assertEquals("u2101", start(OrgnizeDetailActivity.class, nextStarted("its detail")).getIntent().getStringExtra("investfirmzj"));
        view(main, R.id.tab1).performClick();
        // Tapping tab1 moves the pager to page 1 and shows that page's buttons.
        assertTrue("发现's buttons", ((ViewPager) view(main, R.id.viewPager)).getCurrentItem() == 1 && view(main, R.id.button1).isShown());
    }

    /**
     * A paid investor tapping a row on the find-project screen gets the project's data screen.
     */
    @Test
    public void findProjectOpensItsDataForMember() throws Exception {
        // The paid flag is set before logging in, and the finally block sets it back so later
        // tests keep an unpaid investor.
        BackendServer.store().setPaid(INVESTOR, true);
        try {
            logIn(INVESTOR, INVESTOR_CODE);
            FindProjectActivity find = start(FindProjectActivity.class);
            waitFor("description", () -> hasText(root(find), "医学影像辅助诊断"));
            Intent next = clickRow(find, "医影AI");
            // For this member, the row opens ProjectDetailOtherActivity rather than the usual
            // detail screen.
            assertEquals(ProjectDetailOtherActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("p2003", next.getStringExtra("projectzj"));
        } finally {
            BackendServer.store().setPaid(INVESTOR, false);
        }
    }

    /**
     * A search row: logged out goes to sign-in, an investor in review is told so; an entrepreneur gets a notice on
     * their own project and opens another's data.
     */
    @Test
    public void searchRowGatesByLoginReviewAndOwner() throws Exception {
        // Logged out, the row sends the user to registration.
        FindProjectActivity find = start(FindProjectActivity.class);
        assertEquals(RegisterActivity.class.getName(), clickRow(find, "医影AI").getComponent().getClassName());

        // This account is one whose investor check is still under review.
        logIn("13800000006", "666666");
        find = start(FindProjectActivity.class);
        tapRow(find, "医影AI");
        // No screen is started; only a dialog saying the review is pending appears.
        assertNull(shadowOf(find.getApplication()).getNextStartedActivity());
        assertTrue(shows(dialog(), "认证审核中"));

        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        find = start(FindProjectActivity.class);
        // The entrepreneur's own project gives a notice instead of opening.
        tapRow(find, "云帆智能仓储");
        assertNull(shadowOf(find.getApplication()).getNextStartedActivity());
        assertTrue(shows(dialog(), application().getString(R.string.dialog_title_string37)));
        // Another owner's project opens its data screen for the entrepreneur.
        assertEquals(ProjectDetailOtherActivity.class.getName(), clickRow(find, "医影AI").getComponent().getClassName());
    }

    /**
     * Taps the project's row and returns the Intent of the screen it starts; tapRow does the
     * waiting and draining.
     */
    private static Intent clickRow(FindProjectActivity find, String name) throws Exception {
        tapRow(find, name);
        return nextStarted("screen the row opens");
    }

    /**
     * Waits for the row, forgets earlier started screens, taps the row's rl_item, and settles for
     * 300ms so a dialog or started screen is there when the caller checks.
     */
    private static void tapRow(FindProjectActivity find, String name) throws Exception {
        waitFor("projects by source", () -> hasText(root(find), name));
        drain(find);
        ((View) find(root(find), name).getParent()).findViewById(R.id.rl_item).performClick();
        settle(300);
    }

    /**
     * With "intentType" set to "match_project", the recommendation screen lists projects matched
     * to the investor.
     */
    @Test
    public void recommendedProjectsShow() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        RecommendForYouActivity recommended = start(RecommendForYouActivity.class,
                new Intent(application(), RecommendForYouActivity.class).putExtra("intentType", "match_project"));
        waitFor("recommended projects", () -> listShows(root(recommended), "绿洲社区生鲜"));
    }

    /** A project viewed today puts the investor on today's board, which they share as its image; off the board, the FA's state shows in a word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderboardRanksViewerAndSharesIt() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // Opening a project's detail as the investor records a view for today.
        start(ProjectDetailActivityV530.class, openFromList("绿洲社区生鲜"));
        // The view has to reach the backend before the board is read, or the investor would not be
        // ranked yet.
        waitForRequests();
        ChaKanXiangMuLiangBangActivity board = start(ChaKanXiangMuLiangBangActivity.class);
        // The rank block ll_top_yuan is shown only when the user is on the board.
        waitFor("on today's board", () -> hasText(root(board), "青松资本 | 投资总监") && view(board, R.id.ll_top_yuan).isShown());
        // With only this investor's view today, the day rank reads "1".
        assertEquals("1", ((TextView) view(board, R.id.tv_ri_pai_ming)).getText().toString());
        // Four rows must fit the window: on 640dp, each must be under 160dp.
        assertTrue("a rank's row, its place, logo, name and firm, under a quarter of the screen", ScreenViews.row(root(board), "青松资本 | 投资总监").getHeight() * 4 < root(board).getHeight());
        drain(board);
        clickText(view(board, R.id.ctitle), "炫耀一下");
        Intent next = nextStarted("share screen");
        assertEquals(ShareChaKanLiangActivity.class.getName(), next.getComponent().getClassName());
        ShareChaKanLiangActivity share = start(ShareChaKanLiangActivity.class, next);
        SimpleDraweeView image = view(share, R.id.sdv_image);
        // The share screen's image address names the day board it shares.
        waitFor("share image", () -> image.getController() != null && image.getController().toString().contains("share/seen-day-"));
        logIn(FA, FA_CODE);
        ChaKanXiangMuLiangBangActivity unranked = start(ChaKanXiangMuLiangBangActivity.class);
        // Logged in as the FA, who has no views today, the unranked text shows instead.
        waitFor("not ranked", () -> view(unranked, R.id.tv_top_niu).isShown());
        ImageView state = view(unranked, R.id.iv_top_tu);
        // A width greater than the height marks the state image as a wide word, not a square icon.
        assertTrue("its state in a word", state.isShown() && state.getWidth() > state.getHeight());
        // setup runs the activity through create, start and resume so it can be recreated below.
        ActivityController<ChaKanXiangMuLiangBangActivity> shown = Robolectric.buildActivity(ChaKanXiangMuLiangBangActivity.class).setup();
        waitFor("the board", () -> hasText(root(shown.get()), "青松资本 | 投资总监"));
        // After recreation the board must load again, as after a rotation.
        ChaKanXiangMuLiangBangActivity turned = recreate(shown);   // the boards come back
        waitFor("the board again", () -> hasText(root(turned), "青松资本 | 投资总监"));
    }

    /** Not on today's board but on this month's (the seed's view of 2024-05-12, on 2024-05-20): the month and year tabs show those ranks, which he may share. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderboardMonthTabShowsMonthRank() throws Exception {
        // Fixing the board's day places the backend's view in this month but not on the current
        // day; the finally block clears it for later tests.
        BackendServer.store().setBoardDay("2024-05-20");
        try {
            logIn(INVESTOR, INVESTOR_CODE);
            ChaKanXiangMuLiangBangActivity board = start(ChaKanXiangMuLiangBangActivity.class);
            waitFor("not on today's board", () -> hasText(root(board), "哎呀未上榜哦"));
            clickText(view(board, R.id.ctl_item), "月榜");
            // On the month tab the rank block shows and the unranked text is hidden.
            assertTrue("the month's rank", view(board, R.id.ll_top_yuan).isShown() && !view(board, R.id.tv_top_niu).isShown());
            assertEquals("本月排名", ((TextView) view(board, R.id.tv_pai_ming)).getText().toString());
            drain(board);
            clickText(view(board, R.id.ctitle), "炫耀一下");
            // The share Intent carries the chosen tab in "currentTab", 1 for the month tab; 0 is
            // the default when the extra is missing.
            assertEquals(1, nextStarted("share screen").getIntExtra("currentTab", 0));
            clickText(view(board, R.id.ctl_item), "年榜");
            // The year tab relabels the rank as the year's.
            assertEquals("本年排名", ((TextView) view(board, R.id.tv_pai_ming)).getText().toString());
        } finally {
            BackendServer.store().setBoardDay(null);
        }
    }

    /** A project delivered to the investor shows its time and is unread until opened from the inbox, then read; the inbox filters by it; two cards fit a phone screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inboxMarksDeliveredProjectRead() throws Exception {
        // The entrepreneur delivers two projects to the investor, then the investor checks the
        // inbox before and after opening one.
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // The time is taken before delivering so the shown time can be bounded on both sides.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        // Both posts are sent with the entrepreneur's token, so the deliveries come from that
        // user.
        post("http://api.example/api/projectdeliver/insertDeliver", "{\"corpzj\":\"u1001\",\"projectzj\":\"p2002\"}");
        post("http://api.example/api/projectdeliver/insertDeliver", "{\"corpzj\":\"u1001\",\"projectzj\":\"p2001\"}");
        logIn(INVESTOR, INVESTOR_CODE);
        MainTabActivity main = start(MainTabActivity.class);
        // The home badge for the inbox must show once there is an unread delivery.
        waitFor("the home's 收件箱 badge", () -> view(main, R.id.rl_shoujianxiang_new) != null && view(main, R.id.rl_shoujianxiang_new).isShown());
        ProjectInboxActivity inbox = start(ProjectInboxActivity.class);
        // The pending mark on the row shows the delivery is unread.
        waitFor("unread delivery", () -> hasText(root(inbox), "绿洲社区生鲜")
                && row(find(root(inbox), "绿洲社区生鲜"), R.id.pending).isShown());
        String time = ((TextView) row(find(root(inbox), "绿洲社区生鲜"), R.id.tv_deliver_time)).getText().toString();   // today's: HH:mm
        RecyclerView list = view(inbox, R.id.recyclerView);
        // The second card's bottom inside the list's height means two whole cards fit the visible
        // list.
        assertTrue("two cards on a phone screen", list.getChildCount() > 1 && list.getChildAt(1).getBottom() <= list.getHeight());
        assertTrue("the unread mark a dot, not a logo-sized square", row(find(root(inbox), "绿洲社区生鲜"), R.id.pending).getWidth()
                < row(find(root(inbox), "绿洲社区生鲜"), R.id.pro_logo).getWidth());
        // Zero-padded HH:mm strings compare in time order, e.g. "09:59" <= "10:00" <= "10:00"
        // passes when the minute turns during the test.
        assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(new SimpleDateFormat("HH:mm").format(new Date())) <= 0);
        // Unread, the delivery must be missing from the read filter and present under the unread
        // one.
        filter(inbox, "已查看");
        waitFor("not among the read", () -> !hasText(root(inbox), "绿洲社区生鲜"));
        filter(inbox, "未查看");
        waitFor("among the unread", () -> hasText(root(inbox), "绿洲社区生鲜"));
        drain(inbox);
        row(find(root(inbox), "绿洲社区生鲜"), R.id.rl_item).performClick();
        assertEquals(ProjectDetailActivityV530.class.getName(), nextStarted("project detail").getComponent().getClassName());
        // Opening the project marks it read through a request, which must finish before the
        // filters are read again.
        waitForRequests();
        filter(inbox, "未查看");
        waitFor("no longer unread", () -> !hasText(root(inbox), "绿洲社区生鲜"));
        filter(inbox, "已查看");
        waitFor("read", () -> hasText(root(inbox), "绿洲社区生鲜"));
    }

    /**
     * Opens the inbox's 筛选 popup and taps the given choice in it.
     */
    private static void filter(ProjectInboxActivity inbox, String choice) {
        find(root(inbox), "筛选").performClick();
        clickText(shadowOf(application()).getLatestPopupWindow().getContentView(), choice);
    }

    /** The view with the id in the list row that shows the given view (the row's clickable part, its marks). */
    private static View row(View inside, int id) {
        // The climb stops at the item view, the child whose parent is the RecyclerView; the view
        // must lie inside a RecyclerView row.
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // findViewById searches the row's item view and its children, so a mark in the same row is
        // found whatever view the climb started from.
        return v.findViewById(id);
    }

    /**
     * Taps each grid item whose name equals the given one, so duplicates are each tapped.
     */
    private static void pick(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((BeanFieldChildItem) grid.getAdapter().getItem(i)).name)) {
                // When the item has no child view, the grid itself is passed as the clicked view;
                // the child index equals the position only while the grid shows from its first
                // item.
                grid.performItemClick(grid.getChildAt(i) != null ? grid.getChildAt(i) : grid, i, i);
            }
        }
    }

    /** A request as the signed-in user, for data the test needs (through the JVM's proxy to the stand-in). */
    private static void post(String url, String json) throws Exception {
        // The accesstoken header carries the logged-in user's token from shared preferences, so
        // the backend treats the request as that user's.
        Request request = new Request.Builder().url(url)
                .header("accesstoken", SharedPreferencesUtils.getAccessToken(application()))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The try-with-resources block closes the response once its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A result code of 1 in the reply means the backend accepted the data; any other reply
            // fails the test.
            assertTrue(response.body().string().contains("\"resultcode\":1"));
        }
    }

    /** Whether a list on the screen holds a row with the text, scrolling each list through its rows (other tests add projects). */
    private static boolean listShows(View v, String text) throws Exception {
        // Only a shown list with an adapter is scrolled; a hidden list counts as not showing the
        // text.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            // Every position is scrolled to and given 60ms to bind, then the whole list is
            // searched for the text.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(60);
                // The list keeps the scroll position where the text was found.
                if (hasText(list, text)) return true;
            }
            return false;
        }
        // Any other view group is searched child by child, so lists nested anywhere in the screen
        // are found; text outside a RecyclerView never matches.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (listShows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The decor view is the activity window's top view, holding the title bar and content alike.
     */
    private static android.view.View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The application is the one Robolectric sets up for the running test.
     */
    private static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Forgets the screens started so far, so that nextStarted sees the one a click starts. */
    private static void drain(Activity a) {
        while (shadowOf(a.getApplication()).getNextStartedActivity() != null) ;
    }
}
