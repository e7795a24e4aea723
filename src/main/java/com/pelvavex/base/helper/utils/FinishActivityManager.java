/*
 * Process-wide registry of activities held in one list behind a single shared instance, and every
 * method holds that instance's lock. An entry stays in the list until removeActivity is called for
 * it. finishActivity and finishAllActivity only call finish on the entries; they do not remove
 * them.
 */
package com.pelvavex.base.helper.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities opened through BaseActivity, to finish them by class or all at once.
 */
public final class FinishActivityManager {
    public static final FinishActivityManager manager = new FinishActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishActivity(Class<?> cls) {
        // The loop runs over a copy, so a finish that calls back into removeActivity on the same
        // thread cannot change the list mid-loop. Matching is by exact class, so subclasses are
        // skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
