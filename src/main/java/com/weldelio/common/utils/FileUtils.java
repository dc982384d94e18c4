package com.weldelio.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers: whether a file is there, and writing a stream to a file. */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /** true when path names an existing file (not a folder). */
    public static boolean isFileExist(String path) {
        return StringUtils.isNotBlank(path) && new File(path).isFile();
    }

    /**
     * Writes everything in the stream to path (its folder is made when missing) and closes the
     * stream; false when the stream is null or the file could not be written.
     */
    public static boolean writeFile(String path, InputStream in) {
        if (in == null) {
            return false;
        }
        if (StringUtils.isBlank(path)) {
            closeQuietly(in);
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            closeQuietly(in);
            return false;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "cannot write " + path + ": " + e);
            return false;
        }
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            Logger.e(TAG, "cannot close stream: " + e);
        }
    }
}
