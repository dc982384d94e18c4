/*
 * Gives absolute paths of named subfolders under the app's external files folder, and creates each
 * folder on the call that asks for it.
 */
package com.weldelio.common.utils;

import com.weldelio.common.App;

import java.io.File;

/** Folders of the app's files on external storage (the app's own folder, made on first use). */
public final class PathHelper {
    private PathHelper() {
    }

    private static String dir(String name) {
        File base = App.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (base == null) {
            base = App.getInstance().getFilesDir();
        }
        File dir = new File(base, name);
        // mkdirs also makes each level of a nested name such as md5/pictures. It returns false
        // when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String camera() {
        return dir("camera");
    }

    public static String externalPictures() {
        return dir("pictures");
    }

    public static String externalMD5Pictures() {
        return dir("md5/pictures");
    }

    public static String externalMD5Audios() {
        return dir("md5/audios");
    }

    public static String externalMD5Msc() {
        return dir("md5/msc");
    }
}
