package com.ralvatra.mine;

import android.content.Intent;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineHubTest extends AppTestBase {

    /** Job 43: the Mine tab shows the signed-in profile and its rows open their screens. */
    @Test
    public void mineTabShowsProfileAndOpensRows() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        MainTabActivity main = openMineTab();
        waitFor("profile name", () -> "李创业".equals(((TextView) view(main, R.id.tv_username)).getText().toString()));

        view(main, R.id.ll_personal_info).performClick();
        assertEquals(PersonalInfoActivityV300.class.getName(), nextStarted("personal info").getComponent().getClassName());
        ScreenViews.clickText(main.getWindow().getDecorView(), "我的套餐");
        assertEquals(PurchaseRecordsActivity.class.getName(), nextStarted("orders").getComponent().getClassName());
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
