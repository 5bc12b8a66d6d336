package com.bumptech.glide;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.mad.android.minimaldaily.ui.HelpActivity;

import util.functions.UnaryFunction;

/**
 * Thin forwarders under the tree's name: ࡔ opens a web page in HelpActivity, ᄳ is Room's
 * DBUtil.performBlocking for a query taking the connection.
 */
public final class u723_2 {
    private u723_2() {
    }

    public static void ࡔ(Context context, String url, String title) {
        HelpActivity.start(context, url, title);
    }

    public static Object ᄳ(RoomDatabase db, boolean isReadOnly, boolean inTransaction, UnaryFunction query) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, query::invoke);
    }

    /** The same for a query that is a kotlin Function1 (DiaryListQuery). */
    public static Object ᄳ(RoomDatabase db, boolean isReadOnly, boolean inTransaction, kotlin.jvm.functions.Function1 query) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, query);
    }

    /** ឦ(a, b) = kotlin's a until b, as the tree's ranges.IntRange. */
    public static ranges.IntRange ឦ(int from, int to) {
        return new ranges.IntRange(kotlin.ranges.RangesKt.until(from, to));
    }
}
