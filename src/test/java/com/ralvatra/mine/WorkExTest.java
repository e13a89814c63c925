/*
 * Adds a work experience as the FA account and checks that it appears in the profile. The add
 * screen is filled in, its start month is moved a year back by dragging the year wheel of the
 * month-picker popup, and the entry is saved. The profile's work list is then polled, building
 * each adapter row until one names the new organisation. The organisation name carries
 * System.nanoTime, so an entry left by an earlier run cannot pass the check.
 */
package com.ralvatra.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.mine.WorkExAddActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work experience saved on WorkExAddActivity shows in the profile's work list. */
public class WorkExTest extends AppTestBase {

    @Test
    public void savedWorkExperienceShowsInTheProfile() throws Exception {
        logIn(FA, FA_CODE);
        String org = "测试资本" + System.nanoTime();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), WorkExAddActivity.class).putExtra("intent_type", 0);
        WorkExAddActivity screen = start(WorkExAddActivity.class, add);
        ((EditText) view(screen, R.id.et_schoolname)).setText(org);
        ((EditText) view(screen, R.id.et_majorname)).setText("合伙人");
        pickMonth(screen, R.id.ll_enrolledtime, true);    // a year back
        pickMonth(screen, R.id.ll_graduatetime, false);   // this month
        // The save button is the right-hand text of the ctitle title bar, looked up inside it.
        screen.findViewById(R.id.ctitle).findViewById(R.id.textView_right).performClick();
        waitFor("saved", screen::isFinishing);
        assertEquals("保存成功！", lastToast());

        PersonalInfoActivityV300 profile = start(PersonalInfoActivityV300.class);
        ListView works = view(profile, R.id.investcase_swipe_listview2);
        // Each poll rebuilds every row through the adapter, so the ListView needs no layout;
        // contains allows other text in the row's name.
        waitFor("the work list", () -> {
            for (int i = 0; i < works.getAdapter().getCount(); i++) {
                if (itemText(works, i).contains(org)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static String itemText(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row for each call.
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.item_name)).getText().toString();
    }

    /** Opens the month picker of the row, drags its year wheel down one item if asked, confirms. */
    private static void pickMonth(WorkExAddActivity screen, int row, boolean yearBack) {
        screen.findViewById(row).performClick();
        // Clicking the row opens the picker as a popup, taken here as the latest one.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = picker.getContentView();
        if (yearBack) {
            View year = content.findViewById(R.id.year);
            if (year.getHeight() == 0) {   // the popup's window isn't laid out here
                content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
                // A width of exactly 480 px and a height of up to 800 px give the wheel a real
                // height, which sets the drag distance.
                content.layout(0, 0, 480, content.getMeasuredHeight());
            }
            // All four events share the down time t, so together they form one gesture.
            long t = SystemClock.uptimeMillis();
            year.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // The finger moves down a seventh of the wheel's height; a 350 px wheel gives a 50 px
            // drag.
            year.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + year.getHeight() / 7f, 0));
            year.onTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_MOVE, 10, 10 + year.getHeight() / 7f, 0));   // held: no fling
            year.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 10 + year.getHeight() / 7f, 0));
            for (int i = 0; i < 60; i++) {   // frames are paused: each step of the clock runs one frame of the settling wheel
                // Sixty 16 ms steps move the clock 960 ms in all, giving the wheel time to settle
                // before saving.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
        }
        // Saving confirms whatever month the picker shows; without yearBack that is the month it
        // opened on.
        content.findViewById(R.id.save).performClick();
    }
}
