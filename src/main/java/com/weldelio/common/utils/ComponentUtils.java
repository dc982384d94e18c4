package com.weldelio.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import com.weldelio.common.App;
import com.weldelio.common.controller.BaseJpushController;
import com.weldelio.common.model.extra.base.BaseExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * App and component state: whether the app is in front or running (from the activities it has
 * created, started and resumed, counted once watchActivities is called at start), intents for the
 * app's services, the push receiver check, and starts of a screen from outside any screen carrying
 * a BaseExtra.
 */
public final class ComponentUtils {
    private static final String TAG = "ComponentUtils";

    private static boolean watching;
    /** The Application whose activities are counted. */
    private static Application watched;
    private static final List<String> liveActivities = new ArrayList<>();
    private static int startedCount;
    private static int resumedCount;

    private ComponentUtils() {
    }

    /**
     * Starts counting the app's activities; called once by the Application at start. A new
     * Application (the app started again in the same process, as the host's tests do) starts the
     * count afresh.
     */
    public static synchronized void watchActivities(Application application) {
        if (watching && watched == application) {
            return;
        }
        watching = true;
        watched = application;
        liveActivities.clear();
        startedCount = 0;
        resumedCount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ComponentUtils.class) {
                    liveActivities.add(activity.getClass().getName());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (ComponentUtils.class) {
                    startedCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ComponentUtils.class) {
                    resumedCount++;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                synchronized (ComponentUtils.class) {
                    resumedCount = Math.max(0, resumedCount - 1);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (ComponentUtils.class) {
                    startedCount = Math.max(0, startedCount - 1);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ComponentUtils.class) {
                    liveActivities.remove(activity.getClass().getName());
                }
            }
        });
    }

    /** True while the user is looking at one of the app's screens (one is resumed). */
    public static synchronized boolean isMyAppForeground(Context context) {
        if (watching) {
            return resumedCount > 0;
        }
        return processImportance(context) == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** True while one of the app's screens is on screen (started), maybe behind a dialog. */
    public static synchronized boolean isMyAppRunning(Context context) {
        if (watching) {
            return startedCount > 0;
        }
        int importance = processImportance(context);
        return importance != 0 && importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * True while the app has a screen alive, even in the background; with a class name, only when
     * a screen of that class is alive.
     */
    public static synchronized boolean isMyAppRunningY(Context context, String activityClassName) {
        if (watching) {
            if (StringUtils.isEmpty(activityClassName)) {
                return !liveActivities.isEmpty();
            }
            return liveActivities.contains(activityClassName);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.AppTask task : manager.getAppTasks()) {
                    ComponentName top = task.getTaskInfo().topActivity;
                    if (StringUtils.isEmpty(activityClassName)
                            || (top != null && activityClassName.equals(top.getClassName()))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return isMyAppRunning(context);
    }

    /** 0 when the process is not listed. */
    private static int processImportance(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return 0;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == android.os.Process.myPid()) {
                return process.importance;
            }
        }
        return 0;
    }

    /**
     * An intent for the app's service that handles action: addressed to that service when the
     * manifest declares one, else to the app's package.
     */
    public static Intent createServiceIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info != null && info.serviceInfo != null) {
            intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
        return intent;
    }

    /**
     * Checks that the app's push receivers can take messages: any that were switched off are
     * switched on again.
     */
    public static void checkUMPushService(Context context) {
        PackageManager pm = context.getPackageManager();
        String[] actions = {BaseJpushController.ACTION_MESSAGE, BaseJpushController.ACTION_NOTIFICATION};
        for (String action : actions) {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_DISABLED_COMPONENTS);
            if (receivers == null) {
                continue;
            }
            for (ResolveInfo info : receivers) {
                ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                    Logger.i(TAG, "push receiver switched on again: " + name.getClassName());
                }
            }
        }
    }

    /** The intent of the app's start screen (its launcher activity), or null when it has none. */
    public static Intent getLaunchIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
            if (found != null && !found.isEmpty()) {
                launch = main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            }
        }
        return launch;
    }

    /** True when the manifest declares the activity className. */
    public static boolean isActivityRegistered(Context context, String className) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts cls from outside any screen with extra under BaseExtra.getExtraName(); a screen of
     * that class already on top gets the intent instead of a second copy.
     */
    public static void singleTopStartActivityWithData(Class<?> cls, BaseExtra extra) {
        startWithData(cls, extra, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Starts cls from outside any screen with extra, keeping one copy of it: screens above an
     * existing one are closed and it gets the intent.
     */
    public static void singleTaskOnlyStartActivityWithData(Class<?> cls, BaseExtra extra) {
        startWithData(cls, extra, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private static void startWithData(Class<?> cls, BaseExtra extra, int flags) {
        Context context = App.getInstance();
        Intent intent = new Intent(context, cls);
        intent.addFlags(flags);
        if (extra != null) {
            intent.putExtra(BaseExtra.getExtraName(), extra);
        }
        context.startActivity(intent);
    }
}
