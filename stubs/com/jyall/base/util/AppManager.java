/*
 * Stand-in for com.jyall.base.util.AppManager (the in-house base library, not served): the stack of
 * open activities of this library's base screens (BaseActivity adds and removes itself), so that one
 * screen type or all of them can be closed from anywhere.
 */
package com.jyall.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        mActivities.clear();
    }
}
