package com.weldelio.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

/** Turns the Uri of a picked picture into the path of a file that can be read. */
public final class ImgPathUtils {
    private static final String TAG = "ImgPathUtils";

    private ImgPathUtils() {
    }

    /**
     * A file Uri gives its path; a content Uri the file the media store names for it, or else a
     * copy of its content in the camera folder (as documents providers give no file). null when
     * the picture cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = column < 0 ? null : cursor.getString(column);
                if (FileUtils.isFileExist(path)) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            Logger.i(TAG, "no media store path for " + uri + ": " + e);
        }
        String copy = PathHelper.camera() + "/picked_" + System.currentTimeMillis() + ".jpg";
        try {
            return FileUtils.writeFile(copy, context.getContentResolver().openInputStream(uri)) ? copy : null;
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "cannot read " + uri + ": " + e);
            return null;
        }
    }
}
