/*
 * Returns the duration in seconds of the most recent outgoing call to a given number, read from
 * the system call log. It returns 0 when the number is blank, when the query returns no cursor, or
 * when no matching row exists.
 */
package com.weldelio.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

public class CallLogUtils {

    public static int getCallLogByMobile(Context context, final String strMobile) {
        Logger.i("====通话时长(" + strMobile + ")===", "开始");
        int durationSeconds = 0;
        if (!StringUtils.isBlank(strMobile)) {
            ContentResolver contentResolver = context.getContentResolver();
            // The filter requires an exact match on the number and the outgoing call type. "limit
            // 1" is appended to the sort clause, so only the newest row by _id comes back and the
            // loop runs at most once.
            Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{
                    CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                    CallLog.Calls.DURATION}, CallLog.Calls.NUMBER + "=? and "
                    + CallLog.Calls.TYPE + "= ?", new String[]{strMobile,
                    CallLog.Calls.OUTGOING_TYPE + ""}, "_id desc limit 1");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        durationSeconds = cursor.getInt(cursor
                                .getColumnIndex(CallLog.Calls.DURATION));
                        Logger.i("====通话时长(" + strMobile + ")===", "" + durationSeconds);
                    }
                } finally {
                    // The cursor is closed in finally so it is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }
        }
        return durationSeconds;
    }
}
