/*
 * Forwards to Room's performBlocking, which runs block on a connection of db, read-only or in a
 * transaction as flagged, and returns its result.
 */
package com.bumptech.glide;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** The tree's name for androidx.room.util.DBUtil.performBlocking (thin forwarder). */
public final class DBUtil {
    public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return androidx.room.util.DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
