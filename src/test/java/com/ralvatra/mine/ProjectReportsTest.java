/*
 * Checks the project-report screens against BackendServer's stored data for the ENTREPRENEUR
 * account, once as a paying member and once without a package. The member test marks the account
 * paid inside try/finally. It then follows the records list into the detail screen and its tabs,
 * checks the tabbed report screen and a line chart, and checks the detail screen again after it is
 * recreated. The other test expects the package offer on both screens. The helpers find report
 * fragments by walking the activity's fragment managers and return null until a view exists, so
 * waitFor can keep polling.
 */
package com.ralvatra.mine;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.mine.ProjectRecordsActivity;
import com.ralvatra.activity.mine.ProjectRecordsTabActivity;
import com.ralvatra.activity.mine.XiangMuQingKuangXiangQingActivity;
import com.ralvatra.backend.BackendServer;
import com.ralvatra.fragment.ProjectReportFragemnt;
import com.ralvatra.fragment.ProjectReportItemFragemnt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The performance reports of my projects; members see them, others are offered a package. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProjectReportsTest extends AppTestBase {

    /**
     * Application used to build the explicit intents and to read the display density for the pixel
     * bound below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs in through AppTestBase.logIn, then calls forgetStarted before any screen under test is
     * opened.
     */
    private static void signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        forgetStarted();
    }

    @Test
    public void memberOpensAProjectsReport() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        // The paid flag lives in the shared BackendServer store, so it is set just before the try
        // and reset in finally; nonMemberIsOfferedAPackage expects this same account unpaid.
        BackendServer.store().setPaid(ENTREPRENEUR, true);
        try {
            ProjectRecordsActivity records = start(ProjectRecordsActivity.class,
                    new Intent(app, ProjectRecordsActivity.class).putExtra("isVip", true));
            waitFor("my project's report", () -> shows(records, "云帆智能仓储"));
            View row = ScreenViews.withText(records.getWindow().getDecorView(), "云帆智能仓储").get(0);
            // The pie chart's items are read by reflection from its mItems field, and the chart is
            // looked up from the row's parent so that it belongs to this project.
            java.util.List<com.ralvatra.view.piechart.StatisticalItem> chart = org.robolectric.util.ReflectionHelpers.getField(((View) row.getParent()).findViewById(R.id.csv_bing_zhuang_tu), "mItems");
            // A top mark of 0次 on entry 0 or 2 fails the check; the other entries are not looked
            // at.
            assertTrue("the chart counts its BP's viewers and its comments", !"0次".equals(chart.get(0).getTopMarkText()) && !"0次".equals(chart.get(2).getTopMarkText()));
            ((View) row.getParent()).findViewById(R.id.ll_cha_kan_xiang_qing).performClick();
            // Clicking the detail link must start the detail screen with project id p2001 under
            // projectzj, and that captured intent is then started for real.
            Intent next = nextStarted("report detail");
            assertEquals(XiangMuQingKuangXiangQingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("p2001", next.getStringExtra("projectzj"));
            XiangMuQingKuangXiangQingActivity detail = start(XiangMuQingKuangXiangQingActivity.class, next);
            waitFor("opens on the project's comments", () -> shows(detail, "团队执行力强，客户数据扎实。"));
            // getCurrentTab counts from 0, so 4 is the fifth tab.
            assertEquals("its tab marked", 4, ((CommonTabLayout) view(detail, R.id.ctl_item)).getCurrentTab());
            ScreenViews.clickText(view(detail, R.id.ctl_item), "查看项目");
            waitFor("who viewed the project", () -> shows(detail, "王投资"));
            // On the detail screen's viewer row the name view is tv_name, while the tabbed report
            // further down uses investor_name.
            assertTrue("a viewer's name beside the logo", nameBesideLogo(ScreenViews.row(detail.getWindow().getDecorView(), "王投资"), R.id.tv_name));
            android.support.v7.widget.RecyclerView none = new android.support.v7.widget.RecyclerView(detail);   // a report with no entries
            none.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(detail));
            // The adapter gets an empty list, so the only thing it can render is its empty-case
            // tips row.
            none.setAdapter(new com.ralvatra.adapter.ProjectReportAdapter1(detail, new java.util.ArrayList<>(), "1", null, null, "500"));
            // Adding it as extra content attaches the RecyclerView to the detail window so it is
            // laid out and can create that row.
            detail.addContentView(none, new android.view.ViewGroup.LayoutParams(-1, -1));
            waitFor("its tips row", () -> hasText(none, "您的项目暂没有被点评"));
            ProjectRecordsTabActivity tabs = start(ProjectRecordsTabActivity.class);
            // firstReport is null until the fragment's view exists, so it is tested before shows
            // is called on it.
            waitFor("viewers on the first report", () -> firstReport(tabs) != null && shows(firstReport(tabs).getView(), "王投资"));
            View report = firstReport(tabs).getView(), viewer = ScreenViews.row(report, "王投资");
            assertTrue("a viewer's name beside the logo", nameBesideLogo(viewer, R.id.investor_name));
            int[] at = new int[2];
            viewer.getLocationOnScreen(at);
            // getTop is relative to the report view, so 0 means the tabs sit at its very top.
            assertEquals("the report's tabs head it", 0, report.findViewById(R.id.projects_tabs).getTop());
            // The test screen is 1600dp tall, so the phone-height bound is checked by hand: at
            // density 2.0 the first viewer must end within 1280 px.
            assertTrue("the first viewer within a 640dp screen", at[1] + viewer.getHeight() <= 640 * app.getResources().getDisplayMetrics().density);
            com.ralvatra.fragment.ProjectReportItemFragemntV530 byType = com.ralvatra.fragment.ProjectReportItemFragemntV530.newInstance("p2001", 100, true);
            // commitNow attaches the fragment at once, so its view exists on the next line.
            tabs.getSupportFragmentManager().beginTransaction().add(android.R.id.content, byType).commitNow();
            byType.getView().findViewById(R.id.comment_item_tv).performClick();
            org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.save).performClick();   // a type picked
            // After a type is picked, the first data set of the line chart must still hold at
            // least one point.
            assertTrue("the chart keeps its points", ((com.github.mikephil.charting.data.LineDataSet) ((com.github.mikephil.charting.charts.LineChart) byType.getView().findViewById(R.id.lineChart)).getData().getDataSetByIndex(0)).getValues().size() > 0);
            // A second detail screen is built from the same intent through an ActivityController,
            // which recreate takes.
            ActivityController<XiangMuQingKuangXiangQingActivity> shown = Robolectric.buildActivity(XiangMuQingKuangXiangQingActivity.class, next).setup();
            ScreenViews.clickText(view(shown.get(), R.id.ctl_item), "查看项目");
            waitFor("who viewed the project", () -> shows(shown.get(), "王投资"));
            XiangMuQingKuangXiangQingActivity turned = recreate(shown);   // its pages come back
            waitFor("who viewed the project, again", () -> shows(turned, "王投资"));
        } finally {
            BackendServer.store().setPaid(ENTREPRENEUR, false);
        }
    }

    /** The purchase check stays in force: without a package both report screens offer to buy one. */
    @Test
    public void nonMemberIsOfferedAPackage() throws Exception {
        signIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        ProjectRecordsActivity records = start(ProjectRecordsActivity.class,
                new Intent(app, ProjectRecordsActivity.class).putExtra("isVip", true));
        // Without a paid account the empty-VIP layout is shown, and the project name must not
        // appear.
        waitFor("package offer", () -> view(records, R.id.layout_empty_vip).isShown());
        assertTrue(!shows(records, "云帆智能仓储"));
        view(records, R.id.tv_buy_pack).performClick();
        assertEquals(MemberPackageActivity.class.getName(), nextStarted("packages").getComponent().getClassName());
        // Tapping buy both starts the package screen and finishes the records screen.
        assertTrue(records.isFinishing());

        ProjectRecordsTabActivity tabs = start(ProjectRecordsTabActivity.class);
        waitFor("first project's report", () -> firstReport(tabs) != null);
        waitForRequests();   // the page the pager drops on the way must have had its answer
        ((ViewPager) firstReport(tabs).getView().findViewById(R.id.vp_item)).setCurrentItem(2);   // the third tab: contacts
        // contactsPage finds the page only after the pager has created its view, so the switch to
        // the third tab is awaited.
        waitFor("contacts page", () -> contactsPage(tabs) != null);
        View contacts = contactsPage(tabs).getView();
        // Equal tops mean the from and to date fields share a row.
        assertEquals("from and to dates on one row", contacts.findViewById(R.id.comment_time_from_tv).getTop(), contacts.findViewById(R.id.comment_time_to_tv).getTop());
        waitFor("contacts need a package", () -> shows(contacts, "购买套餐后可查看项目被联系次数"));
        contacts.findViewById(R.id.tv_buy_pack).performClick();
        assertEquals(MemberPackageActivity.class.getName(), nextStarted("packages").getComponent().getClassName());
    }

    /** Whether the row's name starts right of its logo (beside it, not under it). */
    private static boolean nameBesideLogo(View row, int name) {
        // Both positions are on-screen coordinates, so the two views may sit in different parents
        // within the row; a name that starts at the logo's own x counts as not beside it.
        int[] logo = new int[2], at = new int[2];
        row.findViewById(R.id.investor_logo).getLocationOnScreen(logo);
        row.findViewById(name).getLocationOnScreen(at);
        return at[0] > logo[0];
    }

    private static Fragment firstReport(ProjectRecordsTabActivity tabs) {
        // The first ProjectReportFragemnt in the manager's list whose view is created is returned;
        // null lets callers keep polling.
        for (Fragment report : tabs.getSupportFragmentManager().getFragments()) {
            if (report instanceof ProjectReportFragemnt && report.getView() != null) {
                return report;
            }
        }
        return null;
    }

    /** The first project's report page that counts contacts (type 300), once its view is made. */
    private static Fragment contactsPage(ProjectRecordsTabActivity tabs) {
        for (Fragment report : tabs.getSupportFragmentManager().getFragments()) {
            // Report pages are children of each top-level fragment's own manager, not of the
            // activity's.
            for (Fragment page : report.getChildFragmentManager().getFragments()) {
                // Integer.valueOf(300).equals is false for a missing type argument or one stored
                // as another type, so only an Integer 300 matches.
                if (page instanceof ProjectReportItemFragemnt && page.getView() != null
                        && Integer.valueOf(300).equals(page.getArguments().get("type"))) {
                    return page;
                }
            }
        }
        return null;
    }
}
