package com.ralvatra;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatra.backend.BackendServer;
import com.ralvatra.utils.SharedPreferencesUtils;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the backend stand-in, then the app the way a launcher would (MAIN/LAUNCHER activity from the
 * manifest), lets it run for a few seconds (-Dlauncher.wait, default 4), following each screen it opens, prints what
 * each screen holds and saves the last one as target/launcher.png. -Dlauncher.click=id clicks that view on the last
 * screen (the one that is shown, when several pages hold that id) and prints what follows; -Dlauncher.swipe=n first
 * swipes the screen's pager n pages on. From the first-run guide to the main tabs:
 * mvn -q test -Dtest=AppLauncher -Dlauncher.swipe=2 -Dlauncher.click=next
 * A later start (-Dlauncher.returning=true) shows the splash ad instead: -Dlauncher.click=skip goes on to the main tabs.
 * (surefire's default includes skip it in a plain "mvn test": its name doesn't end in Test)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer.start();
        // frames only when a screen is drawn: an endless animation (a banner turning) can't hold up the looper
        ShadowChoreographer.setPaused(true);
        if (Boolean.getBoolean("launcher.returning")) {
            // a later start: no guide, the splash shows the stand-in's ad until it ends or skip is clicked
            SharedPreferencesUtils.setisFirst(RuntimeEnvironment.getApplication());
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher activity: " + name);
        Activity activity = start(main.setClassName(RuntimeEnvironment.getApplication(), name));
        activity = follow(activity);

        int swipe = Integer.getInteger("launcher.swipe", 0);
        if (swipe > 0) {
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            for (int i = 0; i < swipe && pager != null; i++) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                System.out.println("swipe to page " + (pager.getCurrentItem() + 1));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            show(activity);
        }
        String click = System.getProperty("launcher.click");
        if (click != null && !click.isEmpty()) {
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            View target = shownWithId(activity.getWindow().getDecorView(), id);
            System.out.println("click @id/" + click + ": " + (target != null && target.performClick()));
            activity = follow(activity);
        }
        save(activity);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        show(activity);
        return activity;
    }

    /** Runs the main looper for launcher.wait seconds of real time (the stand-in answers on OkHttp's threads). */
    private static Activity follow(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("launcher.wait", 4) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
            Thread.sleep(100);
        }
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("screen of " + activity.getClass().getSimpleName()
                + " (title \"" + activity.getTitle() + "\"):");
        dump(root.findViewById(android.R.id.content), "  ");
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/launcher.png");
    }

    /** The first view of the class in the tree, or null. */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id that is shown (e.g. the "next" of the pager's current page), or null. */
    private static View shownWithId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
