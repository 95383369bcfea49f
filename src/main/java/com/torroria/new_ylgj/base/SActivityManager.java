package com.torroria.new_ylgj.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (oldest first). It learns them from the Application's
 * lifecycle callbacks once {@link #register(Application)} was called (the main screen does so).
 */
public class SActivityManager implements Application.ActivityLifecycleCallbacks {

    private static volatile SActivityManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private SActivityManager() {
    }

    public static SActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (SActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new SActivityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts tracking; calling it again with the same Application does nothing.
     */
    public synchronized void register(Application application) {
        if (application == null || application == mApplication) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The activity on top, or null.
     */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Goes back to the activity named name (its simple or full class name): every activity
     * opened after it is finished. Nothing happens when no such activity is open.
     */
    public synchronized void finishActivityBeforeName(String name) {
        int index = -1;
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Class<?> c = mActivities.get(i).getClass();
            if (c.getSimpleName().equals(name) || c.getName().equals(name)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = mActivities.size() - 1; i > index; i--) {
            Activity a = mActivities.get(i);
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public synchronized void finishAll() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity a = mActivities.get(i);
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
