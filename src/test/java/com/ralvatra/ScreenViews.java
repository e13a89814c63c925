package com.ralvatra;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Finds views by their text or type, for screens whose views carry no id (list rows, dialogs, the chat input bar). */
public final class ScreenViews {

    private ScreenViews() {
    }

    /** Shown text views under root whose text contains the given text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        for (TextView tv : all(root, TextView.class)) {
            if (tv.isShown() && tv.getText() != null && tv.getText().toString().contains(text)) {
                out.add(tv);
            }
        }
        return out;
    }

    public static boolean shows(View root, String text) {
        return !withText(root, text).isEmpty();
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The list's row (the RecyclerView's child) that holds the shown text. */
    public static View row(View root, String text) {
        View v = withText(root, text).get(0);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the first shown view with exactly this text, or its nearest clickable parent. */
    public static void clickText(View root, String text) {
        for (TextView tv : withText(root, text)) {
            if (tv.getText().toString().trim().equals(text)) {
                View v = tv;
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    /** Drops the record of the activities started so far (e.g. the main screen the login opened). */
    public static void forgetStarted() {
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The content of the dialog shown last (null if none is showing). */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }
}
