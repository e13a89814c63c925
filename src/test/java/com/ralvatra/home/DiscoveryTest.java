package com.ralvatra.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.ChaKanXiangMuLiangBangActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SpecializedActivity;
import com.ralvatra.activity.TouTiaoActivity;
import com.ralvatra.activity.YanBaoActivity;
import com.ralvatra.activity.project.FinancingProjectActivity;
import com.ralvatra.activity.project.FindProjectActivity;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.activity.project.RecommendForYouActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9-16: the discovery screens the home tab opens. A tall screen: the layouts (rebuilt from the ids the code uses)
 * stack every filter and header row, which leaves a 470dp screen no room for the lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class DiscoveryTest extends AppTestBase {

    @Test
    public void projectListShowsProjects() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        FinancingProjectActivity list = start(FinancingProjectActivity.class);
        waitFor("project list", () -> listShows(root(list), "医影AI"));
    }

    @Test
    public void topicOpensItsProjectList() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        SpecializedActivity topics = start(SpecializedActivity.class);
        waitFor("topics", () -> hasText(root(topics), "医疗健康专场"));
        drain(topics);
        find(root(topics), "医疗健康专场").performClick();
        Intent next = nextStarted("topic's project list");
        assertEquals(ProjectListActivityV400.class.getName(), next.getComponent().getClassName());
        ProjectListActivityV400 projects = start(ProjectListActivityV400.class, next);
        waitFor("topic's projects", () -> listShows(root(projects), "医影AI"));
        assertFalse(listShows(root(projects), "云帆智能仓储"));
    }

    @Test
    public void headlinesShowNews() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        TouTiaoActivity news = start(TouTiaoActivity.class);
        waitFor("headlines", () -> hasText(root(news), "云帆智能仓储完成天使轮融资"));
    }

    @Test
    public void researchReportsShowReports() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        YanBaoActivity reports = start(YanBaoActivity.class);
        waitFor("reports", () -> hasText(root(reports), "2024年智能物流行业报告"));
    }

    @Test
    public void searchFindsProjectByKeyword() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        SearchInvestorActivity search = start(SearchInvestorActivity.class);
        EditText box = view(search, R.id.et_search_content);
        box.setText("医影");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search result", () -> hasText(view(search, R.id.recycler_view), "医影AI"));
        assertFalse(hasText(view(search, R.id.recycler_view), "云帆智能仓储"));
    }

    @Test
    public void findProjectOpensItsDataForMember() throws Exception {
        BackendServer.store().setPaid(INVESTOR, true);
        try {
            logIn(INVESTOR, INVESTOR_CODE);
            FindProjectActivity find = start(FindProjectActivity.class);
            Intent next = clickRow(find, "医影AI");
            assertEquals(ProjectDetailOtherActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("p2003", next.getStringExtra("projectzj"));
        } finally {
            BackendServer.store().setPaid(INVESTOR, false);
        }
    }

    /** A search row opens the project's data for members only: logged out goes to sign-in, a regular user gets a notice. */
    @Test
    public void searchRowGatesByLoginAndMembership() throws Exception {
        FindProjectActivity find = start(FindProjectActivity.class);
        assertEquals(RegisterActivity.class.getName(), clickRow(find, "医影AI").getComponent().getClassName());

        logIn(INVESTOR, INVESTOR_CODE);
        find = start(FindProjectActivity.class);
        tapRow(find, "医影AI");
        assertNull(shadowOf(find.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您当前身份暂不能查看该项目详情"));
    }

    private static Intent clickRow(FindProjectActivity find, String name) throws Exception {
        tapRow(find, name);
        return nextStarted("screen the row opens");
    }

    private static void tapRow(FindProjectActivity find, String name) throws Exception {
        waitFor("projects by source", () -> hasText(root(find), name));
        drain(find);
        ((View) find(root(find), name).getParent()).findViewById(R.id.rl_item).performClick();
        settle(300);
    }

    @Test
    public void recommendedProjectsShow() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        RecommendForYouActivity recommended = start(RecommendForYouActivity.class,
                new Intent(application(), RecommendForYouActivity.class).putExtra("intentType", "match_project"));
        waitFor("recommended projects", () -> listShows(root(recommended), "绿洲社区生鲜"));
    }

    @Test
    public void leaderboardShowsInvestors() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        ChaKanXiangMuLiangBangActivity board = start(ChaKanXiangMuLiangBangActivity.class);
        waitFor("leaderboard", () -> hasText(root(board), "王投资"));
    }

    /** Whether a list on the screen holds a row with the text, scrolling each list through its rows (other tests add projects). */
    private static boolean listShows(View v, String text) throws Exception {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(60);
                if (hasText(list, text)) return true;
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (listShows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static android.view.View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Forgets the screens started so far, so that nextStarted sees the one a click starts. */
    private static void drain(Activity a) {
        while (shadowOf(a.getApplication()).getNextStartedActivity() != null) ;
    }
}
