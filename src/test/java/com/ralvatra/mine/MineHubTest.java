package com.ralvatra.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.mine.CommentActivity;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineHubTest extends AppTestBase {

    /** The Mine tab shows the signed-in profile and its rows open their screens; at 360x640dp the counts sit side
     *  by side, a row is one line, the auth state reads its word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mineTabShowsProfileAndOpensRows() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        MainTabActivity main = openMineTab();
        waitFor("profile name", () -> "李创业".equals(((TextView) view(main, R.id.tv_username)).getText().toString()));
        settle(100);
        assertEquals("counts in a row", view(main, R.id.ll_my_package).getTop(), view(main, R.id.ll_my_project).getTop());
        assertTrue("a row is one line", view(main, R.id.mul_setting).getHeight() < main.getWindow().getDecorView().getHeight() / 8);
        Drawable state = ((ImageView) view(main, R.id.iv_role_auth_status)).getDrawable();
        assertTrue("已认证 is a word", state.getIntrinsicWidth() > state.getIntrinsicHeight());

        view(main, R.id.ll_personal_info).performClick();
        assertEquals(PersonalInfoActivityV300.class.getName(), nextStarted("personal info").getComponent().getClassName());
        ScreenViews.clickText(main.getWindow().getDecorView(), "我的套餐");
        assertEquals(PurchaseRecordsActivity.class.getName(), nextStarted("orders").getComponent().getClassName());
    }

    /** 我 → 我的点评: a comment shows under its project's name with its time, and a tap opens the project. */
    @Test
    public void myCommentsShowTheirProjectsAndOpenThem() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        MainTabActivity main = openMineTab();
        ScreenViews.clickText(main.getWindow().getDecorView(), "我的点评");
        CommentActivity comments = start(CommentActivity.class, nextStarted("my comments"));
        View list = comments.getWindow().getDecorView();
        RecyclerView rows = view(comments, R.id.recyclerView);
        waitFor("comment under its project", () -> {   // the oldest comment: the last row, after those other tests made
            rows.smoothScrollToPosition(Math.max(0, rows.getAdapter().getItemCount() - 1));
            return hasText(list, "云帆智能仓储") && hasText(list, "2024-05-13 10:00");
        });
        find(list, "云帆智能仓储").performClick();
        Intent project = nextStarted("project");
        assertEquals(ProjectDetailActivityV530.class.getName(), project.getComponent().getClassName());
        assertEquals("p2001", project.getStringExtra("projectzj"));
    }

    private static MainTabActivity openMineTab() throws Exception {
        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), 4));
        settle(300);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what login and the main screen opened on their own
        }
        return main;
    }
}
