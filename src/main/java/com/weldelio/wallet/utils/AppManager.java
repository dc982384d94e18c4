package com.weldelio.wallet.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet screens that are open (the wallet base activities add and remove themselves), so a
 * flow can close the screens of a class behind it.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<Activity>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen of the class cls. */
    public void finishActivity(Class<?> cls) {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<Activity>(activities);
        }
        for (Activity activity : open) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
