/*
 * Keeps one process-wide list of open activities, guarded by synchronized methods. Screens add and
 * remove themselves, and finishAllActivity finishes each registered one that is not already
 * finishing, then empties the list.
 */
package com.mirorix.sxsdk.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK screens that are open, so a flow can close all of them at its end.
 */
public class ActStackHelper {
    private static final ActStackHelper INSTANCE = new ActStackHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static ActStackHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and repeated adds are ignored, so each activity appears once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAllActivity() {
        // The loop runs over a copy, and the list is already cleared, so any later add or remove
        // cannot disturb it.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity a : copy) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }
}
