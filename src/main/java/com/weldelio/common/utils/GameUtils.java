package com.weldelio.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.weldelio.common.App;

/** The partner card game (560斗地主): start it when installed, or have the app store install it. */
public final class GameUtils {
    public static final String GAME_PACKAGE_NAME = "com.weldelio.game.doudizhu";

    private GameUtils() {
    }

    /** Opens the game's page in the app store. */
    public static void installGame(FragmentActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GAME_PACKAGE_NAME)));
        } catch (ActivityNotFoundException e) {
            Toaster.showShortToast("没有找到应用市场,无法下载");
        }
    }

    /** Starts the installed game. */
    public static void startGame() {
        Intent launch = App.getInstance().getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE_NAME);
        if (launch == null) {
            Toaster.showShortToast("没有安装560斗地主");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(launch);
    }
}
