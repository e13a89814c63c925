/*
 * Process-wide list of live activities, held by a lazily created singleton whose methods
 * synchronize on the instance. BaseAppCompatActivity adds itself in onCreate and removes itself in
 * finish and onDestroy.
 */
package com.ralvatra.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈管理：BaseAppCompatActivity 在 onCreate 时加入，onDestroy 时移除
 */
public class BaseAppManager {

    private static final String MAIN_ACTIVITY = "com.ralvatra.activity.MainTabActivity";

    private static BaseAppManager instance;

    private final List<Activity> mActivities = new LinkedList<>();

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized int size() {
        return mActivities.size();
    }

    //结束所有的 Activity
    public synchronized void clear() {
        // Walks from the end and removes each activity before finishing it. The removeActivity
        // call that finish makes then finds nothing, and the indexes stay valid.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.remove(i);
            activity.finish();
        }
    }

    //结束除栈顶以外的所有 Activity
    public synchronized void clearToTop() {
        // Starts at size - 2 so the last-added activity survives. For example, [A, B, C] finishes
        // B then A, and with one or no activity nothing happens.
        for (int i = mActivities.size() - 2; i >= 0; i--) {
            Activity activity = mActivities.remove(i);
            activity.finish();
        }
    }

    /**
     * 主界面（MainTabActivity）是否还在栈中
     */
    public static boolean isMainVis(Context context) {
        // The component is built from the context's package plus the MainTabActivity class name.
        // Activities that are already finishing do not count.
        ComponentName main = new ComponentName(context, MAIN_ACTIVITY);
        BaseAppManager manager = getInstance();
        synchronized (manager) {
            for (Activity activity : manager.mActivities) {
                if (!activity.isFinishing() && main.equals(activity.getComponentName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
