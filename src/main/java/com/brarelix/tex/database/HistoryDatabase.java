/*
 * Gives one Room database over the history table, created lazily, plus a call that empties it.
 */
package com.brarelix.tex.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarelix.tex.database.model.TexModal;

import dao.HistoryDao;

/**
 * At version 1, a changed entity needs a version bump and a migration, or Room fails when opening.
 */
@Database(entities = {TexModal.class}, version = 1, exportSchema = false)
public abstract class HistoryDatabase extends RoomDatabase {
    private static volatile HistoryDatabase instance;

    public abstract HistoryDao getHistoryDao();

    public static HistoryDatabase getInstance(Context context) {
        // The outer check skips the lock once the database is built; the inner check stops two
        // threads from both building it.
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton holds no activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            HistoryDatabase.class, "history.db").build();
                }
            }
        }
        return instance;
    }

    /** Deletes every saved item. */
    public void clearAll() {
        // Room forbids clearAllTables on the main thread.
        clearAllTables();
    }
}
