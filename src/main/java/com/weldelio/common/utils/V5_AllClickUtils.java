package com.weldelio.common.utils;

/**
 * Where the driver taps, for the click statistics (V5_AllClickLogic): the tab (root action, set
 * when the tab starts: "1001" home, "1002" personal centre) and the entry last tapped on it
 * (fork action).
 */
public final class V5_AllClickUtils {
    private static String rootAction = "";
    private static String forkAction = "";

    private V5_AllClickUtils() {
    }

    public static String getRootAction() {
        return rootAction;
    }

    public static void setRootAction(String action) {
        rootAction = action;
    }

    public static String getForkAction() {
        return forkAction;
    }

    public static void setForkAction(String action) {
        forkAction = action;
    }
}
