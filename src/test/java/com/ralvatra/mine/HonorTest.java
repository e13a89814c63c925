/*
 * A single Robolectric test walks the seeded investor through the honour screens on a 360x640dp
 * display. It covers the rank line with its next rank, the task list and its buttons, the grade
 * list opened from the detail row, and the score records opened from the title bar. Each next
 * screen is started from the intent that the previous tap produced, which nextStarted returns.
 */
package com.ralvatra.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.mine.HonerGradeActivity;
import com.ralvatra.activity.mine.HonorActivity;
import com.ralvatra.activity.mine.HonorDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The honour screen shows the rank and score range and its tasks; its grade row lists the ranks; its detail lists the score records. */
public class HonorTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void honourShowsRankTasksAndScoreDetail() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        // This drains every intent the login queued, so each nextStarted below returns only what
        // the test's own taps start.
        while (nextOwnStarted() != null) {
            // what the login opened on its own
        }
        HonorActivity honor = start(HonorActivity.class);
        // The view exists before the answer arrives, so this waits for the exact rank text, which
        // joins the rank name and its score.
        waitFor("rank", () -> "白银(200)".equals(((TextView) view(honor, R.id.tv_current_score)).getText().toString()));
        assertEquals("黄金(1000)", ((TextView) view(honor, R.id.tv_after_score)).getText().toString());
        View now = view(honor, R.id.tv_current_score), next = view(honor, R.id.tv_after_score);   // one line, the next rank at its end
        // Equal tops with the current rank's right edge at or before the next rank's left edge
        // means both sit on one line, with the next rank to the right.
        assertTrue(now.getTop() == next.getTop() && now.getRight() <= next.getLeft());

        RecyclerView tasks = view(honor, R.id.rv_honor);
        waitFor("tasks", () -> tasks.getChildCount() == 2);
        assertTrue("a task's button at its end", tasks.getChildAt(1).findViewById(R.id.tv_go).getLeft() > 0);
        // If this finished task's button started anything, nextStarted below would return that
        // intent instead of the preferences screen.
        tasks.getChildAt(0).findViewById(R.id.tv_go).performClick();   // finished: does nothing
        tasks.getChildAt(1).findViewById(R.id.tv_go).performClick();
        assertEquals(NewInvestPreferActivity.class.getName(), nextStarted("investment preferences").getComponent().getClassName());

        view(honor, R.id.ll_honor_detiail).performClick();
        // Row positions are read below, so this waits until the grade screen has a real height.
        View grades = start(HonerGradeActivity.class, nextStarted("investor grades")).getWindow().getDecorView();
        waitFor("the grades laid out", () -> grades.getHeight() > 0);
        int y = -1;
        // y starts at -1 so the first rank passes at any top. Each following rank must start
        // strictly lower and end within the decor height, so all five are in order and fully on
        // the screen.
        for (String rank : new String[] {"青铜", "白银", "黄金", "钻石", "荣耀"}) {   // in order, all on the screen
            View row = find(grades, rank);
            int[] at = new int[2];
            row.getLocationOnScreen(at);
            assertTrue(rank, at[1] > y && at[1] + row.getHeight() <= grades.getHeight());
            y = at[1];
        }

        honor.findViewById(R.id.ctitle).findViewById(R.id.textView_right).performClick();
        HonorDetailActivity detail = start(HonorDetailActivity.class, nextStarted("score detail"));
        RecyclerView records = view(detail, R.id.recycler_view);
        // The list fills after the answer. The wait therefore needs both a child row and the
        // expected score text in its first row.
        waitFor("score records", () -> records.getChildCount() > 0
                && "+20".equals(((TextView) records.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("完善个人资料", ((TextView) records.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue("the score at the record's end", records.getChildAt(0).findViewById(R.id.tv_content).getLeft() > 0);
    }
}
