package com.weldelio.common.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.weldelio.common.utils.Logger;

import java.sql.SQLException;

/**
 * The app's local database (ORMLite over SQLite): one process-wide helper on the application
 * context, holding the push message table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    private static final String DATABASE_NAME = "weldelio.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private RuntimeExceptionDao<DBMessage, Integer> messageDao;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DBMessage.class);
        } catch (SQLException e) {
            Logger.e(TAG, "create tables failed: " + e.getMessage());
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // Version 1 is the only schema so far: nothing to migrate, only tables to make sure of.
        onCreate(database, connectionSource);
    }

    /** The DAO of the push message table. */
    public synchronized RuntimeExceptionDao<DBMessage, Integer> getMessageDao() {
        if (messageDao == null) {
            messageDao = getRuntimeExceptionDao(DBMessage.class);
        }
        return messageDao;
    }

    /** Closes the database; the next getHelper opens a new helper. */
    @Override
    public void close() {
        super.close();
        messageDao = null;
        synchronized (DatabaseHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
