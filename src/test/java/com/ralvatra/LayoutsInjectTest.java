/*
 * Checks that each screen's layout resource inflates and binds through its ButterKnife view
 * injector. Activities come from the manifest's package info and fragments from scanning
 * src/main/java for top-level $$ViewInjector sources. Each candidate is loaded by name, its layout
 * id is read by calling a layout hook found by reflection, the layout is inflated against an
 * activity context and ButterKnife.inject binds it. Problems go into a failures list instead of
 * stopping the loop, so one run reports every broken screen, and a floor on the count checked
 * fails a scan that finds almost nothing.
 */
package com.ralvatra;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each screen's layout inflates with the views its ButterKnife injector binds: for every manifest activity
 * and every fragment that has an X$$ViewInjector, its layout (from its layout hook) is inflated and injected.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInjectTest {

    /**
     * The order matters: layoutHook returns the first of these names declared on the nearest
     * class, and injectLayoutOf falls back through them in this same order.
     */
    private static final String[] HOOKS = {"getContentViewLayoutID", "getLayoutId", "getContentViewLayoutId", "getContentLayoutId"};

    @Test
    public void everyActivityLayoutInflatesWithItsBoundViews() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (ActivityInfo info : activities) {
            Class<?> cls = load(info.name);
            // hasInjector itself records a failure when the injector source exists but its class
            // is not built; either way the class is skipped and not counted.
            if (cls == null || !hasInjector(info.name, failures)) continue; // left out of the build, or no injector
            try {
                // Only constructed, not created, so onCreate never runs; the hook is called on
                // this bare instance.
                Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class)).get();
                injectLayoutOf(activity, activity, failures);
                checked++;
            } catch (Throwable e) {
                failures.add(info.name + ": " + rootOf(e));
            }
        }
        // More than 100 must pass, so a manifest read or class loading that silently skips most
        // screens still fails.
        assertTrue("no activity checked", checked > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyFragmentLayoutInflatesWithItsBoundViews() throws Exception {
        // The host is only a context for inflation; it is built but never created.
        Activity host = Robolectric.buildActivity(com.ralvatra.activity.mine.AboutActivity.class).get();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // Starting with an empty package makes the names dotted from the source root; the relative
        // path needs the module directory as the working directory.
        for (String name : injectedTopClasses(new File("src/main/java"), "")) {
            Class<?> cls = load(name);
            // Fragments that declare no layout hook of their own, below the base classes, are
            // passed over.
            if (cls == null || !Fragment.class.isAssignableFrom(cls) || layoutHook(cls) == null || !hasInjector(name, failures)) continue;
            try {
                injectLayoutOf(instanceOf(cls), host, failures);
                checked++;
            } catch (Throwable e) {
                failures.add(name + ": " + rootOf(e));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("no fragment checked", checked > 15);
    }

    /**
     * Takes the id from the class's own hook; when that is missing or returns 0 it tries each name
     * in HOOKS through find, which also reaches the base classes, keeping the first non-zero id.
     * An id of 0 is recorded as a failure and nothing is inflated.
     */
    private static void injectLayoutOf(Object target, Activity context, List<String> failures) throws Exception {
        Method hook = layoutHook(target.getClass());
        int layout = hook == null ? 0 : (Integer) hook.invoke(target);
        for (int i = 0; layout == 0 && i < HOOKS.length; i++) {
            Method other = find(target.getClass(), HOOKS[i]);
            if (other != null) layout = (Integer) other.invoke(target);
        }
        if (layout == 0) {
            failures.add(target.getClass().getName() + ": no layout id");
            return;
        }
        // Inflating with no parent is enough for binding: the views exist, only the root's layout
        // params are dropped.
        View view = LayoutInflater.from(context).inflate(layout, null);
        ButterKnife.inject(target, view);
    }

    /** The first layout hook the class overrides (the base classes return 0 for the ones a page leaves alone). */
    private static Method layoutHook(Class<?> cls) {
        // The walk stops at the base packages, so hooks declared only there never count as the
        // page's own.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("com.ralvatra.base.") || c.getName().startsWith("com.ralvatra.fragment.Base")) break;
            for (String hook : HOOKS) {
                try {
                    Method m = c.getDeclaredMethod(hook);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Unlike layoutHook, this climbs through every superclass, base classes included.
     */
    private static Method find(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    private static List<String> injectedTopClasses(File dir, String pkg) {
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return names;
        for (File f : files) {
            String n = f.getName();
            if (f.isDirectory()) {
                names.addAll(injectedTopClasses(f, pkg + n + "."));
            } else if (n.endsWith("$$ViewInjector.java") && n.indexOf('$') == n.indexOf("$$")) {
                names.add(pkg + n.substring(0, n.indexOf("$$")));
            }
        }
        return names;
    }

    /** Whether the class has an injector source; one that is there but not built (the class is) is a failure. */
    private static boolean hasInjector(String name, List<String> failures) {
        // No source means the class uses no injector, which is no failure.
        if (!new File("src/main/java/" + name.replace('.', '/') + "$$ViewInjector.java").exists()) return false;
        if (load(name + "$$ViewInjector") != null) return true;
        failures.add(name + ": its $$ViewInjector is left out of the build");
        return false;
    }

    /** The fragment by its no-argument constructor, else without a constructor (the layout hooks read no field). */
    private static Object instanceOf(Class<?> cls) throws Exception {
        try {
            return cls.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            // allocateInstance makes the object without running any constructor or field
            // initializer, so all its fields hold default values.
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field f = unsafe.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return unsafe.getMethod("allocateInstance", Class.class).invoke(f.get(null), cls);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    private static String rootOf(Throwable e) {
        // Failures from a hook call arrive wrapped in InvocationTargetException; its cause is the
        // real error, and the rest of the chain is appended after " <- ", cut at 400 characters.
        if (e instanceof InvocationTargetException) e = e.getCause();
        String text = e.toString();
        while (e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
            text = text + " <- " + e;
        }
        return text.length() > 400 ? text.substring(0, 400) : text;
    }
}
