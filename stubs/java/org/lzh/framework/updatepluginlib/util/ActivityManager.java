/*
 * Stand-in for UpdatePlugin's util.ActivityManager (see model.Update): knows the application and
 * the activity on top, by following the activities' lifecycle.
 */
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityManager instance;

    private final LinkedList<WeakReference<Activity>> stack = new LinkedList<>();
    private Context applicationContext;

    private ActivityManager() {
    }

    public static ActivityManager get() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    ActivityManager manager = new ActivityManager();
                    manager.registerSelf(currentApplication());
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /** Starts following the activities of the application this context belongs to. */
    public void registerSelf(Context context) {
        if (context == null || applicationContext != null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The activity created last that is not finished yet, or null. */
    public synchronized Activity topActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    // Android gives no public way to reach the Application without a Context; ActivityThread holds it.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // The resumed activity is the one on top.
        remove(activity);
        stack.add(new WeakReference<>(activity));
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
        remove(activity);
    }
}
