package com.mad.android.minimaldaily.model;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.diary.db.AppComponents;
import drawing.SharedCallbacks;

/**
 * The Room database of the diary (file minimaldiary.db, schema version 2). Room finds the
 * implementation AppDatabase_Impl by name; provider builds the single instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static final SharedCallbacks provider = new SharedCallbacks();

    public abstract AppComponents getDao();

    public static AppDatabase getInstance(Context context) {
        return provider.getDatabase(context);
    }
}
