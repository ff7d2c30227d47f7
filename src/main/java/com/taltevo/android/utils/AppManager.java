package com.taltevo.android.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities of a flow (held weakly) so the flow can close them all at once.
 */
public class AppManager {
    /**
     * Weak references keep this list from holding closed activities in memory.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null) {
            ACTIVITIES.add(new WeakReference<>(activity));
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = ACTIVITIES.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Also prunes references whose activity has already been collected.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    public static synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : ACTIVITIES) {
            Activity a = ref.get();
            // finish() only asks for the close. The list is cleared below rather than waiting for
            // each activity to remove itself.
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
